/*
 * Declares the typed binding for the fragment_bask_single layout. It exposes eight views as final
 * fields and holds two bindable variables, a view model and a click listener, whose setters are
 * implemented by a subclass. The static inflate and bind helpers pass the layout id to
 * DataBindingUtil, either with the default binding component or a given one, and cast the result
 * to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel;
import com.app.shanjiang.order.views.CatTagFlowLayout;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentBaskSingleBinding extends ViewDataBinding {
    /**
     * Protected so the implementing class can assign it in its setter. The getter returns it
     * unchanged.
     */
    @Bindable
    protected  BaskSingleFragmentViewModel mViewModel;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Views are assigned once in the constructor and never reassigned, so callers can cache them.
     */
    @NonNull
    public final RecyclerView baskSingleRecyler;
    @NonNull
    public final BGARefreshLayout baskSingleRefreshLayout;
    @NonNull
    public final CatTagFlowLayout cartFlowlayout;
    @NonNull
    public final LinearLayout cartMainLayout;
    @NonNull
    public final TextView commonHint;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final ImageView showMoreImag;
    /**
     * Receives views already located by the subclass. localFieldCount tells ViewDataBinding how
     * many observable objects this binding can watch.
     */
    protected FragmentBaskSingleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RecyclerView baskSingleRecyler, BGARefreshLayout baskSingleRefreshLayout, CatTagFlowLayout cartFlowlayout, LinearLayout cartMainLayout, TextView commonHint, ImageView emptyView, CustomClipLoading loading, ImageView showMoreImag
    ) {
        super(bindingComponent, root, localFieldCount);
        this.baskSingleRecyler = baskSingleRecyler;
        this.baskSingleRefreshLayout = baskSingleRefreshLayout;
        this.cartFlowlayout = cartFlowlayout;
        this.cartMainLayout = cartMainLayout;
        this.commonHint = commonHint;
        this.emptyView = emptyView;
        this.loading = loading;
        this.showMoreImag = showMoreImag;
    }
    /**
     * The implementing class stores the value, marks it dirty and requests a rebind. The views
     * only change in the next executeBindings pass.
     */
    public abstract void setViewModel(@Nullable BaskSingleFragmentViewModel viewModel);

    @Nullable
    public BaskSingleFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);

    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * Uses the process-wide default component, so custom binding adapters supplied through a
     * component are not used here.
     */
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot
        // false, the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<FragmentBaskSingleBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_bask_single, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return android.databinding.DataBindingUtil.<FragmentBaskSingleBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_bask_single, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_bask_single, for example one created by a fragment
     * without going through inflate.
     */
    public static FragmentBaskSingleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaskSingleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from this layout, so that the returned
        // binding is of this type.
        return (FragmentBaskSingleBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_bask_single);
    }

}
