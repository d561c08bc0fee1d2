/*
 * Holds an old price, a current price and a discount, all as unparsed strings with no checks
 * between them. Being Serializable, it can be put into an Intent or Bundle.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class ShareWxMiniModel implements Serializable {
    private String oldPrice;
    private String discount;
    private String currentPrice;

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }
}
