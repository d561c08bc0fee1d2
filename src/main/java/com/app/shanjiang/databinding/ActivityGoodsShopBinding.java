/*
 * Declares the typed handle for the goods-shop layout: one final field per view with an id, filled
 * once by a subclass constructor from the slots it maps, plus static factories. The inflate
 * overloads create the views from activity_goods_shop and return the binding generated for it. The
 * bind overloads attach a binding to a view already inflated from that layout. Each overload
 * without a component argument uses the default component.
 */
package com.app.shanjiang.databinding;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityGoodsShopBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once, in the constructor, in parameter order, so adding a
   * view means extending both this list and the subclass's slot mapping.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llShopName;

  /**
   * load, loading and loading2 are three separate CustomClipLoading views; the subclass takes them
   * from slots 1, 14 and 18.
   */
  @NonNull
  public final CustomClipLoading load;

  @NonNull
  public final CustomClipLoading loading;

  @NonNull
  public final CustomClipLoading loading2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioButton rgGoods;

  @NonNull
  public final RadioButton rgSpec;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlSpec;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvShopGoods;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopSales;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the goods-shop
   * subclass passes 0 because it binds no variables.
   */
  protected ActivityGoodsShopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, ImageView btnClose, ImageView ivImage, LinearLayout llEmpty,
      LinearLayout llShopName, CustomClipLoading load, CustomClipLoading loading,
      CustomClipLoading loading2, RecyclerView recycler, RecyclerView recycler2, RadioGroup rg,
      RadioButton rgGoods, RadioButton rgSpec, RelativeLayout rlGoods, RelativeLayout rlSpec,
      TextView tv1, TextView tv2, TextView tvShopGoods, TextView tvShopName, TextView tvShopSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.ivImage = ivImage;
    this.llEmpty = llEmpty;
    this.llShopName = llShopName;
    this.load = load;
    this.loading = loading;
    this.loading2 = loading2;
    this.recycler = recycler;
    this.recycler2 = recycler2;
    this.rg = rg;
    this.rgGoods = rgGoods;
    this.rgSpec = rgSpec;
    this.rlGoods = rlGoods;
    this.rlSpec = rlSpec;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvShopGoods = tvShopGoods;
    this.tvShopName = tvShopName;
    this.tvShopSales = tvShopSales;
  }

  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGoodsShopBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_shop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated view is detached and gets no parent-derived layout
    // parameters.
    return (ActivityGoodsShopBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_shop, null, false, bindingComponent);
  }

  public static ActivityGoodsShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_goods_shop; the cast assumes the base lookup
    // returns the binding for that layout.
    return (ActivityGoodsShopBinding)bind(bindingComponent, view, R.layout.activity_goods_shop);
  }
}
