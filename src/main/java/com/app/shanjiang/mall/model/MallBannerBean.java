/*
 * Describes one banner: its id and name, a link, an event code, an int type and two separate image
 * fields, imgUrl and bannerImg. Every accessor stores or returns its value as is, with no checks.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallBannerBean implements Serializable {
    private String bannerId;
    private String link;
    /**
     * An int that reads 0 until set; the bean gives no meaning to any value.
     */
    private int type;
    private String name;
    /**
     * imgUrl and bannerImg are set independently, and neither falls back to the other when null.
     */
    private String imgUrl;
    private String eventCode;
    private String bannerImg;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }
}
