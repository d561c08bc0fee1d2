/*
 * Typed binding for the include_retail_share_shop_card layout: five public child views and the
 * bindable bean, a RetailShopInfoBean DataBean. Each inflate or bind overload resolves to
 * DataBindingUtil or ViewDataBinding.bind with R.layout.include_retail_share_shop_card and casts
 * the result to this class. When no DataBindingComponent is given, DataBindingUtil's default
 * component is used. Subclasses hand in the views and implement setBean.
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
import com.app.shanjiang.retail.model.RetailShopInfoBean;

public abstract class IncludeRetailShareShopCardBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    public final TextView tvKey1;
    @NonNull
    public final TextView tvShopDesp;
    @NonNull
    public final TextView tvShopName;
    /**
     * Holds the current shop bean. getBean returns it unchanged, and only subclass code assigns
     * it.
     */
    @Bindable
    protected RetailShopInfoBean.DataBean mBean;

    /**
     * The five views are stored as given; _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    protected IncludeRetailShareShopCardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image, android.widget.ImageView ivCode, TextView tvKey1, TextView tvShopDesp, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivCode = ivCode;
        this.tvKey1 = tvKey1;
        this.tvShopDesp = tvShopDesp;
        this.tvShopName = tvShopName;
    }

    /**
     * Implementations decide how a new bean is pushed to the views.
     */
    public abstract void setBean(@Nullable RetailShopInfoBean.DataBean Bean);

    @Nullable
    public RetailShopInfoBean.DataBean getBean() {
        return mBean;
    }



     
    @NonNull
        public static IncludeRetailShareShopCardBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }

    @NonNull
        public static IncludeRetailShareShopCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // A null parent with attachToRoot false leaves the root's layout_ attributes
            // unresolved until it is added somewhere.
            return (IncludeRetailShareShopCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_retail_share_shop_card, null, false, bindingComponent);
        }
     
        @NonNull
    public static IncludeRetailShareShopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeRetailShareShopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // The root is attached to root only when attachToRoot is true; otherwise root only
            // supplies layout params.
            return (IncludeRetailShareShopCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_retail_share_shop_card, root, attachToRoot, bindingComponent);
        }
     
    public static IncludeRetailShareShopCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRetailShareShopCardBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view being the root of an include_retail_share_shop_card layout.
        return (IncludeRetailShareShopCardBinding)bind(bindingComponent, view, R.layout.include_retail_share_shop_card);
    }
}
