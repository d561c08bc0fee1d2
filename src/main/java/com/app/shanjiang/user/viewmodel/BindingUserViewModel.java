/*
 * Drives a screen that attaches a phone number to an account that arrived through another login,
 * which is passed in as a serialized LoginResponce under the "other_login" extra. The user first
 * asks for an SMS code with getVerificationCode, which locks the code button with a 60-second
 * countdown and resets it if the request fails. checkReferrerPhone then either binds at once or
 * first asks the user to confirm a referrer phone in a dialog. bindingUser validates the form and
 * posts the phone, user id and code; on success it logs the user in under the new phone and passes
 * the user type to a Handler that sets push alias and tags.
 */
package com.app.shanjiang.user.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBindingUserBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.BindingUserModel;
import com.app.shanjiang.util.CountDownUtil;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BindingUserViewModel extends BaseViewModel<ActivityBindingUserBinding> {
    /**
     * The `what` value the Handler switches on; a message with it carries the tag set in `obj`.
     */
    private static final int MSG_SET_TAGS = 1001;
    private Context mContext;
    private String phone;
    private String userId;
    private String userName;
    private BindingUserModel userModel;
    private ActivityBindingUserBinding bindingUserBinding;
    private CountDownUtil countDownUtil;
    private LoginResponce loginResponce;
    private Dialog mReferrerPhoneDialog;
    /**
     * With no Looper passed, the Handler posts to the looper of the thread that builds this view
     * model. The push alias is the stored user id, defaulting to "", and the tags come from the
     * message.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(mContext, SharedSetting.getUser_id(mContext, ""),
                            (Set<String>) msg.obj, null);
                    break;
                default:
            }
        }
    };
    /**
     * The intent must carry a LoginResponce under "other_login", because it is dereferenced at
     * once. An absent extra throws NullPointerException. userId and userName are captured here,
     * before a successful bind overwrites the response's user name with the phone.
     */
    public BindingUserViewModel(ActivityBindingUserBinding binding, Intent intent) {
        super(binding);
        bindingUserBinding = binding;
        mContext = binding.getRoot().getContext();
        userModel = new BindingUserModel();
        loginResponce = (LoginResponce) intent.getSerializableExtra("other_login");
        loginResponce.setNickName(loginResponce.getUserName());
        userId = loginResponce.getUserId();
        userName = loginResponce.getUserName();

        // A tag of true means the password is masked. setPasswordHide casts the tag to Boolean, so
        // it must be set before the first toggle.
        binding.password.setTag(true);
    }

    public BindingUserModel getUserModel() {
        return userModel;
    }


    /**
     * Checks run in order: empty phone, empty code, then phone format. The first failure shows its
     * toast and returns false. For example, with both fields empty, only the empty-phone message
     * appears.
     */
    private boolean verificationInfo() {
        if (TextUtils.isEmpty(getUserModel().getPhone().get())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(getUserModel().getVCode().get())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_code), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!StringUtils.isPhoneNum(getUserModel().getPhone().get())) {
            Toast.makeText(mContext, mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Handles three cases. An empty referrer binds directly with no referrer. A well-formed
     * referrer number asks for confirmation first. Anything else shows a hint and re-enables the
     * bind button without sending a request.
     */
    public void checkReferrerPhone(Activity activity, BindingUserCallback bindingCallback) {
        final String referrerPhone = getUserModel().getRecommendPhone().get();
        if (StringUtils.isEmpty(referrerPhone)) {//未填写推荐人手机号
            bindingUser(activity, bindingCallback, null);
        } else if (StringUtils.isPhoneNum(referrerPhone)) {
            // The dialog is built once and reused. Only its cancel listener is attached at
            // creation; cancelling re-enables the bind button.
            if (mReferrerPhoneDialog == null) {
                mReferrerPhoneDialog = new CustomDialog(activity, R.style.dialog);
                mReferrerPhoneDialog.setContentView(R.layout.custom_dialog);
                mReferrerPhoneDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mReferrerPhoneDialog.dismiss();
                        getBinding().bindingBtn.setEnabled(true);
                    }
                });
            }
            // The text is refreshed on every call, so the dialog always shows the referrer
            // currently typed.
            TextView textView = (TextView) mReferrerPhoneDialog.findViewById(R.id.txt_content);
            textView.setText(String.format(activity.getString(R.string.add_recommend_people_hint), referrerPhone));
            // The confirm listener is replaced on every call, so it captures the latest referrer,
            // activity and callback.
            mReferrerPhoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Making confirm unclickable stops a second tap from sending a second bind
                    // request before the dialog closes.
                    mReferrerPhoneDialog.findViewById(R.id.btn_sure).setClickable(false);
                    bindingUser(activity, bindingCallback, referrerPhone);
                    mReferrerPhoneDialog.dismiss();
                }
            });
            mReferrerPhoneDialog.show();
        } else {
            ToastUtils.showToast(activity.getString(R.string.input_phonenum_hint));
            getBinding().bindingBtn.setEnabled(true);
        }
    }

    /**
     * Validation failure re-enables the bind button and returns before any request is made.
     * Otherwise, the phone, the user id taken from the other login and the code are posted, plus
     * the referrer when given.
     */
    public void bindingUser(final Activity activity, final BindingUserCallback bindingCallback, final String referrerPhone) {
        if (!verificationInfo()) {
            getBinding().bindingBtn.setEnabled(true);
            return;
        }
        // Kept in a field so the success handler can use it as the new user name and login phone.
        phone = getUserModel().getPhone().get();
        Map<String, String> params = new HashMap<>();
        params.put("phone_no", phone);
        params.put("user_id", userId);
        params.put("code", getUserModel().getVCode().get());
        // An empty or null referrer is left out of the request entirely rather than sent blank.
        if (!StringUtils.isEmpty(referrerPhone)) {
            params.put("referrer_phone", referrerPhone);
        }
        RxHttpUtils.createApi(ApiService.class)
                .bindingMobile(params)
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        handleBindingResult(bean);
                    }

                    protected void handleBindingResult(BaseBean bean) {
                        if (bean != null) {
                            // Only a successful reply logs in, sets tags and runs the callback.
                            // The toast, button re-enable, TalkingData registration and event
                            // below run for any non-null reply, including a rejected one.
                            if (bean.success()) {
                                loginResponce.setUserName(phone);
                                UserHolder.lginUser(activity, 0,
                                        phone,
                                        loginResponce);
                                // A negative user type skips tagging. For example, type 2 gives
                                // the tag set {"2"}.
                                int userType = UserInfoCache.getInstance().getUserType(mContext).getValue();
                                if (userType >= 0) {
                                    Set<String> set = new LinkedHashSet<>();
                                    set.add(String.valueOf(userType));
                                    // Tags are set through the Handler, so the push call runs on
                                    // the Handler's looper.
                                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, set));
                                }
                                if (bindingCallback != null) {
                                    bindingCallback.callback();
                                }
                            }
                            Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_LONG).show();
                            getBinding().bindingBtn.setEnabled(true);
                            TalkingDataAppCpa.onRegister(userId);
                            // This event is published only when no referrer was sent.
                            if (StringUtils.isEmpty(referrerPhone)) {
                                EventPublish.sendEvent(new Event<>(65545));
                            }
                        }
                    }

                    @Override
                    protected void onError(String e) {
                        super.onError(e);
                        // Re-enables the button after the base observer has handled the error.
                        getBinding().bindingBtn.setEnabled(true);
                    }
                });
    }

    /**
     * Flips the tag and switches both the eye icon and the transformation. A true tag becomes
     * false and reveals the text; a false tag becomes true and masks it again.
     */
    public void setPasswordHide() {
        if ((Boolean) bindingUserBinding.password.getTag()) {
            bindingUserBinding.password.setTag(false);
            bindingUserBinding.hideIv.setImageResource(R.drawable.login_password_open);
            bindingUserBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            bindingUserBinding.password.setTag(true);
            bindingUserBinding.hideIv.setImageResource(R.drawable.login_password_close);
            bindingUserBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * The phone is checked for emptiness and then format, with no code check, because the code is
     * what is being requested.
     */
    public void getVerificationCode() {
        String phoneNum = getUserModel().getPhone().get();
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            return;
        } else if (!StringUtils.isPhoneNum(phoneNum)) {
            Toast.makeText(mContext, mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        // Created lazily once and reused, with a 60000 ms (60 s) countdown bound to the get-code
        // text view.
        if (countDownUtil == null)
            countDownUtil = new CountDownUtil(bindingUserBinding.getCodeTv).setCountDownMillis(60000);
        // Started before the request, so the button locks immediately. The null-reply and error
        // paths reset it so the user can ask again.
        countDownUtil.start();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("mobile_id", Util.getDeviceId(mContext));
        params.put("operate", "3");
        RxHttpUtils.createApi(ApiService.class)
                .getRegVerCode(params)
                .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mContext) {
                    @Override
                    protected void onSuccess(BaseResponce bean) {
                        handleVerificationCodeResult(bean);
                    }

                    protected void handleVerificationCodeResult(BaseResponce bean) {
                        if (bean != null) {
                            Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            if (countDownUtil != null)
                                countDownUtil.reset();
                        }
                    }

                    @Override
                    protected void onError(String e) {
                        super.onError(e);
                        if (countDownUtil != null)
                            countDownUtil.reset();
                    }
                });
    }

    public void clearInputPhone() {
        bindingUserBinding.editPhone.setText("");
    }

    /**
     * Resets and drops the countdown, so a later getVerificationCode builds a fresh one.
     */
    public void destory() {
        if (countDownUtil != null) {
            countDownUtil.reset();
            countDownUtil = null;
        }
    }

    /**
     * Invoked only after a successful bind, after login and tag dispatch.
     */
    public interface BindingUserCallback {
        void callback();
    }
}
