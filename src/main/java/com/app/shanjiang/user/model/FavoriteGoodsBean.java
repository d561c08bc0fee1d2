package com.app.shanjiang.user.model;

import java.io.Serializable;

/**
 * Serializable carrier for one favorited goods entry: its favorite record id, goods id, name,
 * price, sale time, status code with display text, color, size and image URL, all kept as strings
 * with plain getters and setters.
 */
public class FavoriteGoodsBean implements Serializable {
    /**
     * Kept as a string, so any formatting or parsing of the time is left to the code that shows
     * it.
     */
    private String saleTime;
    private String collectId;
    /**
     * Price as a string, so no rounding or arithmetic happens here.
     */
    private String crazyPrice;
    private String goodsId;
    private String name;
    /**
     * Status is a raw string code; statusText carries the text to display for it, and the class
     * never checks that the two agree.
     */
    private String status;
    private String statusText;
    private String color;
    private String skuSize;
    private String imgUrl;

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

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
}
