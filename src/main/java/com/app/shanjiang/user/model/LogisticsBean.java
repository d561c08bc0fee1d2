/*
 * Observable logistics message: order number, state, delivery company and number, goods name and
 * image, time, colors and a read flag. Only the read flag notifies data binding when it changes,
 * so a bound view updates its read state live while the other fields stay as they were when bound.
 */
package com.app.shanjiang.user.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;
import java.io.Serializable;

public class LogisticsBean extends BaseObservable implements Serializable {
    private boolean read;
    private String messageId;
    private String orderNo;
    private String orderStateName;
    private String imgUrl;
    private String deliveryNo;
    private String time;
    /**
     * color is a string while textColor is an int; both are stored as given, with no conversion
     * between them.
     */
    private String color;
    private String goodsName;
    private String deliveryName;
    private int textColor;

    @Bindable
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
        // Without this notice a view bound to isRead would keep showing the old state after a
        // message is marked read.
        notifyPropertyChanged(BR.read);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
