/*
 * Describes one category by name, numeric id and image URL; catId is an int that reads 0 until
 * set, and MallHotCatTypeListBean and MallClassifyTransBean hold lists of these.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallCatTypeBean implements Serializable {
    private String catName;
    private int catId;
    private String imgUrl;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
