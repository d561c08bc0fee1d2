/*
 * Declares the binding type for the classify goods layout. Its public final fields hold views and
 * included bindings taken from that layout. Four @Bindable variables have getters, and their
 * setters are left abstract for an implementing subclass. Static inflate and bind methods create
 * or find the binding for R.layout.activity_classify_goods.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.DropdownButton;

public abstract class ActivityClassifyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseBarLayout;

  @NonNull
  public final DropdownButton chooseType;

  @NonNull
  public final EmptyListViewBinding emptyLayout;

  @NonNull
  public final MallFloatingActionBinding floatAction;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final RelativeLayout goodsSpecialRelativeLayout;

  @NonNull
  public final BGARefreshLayout goodslistRefreshLayout;

  @NonNull
  public final ListView itemDataList;

  @NonNull
  public final CustomClipLoading loading;

  @NonNull
  public final View mask;

  @NonNull
  public final RelativeLayout showStockTv;

  @NonNull
  public final LinearLayout sortChooseBtn;

  @NonNull
  public final TitleBarBinding titleLayout;

  @Bindable
  protected ClassifyGoodsViewModel.ChooseBarBean mBean;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected TitleBarListener mTitleBar;

  @Bindable
  protected ClassifyGoodsViewModel mViewModel;

  /**
   * localFieldCount sets the number of observation slots the base class keeps. setContainedBinding
   * marks this binding as the container of the empty, float action and title bindings.
   */
  protected ActivityClassifyGoodsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout chooseBarLayout, DropdownButton chooseType,
      EmptyListViewBinding emptyLayout, MallFloatingActionBinding floatAction,
      RecyclerView goodsRecycler, RelativeLayout goodsSpecialRelativeLayout,
      BGARefreshLayout goodslistRefreshLayout, ListView itemDataList, CustomClipLoading loading,
      View mask, RelativeLayout showStockTv, LinearLayout sortChooseBtn,
      TitleBarBinding titleLayout) {
    super(bindingComponent, root, localFieldCount);
    this.chooseBarLayout = chooseBarLayout;
    this.chooseType = chooseType;
    this.emptyLayout = emptyLayout;
    setContainedBinding(this.emptyLayout);
    this.floatAction = floatAction;
    setContainedBinding(this.floatAction);
    this.goodsRecycler = goodsRecycler;
    this.goodsSpecialRelativeLayout = goodsSpecialRelativeLayout;
    this.goodslistRefreshLayout = goodslistRefreshLayout;
    this.itemDataList = itemDataList;
    this.loading = loading;
    this.mask = mask;
    this.showStockTv = showStockTv;
    this.sortChooseBtn = sortChooseBtn;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @Nullable
  public ClassifyGoodsViewModel.ChooseBarBean getBean() {
    return mBean;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @Nullable
  public ClassifyGoodsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so each implementing subclass decides how storing a value leads to a rebind.
   */
  public abstract void setBean(@Nullable ClassifyGoodsViewModel.ChooseBarBean Bean);

  public abstract void setListener(@Nullable ViewOnClickListener Listener);

  public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);

  public abstract void setViewModel(@Nullable ClassifyGoodsViewModel ViewModel);

  @NonNull
  public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns the binding object created for it. The cast
    // comes from the type argument.
    return DataBindingUtil.<ActivityClassifyGoodsBinding>inflate(inflater, R.layout.activity_classify_goods, null, false,
        bindingComponent);
  }

  @NonNull
  public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityClassifyGoodsBinding>inflate(inflater, R.layout.activity_classify_goods, root, attachToRoot,
        bindingComponent);
  }

  /**
   * For a view that is already inflated. The view must be the root of activity_classify_goods,
   * otherwise the cast below fails.
   */
  public static ActivityClassifyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClassifyGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityClassifyGoodsBinding)bind(bindingComponent, view, R.layout.activity_classify_goods);
  }
}
