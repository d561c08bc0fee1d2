/*
 * Observable return-order message: return number, goods name and amount, single and total price,
 * time, explanation and a read flag. Only the read flag notifies data binding, so a view bound to
 * it updates live while the other fields do not.
 */
package com.app.shanjiang.user.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;
import java.io.Serializable;

public class ReturnOrderMessageBean extends BaseObservable implements Serializable {
    private boolean read;
    private String messageId;
    private String returnNo;
    private String goodsAmount;
    private String time;
    private String goodsName;
    /**
     * Prices and goods amount are strings; the class never checks that totalPrice equals
     * singlePrice times goodsAmount.
     */
    private String singlePrice;
    private String totalPrice;
    private String explain;

    @Bindable
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
        // Fires BR.read so a view bound to isRead restyles as soon as the message is marked read.
        notifyPropertyChanged(BR.read);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
