/*
 * Extends GoodsModel with the details of one order line: order number, refund state, price,
 * quantity, size, color, spec and a link back to its order. Status strings are turned into labels
 * or booleans. Button visibility is requested from the OrderActionButtonManager singleton, using
 * an order state that the caller passes in rather than one read from orderList.
 */
package com.app.shanjiang.order.model;

import android.text.TextUtils;

import com.app.shanjiang.goods.model.GoodsModel;
import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.holder.OrderActionButtonManager;
import com.app.shanjiang.order.holder.OrderButton;

import java.io.Serializable;

public class OrderGoodsModel extends GoodsModel implements Serializable, Cloneable {
    private String orderNo;//订单号
    private String returnStatus;// 1:退款中 2:退款成功 3：退款关闭 其它:未退货
    private String price;// 单位（分）
    private String num; //商品购买数量
    private String skuSize; //# 尺码
    private String color;// 颜色
    private String specId;//# 规格id
    private boolean isChoose;
    private String isBask; //是否已晒单：0可晒单，1已晒单
    private OrderListDataModel orderList;

    public OrderListDataModel getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListDataModel orderList) {
        this.orderList = orderList;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Maps "1", "2" and "3" to the three refund labels. Null, empty or any other code yields "",
     * so a view can show the result without a check. Emptiness is tested through getReturnStatus
     * and the comparisons use the field, which is the same value.
     */
    public String getReturnStatusName() {
        String returnStatusName = "";
        if (!TextUtils.isEmpty(getReturnStatus())) {
            if (returnStatus.equals("1")) {
                returnStatusName = "退款中";
            } else if (returnStatus.equals("2")) {
                returnStatusName = "退款成功";
            } else if (returnStatus.equals("3")) {
                returnStatusName = "退款关闭";
            }
        }
        return returnStatusName;
    }

    /**
     * True only when isBask is exactly "0". Null, empty, "1" or any other value gives false, so a
     * missing flag hides the option.
     */
    public boolean getIsBask() {
        if (TextUtils.isEmpty(isBask)) {
            return false;
        } else {
            return isBask.equals("0");
        }

    }

    /**
     * Lists only the fields declared in this class; nothing inherited from GoodsModel appears in
     * the output.
     */
    @Override
    public String toString() {
        return "OrderGoodsModel{" +
                "orderNo=\'" + orderNo + '\'' +
                ", isBask=\'" + isBask + '\'' +
                ", returnStatus=\'" + returnStatus + '\'' +
                ", price=\'" + price + '\'' +
                ", num=\'" + num + '\'' +
                ", skuSize=\'" + skuSize + '\'' +
                ", color=\'" + color + '\'' +
                ", specId=\'" + specId + '\'' +
                '}';
    }

    public void setIsBask(String isBask) {
        this.isBask = isBask;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * Both conditions must hold: the manager must allow BASK for orderState, and getIsBask must be
     * true. For example, a state that allows BASK combined with isBask "1" gives false.
     */
    public boolean baskVisible(String orderState) {
        if (buttonVisible(OrderButton.BASK, orderState) && getIsBask()) {
            return true;
        }

        return false;
    }

    /**
     * Converts the raw state string with OrderStatus.genderOfValue and delegates the decision, so
     * the result depends entirely on the manager's rules for that status.
     */
    public boolean buttonVisible(OrderButton button, String orderState) {
        return OrderActionButtonManager.getInstance().buttonVisible(button, OrderStatus.genderOfValue(orderState));
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSkuSize() {
        return skuSize;
    }

    public void setSkuSize(String skuSize) {
        this.skuSize = skuSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }
}
