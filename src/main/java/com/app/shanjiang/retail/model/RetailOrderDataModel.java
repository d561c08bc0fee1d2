/*
 * Serializable bean for one order, holding three identifier strings and a list of
 * RetailOrderProductBean goods.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;
import java.util.List;

public class RetailOrderDataModel implements Serializable {
    private String orderId;
    private String detailNo;
    private String orderSn;
    /**
     * Same element type as the goods list in RetailOrderDetailBean's data; null until set.
     */
    private List<RetailOrderProductBean> goods;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(String detailNo) {
        this.detailNo = detailNo;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public List<RetailOrderProductBean> getGoods() {
        return goods;
    }

    public void setGoods(List<RetailOrderProductBean> goods) {
        this.goods = goods;
    }
}
