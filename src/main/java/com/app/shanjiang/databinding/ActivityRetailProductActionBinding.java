/*
 * Declares the typed binding for the retail product action layout: the view references it exposes,
 * three bindable variables (title-bar listener, click listener, product-selection view model) and
 * static factories. The fields are filled once by the subclass through the protected constructor.
 * The getters return what the subclass setters stored. Every inflate and bind variant ends in
 * DataBindingUtil or the inherited bind with the activity_retail_product_action layout id.
 * Overloads that take no component use the default one.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.SelectProductViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityRetailProductActionBinding extends ViewDataBinding {

    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final TextView btnRemover;
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final TextView tvShowNum;
    @NonNull
    public final View viewEmpty;

    /**
     * Written only by subclass setters; each getter returns null until its setter has run.
     */
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected SelectProductViewModel mViewModel;

    /**
     * Views are taken in alphabetical order, not in field declaration order, so a subclass must
     * pass them in exactly this sequence.
     */
    protected ActivityRetailProductActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnRemover, TextView btnShare, LinearLayout llShare, CustomClipLoading loading, RecyclerView recycler
        , TitleBarBinding titleLayout, TextView tvShowNum, View viewEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemover = btnRemover;
        this.btnShare = btnShare;
        this.llShare = llShare;
        this.loading = loading;
        this.recycler = recycler;
        this.titleLayout = titleLayout;
        // Marks this binding as the container of the included title bar binding, so the two are
        // tied together for rebinding.
        setContainedBinding(this.titleLayout);
        this.tvShowNum = tvShowNum;
        this.viewEmpty = viewEmpty;
    }
    /**
     * Implemented by the subclass, which decides whether setting the listener also schedules a
     * rebind.
     */
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable SelectProductViewModel viewModel);
    @Nullable
    public SelectProductViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRetailProductActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailProductActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id maps to this binding type.
        return (ActivityRetailProductActionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_retail_product_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailProductActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailProductActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (ActivityRetailProductActionBinding)DataBindingUtil.<ActivityRetailProductActionBinding>inflate(inflater, R.layout.activity_retail_product_action, null, false, bindingComponent);
    }
    public static ActivityRetailProductActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetailProductActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view, which must come from this same layout for the cast to
        // hold.
        return (ActivityRetailProductActionBinding)bind(bindingComponent, view, R.layout.activity_retail_product_action);
    }
}
