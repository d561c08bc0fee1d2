/*
 * Typed binding for the include_item_retail_product layout: seven public child views plus the
 * bindable item, a RetailProductBean list entry. Every static inflate or bind overload ends in
 * DataBindingUtil or ViewDataBinding.bind with R.layout.include_item_retail_product and casts the
 * result to this type. Overloads without a DataBindingComponent pass DataBindingUtil's default
 * component. Subclasses supply the views through the constructor and implement setItem, which is
 * where dirty tracking and rebinding happen.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailProductBean;

public abstract class IncludeItemRetailProductBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView ivSvip;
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
     * Holds the current item. getItem returns it as is, and only subclass code writes it.
     */
    @Bindable
    protected RetailProductBean.DataBean.ListBean mItem;

    /**
     * The view arguments are stored unchanged in the public final fields. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected IncludeItemRetailProductBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image, android.widget.ImageView ivSvip, TextView tvName, TextView tvPlusKey, TextView tvPlusMoney, TextView tvSellKey, TextView tvSellMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivSvip = ivSvip;
        this.tvName = tvName;
        this.tvPlusKey = tvPlusKey;
        this.tvPlusMoney = tvPlusMoney;
        this.tvSellKey = tvSellKey;
        this.tvSellMoney = tvSellMoney;
    }

    /**
     * Implementations decide how a newly set item reaches the views.
     */
    public abstract void setItem(@Nullable RetailProductBean.DataBean.ListBean Item);

    @Nullable
    public RetailProductBean.DataBean.ListBean getItem() {
        return mItem;
    }



     
    @NonNull
        public static IncludeItemRetailProductBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }

    @NonNull
        public static IncludeItemRetailProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // With a null parent and attachToRoot false, the inflated root's layout_ attributes
            // are not resolved against any container. Use the four-argument overload when a parent
            // is known.
            return (IncludeItemRetailProductBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_item_retail_product, null, false, bindingComponent);
        }
     
        @NonNull
    public static IncludeItemRetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeItemRetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // The new root is added to root only when attachToRoot is true; otherwise root only
            // supplies layout params.
            return (IncludeItemRetailProductBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_item_retail_product, root, attachToRoot, bindingComponent);
        }
     
    public static IncludeItemRetailProductBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeItemRetailProductBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of an include_item_retail_product layout, which is
        // bound to this class.
        return (IncludeItemRetailProductBinding)bind(bindingComponent, view, R.layout.include_item_retail_product);
    }
}
