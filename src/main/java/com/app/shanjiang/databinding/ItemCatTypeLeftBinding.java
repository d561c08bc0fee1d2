/*
 * Entry points for the item_cat_type_left binding. The inflate overloads inflate that layout
 * through DataBindingUtil, and the bind overloads wrap a view already inflated from it. Any
 * overload without a component uses DataBindingUtil's default one, and those without a parent
 * always return a detached view.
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
 * Binding for item_cat_type_left. The layout declares no variables and no views with ids.
 */
public abstract class ItemCatTypeLeftBinding extends ViewDataBinding {
  /**
   * Passes the local field count unchanged to ViewDataBinding; ItemCatTypeLeftBindingImpl passes
   * 0.
   */
  protected ItemCatTypeLeftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCatTypeLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatTypeLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the binding for
    // item_cat_type_left comes back typed as this class.
    return DataBindingUtil.<ItemCatTypeLeftBinding>inflate(inflater, R.layout.item_cat_type_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatTypeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatTypeLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return DataBindingUtil.<ItemCatTypeLeftBinding>inflate(inflater, R.layout.item_cat_type_left, null, false, component);
  }

  public static ItemCatTypeLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCatTypeLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for the view under item_cat_type_left and casts it, so the view should
    // be that layout's root.
    return (ItemCatTypeLeftBinding)bind(component, view, R.layout.item_cat_type_left);
  }
}
