/*
 * Serializable response holder with an int result, a message string and a data object. The data
 * object's list holds image, name and price strings for each product.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Retail/getRetailInvalidProducts 的返回数据
 */
public class RetailInvalidBean implements Serializable {
    /**
     * A primitive, so it reads 0 until set.
     */
    private int result;
    private DataBean data;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; each element is a ListBean.
         */
        private List<RetailInvalidBean.DataBean.ListBean> list;

        public List<RetailInvalidBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<RetailInvalidBean.DataBean.ListBean> list) {
            this.list = list;
        }

        /**
         * One list entry; all three fields are strings and start null.
         */
        public static class ListBean implements Serializable {

            private String imgUrl;
            private String goodsName;
            /**
             * The price stays a string and is never parsed here.
             */
            private String price;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

        }

    }
}
