/*
 * Single-method callback interface; implementations receive the OrderButton that was acted on and
 * the OrderListDataModel it applied to.
 */
package com.app.shanjiang.order.holder;

import com.app.shanjiang.order.model.OrderListDataModel;

/**
 * OrderActionManager执行完订单按钮的操作(取消、删除、确认收货...)后回调页面刷新
 */
public interface OrderActionCallback {

    void refreshData(OrderButton button, OrderListDataModel model);
}
