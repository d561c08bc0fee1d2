/*
 * Models the shop-info response: a result code and a message on the outside, and a DataBean of
 * shop details that nests a WxBean and a LimitBean. Every nested class is Serializable, so the
 * whole tree can be serialized together. There is no logic; each class only stores what its
 * setters receive.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

/**
 * 接口 version/Retail/getRetailShopInfo 的返回数据
 */
public class RetailShopInfoBean implements Serializable {
    /**
     * Primitive, so it reads as 0 when absent.
     */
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
        /**
         * Null when the response has no limit object; check it before reading any limit.
         */
        private LimitBean limit;
        private String shopDescription;
        private String shopId;
        private String avatar;
        private String reward;
        /**
         * Null when absent, the same as limit.
         */
        private WxBean wx;
        /**
         * Because the field itself is named isValid, its accessors are isIsValid and setIsValid.
         * Keep all three names in step when renaming.
         */
        private boolean isValid;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public LimitBean getLimit() {
            return limit;
        }

        public void setLimit(LimitBean limit) {
            this.limit = limit;
        }

        public String getShopDescription() {
            return shopDescription;
        }

        public void setShopDescription(String shopDescription) {
            this.shopDescription = shopDescription;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public WxBean getWx() {
            return wx;
        }

        public void setWx(WxBean wx) {
            this.wx = wx;
        }

        public boolean isIsValid() {
            return isValid;
        }

        public void setIsValid(boolean isValid) {
            this.isValid = isValid;
        }

        /**
         * Holds two strings, home and goodsDetail, with no logic.
         */
        public static class WxBean implements Serializable {

            private String home;
            private String goodsDetail;

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getGoodsDetail() {
                return goodsDetail;
            }

            public void setGoodsDetail(String goodsDetail) {
                this.goodsDetail = goodsDetail;
            }

        }

        /**
         * Its types differ from DataBean's: here shopName and shopDescription are ints, while the
         * same names in DataBean are Strings.
         */
        public static class LimitBean implements Serializable {

            /**
             * Primitive ints, so an absent value reads as 0.
             */
            private int shopName;
            private int shopDescription;
            /**
             * The price bounds stay as text. Parse them before comparing, because string order
             * puts "10" before "9".
             */
            private String minPrice;
            private String maxPrice;

            public int getShopName() {
                return shopName;
            }

            public void setShopName(int shopName) {
                this.shopName = shopName;
            }

            public int getShopDescription() {
                return shopDescription;
            }

            public void setShopDescription(int shopDescription) {
                this.shopDescription = shopDescription;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

        }

    }
}
