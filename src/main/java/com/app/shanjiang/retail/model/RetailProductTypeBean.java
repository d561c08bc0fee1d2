package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class RetailProductTypeBean implements Serializable {
    private int result;
    private String data;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        public static class CateListBean implements Serializable {



        }

    }
}
