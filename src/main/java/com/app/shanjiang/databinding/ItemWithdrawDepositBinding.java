/*
 * Declares the binding for the item_withdraw_deposit layout, holding a message text view, a
 * rounded image view and a MarqueeGroupModel. Static factories inflate the layout or attach to an
 * already inflated view through DataBindingUtil, and the subclass implements setModel, which
 * drives rebinding.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public abstract class ItemWithdrawDepositBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageInfoTv;
    @NonNull
    public final RadiusImageView withdrawDepositIv;
    /**
     * Holds the last model given to setModel, or null until one is set.
     */
    @Bindable
    protected MarqueeGroupModel mModel;

    protected ItemWithdrawDepositBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView messageInfoTv
        , RadiusImageView withdrawDepositIv
    ) {
        // The views come already resolved from the caller's bindings array and are only stored
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInfoTv = messageInfoTv;
        this.withdrawDepositIv = withdrawDepositIv;
    }
    public abstract void setModel(@Nullable MarqueeGroupModel Model);
    @Nullable
    public MarqueeGroupModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (ItemWithdrawDepositBinding)DataBindingUtil.<ItemWithdrawDepositBinding>inflate(inflater, R.layout.item_withdraw_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is left unattached.
        return (ItemWithdrawDepositBinding)DataBindingUtil.<ItemWithdrawDepositBinding>inflate(inflater, R.layout.item_withdraw_deposit, null, false, bindingComponent);
    }
    public static ItemWithdrawDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWithdrawDepositBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_withdraw_deposit for the cast to hold.
        return (ItemWithdrawDepositBinding)bind(bindingComponent, view, R.layout.item_withdraw_deposit);
    }
}
