/*
 * Declares the views and the two bindable variables of the dialog_newclient_boots layout: a click
 * listener and a SystemBoostModel whose fields fill the texts and the avatar. The concrete
 * subclass supplies the setters, which store the value, mark it dirty and request a rebind, while
 * the getters here only return what was last stored. The static factories inflate or bind this
 * layout through DataBindingUtil and return that subclass.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.view.drawable.RoundButton;
import com.qiyukf.nim.uikit.common.ui.imageview.ShapedImageView;

public abstract class DialogNewclientBootsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final RoundButton saveMyAccountTv;

  @NonNull
  public final ShapedImageView userIconIv;

  /**
   * Shared by the close icon and the save button in the subclass; null removes their click
   * handling.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Source of the amount, text, nickname and icon shown by the views.
   */
  @Bindable
  protected SystemBoostModel mModel;

  protected DialogNewclientBootsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView amountTv, ImageView closeIv, TextView contentTv,
      TextView nickNameTv, RoundButton saveMyAccountTv, ShapedImageView userIconIv) {
    super(bindingComponent, root, localFieldCount);
    this.amountTv = amountTv;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.nickNameTv = nickNameTv;
    this.saveMyAccountTv = saveMyAccountTv;
    this.userIconIv = userIconIv;
  }

  /**
   * Implementations must flag the listener dirty and request a rebind; assigning mListener
   * directly would not refresh the views.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Same contract as setListener; the views read the model only during the next binding pass.
   */
  public abstract void setModel(@Nullable SystemBoostModel model);

  @Nullable
  public SystemBoostModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflation goes through DataBindingUtil so the returned object is the generated subclass for
    // this layout id.
    return DataBindingUtil.<DialogNewclientBootsBinding>inflate(inflater, R.layout.dialog_newclient_boots, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogNewclientBootsBinding>inflate(inflater, R.layout.dialog_newclient_boots, null, false, bindingComponent);
  }

  public static DialogNewclientBootsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewclientBootsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated dialog_newclient_boots layout, since the result is
    // cast to this type.
    return (DialogNewclientBootsBinding)bind(bindingComponent, view, R.layout.dialog_newclient_boots);
  }
}
