/*
 * Exposes the order list layout's views (a sliding tab strip, a ViewPager and an included title
 * bar binding) and three bindable variables: a title bar listener, a click listener and an
 * OrderViewModel. The inflate overloads create the views from R.layout.activity_order_list. The
 * bind overloads wrap a view already inflated from that layout and cast the result to this type. A
 * subclass implements the three setters and decides which of them trigger a rebind.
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

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.order.viewmodel.OrderViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout queryTabLayout;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final ViewPager orderViewPager;

  /**
   * These three fields hold the last values passed to the setters; each stays null until set, and
   * its getter returns it unchanged.
   */
  @Bindable
  protected TitleBarListener mTitleBar;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected OrderViewModel mViewModel;

  protected ActivityOrderListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager orderViewPager, SlidingTabLayout queryTabLayout,
      TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderViewPager = orderViewPager;
    this.queryTabLayout = queryTabLayout;
    this.titleLayout = titleLayout;
    // Registers the included title bar binding as contained in this one.
    setContainedBinding(this.titleLayout);
  }

  /**
   * The implementations of these setters decide whether a new value marks anything dirty.
   */
  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false for attachToRoot, so the caller must add the returned root to
    // a hierarchy.
    return (ActivityOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_list, null, false, bindingComponent);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_order_list for the cast to this type to hold.
    return (ActivityOrderListBinding)bind(bindingComponent, view, R.layout.activity_order_list);
  }
}
