/*
 * Gives typed access to the withdraw_deposit_detail_layout view tree through nine final view
 * references (TextViews, a RoundButton, a ProgressNumberBar, a RadiusImageView and an ImageView).
 * It also holds three bindable variables: a Boolean that toggles the whole detail, a click
 * listener and a WithdrawDepositDetailModel. Each variable has a getter here and an abstract
 * setter that the subclass implements to mark the value changed and refresh the views. The static
 * inflate and bind factories hand the layout id to DataBindingUtil or ViewDataBinding.bind and
 * cast the result to this type.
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
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.order.model.WithdrawDepositDetailModel;
import com.app.shanjiang.view.ProgressNumberBar;
import com.app.shanjiang.view.drawable.RoundButton;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public abstract class WithdrawDepositDetailLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView freezeMoney;

    @NonNull
    public final RoundButton shareFriendWithdrawDepositDetailBtn;

    @NonNull
    public final TextView withdrawDepositDetailCountDownTv;

    @NonNull
    public final TextView withdrawDepositDetailMoney;

    @NonNull
    public final ProgressNumberBar withdrawDepositDetailSeek;

    @NonNull
    public final TextView withdrawDepositMessageTv;

    @NonNull
    public final RadiusImageView withdrawDepositProgressHeadIv;

    @NonNull
    public final ImageView withdrawDepositSuccessOrExpireIv;

    @NonNull
    public final TextView withdrawDepositSuccessOrExpireTv;

    /**
     * Nullable Boolean: the subclass hides the layout root for true and shows it for false, and a
     * null value leaves the root visible.
     */
    @Bindable
    protected Boolean mShowWithdrawDetail;

    /**
     * Click target that the subclass wires to both the share button and the message text.
     */
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * Source of the freeze amount, status, button text, amount description and avatar shown in the
     * layout; the subclass reads it only when the model's dirty bit or the invalidate bit is set.
     */
    @Bindable
    protected WithdrawDepositDetailModel mModel;

    /**
     * The nine views arrive already cast from the bindings array and are stored as given;
     * withdrawDepositDetailMoney and withdrawDepositDetailSeek receive no bound values from the
     * subclass.
     */
    protected WithdrawDepositDetailLayoutBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, TextView freezeMoney, RoundButton shareFriendWithdrawDepositDetailBtn,
        TextView withdrawDepositDetailCountDownTv, TextView withdrawDepositDetailMoney,
        ProgressNumberBar withdrawDepositDetailSeek, TextView withdrawDepositMessageTv,
        RadiusImageView withdrawDepositProgressHeadIv, ImageView withdrawDepositSuccessOrExpireIv,
        TextView withdrawDepositSuccessOrExpireTv) {
        super(bindingComponent, root, localFieldCount);
        this.freezeMoney = freezeMoney;
        this.shareFriendWithdrawDepositDetailBtn = shareFriendWithdrawDepositDetailBtn;
        this.withdrawDepositDetailCountDownTv = withdrawDepositDetailCountDownTv;
        this.withdrawDepositDetailMoney = withdrawDepositDetailMoney;
        this.withdrawDepositDetailSeek = withdrawDepositDetailSeek;
        this.withdrawDepositMessageTv = withdrawDepositMessageTv;
        this.withdrawDepositProgressHeadIv = withdrawDepositProgressHeadIv;
        this.withdrawDepositSuccessOrExpireIv = withdrawDepositSuccessOrExpireIv;
        this.withdrawDepositSuccessOrExpireTv = withdrawDepositSuccessOrExpireTv;
    }

    public abstract void setShowWithdrawDetail(@Nullable Boolean showWithdrawDetail);

    @Nullable
    public Boolean getShowWithdrawDetail() {
        return mShowWithdrawDetail;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setModel(@Nullable WithdrawDepositDetailModel model);

    @Nullable
    public WithdrawDepositDetailModel getModel() {
        return mModel;
    }

    /**
     * Uses the default DataBindingComponent; with a null root, attachToRoot has no effect under
     * LayoutInflater rules.
     */
    @NonNull
    public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawDepositDetailLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.withdraw_deposit_detail_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless, unattached inflate; the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawDepositDetailLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.withdraw_deposit_detail_layout, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from this layout rather than creating a new one.
     */
    public static WithdrawDepositDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawDepositDetailLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawDepositDetailLayoutBinding)bind(bindingComponent, view, R.layout.withdraw_deposit_detail_layout);
    }
}
