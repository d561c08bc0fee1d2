/*
 * Adds a single String field to BaseBean's inherited fields; it stays null until set.
 */
package com.app.shanjiang.model;

/**
 * 接口 version/Order/askForReturnOrder、version/Order/returnGoods 的返回数据
 */
public class ReturnResponce extends BaseBean {
    private String returnNo;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }
}
