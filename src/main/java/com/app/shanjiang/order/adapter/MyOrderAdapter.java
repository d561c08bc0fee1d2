/*
 * Turns a list of order records into list rows, each showing the order number, an optional state
 * label and delivery line, one nested row per goods item, a styled total price and action buttons
 * picked from the numeric order state and the proxy-pay flag. Click handlers are built on every
 * bind and capture the order's number or amounts at that moment. They call CommRequest for pay,
 * cancel, delete and proxy-pay actions, and on a successful reply they find the order again by
 * number, edit the shared list in place and call notifyDataSetChanged. When a positive pay time is
 * given, a callback registered with MainApp marks every unpaid order as ended and refreshes the
 * list, so getView greys out and disables those orders' payment buttons. The caller's list is
 * stored as given, not copied.
 */
package com.app.shanjiang.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.main.FeedbackAngryActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OtherPaySuccessActivity;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.OrderListData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.tool.CommRequest;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 我的订单的适配器
 */
public class MyOrderAdapter extends BaseAdapter {
    /**
     * Host activity, used to inflate views, start screens, show toasts and read resources; the
     * proxy-pay status handler also finishes it.
     */
    private Activity context;
    /**
     * Shared with the caller; the cancel and delete callbacks remove or change entries, and
     * endTime sets flags on them.
     */
    private List<OrderListData> ordsList;
    private LayoutInflater layoutInflater;
    /**
     * Compared against OrderQueryType values to decide whether the state label shows, whether
     * delivery info shows, and whether a cancelled order is removed or relabelled.
     */
    private int mOrderType;
    /**
     * Looked up once from the host activity; cancel or delete makes it visible when the list
     * becomes empty, and nothing here hides it again.
     */
    private View emptyLayout;
    /**
     * Parsed from the constructor's text argument; stays 0 when that text is null or empty.
     */
    private int payTime = 0; //支付时间

    /**
     * payTime2 must be null, empty or integer text, because Integer.parseInt throws on anything
     * else; type is expected to be an OrderQueryType value.
     */
    public MyOrderAdapter(Activity context, List<OrderListData> ordersList, String payTime2, int type) {
        this.context = context;
        this.emptyLayout = this.context.findViewById(R.id.layout_no);
        this.mOrderType = type;
        this.layoutInflater = LayoutInflater.from(context);
        this.ordsList = ordersList;

        // For example, "900" becomes 900 and is passed to setTimeText, while "" leaves payTime at
        // 0 and registers nothing with MainApp.
        if (!TextUtils.isEmpty(payTime2)) {
            payTime = Integer.parseInt(payTime2);
            setTimeText(payTime);
        }
    }

    /**
     * Only a positive time is registered, so with 0 or a negative value endTime is never reached;
     * the callback handed to MainApp is the only path to endTime.
     */
    private void setTimeText(final int leftTime) {
        if (leftTime > 0) {
            MainApp.getAppInstance().refreshPayTime(leftTime, new MainApp.RefreshViewTimeCallBack() {
                @Override
                public void callback() {
                    endTime();
                }
            });
        }
    }

    /**
     * Flags only orders whose state is exactly "0". Orders in other states stay as they are.
     */
    private void endTime() {
        for (OrderListData item : ordsList) {
            String orderState = item.getOrderState();
            if (!TextUtils.isEmpty(orderState) && orderState.equals("0")) {
                item.setTimeEnd(true);
            }
        }

        // Without this rebind, the flags would show only on rows that happen to be rebound for
        // other reasons, and pay or cancel would stay clickable on screen.
        MyOrderAdapter.this.notifyDataSetChanged();
    }

