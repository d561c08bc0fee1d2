/*
 * Shows a phone-and-password login form and starts the host LoginActivity's third-party
 * authorization for QQ, Weibo and WeChat. onCreateView inflates the layout once and reuses it,
 * wiring click handlers for login, the auto-login toggle, the forgot-password link and the
 * password visibility toggle. A login click first validates the trimmed inputs, then posts them
 * with the device id as a header. A success result is filled with the user id, name and auto-login
 * flag and handed to LoginActivity.loginSuccData. The ischeck and ishide flags keep the toggle
 * states between clicks, and the host must be a LoginActivity because both login paths cast to it.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.DeviceHelper;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录Fragment
 */
public class LoginFragment extends ContentFragment2 implements View.OnClickListener {

    /**
     * Inflated once and kept, so later onCreateView calls return the same view with its input,
     * listeners and toggle states intact.
     */
    private View view;
    private EditText edit_phone, edit_password;
    private TextView text_box, text_forget;
    private ImageView image_hide;
    private Button btn_login;
    /**
     * Read once in initview and sent as the mobile_id header of every login request.
     */
    private String mobile_id;
    /**
     * ischeck is the auto-login choice, true until the user taps text_box, and getAutoLogin
     * reports it. ishide false means the next tap on image_hide masks the password.
     */
    private boolean ischeck = true, ishide = false;
    /**
     * Created in initview; login() makes it non-cancelable with a loading message and hands it to
     * the observer, and both result handlers dismiss it if it is showing.
     */
    private CustomDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A reused view must leave its previous parent before it is returned, since a view can
        // have only one parent; only this view is removed, so other children of that parent stay.
        if (view != null) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.login_view, container, false);
            // initview must run before the listeners below are set, because it assigns the widgets
            // they are attached to.
            initview();
            btn_login.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                public void onClick(View v) {
                    // Login runs only when both trimmed fields are non-empty; checkEdit shows a
                    // toast and returns false otherwise.
                    if (checkEdit()) {
                        login();
                    }
                }
            });
            text_box.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Each tap flips ischeck and swaps the left drawable. Bounds are set first
                    // because setCompoundDrawables, unlike the intrinsic-bounds variant, draws
                    // nothing without them.
                    if (!ischeck) {
                        Drawable drawable = getResources().getDrawable(
                                R.drawable.login_auto_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        text_box.setCompoundDrawables(drawable, null, null, null);
                        ischeck = true;

                    } else {
                        Drawable drawable = getResources().getDrawable(
                                R.drawable.login_auto_close);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        text_box.setCompoundDrawables(drawable, null, null, null);
                        ischeck = false;
                    }
                }
            });
            text_forget.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    @SuppressLint("InlinedApi") Intent intent = new Intent(getActivity(),
                            GetbackPwdActivity.class);
                    getActivity().startActivity(intent);
                }
            });
            image_hide.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // 129 is the text class combined with the password variation, which masks the
                    // input; 144 is the visible-password variation, which shows it as typed.
                    if (ishide == false) {

                        image_hide.setImageResource(R.drawable.login_password_close);

                        edit_password.setInputType(129);
                        ishide = true;
                    } else {

                        image_hide.setImageResource(R.drawable.login_password_open);

                        edit_password.setInputType(144);
                        ishide = false;
                    }
                    // Changing the input type moves the cursor, so it is put back at the end of
                    // the text.
                    edit_password.setSelection(edit_password.length());
                }
            });
        }
        return view;
    }

    @SuppressLint("MissingPermission")
    private void initview() {
        edit_phone = (EditText) view.findViewById(R.id.editText1);
        edit_password = (EditText) view.findViewById(R.id.editText2);

        text_box = (TextView) view.findViewById(R.id.textView1);
        text_forget = (TextView) view.findViewById(R.id.textView2);

        image_hide = (ImageView) view.findViewById(R.id.img_hide);

        btn_login = (Button) view.findViewById(R.id.button1);

        edit_phone = (EditText) view.findViewById(R.id.editText1);

        text_forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        text_forget.getPaint().setAntiAlias(true);//抗锯齿

        TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Activity.TELEPHONY_SERVICE);

        mobile_id = Util.getDeviceId(getActivity()); // the telephony id is null or refused on newer systems

        // Cancelable by the back key until login() locks it for the request.
        progressDialog = CustomDialog.createDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);


        // Dims both divider backgrounds to alpha 120 out of 255.
        view.findViewById(R.id.line1).getBackground().setAlpha(120);
        view.findViewById(R.id.line2).getBackground().setAlpha(120);

        // The three social buttons share this fragment's onClick, where the provider is chosen by
        // view id.
        view.findViewById(R.id.qq_login).setOnClickListener(this);
        view.findViewById(R.id.weibo_login).setOnClickListener(this);
        view.findViewById(R.id.weixin_login).setOnClickListener(this);
    }

    /**
     * Checks the trimmed text, the same values that login() sends.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
            Toast.makeText(getActivity(), getString(R.string.not_empty_phone),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(edit_password.getText().toString().trim())) {
            Toast.makeText(getActivity(),
                    getString(R.string.not_empty_password),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Trimmed phone text; login() sends it as user_name and the success handler stores it on the
     * result.
     */
    public String getInputPhone() {
        return edit_phone.getText().toString().trim();
    }

    public boolean getAutoLogin() {
        return ischeck;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the host is not a LoginActivity. The keyboard is hidden
        // before authorize so it does not stay over the provider's screen.
        LoginActivity activity = (LoginActivity) getActivity();
        switch (v.getId()) {
            case R.id.qq_login:
                hidekeyboard();
                activity.authorize(new QQ());
                break;
            case R.id.weibo_login:
                hidekeyboard();
                activity.authorize(new SinaWeibo());
                break;
            case R.id.weixin_login:
                hidekeyboard();
                activity.authorize(new Wechat());
                break;
        }
    }

    /**
     * 用户登录
     */
    private void login() {
        // The dialog is made non-cancelable for the request so it cannot be dismissed by the back
        // key while the call is pending.
        progressDialog
                .setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);

        final LoginActivity loginActivity = (LoginActivity) getActivity();
        Util.hidekeyboard(loginActivity, edit_password);
        final String userName = getInputPhone();

        // The device id travels as a header and the credentials as parameters; the password is
        // trimmed the same way checkEdit checks it.
        Map<String, String> headers = new HashMap<>();
        headers.put("mobile_id", mobile_id);

        Map<String, String> param = new HashMap<>();
        param.put("user_name", userName);
        param.put("password", edit_password.getText().toString().trim());
        RxHttpUtils.createApi(ApiService.class)
                .login(headers, param)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginResponce>(loginActivity, progressDialog) {
                    @Override
                    protected void onSuccess(LoginResponce data) {
                        handleLoginResponse(data);
                    }

                    protected void handleLoginResponse(LoginResponce result) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A null result only dismisses the dialog, with no message shown.
                        if (result != null) {
                            if (result.success()) {
                                // The result is filled before the handoff: the user id comes from
                                // getData and the user name is the typed phone, so loginSuccData
                                // receives the same id both as an argument and inside the result.
                                result.setAutoLogin(getAutoLogin());
                                result.setUserId(result.getData());
                                result.setUserName(userName);
                                if (loginActivity != null) {
                                    loginActivity.loginSuccData(result.getData(), userName, false, result);
                                }
                                // Records phone login as the login type after the host has taken
                                // the result.
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(), "手机登录");
                            } else {
                                // On a failed result the server's message is shown as is.
                                Toast.makeText(getActivity(),
                                        result.getMessage(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Any error shows the generic no-network message whatever errorMsg says;
                        // errorMsg only goes to the log.
                        Toast.makeText(getActivity(), getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        Logger.e("login error",errorMsg);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are null if no view was ever created, so these helpers catch any exception
        // and only log it.
        hidekeyboard();
        setFocusable();
    }

    private void hidekeyboard() {
        try {
            Util.hidekeyboard(getActivity(), edit_password);
            Util.hidekeyboard(getActivity(), edit_phone);
        } catch (Exception e) {
            Logger.i(e.getMessage(), e);
        }
    }

    private void setFocusable() {
        try {
            edit_password.setFocusable(false);
            edit_phone.setFocusable(false);
        } catch (Exception e) {
            Logger.i(e.getMessage(), e);
        }
    }

    /**
     * 打日志
     */
    private void uploadLoginError(String userName, String errorMsg) {
        // Builds a JSON payload of type "0", the user name and the error message; a JSONException
        // is only printed and the record is still sent with whatever was put.
        JSONObject jsonObject = new JSONObject();
        long createTime = System.currentTimeMillis();
        try {
            jsonObject.put("type", "0");
            jsonObject.put("userName", userName);
            jsonObject.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fills the report with the app version, channel, device id, network state and current
        // user id plus fixed type, level and message tag, then passes it to
        // LogReportAPI.saveLogicLogInfo.
        LogInfo logInfo = new LogInfo();
        logInfo.setAppVer(MainApp.getVersion());
        logInfo.setLogType("3");
        logInfo.setLogLevel("2");
        logInfo.setOs("android");
        logInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
        logInfo.setData(jsonObject.toString());
        logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
        logInfo.setMsg("APP_LOGIN_ERROR_INFO");
        logInfo.setUid(MainApp.getAppInstance().getUser_id());
        logInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
        LogReportAPI.saveLogicLogInfo(logInfo);
    }
}
