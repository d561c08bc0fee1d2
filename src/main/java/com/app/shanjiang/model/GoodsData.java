/*
 * Carries one goods item's display and purchase data as Serializable getter and setter pairs:
 * image links, prices, stock and quantity counts, time strings and attached activity entries.
 * Being Serializable lets an instance be written whole into an Intent extra or a Bundle, so every
 * field it holds must be serializable too; the nested ActivityCoupon implements Serializable for
 * this reason. Most prices are text while goodsAmount is a float, so callers convert before doing
 * arithmetic. No serialVersionUID is declared, so the default one is computed from the class shape
 * and changes when fields are added or removed.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class GoodsData implements Serializable {
    private String imgUrl;


    private int isSale;
    /**
     * The list is serialized with its elements, so both the list implementation and ActivityCoupon
     * must be Serializable; the field may be null.
     */
    private List<ActivityCoupon> activity;//活动信息
    /**
     * flashPrice, like crazyPrice and shopPrice, is a String, so a value such as "19.9" must be
     * parsed before arithmetic.
     */
    private String flashPrice;
    /**
     * goodsId and activityId are Strings while specId is an int, so the first two are compared
     * with equals.
     */
    private String goodsId;
    private String activityId;
    private String goodsName;
    private int specId;
    private int goodsNum;
    /**
     * Three separate image links; nothing here picks one, so callers choose which to load.
     */
    private String img120url;
    private String img320url;
    private String img640url;
    private String skusize;
    private String color;
    private String saletype;
    private String crazyPrice;
    /**
     * stocknum and goodsNum are ints that default to 0 when never set.
     */
    private int stocknum;
    /**
     * The only float among the amounts; a float keeps about seven significant digits.
     */
    private float goodsAmount;
    private int buyupnum;
    private int buydownnum;
    private String shopPrice;
    /**
     * Time values are kept as raw Strings; no parsing or format check happens here.
     */
    private String openTime;
    private String closeTime;
    private String activitycontent;
    private String viewnum;
    private String surplus;
    private String label;
    private String startTime;
    private String endTime;
    private String breakageText;
    private String breakageImg;
    private String breakageTitle;
    /**
     * Defaults to false when never set.
     */
    private boolean apply;
    private String cause;
    private String memberPriceHint;
    private String discountInfo;

    public List<ActivityCoupon> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityCoupon> activity) {
        this.activity = activity;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSkusize() {
        return skusize;
    }

    public void setSkusize(String skusize) {
        this.skusize = skusize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public String getImg120url() {
        return img120url;
    }

    public void setImg120url(String img120url) {
        this.img120url = img120url;
    }

    public String getImg320url() {
        return img320url;
    }

    public void setImg320url(String img320url) {
        this.img320url = img320url;
    }

    public String getImg640url() {
        return img640url;
    }

    public void setImg640url(String img640url) {
        this.img640url = img640url;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public float getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(float goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public int getBuyupnum() {
        return buyupnum;
    }

    public void setBuyupnum(int buyupnum) {
        this.buyupnum = buyupnum;
    }

    public int getBuydownnum() {
        return buydownnum;
    }

    public void setBuydownnum(int buydownnum) {
        this.buydownnum = buydownnum;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getActivitycontent() {
        return activitycontent;
    }

    public void setActivitycontent(String activitycontent) {
        this.activitycontent = activitycontent;
    }

    public String getViewnum() {
        return viewnum;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBreakageText() {
        return breakageText;
    }

    public void setBreakageText(String breakageText) {
        this.breakageText = breakageText;
    }

    public String getBreakageImg() {
        return breakageImg;
    }

    public void setBreakageImg(String breakageImg) {
        this.breakageImg = breakageImg;
    }

    public String getBreakageTitle() {
        return breakageTitle;
    }

    public void setBreakageTitle(String breakageTitle) {
        this.breakageTitle = breakageTitle;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getMemberPriceHint() {
        return memberPriceHint;
    }

    public void setMemberPriceHint(String memberPriceHint) {
        this.memberPriceHint = memberPriceHint;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    /**
     * Static nested, so it can be created and serialized without a GoodsData instance; a
     * non-static inner class would also pull its outer object into serialization.
     */
    public static class ActivityCoupon implements Serializable {
        private String label;
        /**
         * All three coupon fields are plain Strings, null until set.
         */
        private String discount;
        private String level;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        @Override
        public String toString() {
            return "ActivityCoupon{" +
                    "label='" + label + '\'' +
                    "level='" + level + '\'' +
                    ", discount='" + discount + '\'' +
                    '}';
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }

    /**
     * Public, so it can be read and written directly as well as through isCollocation and
     * setCollocation, and it is serialized with the rest of the object.
     */
    public boolean collocation;

    public boolean isCollocation() {
        return collocation;
    }

    public void setCollocation(boolean collocation) {
        this.collocation = collocation;
    }

}
