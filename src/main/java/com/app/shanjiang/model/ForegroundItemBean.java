/*
 * Holds one special as nine String fields with plain accessors and no logic. The same type serves
 * as the element of ForegroundBean.data and of FavoriteBrandsBean.SaleSpecialBean.specials.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class ForegroundItemBean implements Serializable {
    /**
     * specialId and brandId are text, so equality must use equals rather than ==, and ids such as
     * "07" and "7" are different values.
     */
    private String specialId;
    private String brandId;
    /**
     * flashDown and saleTime are kept as the strings that were set, so any comparison of times
     * needs parsing first.
     */
    private String flashDown;
    private String imgUrl;
    private String saleTime;
    private String salePoint;
    /**
     * wh is kept as text and is not split or parsed here.
     */
    private String wh;
    private String cornerIcon;
    /**
     * The title is plain text, separate from any brand name, which this type does not hold.
     */
    private String title;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getFlashDown() {
        return flashDown;
    }

    public void setFlashDown(String flashDown) {
        this.flashDown = flashDown;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public String getCornerIcon() {
        return cornerIcon;
    }

    public void setCornerIcon(String cornerIcon) {
        this.cornerIcon = cornerIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
