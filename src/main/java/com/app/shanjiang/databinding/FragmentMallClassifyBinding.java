/*
 * Abstract binding for the fragment_mall_classify layout that exposes a RecyclerView, a refresh
 * layout, an included empty-list binding and a loading view, and holds three bindable values: a
 * click listener, a title-bar listener and a list view model. Each value has an abstract setter
 * for a subclass and a getter that returns the stored field. The static inflate and bind overloads
 * go through DataBindingUtil, using the default component when none is passed, and cast the result
 * to this type.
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
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentMallClassifyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView classifyRecyler;
    @NonNull
    public final BGARefreshLayout classifyRefreshLayout;
    @NonNull
    public final EmptyListViewBinding emptyLayout;
    @NonNull
    public final CustomClipLoading loading;
    /**
     * Each bindable field below is written by the matching abstract setter and returned unchanged
     * by its getter, so a getter returns null until the setter has been called.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected MallClassifyListViewModel mViewModel;

    protected FragmentMallClassifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView classifyRecyler, BGARefreshLayout classifyRefreshLayout, EmptyListViewBinding emptyLayout
        , CustomClipLoading loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyRecyler = classifyRecyler;
        this.classifyRefreshLayout = classifyRefreshLayout;
        this.emptyLayout = emptyLayout;
        // Registers the included empty-list binding as contained in this one, so the two are
        // linked for rebinding.
        setContainedBinding(this.emptyLayout);
        this.loading = loading;
    }
    /**
     * Implementations of these three setters must store the value in the matching field and
     * schedule a rebind.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);
    public abstract void setViewModel(@Nullable MallClassifyListViewModel viewModel);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    @Nullable
    public MallClassifyListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMallClassifyBinding)DataBindingUtil.<FragmentMallClassifyBinding>inflate(inflater, R.layout.fragment_mall_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return (FragmentMallClassifyBinding)DataBindingUtil.<FragmentMallClassifyBinding>inflate(inflater, R.layout.fragment_mall_classify, null, false, bindingComponent);
    }
    public static FragmentMallClassifyBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_mall_classify, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMallClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMallClassifyBinding)bind(bindingComponent, view, R.layout.fragment_mall_classify);
    }
}
