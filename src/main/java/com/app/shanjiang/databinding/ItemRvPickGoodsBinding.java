/*
 * Declares the binding for the goods-pick row layout: a GoodsData model, a click listener and four
 * views (current price, old price, title and picture). The static inflate and bind methods create
 * or attach the binding for item_rv_pick_goods through DataBindingUtil. The layout's concrete
 * subclass implements the two setters and writes the values into the views.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.GoodsData;

/**
 * Callers hold this type; the factories return the subclass bound to the layout.
 */
public abstract class ItemRvPickGoodsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected GoodsData mModel;
    /**
     * Exposed through getListener; the subclass decides how it reaches the views.
     */
    @Bindable
    protected View.OnClickListener mListener;

    // views
    @NonNull
    public final TextView currentPrice;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsTitle;
    @NonNull
    public final TextView oldPrice;

    public abstract void setModel(@Nullable GoodsData model);
    @Nullable
    public GoodsData getModel()
    { return mModel; }
    /**
     * Implementations store the listener and request a rebind, as with setModel.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);
    @Nullable
    public View.OnClickListener getListener()
    { return mListener; }


    /**
     * The views arrive already found and cast by the subclass; this base only stores them in
     * public final fields.
     */
    protected ItemRvPickGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView currentPrice
        , ImageView goodsPic
        , TextView goodsTitle
        , TextView oldPrice
        ) {
        super(bindingComponent, root, localFieldCount);
        this.currentPrice = currentPrice;
        this.goodsPic = goodsPic;
        this.goodsTitle = goodsTitle;
        this.oldPrice = oldPrice;
    }


    @NonNull
    public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by layout id and the cast follows from the type
        // parameter.
        return android.databinding.DataBindingUtil.<ItemRvPickGoodsBinding>inflate(inflater, R.layout.item_rv_pick_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's parent layout params are not applied and the
        // caller adds the view later.
        return android.databinding.DataBindingUtil.<ItemRvPickGoodsBinding>inflate(inflater, R.layout.item_rv_pick_goods, null, false, bindingComponent);
    }
    public static ItemRvPickGoodsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRvPickGoodsBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to an existing root view of this layout, using the given component, which may
        // be null.
        return (ItemRvPickGoodsBinding)bind(bindingComponent, view, R.layout.item_rv_pick_goods);
    }
}
