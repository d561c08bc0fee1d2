/*
 * Declares the binding type for the fragment_sms_login layout. It exposes that layout's views
 * (phone and code inputs, the reset-code and password-login texts, the login button and two plain
 * views) as final fields. It also holds a click listener and a LoginSmsViewModel, whose setters
 * are left to a subclass. The static inflate and bind overloads route to DataBindingUtil with this
 * layout id, substituting the default binding component when none is given.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.viewmodel.LoginSmsViewModel;

public abstract class FragmentSmsLoginBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once by the constructor from the views the subclass maps, and
     * never reassigned.
     */
    @NonNull
    public final View line2;
    @NonNull
    public final TextView passwordLoginTv;
    @NonNull
    public final SearchTextView phoneTv;
    @NonNull
    public final TextView resetCodeTv;
    @NonNull
    public final SearchTextView smsCodeTv;
    @NonNull
    public final Button smsLoginBtn;
    @NonNull
    public final View spaceView;
    /**
     * Read back by getListener; written by the subclass's setListener.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected LoginSmsViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; each view argument must be the matching
     * view from the inflated layout.
     */
    protected FragmentSmsLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , View line2, TextView passwordLoginTv, SearchTextView phoneTv, TextView resetCodeTv
        , SearchTextView smsCodeTv, Button smsLoginBtn, View spaceView) {
        super(bindingComponent, root, localFieldCount);
        this.line2 = line2;
        this.passwordLoginTv = passwordLoginTv;
        this.phoneTv = phoneTv;
        this.resetCodeTv = resetCodeTv;
        this.smsCodeTv = smsCodeTv;
        this.smsLoginBtn = smsLoginBtn;
        this.spaceView = spaceView;
    }
    /**
     * The implementation in this package stores the listener and schedules a rebind that installs
     * it on the clickable views.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable LoginSmsViewModel viewModel);
    @Nullable
    public LoginSmsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        
        // The caller's root and attachToRoot flag go unchanged to DataBindingUtil with this layout
        // id.
        return DataBindingUtil.<FragmentSmsLoginBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_sms_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return DataBindingUtil.<FragmentSmsLoginBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_sms_login, null, false, component);
    }
    public static FragmentSmsLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSmsLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_sms_login and casts the result to this type.
        return (FragmentSmsLoginBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_sms_login);
    }
}
