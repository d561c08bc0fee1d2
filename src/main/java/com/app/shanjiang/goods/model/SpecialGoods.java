/*
 * Wraps one list of goods entries; each ListBean carries an image URL, a name, a discount, three
 * prices (vip, shop and flash), a goods id and the stock, all as strings. Both classes are
 * Serializable, and ListBean is static so entries can be created and serialized on their own.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Goods/goodsList 的返回数据
 */
public class SpecialGoods implements Serializable {
    /**
     * Null, not empty, when the list was never set, so callers must handle both a null and an
     * empty list.
     */
    private List<SpecialGoods.ListBean> list;

    public List<SpecialGoods.ListBean> getList() {
        return list;
    }

    public void setList(List<SpecialGoods.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String imgUrl;
        private String goodsName;
        private String discount;
        /**
         * The vip, shop and flash prices are independent strings; none is derived from another
         * here.
         */
        private String vipPrice;
        private String shopPrice;
        private String flashPrice;
        private String goodsId;
        /**
         * Stock is text, so a check such as stock above zero needs parsing first, and a
         * non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String stock;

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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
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

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

    }
}
