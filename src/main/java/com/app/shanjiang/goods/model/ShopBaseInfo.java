/*
 * Maps a reply made of a numeric result and a nested info block holding avtar, name, goodsNum,
 * sales and licenseUrl, all as strings. Both classes are Serializable, and InfoBean is static so
 * it can be built and serialized without a ShopBaseInfo around it.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;

/**
 * 接口 version/Goods/specialBaseInfo 的返回数据
 */
public class ShopBaseInfo implements Serializable {
    /**
     * Stays 0 when the reply lacks it, so 0 also stands for a missing value.
     */
    private int result;
    /**
     * Null when the reply has no info block; check it before reading its fields.
     */
    private InfoBean info;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String avtar;
        private String name;
        private String goodsNum;
        private String sales;
        private String licenseUrl;

        public String getAvtar() {
            return avtar;
        }

        public void setAvtar(String avtar) {
            this.avtar = avtar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

    }
}
