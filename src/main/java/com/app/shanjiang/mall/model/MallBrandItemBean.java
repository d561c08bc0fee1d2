/*
 * Holds the display data of one brand: its id, name and image, like count and max as ints, sale
 * time and cut price as text, plus down and more flags.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallBrandItemBean implements Serializable {
    private String brandId;
    private String brandName;
    private String imgUrl;
    /**
     * max and likeNum read 0 until set, so an unset count looks the same as a real zero.
     */
    private int max;
    private int likeNum;
    /**
     * Kept as text. Handing it to MallTemplateDataBean.setSaleTime(String) works only if it is
     * empty, null or a whole number in long range, because any other text makes Long.parseLong
     * throw.
     */
    private String saleTime;
    private String cutPrice;
    private boolean down;
    private boolean more;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