    /**
     * Linear search that returns the first position whose order number matches, or -1. The cancel
     * and delete reply handlers depend on it. TextUtils.equals treats two nulls as equal.
     */
    private int indexOfOrder(String orderNo) {
        for (int i = 0; i < ordsList.size(); i++) {
            if (TextUtils.equals(ordsList.get(i).getOrderNo(), orderNo)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return ordsList.size();
    }

    @Override
    public OrderListData getItem(int arg0) {
        return ordsList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position is used as the id, so ids change for later rows whenever an entry is
        // removed.
        return arg0;
    }

    @Override
    public View getView(final int position, View arg1, ViewGroup parent) {
        // Rows are recycled, so each block below first resets what an earlier order may have shown
        // before it applies this order's state.
        ViewHolder holder;
        if (arg1 == null) {
            arg1 = layoutInflater.inflate(R.layout.my_order_item, null);
            holder = new ViewHolder();

            holder.orderNumTv = (TextView) arg1.findViewById(R.id.order_num);
            holder.orderStateTv = (TextView) arg1.findViewById(R.id.order_state);
            holder.goodsNumTv = (TextView) arg1.findViewById(R.id.goods_num_tv);
            holder.goodsPriceTv = (TextView) arg1.findViewById(R.id.goods_price_tv);
            holder.deleteOrderBtn = (Button) arg1.findViewById(R.id.btn_dele_order);
            holder.cancelOrderBtn = (Button) arg1.findViewById(R.id.btn_chanel_order);
            holder.payBtn = (Button) arg1.findViewById(R.id.btn_pay);
            holder.otherPayAgainBtn = (Button) arg1.findViewById(R.id.btn_other_pay_again);
            holder.otherPaySuccessBtn = (Button) arg1.findViewById(R.id.btn_other_pay_success);
            holder.waitOtherPayTv = (TextView) arg1.findViewById(R.id.wait_other_pay_tv);
            holder.btnsRl = (RelativeLayout) arg1.findViewById(R.id.btns_rl);
            holder.detailLl = (LinearLayout) arg1.findViewById(R.id.detail_ll);
            holder.clickLl = (LinearLayout) arg1.findViewById(R.id.click_ll);
            holder.deliveryLayout = (RelativeLayout) arg1.findViewById(R.id.delivery_layout);
            holder.deliveryText = (TextView) arg1.findViewById(R.id.delivery_text);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups.
            arg1.setTag(holder);
        } else {
            holder = (ViewHolder) arg1.getTag();
        }

        final OrderListData order = getItem(position);
        final String orderState = order.getOrderState();
        final boolean isEnd = order.isTimeEnd();
        holder.orderNumTv.setText(order.getOrderNo());
        // Only the all-orders tab shows a state label. Its text and color come from the order's
        // state text object, and Color.parseColor throws if it cannot read the color string.
        if (mOrderType == OrderQueryType.ALL_ORDER.getValue()) {
            holder.orderStateTv.setVisibility(View.VISIBLE);
            holder.orderStateTv.setText(order.getStateText().getText());
            holder.orderStateTv.setTextColor(Color.parseColor(order.getStateText().getColor()));
        } else {
            holder.orderStateTv.setVisibility(View.GONE);
        }
        // Reset first because a recycled row may still show delivery info; only the
        // wait-to-receive tab can turn it back on.
        holder.deliveryLayout.setVisibility(View.GONE);
        if (mOrderType == OrderQueryType.WAITRECEIVE.getValue()) {
            OrderListData.OrderListDelivery delivery = ordsList.get(position).getDelivery();
            if (delivery != null) { //物流信息
                holder.deliveryLayout.setVisibility(View.VISIBLE);
                holder.deliveryText.setText(delivery.getText());
                // The btns_line divider is not cached in the holder and is only toggled on this
                // tab, so on other tabs it keeps its layout default.
                arg1.findViewById(R.id.btns_line).setVisibility(View.GONE);
                // Opens the order detail screen with isShowScoll set to true, an extra the plain
                // row click does not send.
                holder.deliveryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserOrderDetailActivity.class);
                        intent.putExtra("order_no", order.getOrderNo());
                        intent.putExtra("order_id", order.getOrderId());
                        intent.putExtra("goods_id", order.getGoodsId());
                        intent.putExtra("goods_name", "");
                        intent.putExtra("isShowScoll", true);
                        intent.putExtra("payamount", ordsList.get(position).getOrderAmount());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.deliveryLayout.setVisibility(View.GONE);
                arg1.findViewById(R.id.btns_line).setVisibility(View.VISIBLE);
            }
        }
        // For an order with 3 items this reads "3件商品，共 ", and the styled total in the next view
        // follows it.
        holder.goodsNumTv.setText(order.getNum() + "件商品" + "，共 ");
        // The money string resource is filled with the raw amount text, then split into size and
        // color spans by setTextViewSpannabel.
        String amout = String.format(context.getString(R.string.money), order.getOrderAmount());
        setTextViewSpannabel(holder.goodsPriceTv, amout);

        // The goods rows are rebuilt on every bind. The order state is passed in because the goods
        // rows choose their tv_show buttons from it.
        addGoodItem(holder.detailLl, order.getGoods(), orderState, order.getOrderNo());

        //清空按钮区域并隐藏
        holder.btnsRl.setVisibility(View.GONE);
        holder.deleteOrderBtn.setVisibility(View.GONE);
        holder.cancelOrderBtn.setVisibility(View.GONE);
        holder.payBtn.setVisibility(View.GONE);
        holder.otherPayAgainBtn.setVisibility(View.GONE);
        holder.otherPaySuccessBtn.setVisibility(View.GONE);
        holder.waitOtherPayTv.setVisibility(View.GONE);

        // Every button was hidden above, so an order with an empty state, or a state that matches
        // none of the checks below, shows no button area. A non-empty state must be integer text,
        // or parseInt throws.
        if (!TextUtils.isEmpty(orderState)) {
            int state = Integer.parseInt(orderState);
            // 待付款
            if (state == 0) {
                // For an unpaid order, "0" gives pay and cancel, "1" gives the waiting label with
                // two proxy-pay buttons, and any other value shows no buttons.
                final String isProxyPay = order.getIsProxyPay();
                //正常付款
                if (!TextUtils.isEmpty(isProxyPay) && isProxyPay.equals("0")) {
                    holder.btnsRl.setVisibility(View.VISIBLE);
                    holder.payBtn.setVisibility(View.VISIBLE);
                    holder.cancelOrderBtn.setVisibility(View.VISIBLE);

                    // After endTime has flagged the order, both buttons become unclickable and get
                    // the grey border and text color.
                    if (isEnd) {
                        holder.payBtn.setClickable(false);
                        holder.payBtn.setBackgroundResource(R.drawable.detail_ts_border);
                        holder.payBtn.setTextColor(context.getResources().getColor(R.color.order_detail_unclick_color));

                        holder.cancelOrderBtn.setClickable(false);
                        holder.cancelOrderBtn.setBackgroundResource(R.drawable.detail_ts_border);
                        holder.cancelOrderBtn.setTextColor(context.getResources().getColor(R.color.order_detail_unclick_color));
                    } else {
                        holder.payBtn.setClickable(true);
                        // Fresh listeners bound here capture this row's position and order values
                        // at bind time.
                        holder.payBtn.setOnClickListener(new PayOrderListener(position));

                        holder.cancelOrderBtn.setClickable(true);
                        holder.cancelOrderBtn.setOnClickListener(new CancelOrderListener(position));
                    }
                }

                //找人代付
                if (!TextUtils.isEmpty(isProxyPay) && isProxyPay.equals("1")) {
                    holder.waitOtherPayTv.setVisibility(View.VISIBLE);
                    holder.waitOtherPayTv.setText("等待好友付款");

                    holder.btnsRl.setVisibility(View.VISIBLE);
                    holder.otherPayAgainBtn.setVisibility(View.VISIBLE);
                    holder.otherPaySuccessBtn.setVisibility(View.VISIBLE);

                    // Same ended-time handling as normal payment, applied to the two proxy-pay
                    // buttons.
                    if (isEnd) {
                        holder.otherPayAgainBtn.setClickable(false);
                        holder.otherPaySuccessBtn.setClickable(false);

                        holder.otherPayAgainBtn.setBackgroundResource(R.drawable.detail_ts_border);
                        holder.otherPaySuccessBtn.setBackgroundResource(R.drawable.detail_ts_border);

                        holder.otherPayAgainBtn.setTextColor(context.getResources().getColor(R.color.order_detail_unclick_color));
                        holder.otherPaySuccessBtn.setTextColor(context.getResources().getColor(R.color.order_detail_unclick_color));
                    } else {
                        holder.otherPayAgainBtn.setClickable(true);
                        holder.otherPaySuccessBtn.setClickable(true);

                        holder.otherPayAgainBtn.setOnClickListener(new OtherPayAgainListener(position));
                        holder.otherPaySuccessBtn.setOnClickListener(new OtherPayStateListener(position));
                    }
                }
            }

            // 删除订单
            if (state == 2 || state == 10 || state == 20 || state == 21) {
                // States 2, 10, 20 and 21 get a delete button. 21 is the state the cancel handler
                // writes outside the unpaid tab, so such an order shows delete after the refresh.
                holder.btnsRl.setVisibility(View.VISIBLE);
                holder.deleteOrderBtn.setVisibility(View.VISIBLE);
                holder.deleteOrderBtn.setOnClickListener(new DeleteOrderListener(position));
            }
        }

        // The proxy-pay flag is read again from the order object when the click happens, not from
        // the value read earlier in this bind.
        holder.clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //找人代付详情
                if (!TextUtils.isEmpty(order.getIsProxyPay()) && order.getIsProxyPay().equals("1")) {
                    // Proxy-paid orders open the proxy payment screen with the proxy link; all
                    // other orders open the order detail screen. Both receive number, id, goods
                    // id, an empty goods name and the amount.
                    Intent otherPayIntent = new Intent(context, OtherPaySuccessActivity.class);
                    otherPayIntent.putExtra("proxyPayUrl", order.getProxyPayUrl());
                    otherPayIntent.putExtra("order_no", order.getOrderNo());
                    otherPayIntent.putExtra("order_id", order.getOrderId());
                    otherPayIntent.putExtra("goods_id", order.getGoodsId());
                    otherPayIntent.putExtra("goods_name", "");
                    otherPayIntent.putExtra("payamount", order.getOrderAmount());
                    context.startActivity(otherPayIntent);
                } else {
                    Intent intent = new Intent(context, UserOrderDetailActivity.class);
                    intent.putExtra("order_no", order.getOrderNo());
                    intent.putExtra("order_id", order.getOrderId());
                    intent.putExtra("goods_id", order.getGoodsId());
                    intent.putExtra("goods_name", "");
                    intent.putExtra("payamount", order.getOrderAmount());
                    context.startActivity(intent);
                }
            }
        });

        return arg1;
    }

    /**
     * 设置总价样式：¥符号缩小，金额着色，小数部分缩小
     */
    private void setTextViewSpannabel(TextView view, String amout) {
        // Any exception is logged and the view's text is left as it was. One case is an amount
        // with no ¥ sign: indexOf returns -1 and setSpan rejects that range.
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(amout);
            //首先找到¥位置
            int first = amout.indexOf("¥");
            // Example with "¥12.50": first is 0, so the sign covers 0 to 1 at 8dp, and the color
            // span covers 0 to 6, the whole text.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), first, first + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //¥符号8号字体
            // SPAN_EXCLUSIVE_INCLUSIVE lets the color stretch over any text later appended at the
            // end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_brown)), (first), amout.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (amout.contains(".")) {
                //首先找到.的位置
                int x_first = amout.indexOf(".");
                // In "¥12.50", x_first is 3, so "12" (1 to 3) gets 13dp and "50" (4 to 6) gets
                // 10dp. The dot itself gets no size span and keeps the view's own text size.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), first + 1, x_first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //整数部分13号字体
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), x_first + 1, amout.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //小数部分10号字体
            } else {
                // Without a dot, for example "¥12", everything after the sign (1 to 3) gets 13dp.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), first + 1, amout.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //金额13号字体
            }
            view.setText(spannableStringBuilder);
        } catch (Exception e) {
            Logger.e("setTextViewSpannabel on ERROR ", e);
        }
    }

    /**
     * 设置单价样式：¥符号8号字体，数字13号字体
     */
    private void setTextViewTwoSpannabel(TextView view, String amout) {
        // Uses the same sign lookup and failure handling as the total price, but with no color
        // span and no separate decimal size. "¥12.50" gets 8dp for the sign and 13dp for "12.50".
        // Errors are logged at info level.
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(amout);
            //首先找到¥位置
            int first = amout.indexOf("¥");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), first, first + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //¥符号8号字体
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), first + 1, amout.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //金额13号字体
            view.setText(spannableStringBuilder);
        } catch (Exception e) {
            Logger.i("setTextViewTwoSpannabel ERROR ", e);
        }
    }

    /**
     * 添加商品条目
     */
    private void addGoodItem(LinearLayout parentLayout, final List<OrderListData.GoodsDetail> goodDetiallist, String orderState, final String orderNo) {
        // The container belongs to a recycled row, so the previous order's goods rows must be
        // cleared before this order's rows are added. The goods list must not be null.
        parentLayout.removeAllViews();

        for (int i = 0; i < goodDetiallist.size(); i++) {
            final OrderListData.GoodsDetail goodItem = goodDetiallist.get(i);
            View itemView = View.inflate(context, R.layout.my_order_goods_item, null);

            ImageView goodItemIv = (ImageView) itemView.findViewById(R.id.goods_item_iv);
            TextView nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            TextView priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            TextView numberTv = (TextView) itemView.findViewById(R.id.number_tv);
            TextView sizeTv = (TextView) itemView.findViewById(R.id.size_tv);
            TextView colorTv = (TextView) itemView.findViewById(R.id.color_tv);
            TextView stateTv = (TextView) itemView.findViewById(R.id.state_tv);
            Button tvShow = (Button) itemView.findViewById(R.id.tv_show);
            Button tvShowSuccess = (Button) itemView.findViewById(R.id.tv_show_success);
            RelativeLayout showReturnRl = (RelativeLayout) itemView.findViewById(R.id.show_return_rl);


            // Each goods row is newly inflated on every bind, and its image is loaded through
            // APIManager from the item's URL.
            APIManager.loadUrlImage(goodItem.getImgUrl(), goodItemIv);
            nameTv.setText(goodItem.getGoodsName());
            nameTv.invalidate();
            String amout = String.format(context.getString(R.string.money), goodItem.getPrice());
            setTextViewTwoSpannabel(priceTv, amout);
            numberTv.setText(goodItem.getNum());
            sizeTv.setText(goodItem.getSkuSize());
            colorTv.setText(goodItem.getColor());

            //退款状态
            String finishReturn = goodItem.getReturnStatus();
            // All return and tv_show views are hidden first, then turned on according to the
            // item's return status and the order state.
            showReturnRl.setVisibility(View.GONE);
            stateTv.setVisibility(View.GONE);
            tvShow.setVisibility(View.GONE);
            tvShowSuccess.setVisibility(View.GONE);
            // Any non-empty return status shows the area. "1", "2" and "3" add a label; any other
            // value shows the area with no label.
            if (!TextUtils.isEmpty(finishReturn)) {
                showReturnRl.setVisibility(View.VISIBLE);
                if (finishReturn.equals("1")) {
                    stateTv.setVisibility(View.VISIBLE);
                    stateTv.setText("退款中");
                } else if (finishReturn.equals("2")) {
                    stateTv.setVisibility(View.VISIBLE);
                    stateTv.setText("退款成功");
                } else if (finishReturn.equals("3")) {
                    stateTv.setVisibility(View.VISIBLE);
                    stateTv.setText("退款关闭");
                }
            } else {
                stateTv.setVisibility(View.GONE);
            }
            // For order states "10", "5" and "7" the area is shown with tv_show when getIsBask()
            // is true, or tv_show_success otherwise. This can add to a return label set just
            // above.
            if ("10".equals(orderState) || "5".equals(orderState) || "7".equals(orderState)) {

                showReturnRl.setVisibility(View.VISIBLE);

                if (goodItem.getIsBask() == true) {
                    tvShow.setVisibility(View.VISIBLE);
                    tvShowSuccess.setVisibility(View.GONE);

                    tvShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ReleaseSingleActivity.class);
                            if (!TextUtils.isEmpty(goodItem.getGoodsId())) {
                                // The goods id extra is added only when the text is non-empty, and
                                // non-numeric text makes parseInt throw on click.
                                intent.putExtra("gsId", Integer.parseInt(goodItem.getGoodsId()));
                            }
                            intent.putExtra("specId", goodItem.getSpecId());
                            intent.putExtra("isBask", 1);
                            intent.putExtra("orderNo", orderNo);
                            // Request code 250 is also used by FeedbackListener, so the host
                            // activity receives both results under the same code.
                            context.startActivityForResult(intent, 250);
                        }
                    });
                } else {
                    tvShow.setVisibility(View.GONE);
                    tvShowSuccess.setVisibility(View.VISIBLE);
                }
            }

            // The last goods row hides its gs_line divider; with three items, only rows 0 and 1
            // keep it.
            if (i == goodDetiallist.size() - 1) {
                itemView.findViewById(R.id.gs_line).setVisibility(View.GONE);
            }

            parentLayout.addView(itemView);
        }
    }

    /**
     * 去支付
     */
    class PayOrderListener implements View.OnClickListener {
        /**
         * Stays 3 when the order has no payment id; otherwise the id is parsed as an int.
         */
        private int paymentType = 3;
        private String orderNo;
        private String orderName;
        private float orderAmount;

        /**
         * All values are read when the row is bound, so a non-numeric amount or payment id throws
         * inside getView, not when the button is clicked.
         */
        public PayOrderListener(int position) {
            orderNo = getItem(position).getOrderNo();
            orderName = getItem(position).getOrderName();
            orderAmount = Float.parseFloat(getItem(position).getOrderAmount());

            String paymentId = getItem(position).getPaymentId();
            if(!TextUtils.isEmpty(paymentId)){
                paymentType = Integer.parseInt(paymentId);
            }
        }

        @Override
        public void onClick(View v) {
            // Passes the captured values to CommRequest.payOrder; nothing in the list changes
            // here.
            CommRequest.payOrder(context, orderNo, orderName, orderAmount, paymentType);
        }
    }

    /**
     * 取消订单
     */
    class CancelOrderListener implements View.OnClickListener {
        /**
         * Captured at bind time; the reply handler searches for the order by this number rather
         * than trusting the stored position.
         */
        private String orderNo;
        private int position;

        public CancelOrderListener(int position) {
            this.position = position;
            orderNo = getItem(position).getOrderNo();
        }

        @Override
        public void onClick(View v) {
            CommRequest.cancelOrder(context, orderNo, new CommRequest.RequestCallBack() {
                @Override
                public void onResult(boolean success, String msg) {
                    int index = indexOfOrder(orderNo);
                    if (success && index >= 0) {
                        // On the unpaid tab the cancelled order is removed. On other tabs it stays
                        // in the list and is relabelled with state "21" and new state text.
                        if (mOrderType == OrderQueryType.WAITPAY.getValue())  //待付款
                        {
                            // The order is looked up by its number when the reply arrives, since
                            // indexes may have shifted after the listener was built.
                            ordsList.remove(index);

                            //取消订单后检查待付款有无订单
                            if (ordsList.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ordsList.get(index).setOrderState("21");
                            ordsList.get(index).getStateText().setText("用户手动取消");
                        }

                        // Refreshes only after a change, so a failed cancel, or one whose order is
                        // already gone, leaves the rows untouched.
                        notifyDataSetChanged();
                    }

                    // The server message is shown for every reply, success or failure.
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 删除订单
     */
    class DeleteOrderListener implements View.OnClickListener {
        private String orderNo;
        private int position;

        public DeleteOrderListener(int position) {
            this.position = position;
            orderNo = getItem(position).getOrderNo();
        }

        @Override
        public void onClick(View v) {
            CommRequest.delOrder(context, orderNo, new CommRequest.RequestCallBack() {
                @Override
                public void onResult(boolean success, String msg) {
                    // Looks the order up by number when the reply arrives; a success for an order
                    // already removed changes nothing.
                    int index = indexOfOrder(orderNo);
                    if (success && index >= 0) {
                        ordsList.remove(index);
                        notifyDataSetChanged();
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                    // This empty check runs after every reply, failures included, so a list that
                    // is already empty also shows the empty layout.
                    if (ordsList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 找人代付：查询支付状态
     */
    class OtherPayStateListener implements View.OnClickListener {
        /**
         * Captured at bind time and sent as the only order detail with the status query.
         */
        private String orderNo;

        public OtherPayStateListener(int position) {
            orderNo = getItem(position).getOrderNo();
        }

        @Override
        public void onClick(View v) {
            CommRequest.otherPayState(context, orderNo, new CommRequest.RequestCallBack() {
                @Override
                public void onResult(boolean success, String msg) {

                    // On success, opens the order screen on the WAITSEND tab with a source tag and
                    // finishes the host activity; on failure, only the toast appears.
                    if (success) {
                        UIHelper.toOrderActivity(context, OrderQueryType.WAITSEND, "commitOrderPager");
                        context.finish();
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 找人代付：再次请求
     */
    class OtherPayAgainListener implements View.OnClickListener {
        /**
         * Both values are captured at bind time and passed unchanged to CommRequest.otherPayAgain;
         * the list is not touched.
         */
        private String orderAmount;
        private String proxyPayUrl;

        public OtherPayAgainListener(int position) {
            orderAmount = getItem(position).getOrderAmount();
            proxyPayUrl = getItem(position).getProxyPayUrl();
        }

        @Override
        public void onClick(View v) {
            CommRequest.otherPayAgain(context, proxyPayUrl, orderAmount);
        }
    }

    /**
     * 售后反馈
     */
    class FeedbackListener implements View.OnClickListener {
        /**
         * On click, opens the feedback screen with this order number under request code 250, the
         * same code the tv_show screen uses.
         */
        private String orderNo;

        public FeedbackListener(int position) {
            orderNo = getItem(position).getOrderNo();
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, FeedbackAngryActivity.class);
            intent.putExtra("orderNo", orderNo);
            context.startActivityForResult(intent, 250);
        }
    }

    /**
     * Caches the child views of each inflated order row. btns_line and the per-goods views are
     * looked up on every bind instead.
     */
    static class ViewHolder {
        TextView orderNumTv;
        TextView orderStateTv;

        TextView goodsNumTv;
        TextView goodsPriceTv;

        Button deleteOrderBtn;  //删除
        Button cancelOrderBtn;  //取消
        Button payBtn;  //支付
        Button otherPayAgainBtn;  //再次请求
        Button otherPaySuccessBtn;  //支付成功
        TextView waitOtherPayTv;  //等待好友支付字段

        RelativeLayout btnsRl;  //底部按钮区域

        LinearLayout detailLl;
        LinearLayout clickLl;
        RelativeLayout deliveryLayout;
        TextView deliveryText;
    }
}
