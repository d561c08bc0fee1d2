/*
 * Holds typed references to the six views of sp_gv_index_layout plus a bindable click listener,
 * and provides static inflate and bind factories for that layout. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default one. The concrete subclass implements
 * setListener and puts the listener on the two image views.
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
 * Binding for sp_gv_index_layout: the footprint and back-to-top buttons and the position
 * counter floating over a goods list. Both buttons hand their clicks to the listener.
 */
public abstract class SpGvIndexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView gsFootprint;

  @NonNull
  public final android.widget.RelativeLayout gsGridviewIndexAll;

  @NonNull
  public final android.widget.LinearLayout gsGridviewIndexRelay;

  @NonNull
  public final android.widget.TextView gsGridviewIndexText;

  @NonNull
  public final android.widget.ImageView gsGridviewIndexTop;

  @NonNull
  public final android.widget.TextView gsGridviewTotalText;

  /**
   * Stored by the subclass's setListener; getListener returns whatever was last set, possibly
   * null.
   */
  @Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * Parameter order must match the subclass's call, which passes the views from binding slots 1,
   * 3, 4, 5, 2 and 6 in that order.
   */
  protected SpGvIndexLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView gsFootprint
      , android.widget.RelativeLayout gsGridviewIndexAll
      , android.widget.LinearLayout gsGridviewIndexRelay
      , android.widget.TextView gsGridviewIndexText
      , android.widget.ImageView gsGridviewIndexTop
      , android.widget.TextView gsGridviewTotalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsFootprint = gsFootprint;
    this.gsGridviewIndexAll = gsGridviewIndexAll;
    this.gsGridviewIndexRelay = gsGridviewIndexRelay;
    this.gsGridviewIndexText = gsGridviewIndexText;
    this.gsGridviewIndexTop = gsGridviewIndexTop;
    this.gsGridviewTotalText = gsGridviewTotalText;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static SpGvIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; the forms without a root use no parent and
    // never attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpGvIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SpGvIndexLayoutBinding>inflate(inflater, R.layout.sp_gv_index_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SpGvIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpGvIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent means the layout params in the root XML are not applied against a container.
    return DataBindingUtil.<SpGvIndexLayoutBinding>inflate(inflater, R.layout.sp_gv_index_layout, null, false, component);
  }

  public static SpGvIndexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SpGvIndexLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the library's result; the view must have been inflated from sp_gv_index_layout for the
    // library to build this binding type.
    return (SpGvIndexLayoutBinding)bind(component, view, R.layout.sp_gv_index_layout);
  }
}
