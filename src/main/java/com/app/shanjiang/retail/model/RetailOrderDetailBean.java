/*
 * Serializable response holder for one order's detail. Its data object holds an int state with its
 * message text, price and time strings, a nested address bean, a goods list and several identifier
 * strings. The orderSn and detailNo names match those in RetailOrderDataModel, and goods uses the
 * same RetailOrderProductBean element type. Only plain getters and setters are present.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Retail/getRetailOrderDetail 的返回数据
 */
public class RetailOrderDetailBean implements Serializable {
    /**
     * The only top-level field; no result code is held here.
     */
    private RetailOrderDetailBean.DataBean data;

    public RetailOrderDetailBean.DataBean getData() {
        return data;
    }

    public void setData(RetailOrderDetailBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive, so it reads 0 until set; orderStateMessage is the text kept beside it.
         */
        private int orderState;
        private String orderStateMessage;
        /**
         * The price is kept as a string and never parsed here.
         */
        private String price;
        private String showTime;
        private String countDes;
        /**
         * The fully qualified name refers to the nested AddressBean declared below.
         */
        private com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean.AddressBean address;
        /**
         * Null until set, like the other object fields.
         */
        private List<RetailOrderProductBean> goods;
        private String orderNo;
        private String orderTime;
        private String orderSn;
        private String detailNo;

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateMessage() {
            return orderStateMessage;
        }

        public void setOrderStateMessage(String orderStateMessage) {
            this.orderStateMessage = orderStateMessage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getCountDes() {
            return countDes;
        }

        public void setCountDes(String countDes) {
            this.countDes = countDes;
        }

        public com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean.AddressBean getAddress() {
            return address;
        }

        public void setAddress(com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean.AddressBean address) {
            this.address = address;
        }

        public List<RetailOrderProductBean> getGoods() {
            return goods;
        }

        public void setGoods(List<RetailOrderProductBean> goods) {
            this.goods = goods;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(String detailNo) {
            this.detailNo = detailNo;
        }

        /**
         * Nested holder of three strings, all null until set.
         */
        public static class AddressBean implements Serializable {

            private String acceptNameDes;
            private String bestTime;
            private String acceptAddress;

            public String getAcceptNameDes() {
                return acceptNameDes;
            }

            public void setAcceptNameDes(String acceptNameDes) {
                this.acceptNameDes = acceptNameDes;
            }

            public String getBestTime() {
                return bestTime;
            }

            public void setBestTime(String bestTime) {
                this.bestTime = bestTime;
            }

            public String getAcceptAddress() {
                return acceptAddress;
            }

            public void setAcceptAddress(String acceptAddress) {
                this.acceptAddress = acceptAddress;
            }

        }

    }
}
