/*
 * Abstract binding for the system-message layout. It holds the empty view, the loading indicator,
 * the refresh layout and the message list, plus bindable title-bar and view-model fields whose
 * setters a subclass supplies. The static inflate and bind methods build it from
 * R.layout.activity_system_message, using the default binding component when none is passed.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.viewmodel.SystemMessageViewModel;
import com.app.shanjiang.view.EmptyView;

public abstract class ActivitySystemMessageBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView empty;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView systemRecyler;
    /**
     * Written only by the subclass setters; the getters return the current value, which is null
     * until set.
     */
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected SystemMessageViewModel mViewModel;

    /**
     * The views arrive already located by the subclass; localFieldCount is passed on unchanged to
     * ViewDataBinding.
     */
    protected ActivitySystemMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EmptyView empty, CustomClipLoading loading, BGARefreshLayout refreshLayout, RecyclerView systemRecyler
        ) {
        super(bindingComponent, root, localFieldCount);
        this.empty = empty;
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.systemRecyler = systemRecyler;
    }
    public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setViewModel(@Nullable SystemMessageViewModel ViewModel);
    @Nullable
    public SystemMessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySystemMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_system_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySystemMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_system_message, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated; it must come from activity_system_message for the
     * cast to hold.
     */
    public static ActivitySystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySystemMessageBinding)bind(bindingComponent, view, R.layout.activity_system_message);
    }
}
