package com.app.shanjiang.user.model;

import java.io.Serializable;

public class SystemMsgBean implements Serializable {
    private int isRead;
    private String messageId;
    private String url;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
