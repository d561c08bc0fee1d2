/*
 * Defines the typed handle for the item_retail_order_product layout: five public view fields, one
 * bindable product item, and static factories that inflate or bind that layout. Each overload ends
 * in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_retail_order_product. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ItemRetailOrderProductBindingImpl assigns the fields through the protected constructor and
 * implements setItem.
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
 * Binding for item_retail_order_product: one product of a retail order. The return button
 * is set up by RetailOrderProductAdapter.
 */
public abstract class ItemRetailOrderProductBinding extends ViewDataBinding {
  /**
   * executeBindings never writes to this button, so its text and clicks are handled outside the
   * binding.
   */
  @NonNull
  public final android.widget.TextView btnReturn;

  /**
   * On each rebind this view is passed to BindingConfig.loadImage together with item.getImgUrl().
   */
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Shows the quantity with an "x" prefix, built in executeBindings.
   */
  @NonNull
  public final android.widget.TextView tvNum;

  /**
   * Shows the sales price after a fixed prefix, built in executeBindings.
   */
  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Holds the last value given to setItem and may be null.
   */
  @Bindable
  protected com.app.shanjiang.retail.model.RetailOrderProductBean mItem;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields are watched.
   */
  protected ItemRetailOrderProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnReturn
      , android.widget.ImageView ivImage
      , android.widget.TextView tvName
      , android.widget.TextView tvNum
      , android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; the views update when that
   * rebind runs.
   */
  public abstract void setItem(@Nullable com.app.shanjiang.retail.model.RetailOrderProductBean item);

  @Nullable
  public com.app.shanjiang.retail.model.RetailOrderProductBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRetailOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRetailOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemRetailOrderProductBinding>inflate(inflater, R.layout.item_retail_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRetailOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRetailOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Returns the root detached, with no parent, so the caller must attach it.
    return DataBindingUtil.<ItemRetailOrderProductBinding>inflate(inflater, R.layout.item_retail_order_product, null, false, component);
  }

  public static ItemRetailOrderProductBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRetailOrderProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemRetailOrderProductBinding)bind(component, view, R.layout.item_retail_order_product);
  }
}
