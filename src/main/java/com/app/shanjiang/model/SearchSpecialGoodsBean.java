/*
 * Models a search result page holding a list of goods entries, a list of special entries, a
 * nextPage string and a totals count. Each nested entry type exposes plain accessors. The only
 * getter that changes its value is SearchGoodData.getSvipPrice, which puts the ¥ sign and a space
 * in front of the stored text. Every other getter returns its field as stored.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class SearchSpecialGoodsBean extends BaseBean {
    /**
     * goods and specials stay null until set. Their getters return the stored lists themselves, so
     * callers must handle null, and edits to the lists reach this bean.
     */
    private List<SearchGoodData> goods;
    /**
     * nextPage is kept as a string and totals as an int. Nothing here ties totals to the sizes of
     * the two lists.
     */
    private String nextPage;
    private List<SearchSpecailData> specials;
    private int totals;

    public List<SearchGoodData> getGoods() {
        return goods;
    }

    public void setGoods(List<SearchGoodData> goods) {
        this.goods = goods;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<SearchSpecailData> getSpecials() {
        return specials;
    }

    public void setSpecials(List<SearchSpecailData> specials) {
        this.specials = specials;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * SearchSpecialGoodsBean and can be created only through one, unlike the static
     * SearchGoodData. All fields are strings except viewType, which defaults to 0 when unset.
     */
    public class SearchSpecailData implements Serializable {
        private String cornerIcon;
        private String imgUrl;
        private String linkId;
        private String salePoint;
        private String saleTime;
        private String saleType;
        private String title;
        private String wh;
        private String flashDown;
        private int viewType;

        public String getFlashDown() {
            return flashDown;
        }

        public void setFlashDown(String flashDown) {
            this.flashDown = flashDown;
        }

        public String getCornerIcon() {
            return cornerIcon;
        }

        public void setCornerIcon(String cornerIcon) {
            this.cornerIcon = cornerIcon;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public String getSalePoint() {
            return salePoint;
        }

        public void setSalePoint(String salePoint) {
            this.salePoint = salePoint;
        }

        public String getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(String saleTime) {
            this.saleTime = saleTime;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getWh() {
            return wh;
        }

        public void setWh(String wh) {
            this.wh = wh;
        }
    }

    /**
     * A static nested entry for one goods item. Prices and counts are held as strings, except
     * stocknum, an int that defaults to 0, so numeric work on the price fields needs parsing by
     * the caller.
     */
    public static class SearchGoodData implements Serializable {
        private String crazyPrice;
        private String discount;
        private String flashPrice;
        private String goodsId;
        private String goodsName;
        private String iconLabel;
        private String imgUrl;
        private String svipPrice;
        private String saleType;
        private String saleNum;
        private String shopPrice;
        private int stocknum;
        private String subtractPrice;

        public String getCrazyPrice() {
            return crazyPrice;
        }

        public void setCrazyPrice(String crazyPrice) {
            this.crazyPrice = crazyPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getIconLabel() {
            return iconLabel;
        }

        public void setIconLabel(String iconLabel) {
            this.iconLabel = iconLabel;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Puts the ¥ sign and a space in front of the stored text, so a stored 19.9 returns ¥
         * 19.9. String concatenation turns a null field into the text null, so the prefix is
         * present even when no value was set. The other price getters return raw text.
         */
        public String getSvipPrice() {
            return "¥ " + svipPrice;
        }

        /**
         * Stores the raw value. An already prefixed string passed here would get a second prefix
         * from getSvipPrice.
         */
        public void setSvipPrice(String svipPrice) {
            this.svipPrice = svipPrice;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public int getStocknum() {
            return stocknum;
        }

        public void setStocknum(int stocknum) {
            this.stocknum = stocknum;
        }

        public String getSubtractPrice() {
            return subtractPrice;
        }

        public void setSubtractPrice(String subtractPrice) {
            this.subtractPrice = subtractPrice;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }
    }
}
