/*
 * Declares the binding for a payment option row on item_member_payment. It exposes the check
 * button, the payment icon and the payment name text, holds the bindable PayData model, and
 * provides static inflate and bind entry points. setModel is abstract, so display work lives in
 * the subclass that DataBindingUtil returns, and each entry point casts to this type.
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
import com.app.shanjiang.model.PayTypeResponce;

public abstract class ItemMemberPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView payCheckBtn;
    @NonNull
    public final ImageView payIcon;
    @NonNull
    public final TextView payNameTv;
    /**
     * Returned by getModel and written only by the subclass's setModel.
     */
    @Bindable
    protected PayTypeResponce.PayData mModel;

    /**
     * The view arguments arrive in the order check button, icon, name, matching the fields
     * assigned below.
     */
    protected ItemMemberPaymentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView payCheckBtn, ImageView payIcon, TextView payNameTv) {
        super(bindingComponent, root_, localFieldCount);
        this.payCheckBtn = payCheckBtn;
        this.payIcon = payIcon;
        this.payNameTv = payNameTv;
    }
    public abstract void setModel(@Nullable PayTypeResponce.PayData Model);

    @Nullable
    public PayTypeResponce.PayData getModel() {
        return mModel;
    }

    @NonNull
    public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMemberPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_member_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach.
        return (ItemMemberPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_member_payment, null, false, bindingComponent);
    }
    public static ItemMemberPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMemberPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for a view already inflated from item_member_payment.
        return (ItemMemberPaymentBinding)bind(bindingComponent, view, R.layout.item_member_payment);
    }
}
