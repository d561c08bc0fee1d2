/*
 * Groups a picture URL, an icon and one nested MessageInfoModel, and gets BaseBean's fields
 * through inheritance. The nested message stays null if it is never set, so readers must check it
 * before use.
 */
package com.app.shanjiang.goods.model;

import com.app.shanjiang.model.BaseBean;

public class MarqueeGroupModel extends BaseBean {
    private String imgUrl;
    private String icon;
    private MessageInfoModel messageInfo;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public MessageInfoModel getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfoModel messageInfo) {
        this.messageInfo = messageInfo;
    }
}
