/*
 * Serializable holder of one boost notice: icon, nickname, amount, text, link and an int isShow
 * flag.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

/**
 * 接口 version/Message/getSystemBoost 的返回数据
 */
public class SystemBoostModel implements Serializable {
    private String icon;
    /**
     * Amount is a string, so whatever number format arrives is kept as given.
     */
    private String amount;
    private String nickname;
    private String text;
    /**
     * isShow is an int rather than a boolean; it is 0 until set, and the class gives its values no
     * meaning.
     */
    private int isShow;
    private String link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
