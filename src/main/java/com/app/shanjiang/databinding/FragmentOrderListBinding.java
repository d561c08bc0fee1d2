/*
 * Declares the binding type for the order list fragment layout, with public handles to its loading
 * view, RecyclerView, refresh layout and included empty-view binding, plus listener and view model
 * variables. Subclasses supply the setters that record changes and schedule rebinds. The static
 * inflate and bind methods create or attach an instance for fragment_order_list through
 * DataBindingUtil.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;

public abstract class FragmentOrderListBinding extends android.databinding.ViewDataBinding {

    //开始listener
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Subclasses read this when binding; getViewModel returns the last value set, which may be
     * null.
     */
    @Bindable
    protected com.app.shanjiang.order.viewmodel.OrderFragmentViewModel mViewModel;
    // 开始view
    @NonNull
    public final com.app.shanjiang.databinding.OrderEmptyViewBinding emptyLayout;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v7.widget.RecyclerView orderRecyler;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout;

    protected FragmentOrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.app.shanjiang.databinding.OrderEmptyViewBinding EmptyLayout
        , com.app.shanjiang.ui.CustomClipLoading Loading
        , android.support.v7.widget.RecyclerView OrderRecyler
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout OrderRefreshLayout
    ) {
        // localFieldCount is the number of observable slots the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = EmptyLayout;
        // Registers the included empty-view binding as contained in this one, so rebinds of the
        // include are driven through this binding.
        setContainedBinding(this.emptyLayout);
        this.loading = Loading;
        this.orderRecyler = OrderRecyler;
        this.orderRefreshLayout = OrderRefreshLayout;
    }
    //getters and setters
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

    @Nullable
    public com.app.shanjiang.order.viewmodel.OrderFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.OrderFragmentViewModel viewModel);

    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is used, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_order_list and returns its binding; attachToRoot
        // decides whether the new view is added to root.
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attach, the caller must add the root view itself.
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, R.layout.fragment_order_list, null, false, bindingComponent);
    }
    public static FragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to an already inflated view; the cast holds only when that view comes from
        // fragment_order_list.
        return (FragmentOrderListBinding)bind(bindingComponent, view, R.layout.fragment_order_list);
    }
}
