/*
 * Defines the binding type for the login layout (R.layout.activity_login). It exposes twelve view
 * references and three bindable variables, each with a getter and an abstract setter that a
 * subclass implements to drive rebinding. The static inflate and bind methods create or attach a
 * binding through DataBindingUtil, using the default binding component unless one is given. The
 * views are fixed once the constructor runs. The variables start null until their setters are
 * called.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.viewmodel.UserLoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  // views
    @NonNull
    public final RelativeLayout layout3rd;
    @NonNull
    public final View line4;
    @NonNull
    public final TextView loginMobileTv;
    @NonNull
    public final Button mobileLoginBtn;
    @NonNull
    public final Button onkeyLoginBtn;
    @NonNull
    public final TextView protocolNamePrefixTv;
    @NonNull
    public final TextView protocolNameTv;
    @NonNull
    public final ImageView qqLogin;
    @NonNull
    public final CheckBox serviceProtocolCb;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final ImageView weiboLogin;
    @NonNull
    public final ImageView weixinLogin;
    // variables
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected UserLoginViewModel mViewModel;
    /**
     * Returns whatever the last setTitleBar stored, or null if it was never set.
     */
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    @Nullable
    public UserLoginViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind. This class only
     * declares the setters.
     */
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);
    public abstract void setListener(@Nullable ViewOnClickListener Listener);
    public abstract void setViewModel(@Nullable UserLoginViewModel ViewModel);

    /**
     * localFieldCount is passed straight to ViewDataBinding and sizes the set of observable fields
     * the subclass may register. The view arguments are stored as-is.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout layout3rd
        , View line4
        , TextView loginMobileTv
        , Button mobileLoginBtn
        , Button onkeyLoginBtn
        , TextView protocolNamePrefixTv
        , TextView protocolNameTv
        , ImageView qqLogin
        , CheckBox serviceProtocolCb
        , TextView textView3
        , ImageView weiboLogin
        , ImageView weixinLogin
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layout3rd = layout3rd;
        this.line4 = line4;
        this.loginMobileTv = loginMobileTv;
        this.mobileLoginBtn = mobileLoginBtn;
        this.onkeyLoginBtn = onkeyLoginBtn;
        this.protocolNamePrefixTv = protocolNamePrefixTv;
        this.protocolNameTv = protocolNameTv;
        this.qqLogin = qqLogin;
        this.serviceProtocolCb = serviceProtocolCb;
        this.textView3 = textView3;
        this.weiboLogin = weiboLogin;
        this.weixinLogin = weixinLogin;
    }

    /**
     * Uses the process-wide default component. The root and attachToRoot arguments behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when DataBindingUtil maps R.layout.activity_login to a subclass of
        // this type.
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching. The caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view that must come from R.layout.activity_login, using the
     * default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so the base class can create the matching binding for this view.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
