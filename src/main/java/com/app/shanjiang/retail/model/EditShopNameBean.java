package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class EditShopNameBean implements Serializable {
    private int result;
    private String data;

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
}
