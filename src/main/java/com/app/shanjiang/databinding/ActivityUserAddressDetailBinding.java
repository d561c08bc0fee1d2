/*
 * Declares the views and four bindable variables of the user-address-detail layout: a title bar
 * listener, a click listener, a UserAddressDetailViewModel and a UserAddressDetailBean. A concrete
 * subclass passes the views in through the constructor and implements the four setters. The
 * getters here return the stored fields. The static inflate and bind overloads all resolve through
 * R.layout.activity_user_address_detail, and use DataBindingUtil's default component when none is
 * given.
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
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.model.UserAddressDetailBean;
import com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel;

public abstract class ActivityUserAddressDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final TextView deliveryTimeTv;

  @NonNull
  public final TextView deliveryTimeViewTv;

  @NonNull
  public final CustomClipLoading loading;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView regionChooseTv;

  @NonNull
  public final TextView regionTv;

  /**
   * This is the binding of the included title bar rather than a plain view, so it carries its own
   * variables and pending state.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @Bindable
  protected TitleBarListener mTitleBar;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected UserAddressDetailViewModel mViewModel;

  @Bindable
  protected UserAddressDetailBean mModel;

  /**
   * Receives the views already found in the layout; _localFieldCount is how many observable fields
   * the concrete subclass watches.
   */
  protected ActivityUserAddressDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText addressEditText, TextView deliveryTimeTv,
      TextView deliveryTimeViewTv, CustomClipLoading loading, EditText mobileEditText,
      TextView mobileTv, EditText nameEditText, TextView nameTv, TextView regionChooseTv,
      TextView regionTv, TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
    this.deliveryTimeTv = deliveryTimeTv;
    this.deliveryTimeViewTv = deliveryTimeViewTv;
    this.loading = loading;
    this.mobileEditText = mobileEditText;
    this.mobileTv = mobileTv;
    this.nameEditText = nameEditText;
    this.nameTv = nameTv;
    this.regionChooseTv = regionChooseTv;
    this.regionTv = regionTv;
    this.titleLayout = titleLayout;
    // Registers the included title bar binding as a child of this one once the final field is
    // assigned.
    setContainedBinding(this.titleLayout);
  }

  /**
   * Implemented by the concrete subclass; the getter below only returns what was last stored in
   * mTitleBar.
   */
  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable UserAddressDetailViewModel viewModel);

  @Nullable
  public UserAddressDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable UserAddressDetailBean model);

  @Nullable
  public UserAddressDetailBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, as each overload without a component
    // parameter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Cast to this abstract type; DataBindingUtil returns the binding it creates for
    // activity_user_address_detail.
    return (ActivityUserAddressDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_address_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the caller places the returned root view.
    return (ActivityUserAddressDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_address_detail, null, false, bindingComponent);
  }

  public static ActivityUserAddressDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserAddressDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view tree already inflated from activity_user_address_detail instead of inflating a
    // new one.
    return (ActivityUserAddressDetailBinding) bind(bindingComponent, view, R.layout.activity_user_address_detail);
  }
}
