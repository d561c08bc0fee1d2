/*
 * Exposes the two TextViews of a compensation-message row as final fields and holds the current
 * CompensateMessageBean in mModel. The concrete subclass implements setModel: it stores the bean
 * and schedules a rebind, while getModel simply reads the stored value. The static inflate and
 * bind overloads create or attach the binding for this layout, and they use DataBindingUtil's
 * default component when none is given.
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
 * Binding for item_compensate_message: one compensation message, its time and text.
 */
public abstract class ItemCompensateMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView explainTv;

  @NonNull
  public final android.widget.TextView timeTv;

  @Bindable
  protected com.app.shanjiang.user.model.CompensateMessageBean mModel;

  /**
   * The subclass has already located both views in the inflated tree, and they are stored here
   * before any binding pass runs.
   */
  protected ItemCompensateMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView explainTv
      , android.widget.TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainTv = explainTv;
    this.timeTv = timeTv;
  }

  public abstract void setModel(@Nullable com.app.shanjiang.user.model.CompensateMessageBean model);

  @Nullable
  public com.app.shanjiang.user.model.CompensateMessageBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on item_compensate_message mapping to this binding type. When attachToRoot
    // is true, the inflated root is added to root.
    return DataBindingUtil.<ItemCompensateMessageBinding>inflate(inflater, R.layout.item_compensate_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent and false keep the root detached, for callers such as list adapters that add
    // it to a container themselves.
    return DataBindingUtil.<ItemCompensateMessageBinding>inflate(inflater, R.layout.item_compensate_message, null, false, component);
  }

  public static ItemCompensateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCompensateMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemCompensateMessageBinding)bind(component, view, R.layout.item_compensate_message);
  }
}
