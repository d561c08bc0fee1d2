/*
 * Wraps the result of adding an order. The status fields and checks come from BaseBean, and the
 * order details sit in one nested AddData object under data.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

/**
 * 接口 version/order/add 的返回数据
 */
public class AddResponce extends BaseBean {
    /**
     * This stays null until it is set, so a response without a data object leaves it null; check
     * it before calling any AddData getter.
     */
    private AddResponce.AddData data;

    public AddResponce.AddData getData() {
        return data;
    }

    public void setData(AddResponce.AddData data) {
        this.data = data;
    }

    public static class AddData implements Serializable {

        private String orderNo;
        private String orderName;
        /**
         * The amount is kept as a String, so any arithmetic needs parsing first, and a non-numeric
         * value makes Double.parseDouble throw NumberFormatException.
         */
        private String orderAmount;
        private String proxyPayUrl;
        private String payTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getProxyPayUrl() {
            return proxyPayUrl;
        }

        public void setProxyPayUrl(String proxyPayUrl) {
            this.proxyPayUrl = proxyPayUrl;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

    }
}
