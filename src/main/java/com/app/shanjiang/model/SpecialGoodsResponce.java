/*
 * Holds the data of a special-goods page: server and brand times, images, share text, follow,
 * remind and like state, coupons, and two GoodData lists for the special's goods and for similar
 * goods. The outer class is plain state with accessors. The only logic is in GoodData, which
 * builds display text for prices. getShopPriceFromat and getMarketPriceFromat each pass a
 * "¥"-prefixed price to getTextViewSpannabel. That method shrinks the currency sign and, for the
 * market price, strikes through the digits. getDiscountPriceFormat puts the discount into one of
 * two app string resources, chosen by saleType.
 */
package com.app.shanjiang.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;

import java.util.List;

/**
 * Extends BaseBean, whose members are not declared here. All fields below are private except
 * wxMini, wxMiniPath and brandList, which are public and also have accessors, so those three can
 * be written either directly or through their setters.
 */
public class SpecialGoodsResponce extends BaseBean {

    /**
     * Kept at 1L; the static getSerialVersionUID below returns this same constant.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as a long, the same as the outer openTime and closeTime, whereas GoodData keeps its
     * own times as Strings; no conversion between the two forms happens in this class.
     */
    private long currentTime;//服务器当前时间

    public boolean isWxMini() {
        return wxMini;
    }

    public void setWxMini(boolean wxMini) {
        this.wxMini = wxMini;
    }

    /**
     * 如果为true，表示跳转小程序
     */
    public boolean wxMini;

    public String getWxMiniPath() {
        return wxMiniPath;
    }

    public void setWxMiniPath(String wxMiniPath) {
        this.wxMiniPath = wxMiniPath;
    }

    /**
     * Public and also reachable through getWxMiniPath/setWxMiniPath; both routes read and write
     * this one field.
     */
    public String wxMiniPath;

