/*
 * Describes one order entry: its number, id, amount, state, time and payment id as Strings, an
 * album list of AlbumData, a list of GoodsDetail lines, one OrderListDelivery and one
 * StateTextBean. OrderListResponce carries a list of these. The nested types are static and
 * Serializable and hold Strings, plus the boolean isBask in GoodsDetail, all filled and read
 * through accessors. Object and list references stay null until set, so each must be checked
 * before use.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class OrderListData implements Serializable {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<AlbumData> album;
    /**
     * A String, not a boolean, so checks against it compare text; proxyPayUrl is a separate field
     * set on its own.
     */
    private String isProxyPay;
    /**
     * Kept as text, so any sum over orders needs parsing first.
     */
    private String orderAmount;
    /**
     * This num belongs to the whole order, while GoodsDetail.num is per line; the class does not
     * keep them in step.
     */
    private String num;
    private String proxyPayUrl;
    private String orderNo;
    private String orderId;
    private String goodsId;
    private OrderListData.OrderListDelivery delivery;
    /**
     * orderState and stateText are set independently; nothing here derives one from the other.
     */
    private String orderState;
    private StateTextBean stateText;
    private String orderTime;
    /**
     * Reads false when absent, the same as an explicit false.
     */
    private boolean timeEnd;
    /**
     * Null until set; the getter hands back the same list, so edits made by a caller change this
     * order.
     */
    private List<OrderListData.GoodsDetail> goods;
    private String orderName;
    private String paymentId;

    public List<AlbumData> getAlbum() {
        return album;
    }

    public void setAlbum(List<AlbumData> album) {
        this.album = album;
    }

    public String getIsProxyPay() {
        return isProxyPay;
    }

    public void setIsProxyPay(String isProxyPay) {
        this.isProxyPay = isProxyPay;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getProxyPayUrl() {
        return proxyPayUrl;
    }

    public void setProxyPayUrl(String proxyPayUrl) {
        this.proxyPayUrl = proxyPayUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public OrderListData.OrderListDelivery getDelivery() {
        return delivery;
    }

    public void setDelivery(OrderListData.OrderListDelivery delivery) {
        this.delivery = delivery;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public StateTextBean getStateText() {
        return stateText;
    }

    public void setStateText(StateTextBean stateText) {
        this.stateText = stateText;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public boolean isTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(boolean timeEnd) {
        this.timeEnd = timeEnd;
    }

    public List<OrderListData.GoodsDetail> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderListData.GoodsDetail> goods) {
        this.goods = goods;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * One line of an order's goods; every field but isBask is a String, so price and num need
     * parsing before any arithmetic.
     */
    public static class GoodsDetail implements Serializable {

        private String imgUrl;
        private String goodsName;
        private String price;
        private String num;
        private String skuSize;
        private String color;
        /**
         * A String; no set of allowed values is checked here.
         */
        private String returnStatus;
        /**
         * Accessed as getIsBask and setIsBask rather than isBask(), so bean introspection sees a
         * property named isBask; it reads false until set.
         */
        private boolean isBask;
        private String goodsId;
        /**
         * specId and goodsId are separate Strings; nothing here ties one to the other.
         */
        private String specId;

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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSkuSize() {
            return skuSize;
        }

        public void setSkuSize(String skuSize) {
            this.skuSize = skuSize;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public void setReturnStatus(String returnStatus) {
            this.returnStatus = returnStatus;
        }

        public boolean getIsBask() {
            return isBask;
        }

        public void setIsBask(boolean isBask) {
            this.isBask = isBask;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

    }

    /**
     * Delivery part of an order: a name and a text string, both null until set.
     */
    public static class OrderListDelivery implements Serializable {

        private String deliveryName;
        private String text;

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

    /**
     * State label with a text and a colour string; the colour is stored as given, with no format
     * check.
     */
    public static class StateTextBean implements Serializable {

        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

    }
}
