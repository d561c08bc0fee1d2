/*
 * Declares the binding for the sale-top fragment layout. It holds references to an included
 * empty-list binding, a goods RecyclerView and a loading view, plus the MallSaleTopPageViewModel
 * they are bound to. Every static inflate and bind overload resolves to the fragment_sale_top
 * layout. The overloads without a DataBindingComponent fill in DataBindingUtil's default
 * component. Subclasses provide setViewModel, and getViewModel returns the stored mViewModel
 * field.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shanjiang.mall.viewmodel.MallSaleTopPageViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentSaleTopBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MallSaleTopPageViewModel mViewModel;

    // views
    @NonNull
    public final EmptyListViewBinding emptyLayout;
    @NonNull
    public final RecyclerView goodsRecycler;
    @NonNull
    public final CustomClipLoading loading;
    protected FragmentSaleTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EmptyListViewBinding EmptyLayout
        , RecyclerView GoodsRecycler
        , CustomClipLoading Loading
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = EmptyLayout;
        // Registers the included empty-list binding as contained in this one.
        setContainedBinding(this.emptyLayout);
        this.goodsRecycler = GoodsRecycler;
        this.loading = Loading;
    }

    public abstract void setViewModel(@Nullable MallSaleTopPageViewModel viewModel);
    @Nullable
    public MallSaleTopPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through to DataBindingUtil unchanged.
        return (FragmentSaleTopBinding)DataBindingUtil.<FragmentSaleTopBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_sale_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // These overloads inflate with no parent and never attach the new view.
        return (FragmentSaleTopBinding)DataBindingUtil.<FragmentSaleTopBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_sale_top, null, false, bindingComponent);
    }
    public static FragmentSaleTopBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSaleTopBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (FragmentSaleTopBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_sale_top);
    }
}
