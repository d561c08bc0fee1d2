/*
 * Gathers into one object brand fields, heading fields and the fields of one special, plus
 * viewType and lastPosition. A row that uses only some of these leaves the rest null, false or 0.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class FavoriteBrandSpecailBean implements Serializable {
    /**
     * This is a plain int that defaults to 0 when unset, so 0 cannot be told apart from an
     * explicit viewType of 0.
     */
    private int viewType;
    private String brandId;
    private String specialType;
    /**
     * This field is named imageUrl, while ForegroundItemBean and FavoriteBrandsBean.BrandItemBean
     * call the same kind of value imgUrl, so copying from those types must map imgUrl to imageUrl
     * by hand.
     */
    private String imageUrl;
    private String title;
    private String saleTime;
    /**
     * favTitle and titleIcon correspond to the title and icon of
     * FavoriteBrandsBean.SaleSpecialBean, and they are kept separate from the special's own title
     * field.
     */
    private String favTitle;
    private String titleIcon;
    /**
     * Matches BrandItemBean.down and defaults to false.
     */
    private boolean down;
    private String brandName;
    private String specialId;
    /**
     * This defaults to false, so isLastPosition() returns true only for a row that was explicitly
     * set to true.
     */
    private boolean lastPosition;
    /**
     * flashDown, salePoint, wh and cornerIcon are held as text, matching the String fields of the
     * same names in ForegroundItemBean.
     */
    private String flashDown;
    private String salePoint;
    private String wh;
    private String cornerIcon;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getFavTitle() {
        return favTitle;
    }

    public void setFavTitle(String favTitle) {
        this.favTitle = favTitle;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public boolean isLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(boolean lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getFlashDown() {
        return flashDown;
    }

    public void setFlashDown(String flashDown) {
        this.flashDown = flashDown;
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
}
