/*
 * Declares the binding type for the mall sale top layout. It exposes the filter grid, tab layout,
 * mask, popup cart layout, spread button, included title bar binding, title text and pager as
 * final fields. It holds three bindable values: a view model, a click listener and a title bar
 * listener. Each value has an abstract setter and a getter that returns the stored field. The
 * static inflate and bind overloads fill in the default component where none is given, and all of
 * them name R.layout.activity_mall_sale_top.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel;
import com.app.shanjiang.ui.CustomFilterGridVeiw;
import com.app.shanjiang.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityMallSaleTopBinding extends ViewDataBinding {
  @NonNull
  public final CustomFilterGridVeiw cartFlowlayout;

  @NonNull
  public final SlidingTabLayout catTabLayout;

  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout pupCartLayout;

  @NonNull
  public final ImageView spreadBtn;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected MallSaleTopViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected TitleBarListener mTitleBar;

  protected ActivityMallSaleTopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomFilterGridVeiw cartFlowlayout, SlidingTabLayout catTabLayout,
      View mask, LinearLayout pupCartLayout, ImageView spreadBtn, TitleBarBinding titleLayout,
      TextView tvTitle, NoScrollViewPager viewPager) {
    super( _bindingComponent, _root, _localFieldCount);
    this.cartFlowlayout = cartFlowlayout;
    this.catTabLayout = catTabLayout;
    this.mask = mask;
    this.pupCartLayout = pupCartLayout;
    this.spreadBtn = spreadBtn;
    this.titleLayout = titleLayout;
    // Makes the included title bar binding a child of this one, so its rebind requests pass
    // through this binding.
    setContainedBinding(this.titleLayout);
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides which of these setters mark bindings dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable MallSaleTopViewModel ViewModel);

  public abstract void setListener(@Nullable ViewOnClickListener Listener);

  public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);

  @Nullable
  public MallSaleTopViewModel getViewModel() {
    // Returns the last stored value, which is null until a setter has run.
    return mViewModel;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @NonNull
  public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout id resolves to a subclass of this type.
    return (ActivityMallSaleTopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_mall_sale_top, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, and returns the new root's binding.
    return (ActivityMallSaleTopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_mall_sale_top, null, false, bindingComponent);
  }

  public static ActivityMallSaleTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMallSaleTopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to an already inflated view and checks it against the same layout id.
    return (ActivityMallSaleTopBinding)bind(bindingComponent, view, R.layout.activity_mall_sale_top);
  }
}
