/*
 * Declares the binding type for the password login fragment layout. It exposes public handles to
 * two SearchTextView inputs, a button, two text views, an image view, two relative layouts and two
 * plain views, plus listener and view model variables. Subclasses implement the setters, and the
 * static inflate and bind methods create or attach an instance for fragment_password_login through
 * DataBindingUtil. This layout has no include, so nothing is passed to setContainedBinding.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;

public abstract class FragmentPasswordLoginBinding extends android.databinding.ViewDataBinding {

    //开始listener
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Subclasses read this when binding; getViewModel returns the last value set, which may be
     * null.
     */
    @Bindable
    protected com.app.shanjiang.user.viewmodel.LoginPasswordViewModel mViewModel;
    // 开始view
    @NonNull
    public final android.widget.TextView codeLoginTv;
    @NonNull
    public final android.widget.TextView findByPasswordTv;
    @NonNull
    public final android.widget.ImageView imgHide;
    @NonNull
    public final android.widget.RelativeLayout layoutHide;
    @NonNull
    public final android.widget.RelativeLayout layoutPass;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final com.app.shanjiang.ui.SearchTextView passwordEv;
    @NonNull
    public final android.widget.Button passwordLoginBtn;
    @NonNull
    public final com.app.shanjiang.ui.SearchTextView phoneEv;

    protected FragmentPasswordLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView CodeLoginTv
        , android.widget.TextView FindByPasswordTv
        , android.widget.ImageView ImgHide
        , android.widget.RelativeLayout LayoutHide
        , android.widget.RelativeLayout LayoutPass
        , View Line1
        , View Line2
        , com.app.shanjiang.ui.SearchTextView PasswordEv
        , android.widget.Button PasswordLoginBtn
        , com.app.shanjiang.ui.SearchTextView PhoneEv
    ) {
        // localFieldCount is the number of observable slots the subclass will track; the rest of
        // the constructor only stores the views it is handed.
        super(bindingComponent, root, localFieldCount);
        this.codeLoginTv = CodeLoginTv;
        this.findByPasswordTv = FindByPasswordTv;
        this.imgHide = ImgHide;
        this.layoutHide = LayoutHide;
        this.layoutPass = LayoutPass;
        this.line1 = Line1;
        this.line2 = Line2;
        this.passwordEv = PasswordEv;
        this.passwordLoginBtn = PasswordLoginBtn;
        this.phoneEv = PhoneEv;
    }
    //getters and setters

    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        // Returns the last listener given to the subclass setter, which may be null.
        return mListener;
    }
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);
    @Nullable
    public com.app.shanjiang.user.viewmodel.LoginPasswordViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.LoginPasswordViewModel viewModel);

    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is used, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_password_login and returns its binding; attachToRoot
        // decides whether the new view is added to root.
        return DataBindingUtil.<FragmentPasswordLoginBinding>inflate(inflater, R.layout.fragment_password_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attach, the caller must add the root view itself.
        return DataBindingUtil.<FragmentPasswordLoginBinding>inflate(inflater, R.layout.fragment_password_login, null, false, bindingComponent);
    }
    public static FragmentPasswordLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to an already inflated view; the cast holds only when that view comes from
        // fragment_password_login.
        return (FragmentPasswordLoginBinding)bind(bindingComponent, view, R.layout.fragment_password_login);
    }
}
