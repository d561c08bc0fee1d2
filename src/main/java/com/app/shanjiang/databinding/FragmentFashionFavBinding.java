/*
 * Declares the typed handle for the fashion-favourites layout: a RecyclerView, a loading view, an
 * ImageView for the no-data state and a BGARefreshLayout. It also holds a bindable view model and
 * title-bar listener whose setters a subclass implements. Every static inflate and bind helper
 * goes to fragment_fashion_fav and casts the result to this type, falling back to the default
 * DataBindingComponent when none is given.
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
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentFashionFavBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandFavRv;

  @NonNull
  public final CustomClipLoading loading;

  @NonNull
  public final ImageView noDataLayout;

  @NonNull
  public final BGARefreshLayout swipeRefreshLayout;

  /**
   * Protected so the subclass setter can assign it; getViewModel reads it back.
   */
  @Bindable
  protected FashionFavViewModel mViewModel;

  @Bindable
  protected TitleBarListener mTitleBar;

  protected FragmentFashionFavBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView brandFavRv, CustomClipLoading loading,
      ImageView noDataLayout, BGARefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandFavRv = brandFavRv;
    this.loading = loading;
    this.noDataLayout = noDataLayout;
    // All four views are stored as passed; with no included layout there is no contained binding
    // to link.
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable FashionFavViewModel viewModel);

  @Nullable
  public FashionFavViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides whether setting the title bar marks anything dirty or requests a rebind.
   */
  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @NonNull
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentFashionFavBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fashion_fav, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes null as parent and false for attach, so the returned root is not added to any view
    // group.
    return (FragmentFashionFavBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fashion_fav, null, false, component);
  }

  public static FragmentFashionFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFashionFavBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must already have been inflated from fragment_fashion_fav for the cast to hold.
    return (FragmentFashionFavBinding)bind(component, view, R.layout.fragment_fashion_fav);
  }
}
