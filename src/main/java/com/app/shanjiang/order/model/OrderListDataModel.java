/*
 * Models one order in the order list: identifiers, payment and state fields, delivery, state text,
 * goods, a selection state and a boost countdown. A set of *Visible methods decides which action
 * buttons appear. Each one converts orderState through OrderStatus.genderOfValue and asks the
 * OrderActionButtonManager singleton whether the button belongs to that status. Some also add a
 * local test on stock, proxy-pay mode or isTimeEnd. Pay and cancel require isProxyPay "0" and the
 * two proxy-pay buttons require "1", so at most one of those pairs can show for an order.
 */
package com.app.shanjiang.order.model;

import android.text.TextUtils;

import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.holder.OrderActionButtonManager;
import com.app.shanjiang.order.holder.OrderButton;

import java.io.Serializable;
import java.util.List;

public class OrderListDataModel implements Serializable, Cloneable {
    private String orderNo;//订单编号
    private String orderName;
    private String isSub; //是否拼团订单 0否 1是
    private String isComplaint; //表示是否能够投诉：1可以，0不可以
    /**
     * Chooses between the normal pay and cancel buttons ("0") and the proxy-pay buttons ("1").
     * Null, empty or any other value enables neither pair.
     */
    private String isProxyPay;
    private String proxyPayUrl;//代付链接，需要分享
    private String orderTime;//订单时间
    private String payState;//付款状态: 0待付款，1已付款"
    /**
     * Raw status string; every button check converts it with OrderStatus.genderOfValue before
     * asking the manager.
     */
    private String orderState;//(100待付款 300待收货 500待评论 611售后中 600交易关闭 CS_SHIPPING,//待发货  CS_SUCCESS//售后处理)"
    private String num;//"商品数量"
    private String orderAmount;//订单金额
    private OrderDeliveryModel delivery;//物流
    private OrderStateTextModel stateText;//订单状态文案
    private List<OrderGoodsModel> goods;
    private String paymentId; //"支付方式 1微信 2银联 3支付宝
    /**
     * When true, hides the pay, cancel and both proxy-pay buttons, whatever the status allows.
     */
    private boolean isTimeEnd;
    private List<OrderGoodsModel> seleGoods; //选中的商品信息
    private boolean isChoose;
    private String kfIcon;
    private long rStaffId;
    private long rGroupId;
    private String afterSalePhone;
    private String orderId;
    /**
     * getBoostExpire multiplies this by 1000 and subtracts the current millisecond clock, so the
     * value is treated as an absolute time in epoch seconds.
     */
    private long boostExpire; //天降红包剩余时间
    private String boostButtonText; //可能存在的天降红包文案
    private boolean isShowBoostButton;

    /**
     * Returns the milliseconds left until boostExpire. If the field equals the current time in
     * seconds plus 30, the result is about 30000. A zero or negative field returns 0. A time
     * already passed gives a negative result, because the difference is not clamped.
     */
    public long getBoostExpire() {
        if (boostExpire > 0) {
            long lt = boostExpire * 1000L;
            return lt - System.currentTimeMillis();
        }
        return 0L;
    }

    public void setBoostExpire(long boostExpire) {
        this.boostExpire = boostExpire;
    }

    public String getBoostButtonText() {
        return boostButtonText;
    }

