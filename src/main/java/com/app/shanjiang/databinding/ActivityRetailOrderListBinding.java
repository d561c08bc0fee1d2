/*
 * Declares the binding type for the activity_retail_order_list layout. It exposes public fields
 * for the view pager, the tab layout and the included title bar. It holds bindable fields for the
 * title-bar listener, a click listener and a view model, and offers static inflate and bind entry
 * points. Its setters are abstract and left to the concrete binding, while its getters return
 * whatever was last stored.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.RetailOrderViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityRetailOrderListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ViewPager orderViewPager;
    @NonNull
    public final SlidingTabLayout queryTabLayout;
    /**
     * Binding of the included title bar, registered as contained in the constructor.
     */
    @NonNull
    public final TitleBarBinding titleLayout;
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected RetailOrderViewModel mViewModel;

    protected ActivityRetailOrderListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , ViewPager orderViewPager
        , SlidingTabLayout queryTabLayout
        , TitleBarBinding titleLayout
        ) {
        // _localFieldCount tells the base class how many observed local fields the concrete
        // binding handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderViewPager = orderViewPager;
        this.queryTabLayout = queryTabLayout;
        this.titleLayout = titleLayout;
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.titleLayout);
    }
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable RetailOrderViewModel viewModel);
    @Nullable
    public RetailOrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRetailOrderListBinding)android.databinding.DataBindingUtil.<ActivityRetailOrderListBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller places the returned root
     * view itself.
     */
    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRetailOrderListBinding)android.databinding.DataBindingUtil.<ActivityRetailOrderListBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_order_list, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout, using the default binding component.
     */
    public static ActivityRetailOrderListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetailOrderListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRetailOrderListBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.activity_retail_order_list);
    }
}
