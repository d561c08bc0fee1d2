/*
 * Hosts the SMS-code login form inside PhoneLoginActivity, mirroring the password form.
 * getViewModel builds a LoginSmsViewModel and a LoginHolder it shares, and initView fills the
 * phone field from that holder. onClick sends a new code, switches to the password form, or logs
 * in.
 */
package com.app.shanjiang.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSmsLoginBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.LoginSmsViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * 类名：LoginSmsFragment
 */
public class LoginSmsFragment extends BindingBaseFragment<FragmentSmsLoginBinding> implements ViewOnClickListener {
    private LoginHolder holder;

    @Override
    protected void initView(Bundle savedInstance) {
        // holder is set only in getViewModel, so that call has to come before initView or this
        // throws.
        super.initView(savedInstance);
        holder.setTelNumberValue(getBinding().phoneTv);
    }

    @Override
    public String getCurrentPageCode() {
        return super.getCurrentPageCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the view model clean up once the base teardown has run.
        getBinding().getViewModel().onDestroy();
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.reset_code_tv:
                getBinding().getViewModel().setSMSCode();
                break;
            // Casting the context assumes the host is a PhoneLoginActivity; any other host makes
            // the cast throw.
            case R.id.password_login_tv:
                ((PhoneLoginActivity) getContext()).changePasswordFragment();
                break;
            case R.id.sms_login_btn:
                getBinding().getViewModel().login();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_login;
    }

    @Override
    public BaseViewModel getViewModel() {
        LoginSmsViewModel viewModel = new LoginSmsViewModel(getBinding());
        holder = new LoginHolder(getActivity(), null);
        viewModel.setHolder(holder);
        return viewModel;
    }
}
