/*
 * Abstract binding for the fashion brand list layout. It holds the views the layout exposes and
 * three bindable variables, and leaves the setters to ActivityFashionBrandListBindingImpl, which
 * marks them dirty. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_fashion_brand_list. The variants that take no DataBindingComponent fall back
 * to DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityFashionBrandListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyBrandLayout;

  @NonNull
  public final RecyclerView fashionBrandRv;

  @NonNull
  public final CustomClipLoading loading;

  @NonNull
  public final BGARefreshLayout swipeRefreshLayout;

  /**
   * This is the binding of the included title bar layout, not a plain view, and the constructor
   * registers it as contained.
   */
  @NonNull
  public final TitleBarBinding titleBarInclude;

  /**
   * Listener, view model and title bar are protected so subclass setters can write them; the
   * getters return them as stored.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected FashionBrandListViewModel mViewModel;

  @Bindable
  protected TitleBarListener mTitleBar;

  protected ActivityFashionBrandListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyBrandLayout, RecyclerView fashionBrandRv,
      CustomClipLoading loading, BGARefreshLayout swipeRefreshLayout,
      TitleBarBinding titleBarInclude) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBrandLayout = emptyBrandLayout;
    this.fashionBrandRv = fashionBrandRv;
    this.loading = loading;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBarInclude = titleBarInclude;
    // Linking the include to this binding lets the subclass drive its bindings from this one.
    setContainedBinding(this.titleBarInclude);
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public FashionBrandListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FashionBrandListViewModel viewModel);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  @NonNull
  public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFashionBrandListBinding)DataBindingUtil.<ActivityFashionBrandListBinding>inflate(inflater, R.layout.activity_fashion_brand_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach.
    return (ActivityFashionBrandListBinding)DataBindingUtil.<ActivityFashionBrandListBinding>inflate(inflater, R.layout.activity_fashion_brand_list, null, false, bindingComponent);
  }

  public static ActivityFashionBrandListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFashionBrandListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from this layout instead of inflating a new one.
    return (ActivityFashionBrandListBinding)bind(bindingComponent, view, R.layout.activity_fashion_brand_list);
  }
}
