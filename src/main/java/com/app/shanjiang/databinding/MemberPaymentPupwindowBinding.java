/*
 * Abstract binding for the member_payment_pupwindow layout. It exposes the buy button, price text,
 * divider, renew text, close button, payment layout and root as final fields. It holds two
 * bindable variables, a ViewOnClickListener and a MemberPayDetailBean. Every static inflate and
 * bind overload goes through DataBindingUtil with this layout resource, using the default
 * component when none is passed. The subclass implements both setters, which store the value and
 * schedule a rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.MemberPayDetailBean;

public abstract class MemberPaymentPupwindowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final TextView buyPriceTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView memberRenewTv;

  @NonNull
  public final ImageView paymentCloseBtn;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final RelativeLayout paymentPupWindow;

  /**
   * Written by the subclass's setListener. getListener returns the last value set, which may be
   * null.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Source of the price shown in buyPriceTv. It is written by the subclass's setModel.
   */
  @Bindable
  protected MemberPayDetailBean mModel;

  /**
   * Only stores the views the subclass resolved. _localFieldCount is how many observable fields
   * the subclass tracks.
   */
  protected MemberPaymentPupwindowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buyBtn, TextView buyPriceTv, View line,
      TextView memberRenewTv, ImageView paymentCloseBtn, LinearLayout paymentLayout,
      RelativeLayout paymentPupWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
    this.buyPriceTv = buyPriceTv;
    this.line = line;
    this.memberRenewTv = memberRenewTv;
    this.paymentCloseBtn = paymentCloseBtn;
    this.paymentLayout = paymentLayout;
    this.paymentPupWindow = paymentPupWindow;
  }

  /**
   * The implementation marks the listener as changed, so the next binding pass re-wires the buy
   * button.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * The implementation marks the model as changed, so the next binding pass refreshes the price
   * text and its visibility.
   */
  public abstract void setModel(@Nullable MemberPayDetailBean model);

  @Nullable
  public MemberPayDetailBean getModel() {
    return mModel;
  }

  @NonNull
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. The cast relies on this layout
    // producing a binding of this type.
    return ((MemberPaymentPupwindowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.member_payment_pupwindow, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout_ attributes of the root element are not resolved
    // against one.
    return ((MemberPaymentPupwindowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.member_payment_pupwindow, null, false, bindingComponent));
  }

  public static MemberPaymentPupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MemberPaymentPupwindowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (MemberPaymentPupwindowBinding)bind(bindingComponent, view, R.layout.member_payment_pupwindow);
  }
}
