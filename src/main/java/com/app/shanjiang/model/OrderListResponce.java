/*
 * Carries one page of OrderListData entries plus a next-page String, a payTime String and a list
 * of share strings, on top of BaseBean.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 version/Order/getOrderList4UsesOrder 的返回数据
 */
public class OrderListResponce extends BaseBean {
    private String nextPage;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<OrderListData> orders;
    private String payTime;
    /**
     * A list of plain Strings, with no structure imposed here.
     */
    private List<String> shareData;

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<OrderListData> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderListData> orders) {
        this.orders = orders;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public List<String> getShareData() {
        return shareData;
    }

    public void setShareData(List<String> shareData) {
        this.shareData = shareData;
    }
}
