/*
 * Gives typed access to the item_special_empty_goods layout, whose root is the LinearLayout
 * layoutNo and which holds the TextView textNo. It declares no bindable variable, so callers use
 * it only to inflate or bind the layout and reach these two views. Each inflate and bind overload
 * resolves through DataBindingUtil with this layout id and returns the binding object.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

public abstract class ItemSpecialEmptyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final TextView textNo;

  protected ItemSpecialEmptyGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutNo, TextView textNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNo = layoutNo;
    this.textNo = textNo;
  }

  @NonNull
  public static ItemSpecialEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; a non-null root lends its layout params, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpecialEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSpecialEmptyGoodsBinding>inflate(inflater, R.layout.item_special_empty_goods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSpecialEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpecialEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSpecialEmptyGoodsBinding>inflate(inflater, R.layout.item_special_empty_goods, null, false, bindingComponent);
  }

  public static ItemSpecialEmptyGoodsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_special_empty_goods layout, that is, the
    // layoutNo LinearLayout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSpecialEmptyGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSpecialEmptyGoodsBinding)bind(bindingComponent, view, R.layout.item_special_empty_goods);
  }
}
