/*
 * Defines the typed handle for the item_system_msg layout: four public views, one bindable
 * SystemMsgBean, and static factories that inflate or bind that layout. Every overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_system_msg, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). ItemSystemMsgBindingImpl fills
 * the fields and implements setModel, which updates all four views on the next rebind.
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
 * Binding for item_system_msg: one system message, its title, text and time, and a marker
 * while it is unread (isRead 0).
 */
public abstract class ItemSystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentTv;

  /**
   * Typed as a plain View because only its visibility is bound. It is VISIBLE when getIsRead() is
   * 0 and INVISIBLE otherwise.
   */
  @NonNull
  public final android.view.View noReadIv;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Holds the last value given to setModel and may be null. A null model leaves the read flag at
   * 0, so the marker is shown.
   */
  @Bindable
  protected com.app.shanjiang.user.model.SystemMsgBean mModel;

  /**
   * The subclass passes 0 for _localFieldCount because nothing observable is watched.
   */
  protected ItemSystemMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView contentTv
      , android.view.View noReadIv
      , android.widget.TextView timeTv
      , android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.noReadIv = noReadIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the message, mark it dirty and request a rebind; the views change when
   * that rebind runs.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.user.model.SystemMsgBean model);

  @Nullable
  public com.app.shanjiang.user.model.SystemMsgBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSystemMsgBinding>inflate(inflater, R.layout.item_system_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Returns the root detached, with no parent, so the caller must attach it.
    return DataBindingUtil.<ItemSystemMsgBinding>inflate(inflater, R.layout.item_system_msg, null, false, component);
  }

  public static ItemSystemMsgBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSystemMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemSystemMsgBinding)bind(component, view, R.layout.item_system_msg);
  }
}
