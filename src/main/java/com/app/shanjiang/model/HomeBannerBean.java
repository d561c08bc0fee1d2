/*
 * Carries a link string, an integer type code and a banner image string, each stored and returned
 * unchanged by a plain getter and setter with no checks.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {
    private String link;
    /**
     * Reads as 0 when never set.
     */
    private int type;
    private String bannerImg;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }
}
