/*
 * Declares the binding type for the mall classify layout. It exposes the tab layout, the included
 * title bar binding and the view pager as final fields, and holds the bindable title bar listener.
 * Static inflate and bind factories create it. Overloads without a component pass
 * DataBindingUtil's default component on to the overload that does the work. Every factory names
 * R.layout.activity_mall_classify, which is what makes the cast to this type hold.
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

public abstract class ActivityMallClassifyBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout classifyTabLayout;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TitleBarListener mTitleBar;

  protected ActivityMallClassifyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout classifyTabLayout, TitleBarBinding titleLayout,
      ViewPager viewPager) {
    // _localFieldCount sets how many observable slots the base class tracks for this binding.
    super( _bindingComponent, _root, _localFieldCount);
    this.classifyTabLayout = classifyTabLayout;
    this.titleLayout = titleLayout;
    // Registers the included title bar binding as a child of this one, so that rebind requests
    // from the title bar are handled through this binding.
    setContainedBinding(this.titleLayout);
    this.viewPager = viewPager;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @NonNull
  public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil resolves this layout id to a subclass of this type.
    return (ActivityMallClassifyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_mall_classify, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned unattached.
    return (ActivityMallClassifyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_mall_classify, null, false, bindingComponent);
  }

  public static ActivityMallClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMallClassifyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view that is already inflated, checking it against the same layout id.
    return (ActivityMallClassifyBinding)bind(bindingComponent, view, R.layout.activity_mall_classify);
  }
}
