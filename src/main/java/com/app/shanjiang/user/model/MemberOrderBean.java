/*
 * Carries the order number returned when a member order is created, extending BaseBean; null until
 * set.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

/**
 * 接口 version/Order/createUserOrder 的返回数据
 */
public class MemberOrderBean extends BaseBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
