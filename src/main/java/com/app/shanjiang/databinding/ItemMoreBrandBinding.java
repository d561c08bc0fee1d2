/*
 * Declares the binding type for the item_more_brand layout. It holds one bindable model, a
 * BaseBinddingViewTypeModel wrapping a FashionBrandItemModel, and offers static inflate and bind
 * factories. Each factory goes through DataBindingUtil with this layout id, uses the default
 * DataBindingComponent unless one is passed, and casts the result to this type. setModel is left
 * to subclasses.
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
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;

public abstract class ItemMoreBrandBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel; getModel returns it as stored.
   */
  @Bindable
  protected BaseBinddingViewTypeModel<FashionBrandItemModel> mModel;

  protected ItemMoreBrandBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public BaseBinddingViewTypeModel<FashionBrandItemModel> getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable BaseBinddingViewTypeModel<FashionBrandItemModel> model);

  @NonNull
  public static ItemMoreBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates its binding. With attachToRoot false, root
    // only supplies layout parameters.
    return (ItemMoreBrandBinding)DataBindingUtil.<ItemMoreBrandBinding>inflate(inflater, R.layout.item_more_brand, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMoreBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is inflated detached and the caller must add getRoot() to a
    // hierarchy itself.
    return (ItemMoreBrandBinding)DataBindingUtil.<ItemMoreBrandBinding>inflate(inflater, R.layout.item_more_brand, null, false, bindingComponent);
  }

  public static ItemMoreBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMoreBrandBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_more_brand instead of inflating a new one.
    return (ItemMoreBrandBinding)bind(bindingComponent, view, R.layout.item_more_brand);
  }
}
