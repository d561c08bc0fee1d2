/*
 * Holds in one flat object fields that the nested mall beans spread across several types. These
 * include template data such as type, tType, templateTitle, titleIcon and templateItem; brand data
 * such as brandId, likeNum, max and saleTime; and goods data such as goodsId, prices, label,
 * stocknum and goodsTotal. Every accessor stores or returns its value unchanged except the String
 * setters for stocknum and saleTime, which parse text into an int and a long. Counters such as
 * templateItemSize are plain fields that nothing here updates.
 */
package com.app.shanjiang.mall.model;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.List;

public class MallTemplateDataBean implements Serializable {
    /**
     * type and tType are two separate ints, both 0 until set, and neither is derived from the
     * other.
     */
    private int type;
    private boolean more;
    /**
     * zanBrand and likeBrand are separate flags that this bean never syncs with each other or with
     * likeNum.
     */
    private boolean zanBrand;
    private int tType;
    /**
     * Not computed from templateItem; setting that list leaves this count unchanged, so callers
     * set both.
     */
    private int templateItemSize;
    private String titleIcon;
    private String templateTitle;
    private boolean hideSeparate;
    /**
     * Named imageUrl here, while the nested beans use imgUrl, so copying values needs the names
     * mapped by hand.
     */
    private String imageUrl;
    private String brandId;
    private boolean down;
    private int max;
    private int likeNum;
    private String cutPrice;
    private int position;
    private String goodsName;
    private String svipPrice;
    private String crazyPrice;
    private String shopPrice;
    private String label;
    private String saleNum;
    private List<MallTemplateItemBean> templateItem;
    private String eventCode;
    private boolean likeBrand;
    private String brandName;
    /**
     * An int that reads 0 until set, unlike the text goodsId of
     * MallTemplateBean.MallGoodsItemBean.MallGoodsBean.
     */
    private int goodsId;
    private int goodsTotal;
    private String discount;
    private String saleType;
    private String flashPrice;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isZanBrand() {
        return zanBrand;
    }

    public void setZanBrand(boolean zanBrand) {
        this.zanBrand = zanBrand;
    }

    public int gettType() {
        return tType;
    }

    public void settType(int tType) {
        this.tType = tType;
    }

    public int getTemplateItemSize() {
        return templateItemSize;
    }

    public void setTemplateItemSize(int templateItemSize) {
        this.templateItemSize = templateItemSize;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }

    public boolean isHideSeparate() {
        return hideSeparate;
    }

    public void setHideSeparate(boolean hideSeparate) {
        this.hideSeparate = hideSeparate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public List<MallTemplateItemBean> getTemplateItem() {
        return templateItem;
    }

    public void setTemplateItem(List<MallTemplateItemBean> templateItem) {
        this.templateItem = templateItem;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public boolean isLikeBrand() {
        return likeBrand;
    }

    public void setLikeBrand(boolean likeBrand) {
        this.likeBrand = likeBrand;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

/**
 * Stored as an int that reads 0 until set. Only the String setter below writes it, so there is no
 * int setter.
 */
private int stocknum;//库存

public int getStocknum() {
    return stocknum;
}

/**
 * 商品接口给的库存是文本，空时按 0
 */
public void setStocknum(String stocknum) {
    // TextUtils.isEmpty is true for null as well as "", so both give 0. Other text goes to
    // Integer.parseInt: "15" gives 15, while " 15" or "1.5" throws NumberFormatException and
    // leaves the old value in place.
    this.stocknum = TextUtils.isEmpty(stocknum) ? 0 : Integer.parseInt(stocknum);
}

/**
 * A long that reads 0 until set; both overloads below write it.
 */
private long saleTime;//开售时间

public long getSaleTime() {
    return saleTime;
}

/**
 * 品牌接口给的开售时间是文本，空时按 0
 */
public void setSaleTime(String saleTime) {
    // Follows the same rule as setStocknum, using Long.parseLong: null or "" gives 0 and "12345"
    // gives 12345, while text such as "12.5" or a number beyond long range throws
    // NumberFormatException.
    this.saleTime = TextUtils.isEmpty(saleTime) ? 0 : Long.parseLong(saleTime);
}

/**
 * With both overloads present, setSaleTime(null) can only match the String form and so stores 0.
 * An int or long argument, such as setSaleTime(0), picks this form and is stored unchanged.
 */
public void setSaleTime(long saleTime) {
    this.saleTime = saleTime;
}
}
