/*
 * Abstract binding for the order-list item layout item_order_view. It holds final references to
 * the layout's views, plus three bindable variables (query type, order model and click listener)
 * that are exposed through getters, whose setters are left to a concrete subclass. The static
 * inflate and bind factories all go through DataBindingUtil with this layout, so callers get a
 * binding whose view fields are already resolved.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.view.countdown.CountdownView;
import com.app.shanjiang.view.drawable.RoundLinearLayout;

public abstract class ItemOrderViewBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once by the constructor and never reassigned.
     */
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final View btnLine;
    @NonNull
    public final View btnsLine;
    @NonNull
    public final TextView buyAgainBtn;
    @NonNull
    public final TextView cancelOrderBtn;
    @NonNull
    public final TextView confirmationReceiptBtn;
    @NonNull
    public final TextView contactKefuBtn;
    @NonNull
    public final TextView deleteOrderBtn;
    @NonNull
    public final RelativeLayout deliveryLayout;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final LinearLayout goodsItemsLayout;
    @NonNull
    public final TextView goodsNumTv;
    @NonNull
    public final TextView goodsPriceTv;
    @NonNull
    public final CountdownView helpCountDownBt;
    @NonNull
    public final RoundLinearLayout helpLayout;
    @NonNull
    public final RelativeLayout orderHeadLayout;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderState;
    @NonNull
    public final TextView otherPayAgainBtn;
    @NonNull
    public final TextView otherPaySuccessBtn;
    @NonNull
    public final TextView payBtn;
    @NonNull
    public final TextView waitOtherPayTv;


    /**
     * The getters return these fields as-is. They are protected so the concrete class can assign
     * them in its setters.
     */
    @Bindable
    protected OrderQueryType mQueryType;

    @Bindable
    protected OrderListDataModel mModel;

    @Bindable
    protected OnViewItemClickListener mListener;

    /**
     * Argument order here must match the order in which the caller supplies views. localFieldCount
     * is handed to ViewDataBinding as the number of observable fields it tracks.
     */
    protected ItemOrderViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout actionLayout, View btnLine, View btnsLine, TextView buyAgainBtn,
                                   TextView cancelOrderBtn, TextView confirmationReceiptBtn, TextView contactKefuBtn,
                                   TextView deleteOrderBtn, RelativeLayout deliveryLayout, TextView deliveryText,
                                   LinearLayout goodsItemsLayout, TextView goodsNumTv, TextView goodsPriceTv,
                                   CountdownView helpCountDownBt, RoundLinearLayout helpLayout,
                                   RelativeLayout orderHeadLayout, TextView orderNo, TextView orderState,
                                   TextView otherPayAgainBtn, TextView otherPaySuccessBtn, TextView payBtn,
                                   TextView waitOtherPayTv) {
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.btnLine = btnLine;
        this.btnsLine = btnsLine;
        this.buyAgainBtn = buyAgainBtn;
        this.cancelOrderBtn = cancelOrderBtn;
        this.confirmationReceiptBtn = confirmationReceiptBtn;
        this.contactKefuBtn = contactKefuBtn;
        this.deleteOrderBtn = deleteOrderBtn;
        this.deliveryLayout = deliveryLayout;
        this.deliveryText = deliveryText;
        this.goodsItemsLayout = goodsItemsLayout;
        this.goodsNumTv = goodsNumTv;
        this.goodsPriceTv = goodsPriceTv;
        this.helpCountDownBt = helpCountDownBt;
        this.helpLayout = helpLayout;
        this.orderHeadLayout = orderHeadLayout;
        this.orderNo = orderNo;
        this.orderState = orderState;
        this.otherPayAgainBtn = otherPayAgainBtn;
        this.otherPaySuccessBtn = otherPaySuccessBtn;
        this.payBtn = payBtn;
        this.waitOtherPayTv = waitOtherPayTv;
    }

    @Nullable
    public OrderQueryType getQueryType() {
        return mQueryType;
    }

    /**
     * Implemented by a concrete subclass. getQueryType only reports what that implementation
     * stores in mQueryType; the same holds for the model and listener setters.
     */
    public abstract void setQueryType(@Nullable OrderQueryType queryType);

    @Nullable
    public OrderListDataModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable OrderListDataModel model);

    @Nullable
    public OnViewItemClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable OnViewItemClickListener listener);

    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_order_view, attaches it to root only when attachToRoot is
        // true, and returns the binding for its top view.
        return DataBindingUtil.<ItemOrderViewBinding>inflate(inflater, R.layout.item_order_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view's layout parameters are not resolved against any
        // container, and the view is returned unattached.
        return DataBindingUtil.<ItemOrderViewBinding>inflate(inflater, R.layout.item_order_view, null, false, bindingComponent);
    }

    public static ItemOrderViewBinding bind(@NonNull View view) {
        // For a view that is already inflated, such as a recycled item; uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the view must come from item_order_view or the cast
        // fails.
        return (ItemOrderViewBinding) bind(bindingComponent, view, R.layout.item_order_view);
    }
}
