/*
 * Declares the views and bindable variables of the dialog_pay_success_layout layout, namely a
 * click listener and a PayResultResponce.PayResultData model. The concrete subclass implements the
 * setters by storing the value, flagging it dirty and requesting a rebind, while the getters here
 * return the stored value unchanged. Static factories inflate this layout or bind an existing view
 * through DataBindingUtil, falling back to the library's default component.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.model.PayResultResponce;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public abstract class DialogPaySuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialogView;

  @NonNull
  public final ImageView ivPaySuccessBg;

  @NonNull
  public final TextView paySuccessMessageTv;

  @NonNull
  public final Button paySuccessMineAccountBtn;

  @NonNull
  public final RelativeLayout paySuccessReLayout;

  @NonNull
  public final TextView paySuccessRedMoneyTv;

  @NonNull
  public final RadiusImageView paySuccessUserHeadIv;

  /**
   * Assigned to both the close image and the account button by the subclass; a null listener
   * removes their click handling.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Supplies the avatar and the amount; the amount goes through Util.getPirce before it reaches
   * paySuccessRedMoneyTv.
   */
  @Bindable
  protected PayResultResponce.PayResultData mModel;

  /**
   * Of the seven views, the background image, the message text and the inner RelativeLayout are
   * located by id and are not bound to any variable in the subclass.
   */
  protected DialogPaySuccessLayoutBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView closeDialogView, ImageView ivPaySuccessBg,
      TextView paySuccessMessageTv, Button paySuccessMineAccountBtn,
      RelativeLayout paySuccessReLayout, TextView paySuccessRedMoneyTv,
      RadiusImageView paySuccessUserHeadIv) {
    super(bindingComponent, root, localFieldCount);
    this.closeDialogView = closeDialogView;
    this.ivPaySuccessBg = ivPaySuccessBg;
    this.paySuccessMessageTv = paySuccessMessageTv;
    this.paySuccessMineAccountBtn = paySuccessMineAccountBtn;
    this.paySuccessReLayout = paySuccessReLayout;
    this.paySuccessRedMoneyTv = paySuccessRedMoneyTv;
    this.paySuccessUserHeadIv = paySuccessUserHeadIv;
  }

  /**
   * Must flag the listener dirty and request a rebind, otherwise the new listener is not attached.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Same contract for the model; views update on the next binding pass.
   */
  public abstract void setModel(@Nullable PayResultResponce.PayResultData model);

  @Nullable
  public PayResultResponce.PayResultData getModel() {
    return mModel;
  }

  @NonNull
  public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogPaySuccessLayoutBinding>inflate(inflater, R.layout.dialog_pay_success_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return DataBindingUtil.<DialogPaySuccessLayoutBinding>inflate(inflater, R.layout.dialog_pay_success_layout, null, false, bindingComponent);
  }

  public static DialogPaySuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPaySuccessLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from dialog_pay_success_layout; the cast fails for another layout's
    // binding.
    return (DialogPaySuccessLayoutBinding)bind(bindingComponent, view, R.layout.dialog_pay_success_layout);
  }
}
