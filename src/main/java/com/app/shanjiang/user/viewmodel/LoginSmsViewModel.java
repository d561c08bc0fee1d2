/*
 * Drives the SMS-code login screen. It checks the phone field, asks the server to send a code, and
 * starts a 60-second countdown on the resend view. It then posts the phone number and code to the
 * login API. Each request goes through RxHttpUtils with CommonTransformer scheduler switching and
 * CommonObserver callbacks. After a successful login the response is filled in and passed to the
 * LoginHolder given through setHolder, the login type is cached and an event is published.
 * onDestroy drops the dialog reference, hides the keyboard and takes focus away from both fields.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSmsLoginBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.CountDownUtil;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginSmsViewModel extends BaseViewModel<FragmentSmsLoginBinding> {
    /**
     * Created anew on each login() call, handed to CommonObserver and dismissed in the login
     * callbacks; onDestroy nulls it so later callbacks skip the dismiss.
     */
    private CustomDialog progressDialog;
    private FragmentSmsLoginBinding binding;
    private Context mContext;
    /**
     * Created lazily on the first code request and then reused, so each later request restarts the
     * same timer on resetCodeTv.
     */
    private CountDownUtil countDownUtil;
    /**
     * Must be set before a successful login response arrives, because the success handler calls
     * getHolder() without a null check.
     */
    private LoginHolder holder;

    public LoginSmsViewModel(FragmentSmsLoginBinding binding) {
        super(binding);
        this.binding = binding;
        mContext = binding.getRoot().getContext();
    }

    /**
     * Returns true, meaning "stop", when either field is empty, and shows a toast for the first
     * empty field only. The phone is checked first, so with both fields empty only the phone
     * message appears.
     */
    private boolean checkInputEmpty() {
        if (TextUtils.isEmpty(binding.phoneTv.getText().toString())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(binding.smsCodeTv.getText().toString())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_password), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Only when the context is a PhoneLoginActivity does it read the activity's checkbox through
     * that activity's view model; in any other context it returns true.
     */
    public boolean serviceProtocolIsChoose() {
        if (mContext instanceof PhoneLoginActivity) {
            PhoneLoginActivity loginActivity = (PhoneLoginActivity) mContext;
            if (!loginActivity.getBinding().getViewModel().serviceProtocolIsChoose()) {
                ToastUtils.showToast(R.string.service_protocol_hint);
                return false;
            }

        }

        return true;
    }

    public LoginHolder getHolder() {
        return holder;
    }

    public void setHolder(LoginHolder holder) {
        this.holder = holder;
    }

    /**
     * 获取验证码
     */
    public void setSMSCode() {
        final String phone = binding.phoneTv.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is checked before the pattern, so a 10-digit entry such as "1380013800" stops
        // here with error_phone and never reaches StringUtils.isPhoneNum.
        if (phone.length() < 11) {
            Toast.makeText(mContext, mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isPhoneNum(phone)) {
            Toast.makeText(mContext, mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            return;
        }

        // 60 * 1000L gives 60000 ms of countdown.
        if (countDownUtil == null) {
            countDownUtil = new CountDownUtil(getBinding().resetCodeTv)
                    .setCountDownMillis(60 * 1000L);
        }

        // The countdown starts before the request is sent, so the resend view is blocked while the
        // request is in flight; the reset calls below undo this when no result arrives.
        countDownUtil.start();
        // The phone number and device id travel as request headers, not as body parameters.
        Map<String, String> header = new HashMap<>();
        header.put("mobile", phone);
        header.put("imei", Util.getDeviceId(mContext));
        RxHttpUtils
                .createApi(ApiService.class)
                .sendSMSCode(header)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mContext) {
                    @Override
                    protected void onSuccess(BaseResponce baseResponce) {
                        handleSmsSendResult(baseResponce);
                    }

                    // A non-null response keeps the countdown running whether or not it succeeded,
                    // and on failure the server's message is shown. Only a null response resets
                    // the timer.
                    protected void handleSmsSendResult(BaseResponce baseResponce) {
                        if (baseResponce != null) {
                            if (baseResponce.success()) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.sms_send_success), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, baseResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (countDownUtil != null) {
                                countDownUtil.reset();
                            }
                        }
                    }

                    // Resets the countdown after the base error handling, so the user can ask for
                    // a new code right away.
                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        if (countDownUtil != null) {
                            countDownUtil.reset();
                        }
                    }
                });
    }

    /**
     * 登录按钮点击事件
     */
    public void login() {
        // The checks short-circuit, so the protocol check and its toast run only when both fields
        // are filled.
        if (checkInputEmpty() || !serviceProtocolIsChoose()) {
            return;
        }
        // The dialog cannot be cancelled by the user and blocks input until a login callback
        // dismisses it.
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Util.hidekeyboard(getContext(), binding.phoneTv);
        Util.hidekeyboard(getContext(), binding.smsCodeTv);
        // Captured as final so the callback can use it as the user name; the code is trimmed
        // below, but the phone is not.
        final String phone = binding.phoneTv.getText().toString();
        Map<String, String> header = new HashMap<>();
        // The device id is sent twice, once as the imei header and once as the mobile_id
        // parameter, and is read from the application instance rather than from mContext.
        header.put("imei", Util.getDeviceId(MainApp.getAppInstance()));
        Map<String, String> params = new HashMap<>();
        params.put("code", binding.smsCodeTv.getText().toString().trim());
        params.put("mobile", phone);
        params.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));
        params.put("os", "android");
        RxHttpUtils
                .createApi(ApiService.class)
                .codeLogin(header, params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginResponce>(mContext, progressDialog) {
                    @Override
                    protected void onSuccess(LoginResponce loginResponce) {
                        handleLoginResponse(loginResponce);
                    }

                    protected void handleLoginResponse(LoginResponce loginResponce) {
                        Logger.e("login Success", loginResponce);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (loginResponce != null) {
                            if (loginResponce.success()) {
                                loginResponce.setAutoLogin(true);
                                loginResponce.setUserId(loginResponce.getData());
                                // The response's mobile is used only if the captured phone is
                                // empty, which cannot happen here because login() returns early on
                                // an empty phone field.
                                loginResponce.setUserName(TextUtils
                                        .isEmpty(phone) ? loginResponce.getMobile() : phone);
                                getHolder().loginSuccData(TextUtils
                                        .isEmpty(phone) ? loginResponce.getMobile() : phone, loginResponce);
                                // The login type is stored in UserInfoCache with the application
                                // context after the holder has received the login data.
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(), "手机验证码登录");
                                EventPublish.sendEvent(new Event<>(65571));
                            } else {
                                Toast.makeText(mContext, loginResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        // This override does not call super. Whatever msg says, the user sees the
                        // no_network text, and msg is only logged.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        Logger.e("login error", msg);
                    }
                });
    }

    public void onDestroy() {
        progressDialog = null;
        hidekeyboard();
        setFocusable();
    }

    /**
     * Any exception thrown by the views is logged and swallowed so teardown can carry on.
     */
    private void setFocusable() {
        try {
            getBinding().phoneTv.setFocusable(false);
            getBinding().smsCodeTv.setFocusable(false);
        } catch (Exception e) {
            Logger.i(e.getMessage(), e);
        }
    }

    /**
     * Uses the stored mContext; a failure here is logged at error level and does not stop
     * setFocusable from running.
     */
    private void hidekeyboard() {
        try {
            Util.hidekeyboard(mContext, getBinding().phoneTv);
            Util.hidekeyboard(mContext, getBinding().smsCodeTv);
        } catch (Exception e) {
            Logger.e(e.getMessage(), e);
        }
    }
}
