/*
 * Declares the view fields and the single bindable item for a retail product card, plus static
 * inflate and bind entry points for the item_retail_action layout. Overloads without a
 * DataBindingComponent use the default component and delegate. The rest pass the layout id to
 * DataBindingUtil and cast the returned binding. A subclass supplies the seven views through the
 * constructor and implements setItem to store mItem and schedule its bindings.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.view.SquareImageView;

public abstract class ItemRetailActionBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView image;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView ivSvip;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlusMoney;
    @NonNull
    public final TextView tvSellKey;
    @NonNull
    public final TextView tvSellMoney;
    /**
     * The product shown on the card; null until setItem is called, and null stays allowed
     * afterwards.
     */
    @Bindable
    protected RetailProductBean.DataBean.ListBean mItem;

    /**
     * Views are stored exactly as given; the subclass decides which mapped slot each one comes
     * from.
     */
    protected ItemRetailActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SquareImageView image, ImageView ivSelect, TextView ivSvip, TextView tvName
        , TextView tvPlusMoney, TextView tvSellKey, TextView tvSellMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivSelect = ivSelect;
        this.ivSvip = ivSvip;
        this.tvName = tvName;
        this.tvPlusMoney = tvPlusMoney;
        this.tvSellKey = tvSellKey;
        this.tvSellMoney = tvSellMoney;
    }
    /**
     * Returns the last item passed to setItem, possibly null.
     */
    @Nullable
    public RetailProductBean.DataBean.ListBean getItem() {
        return mItem;
    }
    /**
     * Implementations store the item and schedule a rebind, so the card changes on the next pass,
     * not on return.
     */
    public abstract void setItem(@Nullable RetailProductBean.DataBean.ListBean Item);
    @NonNull
    public static ItemRetailActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRetailActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params and attachToRoot decides whether the card is added to it, as
        // with LayoutInflater.
        return (ItemRetailActionBinding)DataBindingUtil.inflate(inflater, R.layout.item_retail_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRetailActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRetailActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent: the card is neither attached nor given parent layout params.
        return (ItemRetailActionBinding)DataBindingUtil.inflate(inflater, R.layout.item_retail_action, null, false, bindingComponent);
    }
    public static ItemRetailActionBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRetailActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_retail_action, since the lookup uses that layout id.
        return (ItemRetailActionBinding)bind(bindingComponent, view, R.layout.item_retail_action);
    }
}
