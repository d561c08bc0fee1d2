/*
 * Serializable bean for one listed product, holding an inShop flag, an id, an image, a name and
 * two price strings, with plain getters and setters.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class ProductListDataModel implements Serializable {
    /**
     * A primitive flag, so it reads false until set.
     */
    private boolean inShop;
    private String goodsId;
    private String imgUrl;
    private String goodsName;
    /**
     * Both prices are kept as strings and never parsed here.
     */
    private String svipPrice;
    private String plusPrice;

    public boolean isInShop() {
        return inShop;
    }

    public void setInShop(boolean inShop) {
        this.inShop = inShop;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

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

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public String getPlusPrice() {
        return plusPrice;
    }

    public void setPlusPrice(String plusPrice) {
        this.plusPrice = plusPrice;
    }
}
