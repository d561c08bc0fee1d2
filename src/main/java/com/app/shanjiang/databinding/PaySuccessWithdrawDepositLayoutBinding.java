/*
 * Declares the typed handle for the pay_success_withdraw_deposit_layout layout: a RoundButton and
 * four TextViews, plus two bindable values, a ViewOnClickListener and a Boolean. Every inflate and
 * bind overload resolves through DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.pay_success_withdraw_deposit_layout. When no binding component is given, the default
 * one is used. The call returns the concrete subclass that assigns the five view fields. Both
 * setters are left to that subclass, while the getters return the stored fields.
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
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.view.drawable.RoundButton;

public abstract class PaySuccessWithdrawDepositLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton shareFriendWithdrawDepositBtn;
    @NonNull
    public final TextView withdrawDepositCountDownTv;
    @NonNull
    public final TextView withdrawDepositKnowMore;
    @NonNull
    public final TextView withdrawDepositMoneyTv;
    @NonNull
    public final TextView withdrawDepositTitleTv;
    /**
     * Null until setListener is called; getListener returns the stored reference.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * A boxed Boolean has three states: true, false, and null, which holds before setPaySuccess is
     * called or when null is passed. Code that unboxes it must check for null first.
     */
    @Bindable
    protected Boolean mPaySuccess;

    /**
     * Parameter order decides which located view becomes which field, so the subclass must pass
     * the views in exactly this order.
     */
    protected PaySuccessWithdrawDepositLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                     RoundButton shareFriendWithdrawDepositBtn,
                                                     TextView withdrawDepositCountDownTv,
                                                     TextView withdrawDepositKnowMore,
                                                     TextView withdrawDepositMoneyTv,
                                                     TextView withdrawDepositTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareFriendWithdrawDepositBtn = shareFriendWithdrawDepositBtn;
        this.withdrawDepositCountDownTv = withdrawDepositCountDownTv;
        this.withdrawDepositKnowMore = withdrawDepositKnowMore;
        this.withdrawDepositMoneyTv = withdrawDepositMoneyTv;
        this.withdrawDepositTitleTv = withdrawDepositTitleTv;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Takes a nullable Boolean, so null is an accepted value distinct from false.
     */
    public abstract void setPaySuccess(@Nullable Boolean paySuccess);

    @Nullable
    public Boolean getPaySuccess() {
        return mPaySuccess;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only to supply layout
     * params.
     */
    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaySuccessWithdrawDepositLayoutBinding>inflate(inflater, R.layout.pay_success_withdraw_deposit_layout, root, attachToRoot, bindingComponent);
    }

    ;

    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    ;

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view to
     * a hierarchy.
     */
    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaySuccessWithdrawDepositLayoutBinding>inflate(inflater, R.layout.pay_success_withdraw_deposit_layout, null, false, bindingComponent);
    }

    ;

    public static PaySuccessWithdrawDepositLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    ;

    /**
     * The cast assumes the view was inflated from pay_success_withdraw_deposit_layout.
     */
    public static PaySuccessWithdrawDepositLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PaySuccessWithdrawDepositLayoutBinding)bind(bindingComponent, view, R.layout.pay_success_withdraw_deposit_layout);
    }

    ;
}
