/*
 * Declares the tab layout, the view pager and the title bar variable of the trade-message layout,
 * and offers static inflate and bind entry points. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component. All of them resolve through
 * R.layout.activity_trade_message, and the result is cast to this type.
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
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityTradeMessageBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout typeTabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TitleBarListener mTitleBar;

  /**
   * The concrete subclass calls this with views already found in the layout; _localFieldCount is
   * how many observable fields it watches.
   */
  protected ActivityTradeMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout typeTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeTabLayout = typeTabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @NonNull
  public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTradeMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_trade_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view is inflated detached, so the caller must place the returned root
    // itself.
    return (ActivityTradeMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_trade_message, null, false, bindingComponent);
  }

  public static ActivityTradeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTradeMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view tree already inflated from activity_trade_message instead of inflating a new
    // one.
    return (ActivityTradeMessageBinding) bind(bindingComponent, view, R.layout.activity_trade_message);
  }
}