    public List<BrandIconBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandIconBean> brandList) {
        this.brandList = brandList;
    }

    /**
     * The getter returns this list reference itself, so a caller that changes the returned list
     * changes this response too; the same holds for data, coupons and recommends.
     */
    public List<BrandIconBean> brandList;

    /**
     * Static, so it can be called without an instance; it only returns the serialVersionUID
     * constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    private String salePoint;//卖点描述
    private String flashLabel;//闪购标签

    private String brandIcon;//品牌图标
    private long openTime;//品牌开始时间
    private long closeTime;//品牌结束时间
    /**
     * The outer saletype, with a lowercase t, is separate from GoodData.saleType; isFlashDiscount
     * reads only the GoodData one.
     */
    private int saletype;


    private String imgUrl;//活动图片
    private String title;//活动标题
    /**
     * Held as a String rather than a boolean, so callers decide by comparing its text.
     */
    private String isVisibleUrl;//是否可以跳转网页
    private String topImg;//海报

    private String nowpage;

    private String shareTitle;
    private String specialId; //专题

    private String tagline;//底部栏标语
    private String brandId;
    /**
     * Held as a String, so the 0/1 visibility flag must be compared as text, not as a number.
     */
    private String vis;//底部栏是否可见 0不可见，1可见

    private String shareContent;//专题分享内容
    private boolean follow;//是否关注


    private int remind;//是否设置了提醒 0未提醒 1已提醒
    private int likeNum; // 喜欢数据
    /**
     * The accessors are isLike()/setIsLike(), a pair that JavaBean naming treats as two different
     * property names (like and isLike).
     */
    private boolean isLike; // 是否喜欢
    private int maxNum; // 最大喜欢数

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    private String topimgShow;//是否显示头部

    /**
     * Stays null until setData is called; nothing here replaces a missing list with an empty one,
     * so callers must check for null.
     */
    private List<GoodData> data;//专题商品列表
    private List<SpecialCouponBean> coupons;//优惠券列表
    private List<GoodData> recommends;//专题相似商品列表


    /**
     * A plain int that defaults to 0 when never set, with no link to the size of data.
     */
    private int totals;//商品btn 数量

    public List<GoodData> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<GoodData> recommends) {
        this.recommends = recommends;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public String getTopimgShow() {
        return topimgShow;
    }

    public void setTopimgShow(String topimgShow) {
        this.topimgShow = topimgShow;
    }


    public List<GoodData> getData() {
        return data;
    }

    public void setData(List<GoodData> data) {
        this.data = data;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getNowpage() {
        return nowpage;
    }

    public void setNowpage(String nowpage) {
        this.nowpage = nowpage;
    }


    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }


    public List<SpecialCouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<SpecialCouponBean> coupons) {
        this.coupons = coupons;
    }

    public String getIsVisibleUrl() {
        return isVisibleUrl;
    }

    public void setIsVisibleUrl(String isVisibleUrl) {
        this.isVisibleUrl = isVisibleUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSaletype() {
        return saletype;
    }

    public void setSaletype(int saletype) {
        this.saletype = saletype;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }


    public String getFlashLabel() {
        return flashLabel;
    }

    public void setFlashLabel(String flashLabel) {
        this.flashLabel = flashLabel;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getVis() {
        return vis;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Named setIsLike while the getter is isLike(), so code that matches setters to getters by
     * name will not pair these two.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /***************************************
     * 普通商品
     *****************************/
    public static class GoodData {


        /**
         * GoodData is a static nested class, so it holds no reference to an outer response and can
         * be created and kept on its own. Its prices, counts and times are all Strings, as
         * received.
         */
        private String goodsId;
        private String goodsName;
        private String brand;
        private String jdPrice;
        private String label;    //商品标签
        private String img320url;
        private String videourl;
        private String flashPrice;
        private String surplus;//剩余库存
        private String coverurl;
        private String color; //颜色
        private String subtractPrice;

        /**
         * Adds "¥ " (with a space) in front of the stored value on every read, so setSvipPrice
         * should get the bare number; a stored 12.5 reads back as "¥ 12.5".
         */
        public String getSvipPrice() {
            return "¥ " + svipPrice;
        }

        public void setSvipPrice(String svipPrice) {
            this.svipPrice = svipPrice;
        }

        private String svipPrice; //svip价格

        public String getPointColor() {
            return pointColor;
        }

        public void setPointColor(String pointColor) {
            this.pointColor = pointColor;
        }

        private String pointColor; //卖点 颜色

        public String getSalePoint() {
            return salePoint;
        }

        public void setSalePoint(String salePoint) {
            this.salePoint = salePoint;
        }

        private String salePoint; // 卖点


        private String priceLabel;

        public String getPriceLabel() {
            return priceLabel;
        }

        public void setPriceLabel(String priceLabel) {
            this.priceLabel = priceLabel;
        }


        /**
         * Sits apart from getDiscountInfo and the discountInfo field further down; all three refer
         * to the same value.
         */
        public void setDiscountInfo(String discountInfo) {
            this.discountInfo = discountInfo;
        }


        public String getBottomIcon() {
            return bottomIcon;
        }

        public void setBottomIcon(String bottomIcon) {
            this.bottomIcon = bottomIcon;
        }

        private String bottomIcon;


        public String getPriceColor() {
            return priceColor;
        }

        public void setPriceColor(String priceColor) {
            this.priceColor = priceColor;
        }

        private String priceColor;


        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        private String buyPrice; //抵用金

        public String getSubtractPrice() {
            return subtractPrice;
        }

        public void setSubtractPrice(String subtractPrice) {
            this.subtractPrice = subtractPrice;
        }

        public String getSkusize() {
            return skusize;
        }

        public void setSkusize(String skusize) {
            this.skusize = skusize;
        }

        private String skusize; //商品规格


        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }


        public String getJdPrice() {
            return jdPrice;
        }

        public void setJdPrice(String jdPrice) {
            this.jdPrice = jdPrice;
        }

        /**
         * Read by getDiscountPriceFormat as the only argument substituted into the chosen string
         * resource.
         */
        private String discount; //折扣

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * A separate int from saleType; isFlashDiscount does not look at it.
         */
        private int type; //类型

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        private String openTime;

        public String getBreakageTitle() {
            return breakageTitle;
        }

        public void setBreakageTitle(String breakageTitle) {
            this.breakageTitle = breakageTitle;
        }


        private String breakageTitle;                        //破损标题

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        private String endTime;

        public String getSpecialId() {
            return specialId;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        private String specialId;//所属专题

        public String getStocknum() {
            return stocknum;
        }

        public void setStocknum(String stocknum) {
            this.stocknum = stocknum;
        }

        private String stocknum;  //库存数量

        public String getBreakageText() {
            return breakageText;
        }

        public void setBreakageText(String breakageText) {
            this.breakageText = breakageText;
        }

        private String breakageText; // 破损说明

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        private String startTime;


        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        private String shopPrice;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;


        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        private String gender;

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getImg320url() {
            return img320url;
        }

        public void setImg320url(String img320url) {
            this.img320url = img320url;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }


        public String getBreakageImg() {
            return breakageImg;
        }

        public void setBreakageImg(String breakageImg) {
            this.breakageImg = breakageImg;
        }

        private String breakageImg;

        public String getBuyupnum() {
            return buyupnum;
        }

        public void setBuyupnum(String buyupnum) {
            this.buyupnum = buyupnum;
        }

        private String buyupnum;

        private String viewnum;

        public String getViewnum() {
            return viewnum;
        }

        public void setViewnum(String viewnum) {
            this.viewnum = viewnum;
        }

        private String praisenum;

        public String getPraisenum() {
            return praisenum;
        }

        public void setPraisenum(String praisenum) {
            this.praisenum = praisenum;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }


        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        private String closeTime;


        public String getCrazyPrice() {
            return crazyPrice;
        }

        public void setCrazyPrice(String crazyPrice) {
            this.crazyPrice = crazyPrice;
        }

        private String crazyPrice;

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        /**
         * Defaults to 0 when never set; isFlashDiscount compares it with 3 and nothing else.
         */
        private int saleType;



        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getImg640url() {
            return img640url;
        }

        public void setImg640url(String img640url) {
            this.img640url = img640url;
        }

        private String img640url;//大图

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg120url() {
            return img120url;
        }

        public void setImg120url(String img120url) {
            this.img120url = img120url;
        }

        private String img120url;

        public String getActivitycontent() {
            return activitycontent;
        }

        public void setActivitycontent(String activitycontent) {
            this.activitycontent = activitycontent;
        }

        private String activitycontent;


        public List<AlbumData> getAlbum() {
            return album;
        }

        public void setAlbum(List<AlbumData> album) {
            this.album = album;
        }

        private List<AlbumData> album;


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


        public String getIconLabel() {
            return iconLabel;
        }

        public void setIconLabel(String iconLabel) {
            this.iconLabel = iconLabel;
        }

        private String iconLabel;//折扣标签


        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        private String imgUrl;


        public String getDiscountInfo() {
            return discountInfo;
        }

        private String discountInfo;

        /**
         * Formats crazyPrice, not shopPrice, with the sign at 12dip and no strikethrough; a
         * crazyPrice of 99 gives "¥99" with only the "¥" resized.
         */
        public CharSequence getShopPriceFromat() {
            return getTextViewSpannabel("¥" + getCrazyPrice(), 12, false);
        }

        /**
         * Formats shopPrice with the sign at 8dip and the digits struck through, so a shopPrice of
         * 199 renders as a small "¥" followed by a crossed-out 199.
         */
        public CharSequence getMarketPriceFromat() {
            return getTextViewSpannabel("¥" + getShopPrice(), 8, true);
        }

        /**
         * Wraps the text in a SpannableStringBuilder and adds spans rather than changing any
         * characters, so the displayed text equals the input. The size passed in is in dip,
         * because AbsoluteSizeSpan gets true as its second argument.
         */
        public CharSequence getTextViewSpannabel(String text, int size, boolean isdel) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            // Both callers put "¥" first, so index is 0 for them. Text without the sign gives -1,
            // which makes the size span empty (0 to 0) and starts any strikethrough at 0.
            int index = text.indexOf("¥");

            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
            // Covers everything from the start through the sign, which for the callers here is
            // just the "¥" at position 0. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either
            // edge from taking on this size.
            builder.setSpan(sizeSpan, 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (isdel) {
                StrikethroughSpan delSpan = new StrikethroughSpan();
                // Starts right after the sign and runs to the end, so for "¥199" the three digits
                // are struck through and the sign is not.
                builder.setSpan(delSpan, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The builder is returned as a CharSequence with its spans attached, so it has to be
            // shown as styled text for the sizing and strikethrough to appear.
            return builder;
        }

        /**
         * True only when saleType is exactly 3; every other value, including the default 0, gives
         * false.
         */
        public boolean isFlashDiscount() {
            return getSaleType() == 3;
        }

        public String getDiscountPriceFormat() {
            // Calls MainApp.getAppInstance() each time, so the application instance must exist
            // before this runs. isFlashDiscount picks which of the two resources to use, and
            // String.format puts getDiscount() into it unchanged; a null discount is formatted as
            // String.format prints null.
            return String.format(MainApp.getAppInstance().getString(isFlashDiscount() ? R.string.gs_flash_numzhe : R.string.gs_numzhe), getDiscount());
        }
    }

}
