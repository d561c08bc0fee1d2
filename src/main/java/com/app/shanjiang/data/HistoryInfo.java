/*
 * Holds one history entry: image URL, name, price and goods id. All are strings with no parsing,
 * and each is null until set.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class HistoryInfo implements Serializable {
    private String imgUrl;
    private String goodsName;
    /**
     * The price is text, so the caller has to format or parse it.
     */
    private String price;
    private String goodsId;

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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