    public void setBoostButtonText(String boostButtonText) {
        this.boostButtonText = boostButtonText;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isShowBoostButton() {
        return isShowBoostButton;
    }

    public void setShowBoostButton(boolean showBoostButton) {
        isShowBoostButton = showBoostButton;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public List<OrderGoodsModel> getSeleGoods() {
        return seleGoods;
    }

    public void setSeleGoods(List<OrderGoodsModel> seleGoods) {
        this.seleGoods = seleGoods;
    }

    //是否可以查看物流
    public boolean isViewDelivery() {
        // True only when a delivery object exists and its text is non-empty. A delivery with null
        // or empty text still hides the view.
        if (delivery != null) {
            return !TextUtils.isEmpty(delivery.getText());
        }
        return false;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getIsSub() {
        return isSub;
    }

    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }

    public String getIsComplaint() {
        return isComplaint;
    }

    public void setIsComplaint(String isComplaint) {
        this.isComplaint = isComplaint;
    }

    public String getIsProxyPay() {
        return isProxyPay;
    }

    public void setIsProxyPay(String isProxyPay) {
        this.isProxyPay = isProxyPay;
    }

    public String getProxyPayUrl() {
        return proxyPayUrl;
    }

    public void setProxyPayUrl(String proxyPayUrl) {
        this.proxyPayUrl = proxyPayUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public OrderDeliveryModel getDelivery() {
        return delivery;
    }

    public void setDelivery(OrderDeliveryModel delivery) {
        this.delivery = delivery;
    }

    public OrderStateTextModel getStateText() {
        return stateText;
    }

    public void setStateText(OrderStateTextModel stateText) {
        this.stateText = stateText;
    }

    public List<OrderGoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsModel> goods) {
        this.goods = goods;
    }

    /**
     * Leaves out seleGoods, isChoose, orderId and the three boost fields.
     */
    @Override
    public String toString() {
        return "OrderListDataModel{" +
                "orderNo=\'" + orderNo + '\'' +
                ", orderName=\'" + orderName + '\'' +
                ", isSub=\'" + isSub + '\'' +
                ", isComplaint=\'" + isComplaint + '\'' +
                ", isProxyPay=\'" + isProxyPay + '\'' +
                ", proxyPayUrl=\'" + proxyPayUrl + '\'' +
                ", orderTime=\'" + orderTime + '\'' +
                ", payState=\'" + payState + '\'' +
                ", orderState=\'" + orderState + '\'' +
                ", num=\'" + num + '\'' +
                ", orderAmount=\'" + orderAmount + '\'' +
                ", paymentId=\'" + paymentId + '\'' +
                ", isTimeEnd=" + isTimeEnd +
                ", kfIcon=\'" + kfIcon + '\'' +
                ", rStaffId=" + rStaffId +
                ", rGroupId=" + rGroupId +
                ", afterSalePhone=\'" + afterSalePhone + '\'' +
                ", delivery=" + delivery +
                ", stateText=" + stateText +
                ", goods=" + goods +
                '}';
    }

    public boolean isTimeEnd() {
        return isTimeEnd;
    }

    public void setTimeEnd(boolean timeEnd) {
        isTimeEnd = timeEnd;
    }

    public String getKfIcon() {
        return kfIcon;
    }

    public void setKfIcon(String kfIcon) {
        this.kfIcon = kfIcon;
    }

    public long getRStaffId() {
        return rStaffId;
    }

    public void setRStaffId(long rStaffId) {
        this.rStaffId = rStaffId;
    }

    public long getRGroupId() {
        return rGroupId;
    }

    public void setRGroupId(long rGroupId) {
        this.rGroupId = rGroupId;
    }

    public String getAfterSalePhone() {
        return afterSalePhone;
    }

    public void setAfterSalePhone(String afterSalePhone) {
        this.afterSalePhone = afterSalePhone;
    }

    /*删除按钮是否显示*/
    public boolean deleteVisible() {
        // Depends only on the manager's rule for the current status; no local condition is added.
        if (buttonVisible(OrderButton.DELETE)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as one item has stock above 0. An empty goods list gives false.
     * getGoods must be non-null, or the loop throws NullPointerException.
     */
    private boolean isStockNumber() {
        for (OrderGoodsModel gm : getGoods()) {
            if (gm.getStocknum() > 0) {
                return true;
            }
        }

        return false;
    }

    /*再次购买是否显示*/
    public boolean againBuyVisible() {
        // Needs the status rule plus at least one goods item in stock. For example, items with
        // stock 0 and 3 show the button; all zeros hide it.
        if (buttonVisible(OrderButton.BUY_AGAIN) && isStockNumber()) {
            return true;
        }

        return false;
    }

    /*联系客服*/
    public boolean contactKefuVisible() {
        if (buttonVisible(OrderButton.CONTACT_KEFU)) {
            return true;
        }
        return false;
    }

    /*确认收货*/
    public boolean receiptVisible() {
        if (buttonVisible(OrderButton.CONFIRMATION_RECEIPT)) {
            return true;
        }
        return false;
    }


    /*取消*/
    public boolean cancelVisible() {
        // Shows only when the status allows cancel, isProxyPay is "0" and isTimeEnd is false.
        if (buttonVisible(OrderButton.CANCEL) && isPayTimeOut()) {
            return true;
        }
        return false;
    }

    /*去付款*/
    public boolean paymentVisible() {
        // Uses the same local gate as cancelVisible: normal payment mode and a time that has not
        // ended.
        if (buttonVisible(OrderButton.PAY) && isPayTimeOut()) {
            return true;
        }
        return false;
    }

    /*重新代付拼团*/
    public boolean againProxyPayVisible() {
        // Requires proxy-pay mode ("1") and isTimeEnd false, in addition to the status rule.
        if (buttonVisible(OrderButton.AGAIN_PROXY_PAY) && isProxyPayTimeOut()) {
            return true;
        }
        return false;
    }

    /*发送代付拼团*/
    public boolean proxyPayVisible() {
        // Same local gate as againProxyPayVisible; only the button asked of the manager differs.
        if (buttonVisible(OrderButton.PROXY_PAY) && isProxyPayTimeOut()) {
            return true;
        }
        return false;
    }

    /**
     * True when isProxyPay is "0" and isTimeEnd is false. Null, empty or any other mode gives
     * false, so the normal pay and cancel buttons stay hidden.
     */
    private boolean isPayTimeOut() {
        if (!TextUtils.isEmpty(getIsProxyPay()) && getIsProxyPay().equals("0")) {
            return !isTimeEnd();
        }

        return false;
    }

    /**
     * Counterpart for proxy-pay mode: true only for isProxyPay "1" while isTimeEnd is false.
     */
    private boolean isProxyPayTimeOut() {
        if (!TextUtils.isEmpty(getIsProxyPay()) && getIsProxyPay().equals("1")) {
            return !isTimeEnd();
        }

        return false;
    }


    /**
     * The superclass is Object, so the copy is shallow and shares goods, seleGoods, delivery and
     * stateText with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Public, so the *Visible methods and outside code share one lookup. A null or unknown
     * orderState is passed straight to genderOfValue, which decides how it is handled.
     */
    public boolean buttonVisible(OrderButton button) {
        return OrderActionButtonManager.getInstance().buttonVisible(button, OrderStatus.genderOfValue(getOrderState()));
    }

}
