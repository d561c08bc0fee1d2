/*
 * Holds the phone code login layout's views and three bindable variables: a title bar listener, a
 * click listener and a PhoneLoginViewModel. The views are social login icons, a service protocol
 * checkbox and its labels, layout containers and a content frame. A subclass constructor hands the
 * views in, and they are stored in public final fields; the subclass also implements the three
 * setters. The inflate overloads build the tree from R.layout.activity_phone_code_login. The bind
 * overloads wrap a view already inflated from that layout, casting what DataBindingUtil or
 * ViewDataBinding returns to this type.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.viewmodel.PhoneLoginViewModel;

public abstract class ActivityPhoneCodeLoginBinding extends ViewDataBinding {
  /**
   * Each public view field below is assigned once in the constructor and is annotated non-null.
   */
  @NonNull
  public final FrameLayout loginContent;

  @NonNull
  public final ImageView weixinLogin;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout layout3rd;

  @NonNull
  public final ImageView weiboLogin;

  @NonNull
  public final TextView protocolNamePrefixTv;

  @NonNull
  public final CheckBox serviceProtocolCb;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView protocolNameTv;

  @NonNull
  public final TextView textView3;

  /**
   * These three fields hold the current variable values, null until a setter stores one; the
   * getters return them unchanged.
   */
  @Bindable
  protected TitleBarListener mTitleBar;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected PhoneLoginViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical order by name, which differs from the field order. Swapping
   * two arguments of the same type, such as the two LinearLayouts or the image views, would still
   * compile but store the wrong view. Unlike the other screens, this constructor registers no
   * contained binding.
   */
  protected ActivityPhoneCodeLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, ImageView iconIv, LinearLayout iconLayout,
      RelativeLayout layout3rd, View line4, FrameLayout loginContent,
      TextView protocolNamePrefixTv, TextView protocolNameTv, ImageView qqLogin,
      CheckBox serviceProtocolCb, TextView textView3, ImageView weiboLogin, ImageView weixinLogin) {
    // The local field count from the subclass sizes the base class's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginContent = loginContent;
    this.weixinLogin = weixinLogin;
    this.iconIv = iconIv;
    this.bottomLayout = bottomLayout;
    this.layout3rd = layout3rd;
    this.weiboLogin = weiboLogin;
    this.protocolNamePrefixTv = protocolNamePrefixTv;
    this.serviceProtocolCb = serviceProtocolCb;
    this.line4 = line4;
    this.iconLayout = iconLayout;
    this.qqLogin = qqLogin;
    this.protocolNameTv = protocolNameTv;
    this.textView3 = textView3;
  }

  /**
   * The implementations decide whether each new value schedules a rebind.
   */
  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPhoneCodeLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_phone_code_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller must place the returned root.
    return (ActivityPhoneCodeLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_phone_code_login, null, false, bindingComponent);
  }

  public static ActivityPhoneCodeLoginBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneCodeLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_phone_code_login for the cast to this type to
    // succeed.
    return (ActivityPhoneCodeLoginBinding)bind(bindingComponent, view, R.layout.activity_phone_code_login);
  }
}
