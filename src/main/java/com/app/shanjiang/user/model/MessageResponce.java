/*
 * Holds the list of message category entries, each with its name, type and count; news is null
 * until set, so check it before iterating.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Message/systemMsgCount 的返回数据
 */
public class MessageResponce extends BaseBean {
    private List<MessageTypeResponce> news;

    public List<MessageTypeResponce> getNews() {
        return news;
    }

    public void setNews(List<MessageTypeResponce> news) {
        this.news = news;
    }
}
