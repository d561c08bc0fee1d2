package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class RetailShopInfoBean implements Serializable {
    private int result;
    private RetailShopInfoBean.DataBean data;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public RetailShopInfoBean.DataBean getData() {
        return data;
    }

    public void setData(RetailShopInfoBean.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private String shopName;
        private String avatar;
        private String shopDescription;
        private String reward;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getShopDescription() {
            return shopDescription;
        }

        public void setShopDescription(String shopDescription) {
            this.shopDescription = shopDescription;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

    }
}
