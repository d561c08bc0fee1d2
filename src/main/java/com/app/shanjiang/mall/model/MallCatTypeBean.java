package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallCatTypeBean implements Serializable {
    private String catName;
    private String catId;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }
}
