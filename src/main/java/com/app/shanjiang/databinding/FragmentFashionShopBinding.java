/*
 * Declares the base binding for the fashion shop layout. It holds the delete button, tab strip,
 * pager and title bar views as public fields, along with the view model, title bar and click
 * listener variables that subclasses set. The static inflate and bind methods go through
 * DataBindingUtil with the fragment_fashion_shop layout id, cast the result to this type, and fall
 * back to the default binding component when none is passed.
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
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentFashionShopBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected FashionShopViewModel mViewModel;
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected ViewOnClickListener mListener;

    // views
    @NonNull
    public final ImageView deleteBt;
    @NonNull
    public final SlidingTabLayout fashionShopSt;
    @NonNull
    public final NoScrollViewPager fashionShopVp;
    @NonNull
    public final View titleBarLayout;

    /**
     * Receives views the subclass has already located. _localFieldCount sizes the table of
     * observed fields.
     */
    protected FragmentFashionShopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView deleteBt
        , SlidingTabLayout fashionShopSt
        , NoScrollViewPager fashionShopVp
        , View titleBarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteBt = deleteBt;
        this.fashionShopSt = fashionShopSt;
        this.fashionShopVp = fashionShopVp;
        this.titleBarLayout = titleBarLayout;
    }
    /**
     * Subclasses decide whether setting this marks anything dirty. The getter only returns the
     * stored field.
     */
    public abstract void setViewModel(@Nullable FashionShopViewModel ViewModel);
    @Nullable
    public FashionShopViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setListener(@Nullable ViewOnClickListener Listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFashionShopBinding>inflate(inflater, R.layout.fragment_fashion_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned view is detached and gets no layout
        // parameters from a parent.
        return DataBindingUtil.<FragmentFashionShopBinding>inflate(inflater, R.layout.fragment_fashion_shop, null, false, bindingComponent);
    }
    public static FragmentFashionShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFashionShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated; the cast assumes that view came from
        // fragment_fashion_shop.
        return (FragmentFashionShopBinding)bind(bindingComponent, view, R.layout.fragment_fashion_shop);
    }
}
