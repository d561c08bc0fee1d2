/*
 * Gives typed access to the dialog_retail_pop layout: a cancel and a confirm RoundButton, a
 * content TextView and a divider view, plus one click-listener variable. Instances come from
 * inflate or bind. Every overload without a DataBindingComponent passes the default one, and all
 * resolve against R.layout.dialog_retail_pop. The four view references are final and supplied by
 * the subclass. The listener is kept here, but the subclass applies it to the two buttons during
 * its binding pass.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.view.drawable.RoundButton;

public abstract class DialogRetailPopBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton commonPopDialogCancelBtn;

  @NonNull
  public final TextView commonPopDialogContent;

  @NonNull
  public final RoundButton commonPopDialogSureBtn;

  @NonNull
  public final View dividerLine;

  /**
   * Returned by getListener. The subclass writes it in setListener before marking itself dirty and
   * requesting a rebind.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The subclass extracts these four views from the inflated tree and passes them in this order.
   */
  protected DialogRetailPopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton commonPopDialogCancelBtn, TextView commonPopDialogContent,
      RoundButton commonPopDialogSureBtn, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
    this.commonPopDialogContent = commonPopDialogContent;
    this.commonPopDialogSureBtn = commonPopDialogSureBtn;
    this.dividerLine = dividerLine;
  }

  /**
   * Implementations record the listener and mark the binding dirty, so the next binding pass
   * attaches it to both buttons.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogRetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // params.
    return DataBindingUtil.<DialogRetailPopBinding>inflate(inflater, R.layout.dialog_retail_pop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRetailPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates with a null parent and attachToRoot false, returning a detached tree.
    return DataBindingUtil.<DialogRetailPopBinding>inflate(inflater, R.layout.dialog_retail_pop, null, false, bindingComponent);
  }

  public static DialogRetailPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRetailPopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on view being the root of a dialog_retail_pop inflation.
    return (DialogRetailPopBinding)bind(bindingComponent, view, R.layout.dialog_retail_pop);
  }
}
