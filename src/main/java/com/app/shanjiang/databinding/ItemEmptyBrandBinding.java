/*
 * Exposes goMallTv and holds three bindable values: a hint string, a click listener and a
 * FashionBrandItemModel. Each abstract setter is implemented by the concrete subclass, which
 * stores the value and schedules a rebind; the getters return whatever was stored. The static
 * inflate and bind overloads create or attach the binding for the item_empty_brand layout, and
 * they fall back to DataBindingUtil's default component.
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
 * Binding for item_empty_brand: the end-of-list block of the brand list, a hint and a link
 * to the brand channel whose clicks go to the listener. As a list footer it also takes the
 * model variable.
 */
public abstract class ItemEmptyBrandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goMallTv;

  /**
   * The concrete binding shows this in an inner TextView of the layout that has no public field
   * here.
   */
  @Bindable
  protected java.lang.String mHint;

  /**
   * The concrete binding wraps this in a View.OnClickListener for goMallTv. Null leaves goMallTv
   * without a click handler.
   */
  @Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  @Bindable
  protected com.app.shanjiang.fashionshop.model.FashionBrandItemModel mModel;

  /**
   * The subclass locates goMallTv in the inflated tree before it calls this constructor.
   */
  protected ItemEmptyBrandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView goMallTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goMallTv = goMallTv;
  }

  public abstract void setHint(@Nullable java.lang.String hint);

  @Nullable
  public java.lang.String getHint() {
    return mHint;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable com.app.shanjiang.fashionshop.model.FashionBrandItemModel model);

  @Nullable
  public com.app.shanjiang.fashionshop.model.FashionBrandItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated root is added to root. The cast relies on
    // item_empty_brand mapping to this binding type.
    return DataBindingUtil.<ItemEmptyBrandBinding>inflate(inflater, R.layout.item_empty_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent and false keep the root detached, with no parent against which its layout_
    // attributes could be resolved.
    return DataBindingUtil.<ItemEmptyBrandBinding>inflate(inflater, R.layout.item_empty_brand, null, false, component);
  }

  public static ItemEmptyBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmptyBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemEmptyBrandBinding)bind(component, view, R.layout.item_empty_brand);
  }
}
