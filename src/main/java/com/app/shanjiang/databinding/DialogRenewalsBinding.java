/*
 * Gives typed access to the dialog_renewals layout: two buttons, a close image and two text views,
 * plus one click-listener variable. inflate and bind are the ways to get an instance. Overloads
 * without a DataBindingComponent use the default one, and all of them are tied to
 * R.layout.dialog_renewals. The view references are final and set once by the subclass through the
 * constructor. The listener is held here, but the subclass decides which views receive it.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class DialogRenewalsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSvip;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Exposed through getListener. The concrete subclass assigns it in setListener and then
   * schedules a rebind.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The subclass pulls these five views out of the inflated tree and passes them in this parameter
   * order.
   */
  protected DialogRenewalsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSvip, Button btnVip, ImageView ivClose, TextView tvExplain,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSvip = btnSvip;
    this.btnVip = btnVip;
    this.ivClose = ivClose;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and flag the binding dirty, so the next pass attaches it to
   * btnSvip, btnVip and ivClose.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the inflated tree stays
    // detached.
    return DataBindingUtil.<DialogRenewalsBinding>inflate(inflater, R.layout.dialog_renewals, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return DataBindingUtil.<DialogRenewalsBinding>inflate(inflater, R.layout.dialog_renewals, null, false, bindingComponent);
  }

  public static DialogRenewalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRenewalsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of a dialog_renewals inflation.
    return (DialogRenewalsBinding)bind(bindingComponent, view, R.layout.dialog_renewals);
  }
}
