/*
 * Abstract binding for the product-selection layout. It holds the add-product button, the view
 * pager, the sliding tab strip and the included title-bar binding, plus three bindable variables
 * whose setters a subclass supplies. The static inflate and bind methods build an instance from
 * R.layout.activity_select_product_list, using the default binding component when none is given.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.SelectProductViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivitySelectProductListBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddProduct;
    @NonNull
    public final ViewPager productViewPager;
    @NonNull
    public final SlidingTabLayout queryTabLayout;
    /**
     * The included title bar is a binding of its own, which the constructor registers as contained
     * by this one.
     */
    @NonNull
    public final TitleBarBinding titleLayout;
    /**
     * These bindable fields are written only by the subclass setters; the getters return them as
     * they are, null until set.
     */
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected SelectProductViewModel mViewModel;

    /**
     * localFieldCount is how many observed fields the subclass tracks; the views arrive already
     * located by the subclass constructor.
     */
    protected ActivitySelectProductListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnAddProduct, ViewPager productViewPager, SlidingTabLayout queryTabLayout, TitleBarBinding titleLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddProduct = btnAddProduct;
        this.productViewPager = productViewPager;
        this.queryTabLayout = queryTabLayout;
        this.titleLayout = titleLayout;
        // Registering the title-bar binding as contained ties it to this parent binding.
        setContainedBinding(this.titleLayout);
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
    public abstract void setViewModel(@Nullable SelectProductViewModel ViewModel);
    @Nullable
    public SelectProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectProductListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_product_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectProductListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_product_list, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated; the view must come from activity_select_product_list
     * for the cast to succeed.
     */
    public static ActivitySelectProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectProductListBinding)bind(bindingComponent, view, R.layout.activity_select_product_list);
    }
}
