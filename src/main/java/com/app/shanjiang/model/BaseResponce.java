/*
 * Carries a generic reply whose data is a single String plus a msg text, alongside the message
 * field inherited from BaseBean.
 */
package com.app.shanjiang.model;

/**
 * 接口 version/Address/addAddress、version/Address/delUsrAddress、version/Address/editAddress 等的返回数据
 */
public class BaseResponce extends BaseBean {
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
