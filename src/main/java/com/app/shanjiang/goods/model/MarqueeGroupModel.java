package com.app.shanjiang.goods.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;

public class MarqueeGroupModel extends BaseBean implements Serializable {
    private String icon;
    private int messageInfo;
    private String imgUrl;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(int messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
