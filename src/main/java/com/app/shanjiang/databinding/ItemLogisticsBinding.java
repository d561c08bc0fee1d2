/*
 * Abstract binding for the item_logistics layout. It holds eight view references and the bound
 * LogisticsBean, and leaves setModel and the view updates to a concrete subclass. The static
 * inflate methods create the view tree through DataBindingUtil, and the bind methods wrap a tree
 * that was already inflated. Callers reach views through the public final fields and the model
 * through getModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.user.model.LogisticsBean;

public abstract class ItemLogisticsBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardview;
    @NonNull
    public final TextView deliveryNameTv;
    @NonNull
    public final TextView deliveryNoTv;
    @NonNull
    public final ImageView goodsIv;
    @NonNull
    public final TextView goodsNameTv;
    @NonNull
    public final ImageView noReadIv;
    @NonNull
    public final TextView orderStatusTv;
    @NonNull
    public final TextView timeTv;

    /**
     * Written by the subclass's setModel and read by getModel; null until set.
     */
    @Bindable
    protected LogisticsBean mModel;

    /**
     * The subclass passes the views it found in the layout, plus how many observable slots it
     * uses.
     */
    protected ItemLogisticsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardview, TextView deliveryNameTv, TextView deliveryNoTv, ImageView goodsIv, TextView goodsNameTv, ImageView noReadIv, TextView orderStatusTv, TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardview = cardview;
        this.deliveryNameTv = deliveryNameTv;
        this.deliveryNoTv = deliveryNoTv;
        this.goodsIv = goodsIv;
        this.goodsNameTv = goodsNameTv;
        this.noReadIv = noReadIv;
        this.orderStatusTv = orderStatusTv;
        this.timeTv = timeTv;
    }
    public abstract void setModel(@Nullable LogisticsBean model);
    @Nullable
    public LogisticsBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // inflate is asked for a plain ViewDataBinding and cast here. The cast holds only when
        // item_logistics maps to this binding type.
        return (ItemLogisticsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.app.shanjiang.R.layout.item_logistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the returned view to a
        // container.
        return (ItemLogisticsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.app.shanjiang.R.layout.item_logistics, null, false, bindingComponent);
    }
    public static ItemLogisticsBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate helpers.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an inflated item_logistics layout for the cast to succeed.
        return (ItemLogisticsBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_logistics);
    }
}
