/*
 * Drives a password login form: it validates the phone and password fields, checks the service
 * protocol choice when hosted by PhoneLoginActivity, and posts the credentials with the device id
 * as a header. A modal progress dialog stays up until the observer's success or error callback
 * dismisses it. On success the response is filled in and passed to the LoginHolder given through
 * setHolder, which must be set before login runs. setShow toggles how the password field is
 * displayed, and onDestroy hides the keyboard and drops focus from both fields.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentPasswordLoginBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginPasswordViewModel extends BaseViewModel<FragmentPasswordLoginBinding> {
    private FragmentPasswordLoginBinding binding;
    /**
     * Flipped by each setShow call; true pairs with the login_password_open icon and false with
     * login_password_close.
     */
    public boolean showPassword = false; //是否显示密码
    private Context mContext;
    private CustomDialog progressDialog;
    private LoginHolder holder;


    public LoginPasswordViewModel(FragmentPasswordLoginBinding binding) {
        super(binding);
        this.binding = binding;
        mContext = binding.getRoot().getContext();
    }

    public LoginHolder getHolder() {
        return holder;
    }

    public void setHolder(LoginHolder holder) {
        this.holder = holder;
    }

    /**
     * Each call flips showPassword and swaps both the icon and the field's input type, so the icon
     * and the field always change together.
     */
    public void setShow() {
        if (showPassword) {//显示密码
            binding.imgHide.setImageResource(R.drawable.login_password_close);
            //输入框不可见，变为点
            binding.passwordEv.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            showPassword = false;
        } else {//隐藏密码
            binding.imgHide.setImageResource(R.drawable.login_password_open);
            //输入框可见
            binding.passwordEv.setInputType(0x00000090);
            showPassword = true;
        }
    }

    /**
     * Returns true after a toast for the first empty field, judged after trimming. The phone is
     * checked before the password, so at most one toast appears per call.
     */
    private boolean checkInputEmpty() {
        if (TextUtils.isEmpty(binding.phoneEv.getText().toString().trim())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(binding.passwordEv.getText().toString().trim())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_password), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
    /**
     * When the context is not a PhoneLoginActivity the check passes without asking anything;
     * otherwise a toast explains why login stops.
     */
    public boolean serviceProtocolIsChoose() {
        if (mContext instanceof PhoneLoginActivity) {
            if (!((PhoneLoginActivity) mContext).getBinding().getViewModel().serviceProtocolIsChoose()) {
                ToastUtils.showToast(R.string.service_protocol_hint);
                return false;
            }
        }
        return true;
    }

    /**
     * Validation failures return before any dialog or request exists. The dialog cannot be
     * cancelled by the user, so only the callbacks below close it.
     */
    public void login() {
        if (checkInputEmpty() || !serviceProtocolIsChoose()) {
            return;
        }
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Util.hidekeyboard(getContext(), binding.passwordEv);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));
        // The user name is sent as typed, while the password is trimmed; the name is kept final so
        // the callback can store it.
        final String userName = binding.phoneEv.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("user_name", userName);
        params.put("password", binding.passwordEv.getText().toString().trim());
        RxHttpUtils.createApi(ApiService.class)
                .login(headerMap, params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext, progressDialog) {
                    @Override
                    protected void onSuccess(Object objectResponse) {
                        handleLoginResult((LoginResponce) objectResponse);
                    }

                    protected void handleLoginResult(LoginResponce data) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A null response only closes the dialog; an unsuccessful one shows the
                        // server's message.
                        if (data != null) {
                            if (data.success()) {
                                // The response object is completed locally, with the user id taken
                                // from its data field, before the holder stores it.
                                data.setAutoLogin(true);
                                data.setUserId(data.getData());
                                data.setUserName(userName);
                                getHolder().loginSuccData(userName, data);
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(), "手机密码登录");
                                EventPublish.sendEvent(new Event<Object>(65571));
                            } else {
                                Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        Logger.e("login error", errorMsg);
                    }
                });
    }

    /**
     * Dropping the dialog reference makes a late callback skip its dismiss step; the keyboard and
     * focus are cleared afterwards.
     */
    public void onDestroy() {
        progressDialog = null;
        hidekeyboard();
        setFocusable();
    }

    /**
     * Exceptions from the binding are logged rather than thrown, so teardown always reaches its
     * end.
     */
    private void setFocusable() {
        try {
            getBinding().phoneEv.setFocusable(false);
            getBinding().passwordEv.setFocusable(false);
        } catch (Exception e) {
            Logger.i(e.getMessage(), e);
        }
    }

    private void hidekeyboard() {
        try {
            Util.hidekeyboard(mContext, getBinding().phoneEv);
            Util.hidekeyboard(mContext, getBinding().passwordEv);
        } catch (Exception e) {
            Logger.e(e.getMessage(), e);
        }
    }
}
