/*
 * Typed binding for the item_brand_fav layout: three views (the brand image, brand name and delete
 * image) plus two bindable variables, a click listener and a FashionBrandItemModel. All inflate
 * and bind overloads go through DataBindingUtil or ViewDataBinding.bind with
 * R.layout.item_brand_fav. They pass DataBindingUtil's default component when none is supplied and
 * cast the result here. Both setters are abstract, so how the listener and model reach the views
 * is left to subclasses.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.listener.OnViewItemClickListener;

public abstract class ItemBrandFavBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView brandImageIv;
    @NonNull
    public final android.widget.TextView brandName;
    @NonNull
    public final android.widget.ImageView imgDelete;
    /**
     * Current click listener, returned unchanged by getListener and written only by subclass code.
     */
    @Bindable
    protected OnViewItemClickListener mListener;
    /**
     * Current brand model, returned by getModel as is.
     */
    @Bindable
    protected FashionBrandItemModel mModel;

    /**
     * The three views are kept exactly as passed; _localFieldCount goes to ViewDataBinding as its
     * observable field count.
     */
    protected ItemBrandFavBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView brandImageIv, android.widget.TextView brandName, android.widget.ImageView imgDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandImageIv = brandImageIv;
        this.brandName = brandName;
        this.imgDelete = imgDelete;
    }

    /**
     * Implementations decide whether and when a new listener is attached to views.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener);

    @Nullable
    public OnViewItemClickListener getListener() {
        return mListener;
    }

    /**
     * Implementations decide how the model's data reaches brandImageIv and brandName.
     */
    public abstract void setModel(@Nullable FashionBrandItemModel Model);

    @Nullable
    public FashionBrandItemModel getModel() {
        return mModel;
    }



     
    @NonNull
        public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }

    @NonNull
        public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // With no parent and attachToRoot false, the root's layout_ attributes are not applied
            // against any container.
            return (ItemBrandFavBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_brand_fav, null, false, bindingComponent);
        }
     
        @NonNull
    public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // root receives the inflated view only when attachToRoot is true; otherwise it only
            // supplies layout params.
            return (ItemBrandFavBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_brand_fav, root, attachToRoot, bindingComponent);
        }
     
    public static ItemBrandFavBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBrandFavBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects the view to be the root of an item_brand_fav layout.
        return (ItemBrandFavBinding)bind(bindingComponent, view, R.layout.item_brand_fav);
    }
}
