/*
 * Holds an order's delivery number, carrier name and display text, and is Serializable so it can
 * travel inside a serialized order. OrderListDataModel treats a non-empty text as the sign that
 * delivery details can be viewed.
 */
package com.app.shanjiang.order.model;

import java.io.Serializable;

public class OrderDeliveryModel implements Serializable {
    private String deliveryInnerNo;
    private String deliveryName;
    private String text;

    public String getDeliveryInnerNo() {
        return deliveryInnerNo;
    }

    public void setDeliveryInnerNo(String deliveryInnerNo) {
        this.deliveryInnerNo = deliveryInnerNo;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
