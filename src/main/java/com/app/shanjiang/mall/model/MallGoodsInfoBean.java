/*
 * Holds one goods entry of a list: an int id, a name, an image and an icon label, prices and the
 * sale count as text, an int stock count, and flags for flash sale, low stock and sold out. The
 * flags are stored apart from stocknum, and nothing here keeps them in step with it.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallGoodsInfoBean implements Serializable {
    /**
     * An int here, while MallTemplateBean.MallGoodsItemBean.MallGoodsBean keeps goodsId as text,
     * so moving an id from that bean needs Integer.parseInt; for example, "1024" gives 1024.
     */
    private int goodsId;
    /**
     * Prices are strings and null until set, so any formatting or arithmetic is left to readers.
     */
    private String shopPrice;
    private boolean flash;
    private String crazyPrice;
    private String iconLabel;
    private String goodsName;
    private String svipPrice;
    private boolean lowStock;
    private String saleNum;
    /**
     * An int that reads 0 until set, so an unset stock and a stock of zero look alike.
     */
    private int stocknum;
    private boolean saleOver;
    private String imgUrl;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public boolean isFlash() {
        return flash;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getIconLabel() {
        return iconLabel;
    }

    public void setIconLabel(String iconLabel) {
        this.iconLabel = iconLabel;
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

    public boolean isLowStock() {
        return lowStock;
    }

    public void setLowStock(boolean lowStock) {
        this.lowStock = lowStock;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public boolean isSaleOver() {
        return saleOver;
    }

    public void setSaleOver(boolean saleOver) {
        this.saleOver = saleOver;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
