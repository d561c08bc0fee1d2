/*
 * Defines the typed handle for the item_retail_order layout: six public view fields, one bindable
 * order model, and static factories that inflate or bind that layout. Each factory overload ends
 * in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_retail_order. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * ItemRetailOrderBindingImpl fills the view fields through the protected constructor and
 * implements setModel. getModel only returns what setModel last stored.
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
 * Binding for item_retail_order: one retail order with its serial and detail numbers, their
 * copy buttons, the after-sale button and the list of its products. RetailOrderListAdapter
 * wires the buttons and the product list.
 */
public abstract class ItemRetailOrderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. executeBindings never writes to it, so its text and click
   * behaviour come from code outside the binding.
   */
  @NonNull
  public final android.widget.TextView btnShouhou;

  /**
   * The binding never sets an adapter or data on this list, so whoever holds the binding has to
   * supply them.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recycler;

  /**
   * tvCopy1 and tvCopy2 take nothing from the model; like btnShouhou they are reached only through
   * these fields.
   */
  @NonNull
  public final android.widget.TextView tvCopy1;

  @NonNull
  public final android.widget.TextView tvCopy2;

  /**
   * Receives model.getDetailNo() on each rebind that has the model bit or the full-invalidation
   * bit set.
   */
  @NonNull
  public final android.widget.TextView tvDetailNo;

  @NonNull
  public final android.widget.TextView tvOrderSn;

  /**
   * Holds the last value passed to setModel and may be null, in which case both number views get
   * null text on the next rebind.
   */
  @Bindable
  protected com.app.shanjiang.retail.model.RetailOrderDataModel mModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ItemRetailOrderBindingImpl passes 0.
   */
  protected ItemRetailOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnShouhou
      , android.support.v7.widget.RecyclerView recycler
      , android.widget.TextView tvCopy1
      , android.widget.TextView tvCopy2
      , android.widget.TextView tvDetailNo
      , android.widget.TextView tvOrderSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShouhou = btnShouhou;
    this.recycler = recycler;
    this.tvCopy1 = tvCopy1;
    this.tvCopy2 = tvCopy2;
    this.tvDetailNo = tvDetailNo;
    this.tvOrderSn = tvOrderSn;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change later
   * when executeBindings runs, not inside this call.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.retail.model.RetailOrderDataModel model);

  @Nullable
  public com.app.shanjiang.retail.model.RetailOrderDataModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemRetailOrderBinding>inflate(inflater, R.layout.item_retail_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes no parent and false for attaching, so the root is returned detached and the caller
    // must add it to a container itself.
    return DataBindingUtil.<ItemRetailOrderBinding>inflate(inflater, R.layout.item_retail_order, null, false, component);
  }

  public static ItemRetailOrderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRetailOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (ItemRetailOrderBinding)bind(component, view, R.layout.item_retail_order);
  }
}
