/*
 * Paged list response: a list of OrdersData, each with three text fields and one OrdersGoods
 * record, plus a nextPage value. All classes are plain data holders with getters and setters and
 * no logic.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Order/returnGoodsList 的返回数据
 */
public class ReturnGoodsResponce extends BaseBean {
    /**
     * Null until set; an empty list and a null list need separate checks.
     */
    private List<ReturnGoodsResponce.OrdersData> orders;
    /**
     * Kept as a String, so any paging decision must compare or parse it at the caller.
     */
    private String nextPage;

    public List<ReturnGoodsResponce.OrdersData> getOrders() {
        return orders;
    }

    public void setOrders(List<ReturnGoodsResponce.OrdersData> orders) {
        this.orders = orders;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * One entry of orders. totalPrice is text, and goods is a single nested record that is null
     * until set.
     */
    public static class OrdersData implements Serializable {

        private String returnNo;
        /**
         * A String rather than an enum, so any value is accepted and kept as is.
         */
        private String state;
        private String totalPrice;
        private ReturnGoodsResponce.OrdersGoods goods;

        public String getReturnNo() {
            return returnNo;
        }

        public void setReturnNo(String returnNo) {
            this.returnNo = returnNo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public ReturnGoodsResponce.OrdersGoods getGoods() {
            return goods;
        }

        public void setGoods(ReturnGoodsResponce.OrdersGoods goods) {
            this.goods = goods;
        }

    }

    /**
     * Goods record for one list entry. It has the same fields as
     * ReturnGoodsDetailResponce.ReturnGoodsData except isSale and goodsId, with price and num kept
     * as text.
     */
    public static class OrdersGoods implements Serializable {

        private String goodsName;
        private String imgUrl;
        private String price;
        private String num;
        private String skuSize;
        private String color;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

    }
}
