/*
 * Holds one item of a mall template as plain serializable fields, each with a getter and setter
 * and no logic between them. Every field is a String except lastOne, which is a boolean, so
 * number-like values such as index or tplItemId are kept as text and compare as strings.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallTemplateItemBean implements Serializable {
    private String wh;
    private String imgUrl;
    /**
     * This is a primitive boolean, so it stays false unless it is set, and an item that never had
     * it set is not treated as the last one.
     */
    private boolean lastOne;
    private String eventCode;
    private String contentCode;
    /**
     * The index is held as text, so sorting items by it compares strings, and "10" comes before
     * "9".
     */
    private String index;
    private String type;
    private String tplItemId;
    private String link;
    private String name;

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isLastOne() {
        return lastOne;
    }

    public void setLastOne(boolean lastOne) {
        this.lastOne = lastOne;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTplItemId() {
        return tplItemId;
    }

    public void setTplItemId(String tplItemId) {
        this.tplItemId = tplItemId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
