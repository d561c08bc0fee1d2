/*
 * Declares typed references to the hint text, the recommended-goods RecyclerView and the
 * CustomWebView of special_recommed_goods, plus a bindable RecommendGoodsViewModel. It offers
 * static inflate and bind factories for that layout. The subclass implements setViewModel and
 * drives the RecyclerView from the view model's items, item views, decoration, click listener and
 * layout manager.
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

import com.app.shanjiang.R;

/**
 * Binding for special_recommed_goods: the header of a special page, a hint, the list of
 * recommended goods bound to the view model, and the web view of the page's own content.
 */
public abstract class SpecialRecommedGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goodsHintTv;

  @NonNull
  public final android.support.v7.widget.RecyclerView recommGoodsRv;

  @NonNull
  public final com.app.shanjiang.ui.CustomWebView visWebview;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it unchanged, and it is null
   * until set.
   */
  @Bindable
  protected com.app.shanjiang.viewmodel.RecommendGoodsViewModel mViewModel;

  /**
   * The subclass passes a local field count of 1 for the watched items list, and the views from
   * slots 2, 1 and 3.
   */
  protected SpecialRecommedGoodsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView goodsHintTv
      , android.support.v7.widget.RecyclerView recommGoodsRv
      , com.app.shanjiang.ui.CustomWebView visWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsHintTv = goodsHintTv;
    this.recommGoodsRv = recommGoodsRv;
    this.visWebview = visWebview;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.viewmodel.RecommendGoodsViewModel viewModel);

  @Nullable
  public com.app.shanjiang.viewmodel.RecommendGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The class given to DataBindingUtil.inflate must be the one built for this layout id, or the
    // cast fails.
    return DataBindingUtil.<SpecialRecommedGoodsBinding>inflate(inflater, R.layout.special_recommed_goods, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false: the caller must add the returned root to a container.
    return DataBindingUtil.<SpecialRecommedGoodsBinding>inflate(inflater, R.layout.special_recommed_goods, null, false, component);
  }

  public static SpecialRecommedGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SpecialRecommedGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a view inflated from special_recommed_goods yields this binding type; the result is
    // cast to it.
    return (SpecialRecommedGoodsBinding)bind(component, view, R.layout.special_recommed_goods);
  }
}
