/*
 * Hosts the password login form inside PhoneLoginActivity. getViewModel supplies the view model
 * and creates the LoginHolder it shares with that view model, and getLayoutId names the layout.
 * initView then fills the phone field through the holder and styles the inputs. onClick routes
 * taps to toggling password visibility, switching to the SMS form, logging in, or opening password
 * recovery.
 */
package com.app.shanjiang.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentPasswordLoginBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.GetbackPwdActivity;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.LoginPasswordViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * 类名：LoginPasswordFragment
 */
public class LoginPasswordFragment extends BindingBaseFragment<FragmentPasswordLoginBinding> implements
        ViewOnClickListener {
    private LoginHolder holder;

    @Override
    protected void initView(Bundle savedInstance) {
        // Reads holder, which only getViewModel assigns, so getViewModel must run before initView
        // or this throws.
        super.initView(savedInstance);
        getBinding().passwordEv.setInputType(129);
        getBinding().line1.getBackground().setAlpha(120);
        getBinding().line2.getBackground().setAlpha(120);
        holder.setTelNumberValue(getBinding().phoneEv);
    }

    @Override
    public String getCurrentPageCode() {
        return super.getCurrentPageCode();
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_hide:
                getBinding().getViewModel().setShow();
                break;
            // Assumes the hosting context is a PhoneLoginActivity; any other host makes the cast
            // throw.
            case R.id.code_login_tv:
                ((PhoneLoginActivity) getContext()).changeSmsFragment();
                break;
            case R.id.password_login_btn:
                getBinding().getViewModel().login();
                break;
            case R.id.findBy_password_tv:
                getActivity().startActivity(new Intent(getActivity(), GetbackPwdActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public BaseViewModel getViewModel() {
        holder = new LoginHolder(getActivity());
        LoginPasswordViewModel viewModel = new LoginPasswordViewModel(getBinding());
        viewModel.setHolder(holder);
        return viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is released after the base teardown, and holder is dropped so this
        // fragment no longer references the activity it was built with.
        getBinding().getViewModel().onDestroy();
        holder = null;
    }
}
