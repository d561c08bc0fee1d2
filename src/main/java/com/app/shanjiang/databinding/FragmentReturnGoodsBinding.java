/*
 * Declares the binding for the return-goods fragment layout. It holds references to an included
 * empty-message binding, a loading view and a RecyclerView, plus the ReturnGoodsViewModel they are
 * bound to. Every static inflate and bind overload resolves to the fragment_return_goods layout.
 * The overloads without a DataBindingComponent fill in DataBindingUtil's default component.
 * FragmentReturnGoodsBindingImpl supplies setViewModel, which stores mViewModel and schedules a
 * rebind, and getViewModel returns that field.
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

import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.viewmodel.ReturnGoodsViewModel;

public abstract class FragmentReturnGoodsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ReturnGoodsViewModel mViewModel;

    // views
    @NonNull
    public final EmptyMsgViewBinding emptyLayout;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final RecyclerView returnGoodsRecyler;
    protected FragmentReturnGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EmptyMsgViewBinding EmptyLayout
        , CustomClipLoading Loading
        , RecyclerView ReturnGoodsRecyler
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = EmptyLayout;
        // Registers the included binding as contained; the subclass invalidates, executes and
        // forwards the lifecycle owner to emptyLayout together with itself.
        setContainedBinding(this.emptyLayout);
        this.loading = Loading;
        this.returnGoodsRecyler = ReturnGoodsRecyler;
    }

    public abstract void setViewModel(@Nullable ReturnGoodsViewModel viewModel);
    @Nullable
    public ReturnGoodsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through to DataBindingUtil unchanged.
        return (FragmentReturnGoodsBinding)DataBindingUtil.<FragmentReturnGoodsBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_return_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // These overloads inflate with no parent and never attach the new view.
        return (FragmentReturnGoodsBinding)DataBindingUtil.<FragmentReturnGoodsBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_return_goods, null, false, bindingComponent);
    }
    public static FragmentReturnGoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReturnGoodsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (FragmentReturnGoodsBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_return_goods);
    }
}
