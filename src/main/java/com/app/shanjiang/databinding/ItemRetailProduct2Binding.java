/*
 * Defines the typed view holder for the item_retail_product_2 layout. It has ten public final view
 * references that are fixed at construction, and it exposes the bound list item through getItem.
 * The static inflate and bind factories pass the layout id to DataBindingUtil or ViewDataBinding,
 * and those build the concrete subclass. setItem is abstract, so the subclass decides how
 * assigning an item marks views for rebinding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.view.SquareImageView;

public abstract class ItemRetailProduct2Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout btnPlusPrice;

    @NonNull
    public final FrameLayout btnShare;

    @NonNull
    public final SquareImageView image;

    @NonNull
    public final ImageView ivSvip;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlusKey;

    @NonNull
    public final TextView tvPlusMoney;

    @NonNull
    public final TextView tvSellKey;

    @NonNull
    public final TextView tvSellMoney;
    /**
     * The bound list item, written by the subclass's setItem and returned unchanged by getItem; it
     * stays null until an item is set.
     */
    @Bindable
    protected RetailProductBean.DataBean.ListBean mItem;

    /**
     * Receives views that the subclass has already located and stores each in its field;
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field bookkeeping by it.
     */
    protected ItemRetailProduct2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout btnPlusPrice, FrameLayout btnShare, SquareImageView image, ImageView ivSvip, LinearLayout llBtn, TextView tvName, TextView tvPlusKey, TextView tvPlusMoney, TextView tvSellKey, TextView tvSellMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlusPrice = btnPlusPrice;
        this.btnShare = btnShare;
        this.image = image;
        this.ivSvip = ivSvip;
        this.llBtn = llBtn;
        this.tvName = tvName;
        this.tvPlusKey = tvPlusKey;
        this.tvPlusMoney = tvPlusMoney;
        this.tvSellKey = tvSellKey;
        this.tvSellMoney = tvSellMoney;
    }

    public abstract void setItem(@Nullable RetailProductBean.DataBean.ListBean item);

    @Nullable
    public RetailProductBean.DataBean.ListBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRetailProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRetailProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.item_retail_product_2 against root; the cast holds because that
        // layout's binding type is this class.
        return (ItemRetailProduct2Binding) DataBindingUtil.<ItemRetailProduct2Binding>inflate(inflater, R.layout.item_retail_product_2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRetailProduct2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRetailProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so no parent layout params are applied and
        // the caller must add the returned root view itself.
        return (ItemRetailProduct2Binding) DataBindingUtil.<ItemRetailProduct2Binding>inflate(inflater, R.layout.item_retail_product_2, null, false, component);
    }

    public static ItemRetailProduct2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRetailProduct2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_retail_product_2 instead of inflating a new one.
        return (ItemRetailProduct2Binding)bind(component, view, R.layout.item_retail_product_2);
    }
}
