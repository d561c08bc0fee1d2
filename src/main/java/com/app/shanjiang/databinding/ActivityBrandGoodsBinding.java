/*
 * Declares the typed binding for the activity_brand_goods layout. It holds final references to the
 * layout's refresh layout, RecyclerView, loading view and image, the bindings of four included
 * layouts, and five bindable variables read through getters and written through abstract setters.
 * The constructor stores the views and registers each included binding with setContainedBinding.
 * Static inflate and bind methods create an instance or attach one to an existing view, using
 * DataBindingUtil's default component when none is given.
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
import com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityBrandGoodsBinding extends ViewDataBinding {
  
  @NonNull
    public final ItemBrandGoodsFilterBinding brandGoodsFilterInclude;

  
  @NonNull
    public final EmptyListViewBinding emptyBrandGoodsLayout;

  
  @NonNull
    public final SpGvIndexLayoutBinding indexLayoutIc;

  
  @NonNull
    public final CustomClipLoading loading;

  
  @NonNull
    public final RecyclerView specGoodsRv;

  
  @NonNull
    public final ImageView specIc;

  
  @NonNull
    public final BGARefreshLayout swipeRefreshLayout;

  
  @NonNull
    public final TitleBarBinding titleBarInclude;

  
  @Bindable
    protected TitleBarListener mTitleBar;

  
  @Bindable
    protected BrandGoodsListViewModel mViewModel;

  
  @Bindable
    protected BrandSceneViewModel mSceneViewModel;

  
  @Bindable
    protected ClassifyGoodsViewModel.ChooseBarBean mBean;

  
  @Bindable
    protected ViewOnClickListener mListener;

  
  /**
   * _localFieldCount is the number of observable slots the subclass will watch, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityBrandGoodsBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ItemBrandGoodsFilterBinding brandGoodsFilterInclude,
        EmptyListViewBinding emptyBrandGoodsLayout, SpGvIndexLayoutBinding indexLayoutIc,
        CustomClipLoading loading, RecyclerView specGoodsRv, ImageView specIc,
        BGARefreshLayout swipeRefreshLayout, TitleBarBinding titleBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandGoodsFilterInclude = brandGoodsFilterInclude;
    // Only the four included bindings are registered as contained; plain views such as loading and
    // specGoodsRv are just stored.
    setContainedBinding(this.brandGoodsFilterInclude);
    this.emptyBrandGoodsLayout = emptyBrandGoodsLayout;
    setContainedBinding(this.emptyBrandGoodsLayout);
    this.indexLayoutIc = indexLayoutIc;
    setContainedBinding(this.indexLayoutIc);
    this.loading = loading;
    this.specGoodsRv = specGoodsRv;
    this.specIc = specIc;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBarInclude = titleBarInclude;
    setContainedBinding(this.titleBarInclude);
  }

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @Nullable
  public BrandGoodsListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public BrandSceneViewModel getSceneViewModel() {
    return mSceneViewModel;
  }

  @Nullable
  public ClassifyGoodsViewModel.ChooseBarBean getBean() {
    return mBean;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  public abstract void setViewModel(@Nullable BrandGoodsListViewModel viewModel);

  public abstract void setSceneViewModel(@Nullable BrandSceneViewModel sceneViewModel);

  public abstract void setBean(@Nullable ClassifyGoodsViewModel.ChooseBarBean bean);

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @NonNull
  public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns an ActivityBrandGoodsBinding for this layout; any
    // other binding type throws ClassCastException.
    return (ActivityBrandGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_brand_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout is inflated detached, so it gets no layout params from a parent.
    return (ActivityBrandGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_brand_goods, null, false, component);
  }

  public static ActivityBrandGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBrandGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from activity_brand_goods instead of inflating a new one.
    return (ActivityBrandGoodsBinding)bind(component, view, R.layout.activity_brand_goods);
  }
}
