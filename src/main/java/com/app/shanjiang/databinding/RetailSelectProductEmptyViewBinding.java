/*
 * Declares the typed view references and the listener slot for retail_select_product_empty_view,
 * and offers static factories that inflate or bind that layout. Every overload that takes no
 * DataBindingComponent delegates with DataBindingUtil's default component. The concrete subclass
 * supplies setListener and the dirty-flag rebinding.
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
 * Binding for retail_select_product_empty_view: an empty-state block whose button hands its clicks to the listener.
 */
public abstract class RetailSelectProductEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout orderEmptyLayout;

  @NonNull
  public final android.widget.TextView orderEmptyTv;

  /**
   * Written by the subclass's setListener and returned as is by getListener. The binding pass
   * reads it, and null there means the button gets no click handler.
   */
  @Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass shown
   * passes 0.
   */
  protected RetailSelectProductEmptyViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout orderEmptyLayout
      , android.widget.TextView orderEmptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderEmptyLayout = orderEmptyLayout;
    this.orderEmptyTv = orderEmptyTv;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static RetailSelectProductEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RetailSelectProductEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Layout id and target class must agree, or the cast in DataBindingUtil.inflate fails.
    return DataBindingUtil.<RetailSelectProductEmptyViewBinding>inflate(inflater, R.layout.retail_select_product_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static RetailSelectProductEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RetailSelectProductEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no layout parent
    // until the caller adds it.
    return DataBindingUtil.<RetailSelectProductEmptyViewBinding>inflate(inflater, R.layout.retail_select_product_empty_view, null, false, component);
  }

  public static RetailSelectProductEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RetailSelectProductEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding type to build, so the view must come from
    // retail_select_product_empty_view for this cast to hold.
    return (RetailSelectProductEmptyViewBinding)bind(component, view, R.layout.retail_select_product_empty_view);
  }
}
