/*
 * Holds one goods entry: an image string, a more flag, a price, a goods id and an integer type,
 * all stored and returned unchanged by plain accessors.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {
    private String img640url;
    /**
     * Reads as false until set, the same as an explicit false.
     */
    private boolean more;
    /**
     * Kept as text, so any number parsing or price formatting happens in the caller.
     */
    private String price;
    private String goodsId;
    private int type;

    public String getImg640url() {
        return img640url;
    }

    public void setImg640url(String img640url) {
        this.img640url = img640url;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
