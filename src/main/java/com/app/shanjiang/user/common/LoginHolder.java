/*
 * Drives user login for an activity or fragment. It first tries carrier one-tap login through
 * JVerificationInterface, and falls back to PhoneLoginActivity when one-tap is unavailable or
 * fails, or when the user taps the phone-login view. The same auth page offers WeChat, QQ and
 * Weibo authorization through ShareSDK. A one-tap token goes to autologin, while a third-party
 * authorization is packed into a Message and handed through mHandler to login3rd. Both server
 * paths end in loginSuccData, which stores the user, signs into analytics, publishes events, saves
 * profile flags and queues a push-tag update on the same handler.
 */
package com.app.shanjiang.user.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.aop.aspect.TraceAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.OtherLoginResponce;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LoginHolder{
    /**
     * Activity used for dialogs, toasts, resources and device queries, and as the launcher of
     * PhoneLoginActivity when no fragment is set; destory sets it to null.
     */
    Activity mContext;
    /**
     * Set only by the fragment constructor; when non-null, phone login is started from the
     * fragment so that a request-code result comes back to it rather than to the activity.
     */
    Fragment fragment;


    /**
     * JVerification result code treated as success; in that case the content string is the login
     * token passed on to autologin.
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    /**
     * Result code treated as a user cancel: the auth page closes with no fallback to phone login.
     */
    public static final int CODE_LOGIN_CANCELD = 6002;

    /**
     * One dialog slot shared by every step. loginAuth and autologin replace it with a new dialog,
     * authorize reuses it when non-null, and login3rd expects it to be non-null already.
     */
    private CustomDialog progressDialog;
    /**
     * Set only by the two-argument constructor; when true, a successful third-party login also
     * publishes event 65571.
     */
    private boolean phoneLogin = false;

    /**
     * Written by authorize's onComplete (1 QQ, 2 Weibo, 4 WeChat) and read when the handler
     * processes OTHER_LOGIN. It travels through this field rather than the Bundle, and it keeps
     * its previous value, initially 0, if the platform name matches none of the three.
     */
    private int loginType;

    /**
     * Handler message code whose obj is the tag set built in setTag.
     */
    private static final int MSG_SET_TAGS = 1001;

    private LoginCallBackListener loginCallBackListener;

    /**
     * Updated only by auth-page events 6 and 7 in loginAuth; it starts false, so the third-party
     * buttons show the protocol hint until event 6 arrives.
     */
    private boolean mIsChooseServiceProtocol;                   //选择服务协议

    /**
     * Handler message code whose Bundle carries a finished third-party authorization to login3rd.
     */
    private static final int OTHER_LOGIN = 3;

    /**
     * 登录回调
     */
    public interface LoginCallBackListener{
        /**
         * Called only after the server confirms a login and after loginSuccData has already run.
         */
        void onLoginSuccess();
    }

    /**
     * Each constructor builds an initial dialog that is cancelable but not by outside touch; later
     * steps may replace it with a non-cancelable one.
     */
    public LoginHolder(Activity mContext) {
        this.mContext = mContext;

        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    public LoginHolder(Activity mContext, boolean phoneLogin) {
        this.mContext = mContext;
        this.phoneLogin = phoneLogin;

        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    /**
     * Used by both fragment factories, so a non-null fragment always comes with the fragment's own
     * activity as the context.
     */
    public LoginHolder(Activity mContext , Fragment fragment , LoginCallBackListener listener) {
        this.fragment = fragment;
        this.mContext = mContext;

        setLoginCallBackListener(listener);

        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    public LoginHolder(Activity mContext , LoginCallBackListener listener) {
        this.mContext = mContext;

        setLoginCallBackListener(listener);

        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    /**
     * Takes the context from fragment.getActivity(), so the fragment must be attached when this is
     * called.
     */
    public static LoginHolder newInstance(Fragment fragment){
        return new LoginHolder(fragment.getActivity() , fragment , null);
    }

    public static LoginHolder newInstance(Fragment fragment, LoginCallBackListener listener){
        return new LoginHolder(fragment.getActivity() , fragment , listener);
    }

    /**
     * Equivalent to creating the holder with no success listener; login still proceeds, and only
     * the onLoginSuccess callback is skipped.
     */
    public static LoginHolder newInstance(Activity activity){
        return new LoginHolder(activity  , null);
    }

    public static LoginHolder newInstance(Activity activity , LoginCallBackListener listener){
        return new LoginHolder(activity , listener);
    }


    public void setLoginCallBackListener(LoginCallBackListener loginCallBackListener) {
        this.loginCallBackListener = loginCallBackListener;
    }

    /**
     * 启动登录
     */
    public void startLoginActivity(){
        // Without one-tap support the user goes straight to phone login; otherwise loginAuth(0)
        // runs, and a requestCode of 0 makes any later fallback use the plain start without a
        // request code.
        if(!JVerificationInterface.checkVerifyEnable(mContext)){
            PhoneLoginActivity.start(mContext);
        }else{
            loginAuth(0);
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the holder, so the holder must
     * be created on a looper thread, normally the main thread. Both push tagging and login3rd then
     * run there.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_TAGS:
                    // The alias is the stored user id, defaulting to "", and the tags are the Set
                    // that setTag placed in obj.
                    JPushInterface.setAliasAndTags(mContext.getApplicationContext(),
                            SharedSetting.getUser_id(mContext,""),
                            (Set<String>) msg.obj, null);
                    break;
                case OTHER_LOGIN:
                    // Passes the loginType value current at handling time and an empty auth code;
                    // the account details come from the message's Bundle.
                    login3rd(msg, loginType,"");
                    break;
                default:
            }
        };
    };

    /**
     * 启动登录
     * @param requestCode
     */
    public void startLoginActivity(int requestCode){
        // Same decision as the no-argument version, except that the request code is forwarded to
        // PhoneLoginActivity (from the fragment when present) or to loginAuth.
        if(!JVerificationInterface.checkVerifyEnable(mContext)){
            if (fragment != null){
                PhoneLoginActivity.start(fragment,requestCode);
            }else{
                PhoneLoginActivity.start(mContext,requestCode);
            }
        }else{
            loginAuth(requestCode);
        }
    }

    /**
     * 一键登录
     */
    protected void loginAuth(final int requestCode) {

        // A fresh, non-cancelable dialog replaces the constructor's dialog so the user can't
        // dismiss it while the auth page loads; it stays up until onResult.
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The custom UI must be registered before loginAuth so the auth page uses it;
        // ProtocolCheckClickListener receives clicks on the WeChat, QQ and Weibo buttons.
        JVerifyUIConfig uiConfig = getFullScreenPortraitConfig(requestCode,new ProtocolCheckClickListener());
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        JVerificationInterface.loginAuth(mContext, false, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {

                // Dismissed on every result so that neither a success nor a failure leaves the
                // spinner up.
                progressDialog.dismiss();

                if (code == CODE_LOGIN_SUCCESS){
                    autologin(content ,"");
                }else {
                    // Any code other than success or cancel falls back to phone login. For
                    // example, a failure with requestCode 0 calls
                    // PhoneLoginActivity.start(mContext), while a failure with requestCode 5 and a
                    // fragment calls start(fragment, 5).
                    if (code != CODE_LOGIN_CANCELD) {
                        if (requestCode > 0){
                            if (fragment != null){
                                PhoneLoginActivity.start(fragment,requestCode);
                            }else{
                                PhoneLoginActivity.start(mContext,requestCode);
                            }
                        }else{
                            PhoneLoginActivity.start(mContext);
                        }
                    }
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String message) {
                Logger.e("[onEvent]. [" + code + "]message=" + message);
                // Event 6 marks the service protocol as chosen and event 7 clears it; every other
                // event is only logged.
                if(code == 6){
                    mIsChooseServiceProtocol = true;
                }else if(code == 7){
                    mIsChooseServiceProtocol = false;
                }
            }
        });
    }

    /**
     * Builds the one-tap auth page. The SDK fields use the builder's own offsets, while the two
     * custom views are placed with dip2px margins from the top: the phone-login text at 286dp and
     * the third-party row at 350dp, both centred horizontally.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(final int requestCode, final View.OnClickListener listener) {

        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        configBuilder.setSloganHidden(true);
        configBuilder.setLogoOffsetY(45);
        configBuilder.setNumFieldOffsetY(160);
        configBuilder.setPrivacyState(false);

        configBuilder.setLogoImgPath("sdjj_icon");
        configBuilder.setLogoWidth(Util.dip2px(mContext,28));
        configBuilder.setLogoHeight(Util.dip2px(mContext,28));
        configBuilder.setNavTransparent(true);
        configBuilder.setNavReturnImgPath("text_login_del");
        configBuilder.setNumberColor(0xff222328);

        configBuilder.setLogBtnImgPath("login_bg");
        configBuilder.setLogBtnHeight(Util.dip2px(mContext,56));

        configBuilder.setLogBtnText(mContext.getString(R.string.onekey_login));
        configBuilder.setLogBtnTextColor(0xff333333);

        configBuilder.setLogBtnOffsetY(220);
        configBuilder.setLogBtnWidth(300);
        configBuilder.setLogBtnHeight(45);

        configBuilder.setAppPrivacyColor(0xffbbbcc5,0xff8998ff);
        configBuilder.setAppPrivacyTwo(mContext.getString(R.string.protocol_name),mContext.getString(R.string.agree_url));
        // The four strings are placed around the protocol link set just above, forming the privacy
        // consent line shown beside the checkbox.
        configBuilder.setPrivacyText("同意","和","","并授权获取本机号码");
        configBuilder.setPrivacyCheckboxHidden(false);
        configBuilder.setPrivacyTextCenterGravity(true);
        configBuilder.setPrivacyCheckboxSize(20);

        configBuilder.setCheckedImgPath("comment_selecte");
        configBuilder.setUncheckedImgPath("comment_noselecte");

        // Shows the protocol hint toast when the user presses one-tap login with the privacy
        // checkbox unticked.
        configBuilder.enableHintToast(true, Toast.makeText(mContext, R.string.service_protocol_hint, Toast.LENGTH_SHORT));
        configBuilder.setPrivacyTextSize(12);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Util.dip2px(mContext,300), Util.dip2px(mContext,45));
        lp.setMargins(0, Util.dip2px(mContext,286), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);


        TextView mLoginType=new TextView(mContext);
        mLoginType.setText(mContext.getString(R.string.mobile_login));
        mLoginType.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        mLoginType.setBackgroundResource(R.drawable.mobile_login_bg);
        mLoginType.setGravity(Gravity.CENTER);
        mLoginType.setLayoutParams(lp);
        // The phone-login view carries this holder and the request code, so a tap starts
        // PhoneLoginActivity with the same routing as the one-tap fallback.
        configBuilder.addCustomView(mLoginType, false, new PhoneLoginClickCallback(this, requestCode));


        View loginTypeView= View.inflate(mContext,R.layout.login_type_layout,null);
        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, Util.dip2px(mContext,350), 0, 0);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        lp1.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_RTL);

        linearLayout.setLayoutParams(lp1);
        linearLayout.addView(loginTypeView);
        // All three buttons forward to the same listener, which picks the platform by view id, so
        // the ids here must match those checked in ProtocolCheckClickListener.
        loginTypeView.findViewById(R.id.weixin_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtil.isNotEmpty(listener)){
                    listener.onClick(v);
                }
            }
        });
        loginTypeView.findViewById(R.id.qq_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtil.isNotEmpty(listener)){
                    listener.onClick(v);
                }
            }
        });
        loginTypeView.findViewById(R.id.weibo_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtil.isNotEmpty(listener)){
                    listener.onClick(v);
                }
            }
        });
        // No SDK callback is given for the row; clicks are handled only by the per-button
        // listeners set above.
        configBuilder.addCustomView(linearLayout, false, null);

        configBuilder.setPrivacyNavColor(R.drawable.title_bar_bg);

        return configBuilder.build();
    }

    /**
     * 自动登录
     * @param token
     * @param userName
     */
    public void autologin(String token ,final String userName){
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String , String> map = new HashMap<>();
        map.put("imei",Util.getDeviceId(MainApp.getAppInstance()));
        map.put("mobile_id",Util.getDeviceId(MainApp.getAppInstance()));

        Map<String , String> map1 = new HashMap<>();
        map1.put("loginToken",token);
        map1.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));

        RxHttpUtils.createApi(ApiService.class)
                .autoLogin(map,map1)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginResponce>(mContext,progressDialog) {

                    @Override
                    protected void onSuccess(LoginResponce responce) {
                        handleLoginResult(responce);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Shows a generic no-network toast whatever the cause; the server's
                        // errorMsg is only logged.
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (mContext != null) {
                            Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        }
                        Logger.e("login error",errorMsg);
                    }

                    protected void handleLoginResult(LoginResponce responce){
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (null != responce) {
                            if (responce.success()) {
                                // On success the response is marked as an auto login that should
                                // not finish the page, the user id is taken from getData, and the
                                // name falls back to the mobile number. For example, with userName
                                // "" and mobile "138…", "138…" is stored as the name.
                                responce.setAutoLogin(true);
                                responce.setFinish(false);
                                responce.setUserId(responce.getData());
                                responce.setUserName(TextUtils.isEmpty(userName) ? responce.getMobile() : userName);
                                loginSuccData(TextUtils.isEmpty(userName) ? responce.getMobile() : userName,
                                        responce);
                                // The login type is recorded after loginSuccData has stored the
                                // user, and the listener is called last.
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(),"一键登录");
                                if(null != loginCallBackListener){
                                    loginCallBackListener.onLoginSuccess();
                                }

                            } else if (mContext != null) {
                                // A server-side rejection shows the server's own message; a null
                                // response does nothing beyond dismissing the dialog.
                                Toast.makeText(mContext, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
						}
                    }

        });

    }

    /**
     * Pre-fills the field only when READ_PHONE_STATE is granted and the SIM number starts with
     * +86; the three-character prefix is stripped, so "+8613912345678" becomes "13912345678".
     */
    public void setTelNumberValue(TextView phoneNumEdit){
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String tel = tm.getLine1Number();
        if(StringUtils.isEmpty(tel) || !tel.startsWith("+86")){
            return;
        }
        phoneNumEdit.setText(tel.substring(3, tel.length()));
    }

    /**
     * Blocks third-party login until the auth page has reported the protocol as chosen, then
     * authorizes the platform matching the clicked id with closeFlag false. An unknown id does
     * nothing.
     */
    private class ProtocolCheckClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (!mIsChooseServiceProtocol) {
                ToastUtils.showToast(R.string.service_protocol_hint);
                return;
            }
            if(view.getId() == R.id.weixin_login){
                authorize(new Wechat(),false);

            }else if(view.getId() == R.id.qq_login){
                authorize(new QQ(),false);

            }else if(view.getId() == R.id.weibo_login){
                authorize(new SinaWeibo(),false);

            }
        }
    }

    /**
     * Click callback for the phone-login view. onClicked does not start the activity itself; it
     * wraps its arguments in a PhoneLoginClickClosure and passes that to TraceAspect. Phone login
     * starts only when that closure's run calls onClickedAdvice.
     */
    static class PhoneLoginClickCallback implements JVerifyUIClickCallback {
        /**
         * Built once in the static initializer and shared by every instance; each click makes its
         * join point from it.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("LoginHolder.java", PhoneLoginClickCallback.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClicked", "com.app.shanjiang.user.common.LoginHolder$3", "android.content.Context:android.view.View", "context:view", "", "void"), 263);
        }
        final LoginHolder outer;
        private final int requestCode;
        PhoneLoginClickCallback(LoginHolder loginHolder, int i) {
            this.outer = loginHolder;
            this.requestCode = i;
        }
        /**
         * Starts PhoneLoginActivity from the outer fragment when present, otherwise from the outer
         * activity, passing requestCode in both cases, including 0.
         */
        static final void onClickedAdvice(final PhoneLoginClickCallback callback, Context context, View view, JoinPoint joinPoint) {

            if (callback.requestCode > 0) {
                if (callback.outer.fragment != null) {
                    PhoneLoginActivity.start(callback.outer.fragment, callback.requestCode);
                } else {
                    PhoneLoginActivity.start(callback.outer.mContext, callback.requestCode);
                }
            } else if (callback.outer.fragment != null) {
                PhoneLoginActivity.start(callback.outer.fragment, callback.requestCode);
            } else {
                PhoneLoginActivity.start(callback.outer.mContext, callback.requestCode);
            }

        }

        // The click is routed through TraceAspect, which then runs onClickedAdvice via the closure.
        @Override
        @ClickTrace
        public void onClicked(Context context, View view) {
            try {
                JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, context, view);
                TraceAspect aspectOf = TraceAspect.aspectOf();
                // The order callback, context, view, join point must match the casts in
                // PhoneLoginClickClosure.run.
                Object[] objArr = {this, context, view, makeJP};
                aspectOf.weaveJoinPoint(new PhoneLoginClickClosure(objArr).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The unchecked generic cast lets any Throwable, checked or not, leave onClicked
         * unwrapped; the RuntimeException return type only lets the caller write "throw", and
         * nothing is ever returned.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class PhoneLoginClickClosure extends org.aspectj.runtime.internal.AroundClosure {
        public PhoneLoginClickClosure(Object[] args) {
            super(args);
        }
        @Override
        public Object run(Object[]
                args) {
            // Reads the state array given to the constructor and ignores the args passed to run.
            Object[] closureState = state;
            PhoneLoginClickCallback.onClickedAdvice
                    ((PhoneLoginClickCallback)closureState[0],(android.content.Context)closureState[1],(android.view.View)closureState[2],(org.aspectj.lang.JoinPoint)closureState[3]);
            return null;
        }
    }

    /**
     * Public entry that authorizes with closeFlag true, which login3rd copies into the response's
     * finish flag.
     */
    public void authorize(Platform plat) {
        authorize(plat,true);
    }

    /**
     * 授权.
     */
    public void authorize(Platform plat, final boolean closeFlag) {
        // The existing dialog is reused and a new one is created only when the slot is null, for
        // example after destory.
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(mContext);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("授权中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // 删除已授权的信息
        plat.getDb().removeAccount();

        // Together with removing the stored account, clearing cookies makes each call request a
        // fresh authorization rather than reuse an earlier one.
        ShareSDK.removeCookieOnAuthorize(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Logger.e("error=" + t);
                // Only the QQ client-not-installed error, matched by exact toString text, shows a
                // toast; any other error just dismisses the dialog and logs.
                if (t.toString().equals("cn.sharesdk.tencent.qq.TencentSSOClientNotInstalledException")) {
                	ToastUtils.showToast(mContext.getResources().getString(R.string.QQ_client_not_install_hint));
                }
            }

            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> res) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Reads the platform's user id and name, then picks the avatar key and loginType
                // by platform name; only WeChat supplies a union id, which is null for the other
                // platforms.
                String id = platform.getDb().getUserId();
                String name = platform.getDb().getUserName();
                String icon = "";
                String union_id = null;
                if ("QQ".equals(platform.getDb().getPlatformNname())) {
                    icon = (String) res.get("figureurl_qq_1");
                    loginType = 1;
                } else if ("SinaWeibo".equals(platform.getDb().getPlatformNname())) {
                    icon = (String) res.get("head");
                    loginType = 2;

                } else if (Wechat.NAME.equals(platform.getDb().getPlatformNname())) {
                    icon = (String) res.get("headimgurl");
                    loginType = 4;
                    union_id = (String) res.get("unionid");
                }
                Message msg = new Message();
                msg.what = OTHER_LOGIN;
                Bundle bd = new Bundle();
                bd.putString("id", id);
                bd.putString("name", name);
                bd.putString("icon", icon);
                bd.putString("unionId", union_id);
                bd.putBoolean("close", closeFlag);
                msg.setData(bd);
                // Handing off through mHandler makes login3rd run on the handler's looper thread
                // instead of the thread that delivered this callback.
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        // Starts the authorization; its outcome arrives in the listener set above.
        plat.showUser(null);
    }

    /**
     * 第三方登录(1.QQ；2.新浪微博；4.微信)
     *
     * @param otherLogin
     */
    private void login3rd(Message msg, final int otherLogin, String auth_code) {
        String id = msg.getData().getString("id");
        String name = msg.getData().getString("name");
        String icon = msg.getData().getString("icon");
        String unionId = msg.getData().getString("unionId");
        final boolean closeFlag = msg.getData().getBoolean("close");
        Map<String, String> params = new HashMap<>();
        progressDialog.setMessage("登录中...");
        params.put("account", id);
        params.put("other_login", otherLogin + "");
        if (!TextUtils.isEmpty(icon)) {
            params.put("avatar", icon);
        } else {
            params.put("avatar", "");
        }
        params.put("source", Util.getChannel(mContext));
        params.put("auth_code", auth_code);
        params.put("imei", Util.getDeviceId(mContext));
        if (!StringUtils.isEmpty(unionId)) {
            params.put("union_id", unionId);
        }

        Map<String , String> map1 = new HashMap<>();
        map1.put("user_name",name);

        progressDialog.setCancelable(false);
        RxHttpUtils.createApi(ApiService.class)
                .login3rd(params, map1)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<OtherLoginResponce>(mContext,progressDialog) {

                    @Override
                    protected void onSuccess(OtherLoginResponce responce) {
                        handleLogin3rdResult(responce);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Unlike autologin, the server's errorMsg is shown to the user directly.
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        if (mContext != null) {
                            Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG)
                                    .show();
                        }
                    }

                    protected void handleLogin3rdResult(OtherLoginResponce responce){

                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (null != responce) {
                            if (responce.success()) {
                                String channel = "";
                                // Maps the login type to a stored label and an analytics channel.
                                // Any other value leaves channel "", which makes loginSuccData use
                                // the sign-in call without a channel.
                                if (otherLogin == 1) {
                                    UserInfoCache.getInstance().setUserLoginType(mContext,"QQ");
                                    channel = "qq";
                                } else if (otherLogin == 2) {
                                    UserInfoCache.getInstance().setUserLoginType(mContext,"微博");
                                    channel = "weibo";
                                } else if (otherLogin == 4) {
                                    UserInfoCache.getInstance().setUserLoginType(mContext,"微信");
                                    channel = "weixin";
                                }
                                // Marks the account as auto-login and copies the user name into
                                // the nickname before the user is stored.
                                responce.getData().setAutoLogin(true);
                                responce.getData().setNickName(responce.getData().getUserName());
                                responce.getData().setFinish(closeFlag);//首次注册是否自动finish页面
                                loginSuccData(responce.getData().getUserName(),channel,responce.getData());

                                // The extra event is published only by holders created with
                                // phoneLogin true.
                                if(phoneLogin){
                                    EventPublish.sendEvent(new Event<>(65571));
                                }
                                if(null != loginCallBackListener){
                                    loginCallBackListener.onLoginSuccess();
                                }

                            } else if (mContext != null) {
                                Toast.makeText(mContext, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
						}

                    }
        });

    }

    /**
     * 登录成功、注册成功数据处理
     *
     * @param responce
     */
    public void loginSuccData(String userName, LoginResponce responce) {
        // Delegates with an empty channel, so analytics records a sign-in without a channel.
        loginSuccData(userName,"",responce);
    }

    /**
     * Steps run in order. The user is stored first because setTag reads the user type back from
     * UserInfoCache. Then come the sign-in, the two events and the profile flags. user_is_new is
     * "1" only for userType 0, and user_is_pay is "1" only when vipLevel > 0; for example,
     * vipLevel 0 gives "2".
     */
    public void loginSuccData(String userName,String channel,LoginResponce responce) {
        UserHolder.lginUser(mContext, 0, userName, responce);
        if(!TextUtils.isEmpty(channel)){
            MobclickAgent.onProfileSignIn(channel,responce.getUserId());
        }else{
            MobclickAgent.onProfileSignIn(responce.getUserId());
        }

        setTag();
        EventPublish.sendEvent(new Event<>(65545));
        EventPublish.sendEvent(new Event<>(65552));
        SPUtils.put("user_gender",getSexString(responce.getSex()) , mContext);
        SPUtils.put("user_is_new",responce.getUserType() == 0 ? "1" : "2" , mContext);
        SPUtils.put("user_is_pay",responce.getVipLevel() > 0 ? "1" : "2" , mContext);
        AnalysisHttpClient.sendDeviceEvent("3");
    }

    private void setTag(){
        // A negative value skips tagging; otherwise a single-element tag set is posted to
        // mHandler, so the JPush call runs on the handler's thread.
        int sex = UserInfoCache.getInstance().getUserType(mContext).getValue();

        if(sex < 0){
            return;
        }

        Set<String> tagSet = new LinkedHashSet<String>();
        tagSet.add(String.valueOf(sex));

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

    /**
     * Converts the server gender to the stored form: "0" becomes "1", "1" becomes "2", and empty
     * or anything else becomes "-1".
     */
    private String getSexString(String gender){
        if(TextUtils.isEmpty(gender)){
            return "-1";
        }else if(gender.equals("0")){
            return "1";
        }else if(gender.equals("1")){
            return "2";
        }else{
            return "-1";
        }

    }

    /**
     * Drops the context and dialog references without dismissing a dialog that is showing; methods
     * that use mContext or progressDialog need a new holder afterwards.
     */
    public void destory(){
        mContext = null;
        if(null != progressDialog){
            progressDialog = null;
        }
    }

}
