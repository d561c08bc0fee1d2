/*
 * Abstract data binding for the activity_bask_single layout. It keeps final references to five
 * views and to the two bindable variables, listener and viewModel, whose setters a generated
 * implementation supplies. The static inflate and bind methods hand the layout id to
 * DataBindingUtil, use the default binding component when none is given, and cast the result to
 * this type.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.order.viewmodel.BaskSingleViewModel;
import com.app.shanjiang.ui.TabPageIndicator;

public abstract class ActivityBaskSingleBinding extends ViewDataBinding {
  @Bindable
  protected ViewOnClickListener mListener;
  @Bindable
  protected BaskSingleViewModel mViewModel;

  @NonNull
  public final RelativeLayout baskSingleLayout;

  @NonNull
  public final ViewPager baskSingleVp;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TabPageIndicator tabIndicator;

  /**
   * Called by the implementation with views it has already located; the local field count sets how
   * many observable fields the binding can watch.
   */
  protected ActivityBaskSingleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout baskSingleLayout, ViewPager baskSingleVp,
      ImageView btnBack, ImageView imgDel, TabPageIndicator tabIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baskSingleLayout = baskSingleLayout;
    this.baskSingleVp = baskSingleVp;
    this.btnBack = btnBack;
    this.imgDel = imgDel;
    this.tabIndicator = tabIndicator;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  /**
   * Returns the value last passed to setListener, or null before any call.
   */
  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable BaskSingleViewModel viewModel);

  /**
   * Returns the view model last set, or null.
   */
  @Nullable
  public BaskSingleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under root and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBaskSingleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bask_single, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned views are not attached anywhere.
    return (ActivityBaskSingleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bask_single, null, false, bindingComponent);
  }

  public static ActivityBaskSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaskSingleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a view already inflated from activity_bask_single instead of
    // inflating new views.
    return (ActivityBaskSingleBinding)bind(bindingComponent, view, R.layout.activity_bask_single);
  }
}
