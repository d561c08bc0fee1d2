/*
 * Carries the same favorited goods fields as FavoriteGoodsBean plus an int type, and adds isSale,
 * which reads the status string to tell whether the item counts as on sale. All fields start null
 * or 0 and have plain accessors.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class FavoriteGoodsTransBean implements Serializable {
    /**
     * An int beside the goods data; the class gives its values no meaning, and it is 0 until set.
     */
    private int type;
    private String goodsId;
    private String statusText;
    private String skuSize;
    private String imgUrl;
    private String color;
    private String crazyPrice;
    private String name;
    private String saleTime;
    private String collectId;
    /**
     * Raw status string read by isSale; nothing is cached, so setStatus changes isSale's answer at
     * once.
     */
    private String status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getSkuSize() {
        return skuSize;
    }

    public void setSkuSize(String skuSize) {
        this.skuSize = skuSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 在售：status 为 "1" */
    public boolean isSale() {
        // Calling equals on the literal keeps a null status from throwing: null gives false, as
        // does any other code such as "0" or " 1".
        return "1".equals(status);
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
