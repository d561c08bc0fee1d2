/*
 * Holds one brand entry with its icon, name, ids, like state and two counts. The like flag can be
 * reached through two accessor pairs.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class BrandData implements Serializable {
    private String brandIcon;
    /**
     * This field is shared by isLike/setLike and isIsLike/setIsLike, so calling setLike(true) and
     * then setIsLike(false) leaves isLike() returning false.
     */
    private boolean like;
    private boolean isDown;
    private int likeNum;
    /**
     * likeNum and max are plain ints with no bound kept between them, and nothing here stops
     * likeNum from exceeding max.
     */
    private int max;
    private String brandId;
    private String brandName;
    private String specialId;

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * The getter is named getIsDown rather than isDown, so JavaBeans introspection reads the
     * property as isDown.
     */
    public boolean getIsDown() {
        return isDown;
    }

    public void setIsDown(boolean isDown) {
        this.isDown = isDown;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * This is a second reader of like and returns the same value as isLike().
     */
    public boolean isIsLike() {
        return like;
    }

    public void setIsLike(boolean isLike) {
        this.like = isLike;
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
}
