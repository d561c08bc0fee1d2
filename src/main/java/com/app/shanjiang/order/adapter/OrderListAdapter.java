/*
 * Binds a RecyclerView of orders. Each order row gets click listeners and the query type through
 * data binding, a styled price, an optional state label, one inflated child view per good, and a
 * boost countdown. The countdown is started or stopped on every bind. It is set again whenever the
 * row's countdown view is attached to or detached from the window, through one attach listener per
 * view kept in a weak map. Separately, setTime hands a remaining pay time to MainApp; when its
 * callback runs, every waiting-for-payment order is flagged as ended and the whole list is
 * redrawn.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemOrderGoodsViewBinding;
import com.app.shanjiang.databinding.ItemOrderViewBinding;
import com.app.shanjiang.databinding.OrderFooterBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class OrderListAdapter extends BindingRecyclerViewAdapter<OrderListDataModel> {

    /**
     * Passed into each goods child binding in onBindBinding, so rows bound before it is set hold
     * null and a change reaches only rows bound afterwards.
     */
    private OnViewItemClickListener<OrderGoodsModel> mOnGoodsViewItemClickListener;
    /**
     * Read on each bind and passed to the order row binding; like the goods listener, a change
     * reaches only rows bound afterwards.
     */
    private OnViewItemClickListener<OrderListDataModel> mOnOrderViewItemClickListener;
    /**
     * Maps each countdown view, keyed weakly, to the attach listener last added to it, so a rebind
     * of a recycled row can find and remove the previous one.
     */
    private final Map<View, View.OnAttachStateChangeListener> mAttachListeners = new WeakHashMap<>();

    public OrderListAdapter(@NonNull ItemViewArg<OrderListDataModel> itemView) {
        super(itemView);
    }

    public OnViewItemClickListener<OrderGoodsModel> getOnGoodsViewItemClickListener() {
        return mOnGoodsViewItemClickListener;
    }

    public void setOnGoodsViewItemClickListener(OnViewItemClickListener<OrderGoodsModel> onViewItemClickListener) {
        mOnGoodsViewItemClickListener = onViewItemClickListener;
    }

    public OnViewItemClickListener<OrderListDataModel> getOnOrderViewItemClickListener() {
        return mOnOrderViewItemClickListener;
    }

    public void setOnOrderViewItemClickListener(OnViewItemClickListener<OrderListDataModel> onViewItemClickListener) {
        mOnOrderViewItemClickListener = onViewItemClickListener;
    }

    /**
     * Read on every bind: it is passed to the row binding and decides whether the state label is
     * shown, so a change reaches only rows bound afterwards.
     */
    private OrderQueryType orderQueryType;

    public OrderQueryType getOrderQueryType() {
        return orderQueryType;
    }

    public void setOrderQueryType(OrderQueryType orderQueryType) {
        this.orderQueryType = orderQueryType;
    }

    /**
     * Null or empty text is ignored. Other text goes through Integer.parseInt, so non-numeric text
     * throws NumberFormatException to the caller, and a value of zero or less starts nothing.
     */
    public void setTime(String times) {
        if(!TextUtils.isEmpty(times)){
            setTimeText(Integer.parseInt(times));
        }
    }

    private void setTimeText(int times) {
        if(times>0){
            // The callback handed to MainApp here is the only path to endTime in this adapter.
            MainApp.getAppInstance().refreshPayTime(times, new MainApp.RefreshViewTimeCallBack() {
                @Override
                public void callback() {
                    endTime();
                }
            });
        }
    }

    /**
     * Walks every adapter item and sets timeEnd on those whose state equals OrderStatus.WAIT_PAY,
     * skipping null or empty states. notifyDataSetChanged then rebinds all rows so they redraw
     * with the new flag.
     */
    private void endTime() {
        int itemCount = getItemCount();
        for (int i = 0;i<itemCount;i++){
            OrderListDataModel order = getAdapterItem(i);
            String orderState = order.getOrderState();
            if(!TextUtils.isEmpty(orderState)){
                if(orderState.equals(OrderStatus.WAIT_PAY)){
                    order.setTimeEnd(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return DataBindingUtil.inflate(inflater,layoutId,viewGroup,false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, OrderListDataModel item) {
        // The super call binds the item to the row's own variable first; everything below applies
        // only to order rows, so other layouts get just that.
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
        if(binding instanceof ItemOrderViewBinding){
            // binding variable ids
            binding.setVariable(8,getOnOrderViewItemClickListener());
            binding.setVariable(38,getOrderQueryType());

            Context context = binding.getRoot().getContext();
            // The money format string receives the order amount, and the result is then styled in
            // place by setTextViewSpannabel.
            String formatMoney = String.format(context.getString(R.string.money), item.getOrderAmount());
            ItemOrderViewBinding binding1 = (ItemOrderViewBinding) binding;
            setTextViewSpannabel(context, binding1.goodsPriceTv, formatMoney);

            //倒计时及生命周期处理
            showCutDownTime(binding1,item);
            // Both calls use the row's current item, so the immediate countdown state and the one
            // restored on reattach agree.
            dealWithLifeCycle(binding1,item);

            // Only the all-orders query shows the state label; other query types hide it with GONE
            // so it takes no space.
            if (getOrderQueryType() == OrderQueryType.ALL_ORDER) {
                binding1.orderState.setVisibility(View.VISIBLE);
                binding1.orderState.setText(item.getStateText().getText());
                // An unreadable or null colour string throws inside Color.parseColor; the error is
                // logged and the label keeps its current colour.
                try {
                    ((ItemOrderViewBinding)binding).orderState.setTextColor(Color.parseColor(item.getStateText().getColor()));//StateText color
                } catch (Exception e) {
                    Logger.e(e.getMessage()+"parseColor error ");
                    e.printStackTrace();
                }
            } else {
                binding1.orderState.setVisibility(View.GONE);
            }
            List<OrderGoodsModel> goods = item.getGoods();
            // Recycled rows still hold the previous order's goods views, so they are cleared
            // first; an order with null or no goods ends with an empty container.
            binding1.goodsItemsLayout.removeAllViews();
            if (goods != null && !goods.isEmpty()) {
                int goodsSize = goods.size();
                for (OrderGoodsModel goodModel: goods){
                    // attachToParent is true, so each child is added to goodsItemsLayout in list
                    // order.
                    ItemOrderGoodsViewBinding itemOrderGoodsViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_goods_view, binding1.goodsItemsLayout, true);
                    // The divider shows on every good unless the order has exactly one: two goods
                    // show two dividers, one good shows none.
                    itemOrderGoodsViewBinding.gsLine.setVisibility(View.VISIBLE);
                    if (goodsSize == 1) {
                        itemOrderGoodsViewBinding.gsLine.setVisibility(View.GONE);
                    }
                    itemOrderGoodsViewBinding.setVariable(15,item.getOrderState());
                    itemOrderGoodsViewBinding.setVariable(7,getOnGoodsViewItemClickListener());
                    itemOrderGoodsViewBinding.setModel(goodModel);
                }
            }
        }
    }

    /**
     * Starts the countdown with the boost expiry only when the boost button is shown and the
     * expiry is above zero. Otherwise it stops the countdown and shows all zeros, so a recycled
     * row does not keep a previous order's running timer.
     */
    private void showCutDownTime(ItemOrderViewBinding binding, OrderListDataModel item) {
        if (item.isShowBoostButton() && item.getBoostExpire() > 0) {
            binding.helpCountDownBt.start(item.getBoostExpire());
        } else {
            binding.helpCountDownBt.stop();
            binding.helpCountDownBt.allShowZero();
        }
    }

    /**
     * Styles a price in place, with sizes in dp since the second argument is true. The ¥ sign is
     * 8dp, the title colour runs from ¥ to the end, digits before the first '.' are 13dp and
     * digits after it are 10dp, or 13dp to the end without a '.'. For "¥12.50", flag is 0, giving
     * 8dp on "¥", 13dp on "12" and 10dp on "50", while the '.' gets no size span. Without a ¥,
     * flag is -1, setSpan throws, the error is logged and the text view is not updated.
     */
    private void setTextViewSpannabel(Context context,TextView tvContainer, String msg) {
        try {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
            int flag = msg.indexOf("\u00a5");
            //设置第一个字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), flag, flag + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //字体颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_color)), flag, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            //如果存在.
            if(msg.contains(".")){
                int posa = msg.indexOf(".");
                //第二字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), flag + 1, posa, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //第3字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), posa + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                //第二字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), flag + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContainer.setText(spannableString);
        } catch (Exception e) {
            Logger.e("setTextViewSpannabel on ERROR ",e);
        }
    }

    /**
     * Replaces the countdown view's attach listener with one for the current item. The old
     * listener, found in mAttachListeners, is removed first so a recycled view does not gather
     * listeners for earlier orders. On reattach the new listener reruns showCutDownTime with this
     * item; on detach it stops the countdown.
     */
    private void dealWithLifeCycle(ItemOrderViewBinding binding, OrderListDataModel item) {
        View.OnAttachStateChangeListener old = mAttachListeners.get(binding.helpCountDownBt);
        if (old != null) {
            binding.helpCountDownBt.removeOnAttachStateChangeListener(old);
        }
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                showCutDownTime(binding,item);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                binding.helpCountDownBt.stop();
            }
        };
        binding.helpCountDownBt.addOnAttachStateChangeListener(listener);
        mAttachListeners.put(binding.helpCountDownBt, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Footer rows are matched here but get no extra work; every row, footer included, is bound
        // by the super call.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding instanceof OrderFooterBinding){

        }
        super.onBindViewHolder(holder, position, payloads);
    }
}
