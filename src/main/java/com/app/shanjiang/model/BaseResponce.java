package com.app.shanjiang.model;

import java.io.Serializable;

public class BaseResponce extends BaseBean implements Serializable {
    private String data;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
