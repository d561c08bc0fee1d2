package com.app.shanjiang.goods.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;

public class CollocationPriceBean extends BaseBean implements Serializable {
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
