/*
 * Exposes the image, name and price views as final fields and holds the current list entry in
 * mItem. The concrete subclass implements setItem: it stores the entry and schedules a rebind,
 * while getItem returns what was stored. The static inflate and bind overloads create or attach
 * the binding for the item_retail_invalid layout, and they use DataBindingUtil's default component
 * when none is passed.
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
 * Binding for item_retail_invalid: one invalid product, its image, name and price.
 */
public abstract class ItemRetailInvalidBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @Bindable
  protected com.app.shanjiang.retail.model.RetailInvalidBean.DataBean.ListBean mItem;

  /**
   * The three views arrive already located in the inflated tree and are stored before the first
   * rebind runs.
   */
  protected ItemRetailInvalidBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivImage
      , android.widget.TextView tvName
      , android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  public abstract void setItem(@Nullable com.app.shanjiang.retail.model.RetailInvalidBean.DataBean.ListBean item);

  @Nullable
  public com.app.shanjiang.retail.model.RetailInvalidBean.DataBean.ListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRetailInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRetailInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated root is added to root. The cast relies on
    // item_retail_invalid mapping to this binding type.
    return DataBindingUtil.<ItemRetailInvalidBinding>inflate(inflater, R.layout.item_retail_invalid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRetailInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRetailInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent and false keep the root detached, for callers that add it to a container
    // themselves.
    return DataBindingUtil.<ItemRetailInvalidBinding>inflate(inflater, R.layout.item_retail_invalid, null, false, component);
  }

  public static ItemRetailInvalidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRetailInvalidBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemRetailInvalidBinding)bind(component, view, R.layout.item_retail_invalid);
  }
}
