/*
 * Puts the fields of a hot category group (title, icon, top and a MallCatTypeBean list) and those
 * of a brand item (brandId, brandName, likeNum, max, imgUrl, cutPrice, saleTime) into one object,
 * alongside an int type and a position. Nothing in this class ties type to which fields are
 * filled, so readers must rely on how each row was built.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;
import java.util.List;

public class MallClassifyTransBean implements Serializable {
    /**
     * type and position both read 0 until set, so a row whose setters were skipped looks like type
     * 0 at position 0.
     */
    private int type;
    private int position;
    private List<MallCatTypeBean> items;
    private String brandId;
    private String brandName;
    private int likeNum;
    private int max;
    private String imgUrl;
    private String cutPrice;
    private boolean top;
    private String title;
    private String icon;
    /**
     * Held as text, as in MallBrandItemBean, rather than as the long that MallTemplateDataBean
     * keeps.
     */
    private String saleTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<MallCatTypeBean> getItems() {
        return items;
    }

    public void setItems(List<MallCatTypeBean> items) {
        this.items = items;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }
}
