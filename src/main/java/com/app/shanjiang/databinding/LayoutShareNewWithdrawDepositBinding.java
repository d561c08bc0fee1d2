/*
 * Abstract binding for the layout_share_new_withdraw_deposit layout: it keeps three text views and
 * a bindable ShareInfoModel. The static inflate and bind methods go through DataBindingUtil, and
 * each overload without a component fills in the default one. The concrete subclass decides how
 * setModel affects the views.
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

public abstract class LayoutShareNewWithdrawDepositBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGiveYouMoney;
    @NonNull
    public final TextView tvHelpMeGetMoney;
    @NonNull
    public final TextView tvYouGetMoney;
    /**
     * localFieldCount is the number of observable slots the subclass registers; the three views
     * arrive already looked up from the layout.
     */
    protected LayoutShareNewWithdrawDepositBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvGiveYouMoney, TextView tvHelpMeGetMoney, TextView tvYouGetMoney) {
        super(bindingComponent, root, localFieldCount);
        this.tvGiveYouMoney = tvGiveYouMoney;
        this.tvHelpMeGetMoney = tvHelpMeGetMoney;
        this.tvYouGetMoney = tvYouGetMoney;
    }
    /**
     * Implemented by the subclass, which also handles the numeric property id for the model in
     * setVariable.
     */
    public abstract void setModel(@Nullable com.app.shanjiang.model.ShareInfoModel model);

    @Nullable
    public com.app.shanjiang.model.ShareInfoModel getModel() {
        return mModel;
    }
    @Bindable
    protected com.app.shanjiang.model.ShareInfoModel mModel;
    @NonNull
    public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root serves as the parent, and attachToRoot decides whether the inflated view is added
        // to it.
        return DataBindingUtil.<LayoutShareNewWithdrawDepositBinding>inflate(inflater, R.layout.layout_share_new_withdraw_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return DataBindingUtil.<LayoutShareNewWithdrawDepositBinding>inflate(inflater, R.layout.layout_share_new_withdraw_deposit, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutShareNewWithdrawDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShareNewWithdrawDepositBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout; the cast narrows the generic
        // ViewDataBinding result.
        return (LayoutShareNewWithdrawDepositBinding)bind(bindingComponent, view, R.layout.layout_share_new_withdraw_deposit);
    }
}
