/*
 * Creates and attaches bindings for the item_cat_type_right layout. The inflate overloads build
 * the view tree and its binding through DataBindingUtil, and the bind overloads attach a binding
 * to a view that was already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default component.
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
 * Binding for item_cat_type_right. The layout declares no variables and no views with ids.
 */
public abstract class ItemCatTypeRightBinding extends ViewDataBinding {
  protected ItemCatTypeRightBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCatTypeRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last set, which may be null.
    // When attachToRoot is true, the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatTypeRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCatTypeRightBinding>inflate(inflater, R.layout.item_cat_type_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatTypeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatTypeRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root stays detached and its layout_ attributes have
    // no parent to resolve against.
    return DataBindingUtil.<ItemCatTypeRightBinding>inflate(inflater, R.layout.item_cat_type_right, null, false, component);
  }

  public static ItemCatTypeRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCatTypeRightBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the item_cat_type_right layout id mapping to a subclass of this type.
    return (ItemCatTypeRightBinding)bind(component, view, R.layout.item_cat_type_right);
  }
}
