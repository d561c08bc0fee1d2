package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class ShopBaseInfo implements Serializable {
    private int result;
    private String info;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
