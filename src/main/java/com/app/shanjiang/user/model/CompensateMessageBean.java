/*
 * Serializable pair of a time string and an explanation text, one entry of the compensation
 * message list in CompensateMessageListBean.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class CompensateMessageBean implements Serializable {
    private String time;
    private String explain;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
