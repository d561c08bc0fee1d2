/*
 * Gives typed access to the three TextViews of the dialog_retail_pop_dialog layout: call, cancel
 * and withdraw-question. It declares no binding variables, so callers get the views and set any
 * handlers on them directly. Instances come from the inflate and bind overloads, which pass the
 * default DataBindingComponent when none is given and all resolve against
 * R.layout.dialog_retail_pop_dialog.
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

public abstract class DialogRetailPopDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCallPhone;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnWithdrawQuestion;

  /**
   * The subclass supplies the three views after mapping the inflated tree. They are final and
   * never reassigned.
   */
  protected DialogRetailPopDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCallPhone, TextView btnCancel,
      TextView btnWithdrawQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallPhone = btnCallPhone;
    this.btnCancel = btnCancel;
    this.btnWithdrawQuestion = btnWithdrawQuestion;
  }

  @NonNull
  public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only contributes layout params and the tree is returned
    // unattached.
    return DataBindingUtil.<DialogRetailPopDialogBinding>inflate(inflater, R.layout.dialog_retail_pop_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates with no parent and attachToRoot false.
    return DataBindingUtil.<DialogRetailPopDialogBinding>inflate(inflater, R.layout.dialog_retail_pop_dialog, null, false, bindingComponent);
  }

  public static DialogRetailPopDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRetailPopDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of a dialog_retail_pop_dialog inflation.
    return (DialogRetailPopDialogBinding)bind(bindingComponent, view, R.layout.dialog_retail_pop_dialog);
  }
}
