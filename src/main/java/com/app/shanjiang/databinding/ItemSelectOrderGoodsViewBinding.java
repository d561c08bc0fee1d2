/*
 * Holds the views of the order-goods item layout and its OrderGoodsModel slot, plus the static
 * entry points that inflate or bind that layout. Each inflate overload funnels into
 * DataBindingUtil.inflate with item_select_order_goods_view and substitutes the default component
 * when the caller gives none. bind casts the binding found for an existing view. The ten view
 * fields are assigned once in the constructor from whatever the subclass passes. setModel is left
 * to the subclass, which stores the model in mModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ItemSelectOrderGoodsViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView colorTv;
    @NonNull
    public final android.widget.ImageView goodsItemIv;
    @NonNull
    public final android.widget.LinearLayout goodsLayout;
    @NonNull
    public final android.view.View gsLine;
    @NonNull
    public final android.widget.LinearLayout layoutCor;
    @NonNull
    public final android.widget.RelativeLayout llTextview;
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.TextView numberTv;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.TextView sizeTv;
    /**
     * Null until setModel is first called; getModel returns it as is.
     */
    @Bindable
    protected com.app.shanjiang.order.model.OrderGoodsModel mModel;

    /**
     * The argument order must match the subclass call: several parameters share a type, so a swap
     * would compile but bind the wrong view.
     */
    protected ItemSelectOrderGoodsViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView colorTv
        , android.widget.ImageView goodsItemIv
        , android.widget.LinearLayout goodsLayout
        , android.view.View gsLine
        , android.widget.LinearLayout layoutCor
        , android.widget.RelativeLayout llTextview
        , android.widget.TextView nameTv
        , android.widget.TextView numberTv
        , android.widget.TextView priceTv
        , android.widget.TextView sizeTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.colorTv = colorTv;
        this.goodsItemIv = goodsItemIv;
        this.goodsLayout = goodsLayout;
        this.gsLine = gsLine;
        this.layoutCor = layoutCor;
        this.llTextview = llTextview;
        this.nameTv = nameTv;
        this.numberTv = numberTv;
        this.priceTv = priceTv;
        this.sizeTv = sizeTv;
    }
    public abstract void setModel(@Nullable com.app.shanjiang.order.model.OrderGoodsModel model);
    @Nullable
    public com.app.shanjiang.order.model.OrderGoodsModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSelectOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSelectOrderGoodsViewBinding>inflate(inflater, com.app.shanjiang.R.layout.item_select_order_goods_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent; the caller adds the root view to a container itself.
        return android.databinding.DataBindingUtil.<ItemSelectOrderGoodsViewBinding>inflate(inflater, com.app.shanjiang.R.layout.item_select_order_goods_view, null, false, bindingComponent);
    }
    public static ItemSelectOrderGoodsViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectOrderGoodsViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from item_select_order_goods_view.
        return (ItemSelectOrderGoodsViewBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_select_order_goods_view);
    }

}
