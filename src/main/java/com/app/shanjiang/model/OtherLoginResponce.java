package com.app.shanjiang.model;

import java.io.Serializable;

public class OtherLoginResponce extends BaseBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
