/*
 * Describes one bargain goods entry. It holds display strings for the image, name, info and price,
 * a status string, two int timing values, and the goods id and link.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class BargainBean implements Serializable {
    private String imgUrl;
    private String goodsName;
    private String bargainInfo;
    /**
     * The price is text, so it can be shown as sent but must be parsed before any arithmetic.
     */
    private String price;
    /**
     * The status is compared as a string, and no set of allowed values is enforced here.
     */
    private String status;
    /**
     * Both timing values are primitive ints, so a missing value reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    private int bargainTime;
    private int bargainPayTime;
    private String goodsId;
    private String bargainUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBargainInfo() {
        return bargainInfo;
    }

    public void setBargainInfo(String bargainInfo) {
        this.bargainInfo = bargainInfo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBargainTime() {
        return bargainTime;
    }

    public void setBargainTime(int bargainTime) {
        this.bargainTime = bargainTime;
    }

    public int getBargainPayTime() {
        return bargainPayTime;
    }

    public void setBargainPayTime(int bargainPayTime) {
        this.bargainPayTime = bargainPayTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBargainUrl() {
        return bargainUrl;
    }

    public void setBargainUrl(String bargainUrl) {
        this.bargainUrl = bargainUrl;
    }
}
