/*
 * Declares the binding for the item_problem_order layout: it exposes seven views of an order row
 * as final fields and holds one bindable order model. Static factories either inflate that layout
 * or bind a view that is already inflated, and they return instances obtained through
 * DataBindingUtil, whose concrete class implements setModel. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.app.shanjiang.order.model.OrderListDataModel;

public abstract class ItemProblemOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout goodsItemsLayout;
    @NonNull
    public final TextView goodsNumTv;
    @NonNull
    public final TextView goodsPriceTv;
    @NonNull
    public final RelativeLayout orderHeadLayout;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderState;
    @NonNull
    public final TextView waitOtherPayTv;
    @Bindable
    protected OrderListDataModel mModel;

    /**
     * The caller supplies views it has already located, and they are stored as given; the local
     * field count tells the base class how many observable fields to track.
     */
    protected ItemProblemOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout goodsItemsLayout
        , TextView goodsNumTv
        , TextView goodsPriceTv
        , RelativeLayout orderHeadLayout
        , TextView orderNo
        , TextView orderState
        , TextView waitOtherPayTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsItemsLayout = goodsItemsLayout;
        this.goodsNumTv = goodsNumTv;
        this.goodsPriceTv = goodsPriceTv;
        this.orderHeadLayout = orderHeadLayout;
        this.orderNo = orderNo;
        this.orderState = orderState;
        this.waitOtherPayTv = waitOtherPayTv;
    }
    /**
     * Implemented by the concrete binding, which stores the model in mModel and schedules a
     * rebind.
     */
    public abstract void setModel(@Nullable OrderListDataModel Model);
    @Nullable
    public OrderListDataModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemProblemOrderBinding)DataBindingUtil.inflate(inflater, R.layout.item_problem_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemProblemOrderBinding)DataBindingUtil.inflate(inflater, R.layout.item_problem_order, null, false, bindingComponent);
    }
    public static ItemProblemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects view to be the root of an inflated item_problem_order layout and returns the binding
     * for it.
     */
    public static ItemProblemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemProblemOrderBinding)bind(bindingComponent, view, R.layout.item_problem_order);
    }
}
