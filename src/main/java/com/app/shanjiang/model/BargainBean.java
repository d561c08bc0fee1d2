package com.app.shanjiang.model;

import java.io.Serializable;

public class BargainBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String bargainInfo;
    private String price;
    private String bargainUrl;
    private long bargainTime;
    private String status;
    private String bargainPayTime;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getBargainUrl() {
        return bargainUrl;
    }

    public void setBargainUrl(String bargainUrl) {
        this.bargainUrl = bargainUrl;
    }

    public long getBargainTime() {
        return bargainTime;
    }

    public void setBargainTime(long bargainTime) {
        this.bargainTime = bargainTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBargainPayTime() {
        return bargainPayTime;
    }

    public void setBargainPayTime(String bargainPayTime) {
        this.bargainPayTime = bargainPayTime;
    }
}
