/*
 * Abstract data binding for the activity_binding_user layout. It holds final references to the
 * layout's button, input fields, icons and protocol texts and to an included title bar binding,
 * plus three bindable variables: titleBar, listener and viewModel. A generated subclass implements
 * the three setters and fills the views through the protected constructor. The static inflate and
 * bind methods pass the layout id to DataBindingUtil, fall back to the default component, and cast
 * the result to this type.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.viewmodel.BindingUserViewModel;

public abstract class ActivityBindingUserBinding extends ViewDataBinding {
  /**
   * Each bindable variable is null until its setter runs; the getters return it as stored.
   */
  @Bindable
  protected TitleBarListener mTitleBar;
  @Bindable
  protected ViewOnClickListener mListener;
  @Bindable
  protected BindingUserViewModel mViewModel;

  @NonNull
  public final Button bindingBtn;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final ImageView hideIv;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView protocolNamePrefixTv;

  @NonNull
  public final TextView protocolNameTv;

  @NonNull
  public final EditText recommendPhoneEv;

  /**
   * The title bar is a nested binding of its own rather than a plain view, so its views are
   * reached through titleBarLayout.
   */
  @NonNull
  public final TitleBarBinding titleBarLayout;

  @NonNull
  public final EditText verifiCode;

  protected ActivityBindingUserBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button bindingBtn, ImageView deleteIv, EditText editPhone,
      TextView getCodeTv, ImageView hideIv, EditText password, TextView protocolNamePrefixTv,
      TextView protocolNameTv, EditText recommendPhoneEv, TitleBarBinding titleBarLayout,
      EditText verifiCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingBtn = bindingBtn;
    this.deleteIv = deleteIv;
    this.editPhone = editPhone;
    this.getCodeTv = getCodeTv;
    this.hideIv = hideIv;
    this.password = password;
    this.protocolNamePrefixTv = protocolNamePrefixTv;
    this.protocolNameTv = protocolNameTv;
    this.recommendPhoneEv = recommendPhoneEv;
    this.titleBarLayout = titleBarLayout;
    // Registering the included binding as contained makes its rebind requests go through this
    // binding, so both update together.
    setContainedBinding(this.titleBarLayout);
    this.verifiCode = verifiCode;
  }

  /**
   * Left abstract so the subclass generated for this layout defines how a new value is applied.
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

  public abstract void setViewModel(@Nullable BindingUserViewModel viewModel);

  @Nullable
  public BindingUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBindingUserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_binding_user, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and no attachment, so the caller must add the root view to a hierarchy
    // itself.
    return (ActivityBindingUserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_binding_user, null, false, bindingComponent);
  }

  public static ActivityBindingUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindingUserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_binding_user instead of creating new views.
    return (ActivityBindingUserBinding)bind(bindingComponent, view, R.layout.activity_binding_user);
  }
}
