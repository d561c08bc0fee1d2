/*
 * Declares the typed views and three bindable variables (title bar listener, card-info bean,
 * withdraw view model) for the retail withdraw layout, and provides factory methods that inflate
 * or bind activity_retail_withdraw and cast the result to this type. Subclasses implement the
 * three setters to store a value and schedule a view refresh, and the getters return whatever was
 * last stored.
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
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.retail.viewmodel.WithdrawViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityRetailWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnRequest;
    @NonNull
    public final TextView btnUpdate;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final TextView tvKey1;
    @NonNull
    public final TextView tvKey2;
    @NonNull
    public final TextView tvKey3;
    @NonNull
    public final TextView tvKey4;
    /**
     * Written by the subclass setters and returned by the getters; these fields are the inputs
     * that the subclass's bind pass reads.
     */
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected RetailCardInfoBean.DataBean mBean;
    @Bindable
    protected WithdrawViewModel mViewModel;

    /**
     * The subclass passes the views it has already mapped from the layout, along with how many
     * observable fields it watches.
     */
    protected ActivityRetailWithdrawBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnRequest
        , TextView btnUpdate
        , EditText etMoney
        , CustomClipLoading loading
        , TitleBarBinding titleLayout
        , TextView tvKey1
        , TextView tvKey2
        , TextView tvKey3
        , TextView tvKey4
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRequest = btnRequest;
        this.btnUpdate = btnUpdate;
        this.etMoney = etMoney;
        this.loading = loading;
        this.titleLayout = titleLayout;
        // Registers the included title-bar binding as contained in this one, so the two are
        // rebound together.
        setContainedBinding(this.titleLayout);
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvKey3 = tvKey3;
        this.tvKey4 = tvKey4;
    }
    public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setBean(@Nullable RetailCardInfoBean.DataBean Bean);
    @Nullable
    public RetailCardInfoBean.DataBean getBean() {
        return mBean;
    }
    public abstract void setViewModel(@Nullable WithdrawViewModel ViewModel);
    @Nullable
    public WithdrawViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if this layout maps to this binding type; root and attachToRoot
        // behave as in LayoutInflater.
        return (ActivityRetailWithdrawBinding)DataBindingUtil.<ActivityRetailWithdrawBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_withdraw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityRetailWithdrawBinding)DataBindingUtil.<ActivityRetailWithdrawBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_withdraw, null, false, bindingComponent);
    }
    public static ActivityRetailWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetailWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; it must be the root of activity_retail_withdraw.
        return (ActivityRetailWithdrawBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.activity_retail_withdraw);
    }
}
