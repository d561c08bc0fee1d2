/*
 * Abstract binding for the favor screen layout. It exposes a sliding tab layout, a view pager and
 * the included title bar binding, plus a FavorViewModel variable and a TitleBarListener variable
 * whose setters a subclass implements. The inflate and bind factories target
 * R.layout.activity_favor and use DataBindingUtil's default component when none is passed.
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
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityFavorBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout favorTabLayout;

  @NonNull
  public final ViewPager favorViewPager;

  /**
   * This is the included title bar's own binding, which the constructor registers as contained.
   */
  @NonNull
  public final TitleBarBinding titleBarLayout;

  /**
   * Protected so subclass setters can store new values before requesting a rebind; the getters
   * return them as stored.
   */
  @Bindable
  protected FavorViewModel mViewModel;

  @Bindable
  protected TitleBarListener mTitleBar;

  protected ActivityFavorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout favorTabLayout, ViewPager favorViewPager,
      TitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorTabLayout = favorTabLayout;
    this.favorViewPager = favorViewPager;
    this.titleBarLayout = titleBarLayout;
    // Linking the include to this binding lets a subclass drive the title bar from this binding.
    setContainedBinding(this.titleBarLayout);
  }

  @Nullable
  public FavorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations are expected to store the value and mark it for the next binding pass.
   */
  public abstract void setViewModel(@Nullable FavorViewModel viewModel);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  @NonNull
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return (ActivityFavorBinding)DataBindingUtil.<ActivityFavorBinding>inflate(inflater, R.layout.activity_favor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach.
    return (ActivityFavorBinding)DataBindingUtil.<ActivityFavorBinding>inflate(inflater, R.layout.activity_favor, null, false, bindingComponent);
  }

  public static ActivityFavorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFavorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ActivityFavorBinding)bind(bindingComponent, view, R.layout.activity_favor);
  }
}
