/*
 * Holds a floating window's int type, int amount and action URL, extending BaseBean.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

/**
 * 接口 version/other/getFloatWindowInfo 的返回数据
 */
public class RedPacketModel extends BaseBean {
    private int type;
    private String actionUrl;
    /**
     * Amount is an int and type is an int code; both are 0 until set, and no unit is fixed here.
     */
    private int amount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
