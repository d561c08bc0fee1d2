/*
 * Holds one favorited goods entry as strings plus an int saleType. Every field is reached through
 * its getter and setter except dsg, which is a public DataGoods field that is read and written
 * directly. Nothing here parses or converts values: price and shopPrice stay as the text that was
 * set, and an unset field is null, or 0 for saleType.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class FavData implements Serializable {
    private String status_text;
    private String good_thumb;
    private String good_name;
    /**
     * Prices are strings, so any arithmetic on them needs parsing by the caller.
     */
    private String price;
    private String skuSize;
    private String color;
    private String goods_id;
    private String collect_id;
    private String user_id;
    private String shopPrice;
    private int saleType;
    private String cutPrice;
    /**
     * attr_color and attr_skuSize are stored apart from color and skuSize. No accessor copies
     * between the two pairs or falls back from one to the other.
     */
    private String attr_color;
    private String attr_skuSize;
    public DataGoods dsg;

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getGood_thumb() {
        return good_thumb;
    }

    public void setGood_thumb(String good_thumb) {
        this.good_thumb = good_thumb;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public String getAttr_color() {
        return attr_color;
    }

    public void setAttr_color(String attr_color) {
        this.attr_color = attr_color;
    }

    public String getAttr_skuSize() {
        return attr_skuSize;
    }

    public void setAttr_skuSize(String attr_skuSize) {
        this.attr_skuSize = attr_skuSize;
    }
}
