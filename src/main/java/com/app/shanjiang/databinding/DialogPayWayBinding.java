/*
 * Gives typed access to the views of the dialog_pay_way layout and holds one click-listener
 * variable. Callers get an instance from inflate or bind. Overloads that take no
 * DataBindingComponent pass the default one, and every path resolves against
 * R.layout.dialog_pay_way. The view fields are fixed in the constructor. The listener is only
 * stored here; the concrete subclass's setListener and binding pass attach it to views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class DialogPayWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirTv;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout paymentPupWindow;

  /**
   * Read back by getListener. Subclasses assign it in setListener before they request a rebind.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The three views come from the subclass, which pulls them out of the inflated tree in a fixed
   * slot order.
   */
  protected DialogPayWayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView confirTv, LinearLayout paymentLayout,
      LinearLayout paymentPupWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirTv = confirTv;
    this.paymentLayout = paymentLayout;
    this.paymentPupWindow = paymentPupWindow;
  }

  /**
   * Implementations store the listener and mark the binding dirty, so the next binding pass
   * attaches it to the clickable view.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root. False only uses root to build layout
    // params.
    return DataBindingUtil.<DialogPayWayBinding>inflate(inflater, R.layout.dialog_pay_way, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the parent overload with a null root and attachToRoot false, so the returned tree is
    // not attached anywhere.
    return DataBindingUtil.<DialogPayWayBinding>inflate(inflater, R.layout.dialog_pay_way, null, false, bindingComponent);
  }

  public static DialogPayWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPayWayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of a dialog_pay_way inflation.
    return (DialogPayWayBinding)bind(bindingComponent, view, R.layout.dialog_pay_way);
  }
}
