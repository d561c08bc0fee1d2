/*
 * Declares the typed view holder for the retail bind-card layout. The inflated views are exposed
 * as final fields. Three bindable variables (title-bar listener, card data bean, view model) are
 * held here, while the abstract setters leave it to the concrete subclass to decide which dirty
 * bits each marks. Static inflate and bind helpers create an instance from
 * activity_retail_bind_card or attach one to an already inflated view.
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

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.retail.viewmodel.BindCardViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityRetailBindCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBind;
    @NonNull
    public final TextView btnGetVerCode;
    @NonNull
    public final EditText etIdcard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerCode;
    @NonNull
    public final EditText etZfb;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final TitleBarBinding titleLayout;
    /**
     * These are written by the subclass setters and returned unchanged by the getters below; each
     * may be null.
     */
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected RetailCardInfoBean.DataBean mBean;
    @Bindable
    protected BindCardViewModel mViewModel;

    protected ActivityRetailBindCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView btnBind, TextView btnGetVerCode, EditText etIdcard, EditText etName, EditText etPhone,
        EditText etVerCode, EditText etZfb, CustomClipLoading loading, TitleBarBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.btnGetVerCode = btnGetVerCode;
        this.etIdcard = etIdcard;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etVerCode = etVerCode;
        this.etZfb = etZfb;
        this.loading = loading;
        this.titleLayout = titleLayout;
        // The included title bar is a child binding. Registering it lets pending work and
        // lifecycle changes reach it through this binding.
        setContainedBinding(this.titleLayout);
    }
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setBean(@Nullable RetailCardInfoBean.DataBean Bean);
    @Nullable
    public RetailCardInfoBean.DataBean getBean() {
        return mBean;
    }
    public abstract void setViewModel(@Nullable BindCardViewModel viewModel);
    @Nullable
    public BindCardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component and pass
        // through to the overloads that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRetailBindCardBinding)DataBindingUtil.<ActivityRetailBindCardBinding>inflate(inflater, R.layout.activity_retail_bind_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root view is not attached; the
        // caller must add it to a hierarchy.
        return (ActivityRetailBindCardBinding)DataBindingUtil.<ActivityRetailBindCardBinding>inflate(inflater, R.layout.activity_retail_bind_card, null, false, bindingComponent);
    }
    public static ActivityRetailBindCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetailBindCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the cast assumes the view came from
        // activity_retail_bind_card.
        return (ActivityRetailBindCardBinding)bind(bindingComponent, view, R.layout.activity_retail_bind_card);
    }
}
