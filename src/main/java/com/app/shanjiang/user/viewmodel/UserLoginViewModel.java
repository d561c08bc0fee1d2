/*
 * Runs the one-tap login screen. login first requires the service-protocol checkbox, then sends
 * the device id and loginToken to the login API. On success it completes the response with user
 * fields and passes it, with the phone number, to the LoginHolder, so setLogonHolder must have
 * been called first. destory clears the context, binding and dialog references that the async
 * handlers check before showing toasts.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityLoginBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class UserLoginViewModel extends BaseViewModel<ActivityLoginBinding> {

    private final static int MSG_SET_TAGS = 1001;
    private Context mContext;
    private ActivityLoginBinding loginBinding;
    private CustomDialog progressDialog;
    private LoginHolder loginHolder;
    private String phone;
    private String loginToken;

    public UserLoginViewModel(ActivityLoginBinding loginBinding, Intent intent) {
        super(loginBinding);
        this.loginBinding = loginBinding;
        this.mContext = loginBinding.getRoot().getContext();
    }

    public void setLogonHolder(LoginHolder holder) {
        this.loginHolder = holder;
    }

    /**
     * When the box is unchecked, shows the protocol hint and returns false, so login stops before
     * any request.
     */
    public boolean serviceProtocolIsChoose() {
        if (!getBinding().serviceProtocolCb.isChecked()) {
            ToastUtils.showToast(R.string.service_protocol_hint);
            return false;
        }
        return true;
    }

    public void login() {
        if (!serviceProtocolIsChoose()) {
            return;
        }
        // Each call creates a new dialog that cannot be cancelled and passes it to CommonObserver;
        // both handlers dismiss it only if it is still showing.
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("loginToken", loginToken);
        RxHttpUtils.createApi(ApiService.class).login(paramsMap, bodyMap).compose(CommonTransformer.<LoginResponce>switchSchedulers())
                    .subscribe(new CommonObserver<LoginResponce>(mContext, progressDialog) {
                @Override
                protected void onSuccess(LoginResponce loginResponce) {
                    handleLoginResponse(loginResponce);
                }

                protected void handleLoginResponse(LoginResponce loginResponce) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (loginResponce != null) {
                        if (loginResponce.success()) {
                            // Completes the response before handing it on: auto-login is turned
                            // on, the user id is taken from the data field, and the user name is
                            // set to the mobile number.
                            loginResponce.setAutoLogin(true);
                            loginResponce.setUserId(loginResponce.getData());
                            phone = loginResponce.getMobile();
                            loginResponce.setUserName(phone);
                            loginHolder.loginSuccData(phone, loginResponce);
                            // Records the login type in UserInfoCache under a fixed label.
                            UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(), "一键登录");
                        } else if (mContext != null) {
                            Toast.makeText(mContext, loginResponce.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Every error shows the same no-network toast and logs the message, whatever the
                // cause.
                @Override
                protected void onError(String message) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // mContext is null after destory, so a response that arrives late skips the
                    // toast.
                    if (mContext != null) {
                        Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                    }
                    Logger.e("login error", message);
                }
            });
    }

    /**
     * Clears the references that the in-flight callbacks check.
     */
    public void destory() {
        try {
            mContext = null;
            loginBinding = null;
            progressDialog = null;
        } catch (Exception ex) {
            Logger.e("UserloginViewModel destory", ex);
        }
    }

}
