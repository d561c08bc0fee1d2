/*
 * Declares the typed binding for the fragment_compe_products layout. It exposes a list view, a
 * loading view, a refresh layout and the nested binding of an included floating-action layout.
 * Three bindable variables are held here: a view model, a title bar listener and a click listener,
 * with setters left to the implementing class. The static inflate and bind helpers pass this
 * layout's id to DataBindingUtil, with either the default or a given binding component, and cast
 * the result.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentCompeProductsBinding extends ViewDataBinding {
    /**
     * Protected so the implementing class can assign it. The getter returns whatever was last set,
     * which may be null.
     */
    @Bindable
    protected  CompeProductsViewModel mViewModel;
    @Bindable
    protected  TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @NonNull
    public final RecyclerView compeProductsRv;
    /**
     * A whole binding rather than a view, because the floating-action layout is included here and
     * has its own listener and dirty flags.
     */
    @NonNull
    public final FloatingActionBinding floatingActionIc;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final BGARefreshLayout swipeRefreshLayout;
    /**
     * Receives the views and the nested binding already resolved by the subclass. localFieldCount
     * sizes the set of observable objects this binding can watch.
     */
    protected FragmentCompeProductsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RecyclerView compeProductsRv, FloatingActionBinding floatingActionIc, CustomClipLoading loading, BGARefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.compeProductsRv = compeProductsRv;
        this.floatingActionIc = floatingActionIc;
        // Registers the included binding as a child, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.floatingActionIc);
        this.loading = loading;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * The implementing class stores the view model and schedules a rebind. The views do not change
     * until the next executeBindings pass.
     */
    public abstract void setViewModel(@Nullable CompeProductsViewModel viewModel);

    @Nullable
    public CompeProductsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The implementing class stores the title bar listener and schedules a rebind.
     */
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    /**
     * The implementing class stores the click listener and schedules a rebind.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);

    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so custom binding adapters supplied through a
        // component are not used here.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot
        // false, the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<FragmentCompeProductsBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_compe_products, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the returned root to a
        // hierarchy.
        return android.databinding.DataBindingUtil.<FragmentCompeProductsBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_compe_products, null, false, bindingComponent);
    }
    public static FragmentCompeProductsBinding bind(@NonNull View view) {
        // Binds a view hierarchy already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCompeProductsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view coming from fragment_compe_products, so that the binding
        // found for it is of this type.
        return (FragmentCompeProductsBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_compe_products);
    }

}
