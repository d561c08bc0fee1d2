/*
 * Serializable system message with id, title, content, time, URL and an int read marker.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class SystemMsgBean implements Serializable {
    /**
     * isRead is an int, not a boolean, and is 0 until set; unlike the observable message beans it
     * sends no change notice, so a bound view does not update when setIsRead runs.
     */
    private int isRead;
    private String messageId;
    private String url;
    private String title;
    private String content;
    private String time;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
