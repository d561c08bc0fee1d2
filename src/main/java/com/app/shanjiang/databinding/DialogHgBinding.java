/*
 * Gives typed access to the views of the dialog_hg layout: six final view fields filled once by
 * the constructor, plus static factories that either inflate the layout or attach to an already
 * inflated view. Every factory goes through DataBindingUtil or the base bind method, which build
 * the concrete subclass, so callers never construct this type directly. The variants without a
 * DataBindingComponent pass the library's default component.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.shanjiang.R;

public abstract class DialogHgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBarLayout;

  @NonNull
  public final TextView commonPopDialogCancelBtn;

  @NonNull
  public final TextView commonPopDialogSureBtn;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from the concrete subclass, which resolves every view first; localFieldCount tells
   * the base class how many observable fields it watches.
   */
  protected DialogHgBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout actionBarLayout, TextView commonPopDialogCancelBtn,
      TextView commonPopDialogSureBtn, ScrollView contentSv, TextView tvContent, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
    this.commonPopDialogSureBtn = commonPopDialogSureBtn;
    this.contentSv = contentSv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil builds the concrete binding for this layout id; attachToRoot decides whether
    // the inflated tree is added to root or root only supplies layout parameters.
    return DataBindingUtil.<DialogHgBinding>inflate(inflater, R.layout.dialog_hg, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogHgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the view is left detached, so the caller must add getRoot() to a container
    // itself.
    return DataBindingUtil.<DialogHgBinding>inflate(inflater, R.layout.dialog_hg, null, false, bindingComponent);
  }

  public static DialogHgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from dialog_hg, since the result is cast to this type.
    return (DialogHgBinding)bind(bindingComponent, view, R.layout.dialog_hg);
  }
}
