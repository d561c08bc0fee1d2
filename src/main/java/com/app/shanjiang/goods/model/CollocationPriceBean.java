/*
 * Carries the two prices returned for a collocation, the total and the coupon price, as unparsed
 * text, on top of whatever BaseBean itself holds.
 */
package com.app.shanjiang.goods.model;

import com.app.shanjiang.model.BaseBean;

/**
 * 接口 version/Goods/collocationPrice 的返回数据
 */
public class CollocationPriceBean extends BaseBean {
    private String totalPrice;
    private String couponPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }
}
