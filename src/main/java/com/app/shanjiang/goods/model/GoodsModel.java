/*
 * Serializable data holder for one product, with plain getters and setters. Every getter but one
 * returns its field unchanged.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class GoodsModel implements Serializable {
    /**
     * "goodsId": 商品id,
     * "goodsName": 商品名称,
     * "imgUrl": 商品图片,
     * "shopPrice": 商品shop价格,
     * "stocknum": 商品库存,
     * "isSale": 是否秒杀商品,
     * "saleType": 秒杀开始状态,
     * "crazyPrice": 原价,
     * "flashPrice": 秒杀价,
     * "saleNum": 商品已售数量
     */
    private String goodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * Stock and sale flag are ints; the other fields hold numbers and states as strings.
     */
    private int stocknum;
    private int isSale;
    private String saleType;
    private String crazyPrice;
    private String shopPrice;
    private String flashPrice;
    private String saleNum;
    /**
     * Stored as set, without a currency sign.
     */
    private String svipPrice;

    /**
     * Prepends "¥ " on each read, so after setSvipPrice("99") this returns "¥ 99". A null field
     * gives "¥ null", and passing the result back to the setter would add a second prefix.
     */
    public String getSvipPrice() {
        return "¥ "+svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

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

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }
}
