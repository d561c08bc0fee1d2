/*
 * Declares the binding for the product-list fragment layout: final references to the refresh
 * layout, recycler view, loading view and an included empty-view binding, plus listener and
 * view-model variables whose setters the implementing class supplies. The static inflate and bind
 * methods turn a LayoutInflater or an already inflated view into an instance, using the default
 * DataBindingComponent when none is passed.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentProductListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.app.shanjiang.databinding.RetailSelectProductEmptyViewBinding emptyLayout;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v7.widget.RecyclerView orderRecyler;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel mViewModel;

    /**
     * The view references arrive already resolved from the implementing class's bindings array;
     * localFieldCount is how many observable fields it tracks.
     */
    protected FragmentProductListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.app.shanjiang.databinding.RetailSelectProductEmptyViewBinding emptyLayout
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.support.v7.widget.RecyclerView orderRecyler
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        // Links the included binding to this one, so rebinds it requests are run through this
        // binding.
        setContainedBinding(this.emptyLayout);
        this.loading = loading;
        this.orderRecyler = orderRecyler;
        this.orderRefreshLayout = orderRefreshLayout;
    }
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        // Returns whatever setListener stored last; null until one is set.
        return mListener;
    }
    public abstract void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel getViewModel() {
        // Returns the stored view model; null until setViewModel is called.
        return mViewModel;
    }


    @NonNull
    public static FragmentProductListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the root view itself.
        return android.databinding.DataBindingUtil.<FragmentProductListBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_product_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Tying inflation to R.layout.fragment_product_list makes DataBindingUtil build a binding
        // of this layout's type.
        return android.databinding.DataBindingUtil.<FragmentProductListBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_product_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentProductListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view should be the root of a fragment_product_list layout; the layout id selects
        // this binding type.
        return (FragmentProductListBinding) bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_product_list);
    }
}
