/*
 * Gives typed access to the two TextViews of the item_sys_msg_info layout, goodInfo and goodTitle,
 * with no bindable variable. Each inflate and bind overload resolves through DataBindingUtil with
 * this layout id and returns the binding that fills both fields. Any text the views show therefore
 * comes from the layout or is set on the views directly.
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
import android.widget.TextView;

import com.app.shanjiang.R;

public abstract class ItemSysMsgInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodInfo;

  @NonNull
  public final TextView goodTitle;

  protected ItemSysMsgInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView goodInfo, TextView goodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodInfo = goodInfo;
    this.goodTitle = goodTitle;
  }

  @NonNull
  public static ItemSysMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; a non-null root lends its layout params, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSysMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSysMsgInfoBinding>inflate(inflater, R.layout.item_sys_msg_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSysMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSysMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSysMsgInfoBinding>inflate(inflater, R.layout.item_sys_msg_info, null, false, bindingComponent);
  }

  public static ItemSysMsgInfoBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_sys_msg_info layout; the superclass result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSysMsgInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSysMsgInfoBinding)bind(bindingComponent, view, R.layout.item_sys_msg_info);
  }
}
