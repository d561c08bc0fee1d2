/*
 * Hosts the login and register tabs, swapping a LoginFragment or RegisterFragment into
 * R.id.content and sliding an underline between the two tab buttons. It also runs third-party
 * sign-in through ShareSDK. authorize() shows the progress dialog and asks the platform for the
 * user, and the listener posts the result to mHandler, which calls login3rd() on the main thread.
 * A successful server reply either opens BindingUserActivity or goes through loginSuccData(),
 * which records the user and analytics values and sends JPush tags through the same handler. Other
 * helpers push user info to the Unicorn customer-service SDK, fetch order pop-up data and queue
 * log reports.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.OtherLoginResponce;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.BindingUserActivity;
import com.app.shanjiang.user.common.UserHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class LoginActivity extends BaseFragmentActivity {

    /**
     * Handler message code for JPush alias and tags. It is kept apart from OTHER_LOGIN (3) so both
     * cases can share mHandler's switch.
     */
    private static final int MSG_SET_TAGS = 1001;

    private Button btn_login;
    private Button btn_reg;
    private View tabItemLine;//tab线
    Context context;
    private LoginFragment loginFragment;
    private RegisterFragment rsFragment;
    private FragmentManager mFragmentManager;
    /**
     * Active tab: 0 is login, 1 is register. loginView() and regView() read it so they only
     * animate the underline when the tab actually changes.
     */
    private int index;
    private boolean isYUE;
    /**
     * Launch mode from the "type" intent extra, defaulting to 0. It is also passed to
     * UserHolder.lginUser() after a successful login.
     */
    private int type;
    private final static int OTHER_LOGIN = 3;
    /**
     * Platform code chosen in onComplete (1 QQ, 2 Sina Weibo, 4 WeChat) and read by the handler
     * when it calls login3rd(). If another platform completes, the previous value stays.
     */
    private int loginType;
    /**
     * Pixel x offsets of the underline under the register tab (rigthTo) and the login tab
     * (leftTo), computed once in initview() from the screen width.
     */
    private int rigthTo;
    private int leftTo;
    private CustomDialog progressDialog;
    /**
     * Held in a field so the retry runnable in loginQiyuIMOld() reads the info it is meant to set,
     * even when it runs seconds later.
     */
    protected YSFUserInfo userInfo;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OTHER_LOGIN:
                    Bundle b = msg.getData();
                    // The phone/auth code is always passed as an empty string here. The unionId is
                    // only non-null for WeChat.
                    login3rd(b.getString("id"), loginType, b.getString("name"), b.getString("icon"), "", b.getString("unionId"));
                    break;
                case MSG_SET_TAGS:
                    // 调用 JPush 接口来设置别名和标签。
                    JPushInterface.setAliasAndTags(getApplicationContext(), SharedSetting.getUser_id(LoginActivity.this, ""), (Set<String>) msg.obj, null);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_register);
        context = this;
        mFragmentManager = getSupportFragmentManager();
        type = getIntent().getIntExtra("type", 0);
        initview(type);
        // Both of the first two branches open the login tab. In effect, type 1 shows login and any
        // other value shows registration, and neither call animates because initview() has already
        // placed the underline.
        if (MainApp.getAppInstance().getLoginStatus() == 0 && type == 1) {
            loginView(false);
        } else if (type == 1) {
            loginView(false);
        } else {
            regView(false);
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() returns null when no view has focus. The empty catch
                    // absorbs that failure so that back still finishes the activity.
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                LoginActivity.this.finish();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginView(true);
            }
        });
        btn_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hidekeyboard(LoginActivity.this, btn_reg);
                regView(true);
            }
        });
    }

    /**
     * When fragment is null, startContext must be an Activity because of the cast. Otherwise the
     * result goes to the fragment's onActivityResult with the given requestCode.
     */
    public static void startForResult(Context startContext, int requestCode, Fragment fragment) {
        Intent it = new Intent(startContext, LoginActivity.class);
        if (fragment == null) {
            ((Activity) startContext).startActivityForResult(it, requestCode);
        } else {
            fragment.startActivityForResult(it, requestCode);
        }
    }

    public static void startForResult(Context startContext, int requestCode) {
        startForResult(startContext, requestCode, null);
    }

    private void initview(int type) {

        btn_login = (Button) findViewById(R.id.button1);
        btn_reg = (Button) findViewById(R.id.button2);
        tabItemLine = findViewById(R.id.press_line);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The underline is 80 dip wide and the arrow is 36 dip. Both are converted to pixels so
        // the offsets match the screen width.
        int tabLineLength = Util.dip2px(this, 80);  //tab线的宽度
        int arrowIconLength = Util.dip2px(this, 36);
        // Centres the arrow-sized underline under each half of the screen. For example, a
        // 1080-pixel screen where 80 and 36 dip come to 240 and 108 pixels gives rigthTo = 540 +
        // (120 - 54) = 606 and leftTo = 540 - 240 + 66 = 366.
        rigthTo = width / 2 + (tabLineLength / 2 - arrowIconLength / 2);
        leftTo = width / 2 - tabLineLength + (tabLineLength / 2 - arrowIconLength / 2);
        //根据传值滑动到指定位置
        TranslateAnimation p = new TranslateAnimation(0, leftTo, 0, 0);
        // Type 0 starts on the register tab, so the line jumps from leftTo to rigthTo and index
        // becomes 1. Every other type leaves it under login with index 0.
        if (type == 0) {
            p = new TranslateAnimation(leftTo, rigthTo, 0, 0);
            index = 1;
        } else {
            index = 0;
        }
        // A 2 ms duration makes the initial placement look instant. setFillAfter keeps the line at
        // the end offset, because a TranslateAnimation does not move the view itself.
        p.setDuration(2);//tab界面快速滑动
        p.setFillAfter(true);
        tabItemLine.startAnimation(p);

        // One dialog is created here and reused by authorize() and login3rd(), which change its
        // message and cancelability for each phase.
        progressDialog = CustomDialog.createDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    public void changeFragment(Fragment targetFragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager
                .beginTransaction();
        // Each switch replaces the content and adds a back-stack entry. commitAllowingStateLoss
        // avoids the exception a normal commit throws once the activity's state has been saved.
        fragmentTransaction.replace(R.id.content, targetFragment,
                "loginFragTag");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    //点击按钮实现下线滑动
    @SuppressLint("ResourceAsColor")
    void loginView(boolean useAnim) {
        // The underline only slides when coming from the register tab. The fragment is still
        // replaced on every call, even when login is already showing.
        if (useAnim && index == 1) {
            index = 0;
            moveTabBg(btn_login, tabItemLine, rigthTo, leftTo, 0, 0);
        }
        btn_login.setTextColor(getResources().getColor(R.color.text_brown));
        btn_reg.setTextColor(getResources().getColor(R.color.time_detail_grey));
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
        }
        changeFragment(loginFragment);

    }

    //点击按钮实现下线滑动
    void regView(boolean useAnim) {
        // This mirrors loginView(): the line slides from leftTo to rigthTo only when leaving the
        // login tab, and the register fragment is created once and reused.
        if (useAnim && index == 0) {
            index = 1;
            moveTabBg(btn_reg, tabItemLine, leftTo, rigthTo, 0, 0);
        }
        btn_login.setTextColor(getResources().getColor(R.color.time_detail_grey));
        btn_reg.setTextColor(getResources().getColor(R.color.text_brown));

        if (rsFragment == null) {
            rsFragment = new RegisterFragment();
        }
        changeFragment(rsFragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // As in the back button handler, a null focus throws inside the try and is ignored.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity once any tab transaction is on the stack. Other keys go
            // to the default handling.
            if (mFragmentManager.getBackStackEntryCount() > 0) {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    //移动的方法
    public void moveTabBg(View hor, View ver, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {

        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ver.startAnimation(animation);
    }

    //授权方法
    public void authorize(Platform plat) {
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("授权中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Removing the stored account and cookies forces a fresh authorization instead of reusing
        // an earlier session for this platform.
        plat.getDb().removeAccount();
        ShareSDK.removeCookieOnAuthorize(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Logger.e("error=" + arg2);
                // A missing QQ client is recognised by comparing the throwable's string form with
                // the exception class name. Any other error only dismisses the dialog and logs.
                if (arg2.toString().equals("cn.sharesdk.tencent.qq.TencentSSOClientNotInstalledException")) {
                    ToastUtils.showToast(getResources().getString(R.string.QQ_client_not_install_hint));
                }
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String userid = arg0.getDb().getUserId();
                String username = arg0.getDb().getUserName();
                String icon = "";
                String unionId = null;
                // Each platform puts its avatar under a different key in the user map:
                // figureurl_qq_1, head or headimgurl. Only WeChat supplies unionid.
                if ("QQ".equals(arg0.getDb().getPlatformNname())) {
                    icon = (String) arg2.get("figureurl_qq_1");
                    loginType = 1;
                } else if ("SinaWeibo".equals(arg0.getDb().getPlatformNname())) {
                    icon = (String) arg2.get("head");
                    loginType = 2;
                } else if (Wechat.NAME.equals(arg0.getDb().getPlatformNname())) {
                    icon = (String) arg2.get("headimgurl");
                    loginType = 4;
                    unionId = (String) arg2.get("unionid");
                }
                Message msg = new Message();
                msg.what = OTHER_LOGIN;
                Bundle bundle = new Bundle();
                bundle.putString("id", userid);
                bundle.putString("name", username);
                bundle.putString("icon", icon);
                bundle.putString("unionId", unionId);
                msg.setData(bundle);
                // The data is passed through mHandler rather than calling login3rd() directly, so
                // the network call and UI work start on the main thread.
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

        // Starts authorization and a user-info request, and the outcome arrives in the listener
        // set above. The listener must be attached before this call.
        plat.showUser(null);
    }

    //第三方登录
    private void login3rd(String userid, final int loginType, String username, String icon, String phone, String unionId) {
        Map<String, String> map = new HashMap<>();
        progressDialog.setMessage("登录中...");
        map.put("account", userid);//第三方id
        map.put("other_login", loginType + "");//	第三方登陆类型 1：QQ 2：微博 4：微信
        // The avatar key is always sent, as an empty string when the platform gave no icon.
        // union_id is only sent when present.
        if (!TextUtils.isEmpty(icon)) {
            map.put("avatar", icon);
        } else {
            map.put("avatar", "");
        }
        map.put("source", Util.getChannel(LoginActivity.this));
        map.put("auth_code", phone);//第三方登陆验证码
        if (!StringUtils.isEmpty(unionId)) {
            map.put("union_id", unionId);
        }
        // The user name goes in a separate map from the form fields, as the second argument of
        // ApiService.login3rd.
        Map<String, String> mapTxt = new HashMap<>();
        mapTxt.put("user_name", username);
        progressDialog.setCancelable(false);
        RxHttpUtils.createApi(ApiService.class)
                .login3rd(map, mapTxt)
                .compose(CommonTransformer.<OtherLoginResponce>switchSchedulers())
                .subscribe(new CommonObserver<OtherLoginResponce>(this, progressDialog) {

                    @Override
                    protected void onSuccess(OtherLoginResponce data) {
                        handleLoginResponse(data);
                    }

                    protected void handleLoginResponse(OtherLoginResponce server) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A null reply does nothing, and a reply that is not a success only shows
                        // the server message.
                        if ((server) != null) {
                            if (server.success()) {
                                if (loginType == 1) {
                                    UserInfoCache.getInstance().setUserLoginType(LoginActivity.this, "QQ");
                                } else if (loginType == 2) {
                                    UserInfoCache.getInstance().setUserLoginType(LoginActivity.this, "微博");
                                } else if (loginType == 4) {
                                    UserInfoCache.getInstance().setUserLoginType(LoginActivity.this, "微信");
                                }
                                server.getData().setAutoLogin(true);
                                // Accounts the server reports as not bound finish this screen and
                                // go to BindingUserActivity with the login data. Bound accounts
                                // copy the user name into the nick name and complete the login
                                // here.
                                if (!server.getData().isBinding()) {
                                    finish();
                                    BindingUserActivity.start(LoginActivity.this, server.getData());
                                } else {
                                    server.getData().setNickName(server.getData().getUserName());
                                    loginSuccData(server.getData().getUserName(), server.getData().getUserId(), false, server.getData());
                                }
                            } else {
                                Toast.makeText(LoginActivity.this, server.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(LoginActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
    }


    public void loginQiyuIMOld(String userId, String realName, String phone) {
        userInfo = new YSFUserInfo();
        userInfo.userId = userId;
        if (!TextUtils.isEmpty(realName)) {
            userInfo.data = qiYuUserInfoData(realName, phone, "").toJSONString();
        } else {
            userInfo.data = qiYuUserInfoData(userId, phone, "").toJSONString();
        }
        //服务可用前每秒重试设置用户信息
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Unicorn.isServiceAvailable()) {
                    Unicorn.setUserInfo(userInfo);
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Unlike loginQiyuIMOld(), this sets the info at once without checking whether the service is
     * available.
     */
    public void loginQiyuIM(String userId, String realName, String phone) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = userId;
        if (!TextUtils.isEmpty(realName)) {
            userInfo.data = qiYuUserInfoData(realName, phone, "").toJSONString();
        } else {
            userInfo.data = qiYuUserInfoData(userId, phone, "").toJSONString();
        }
        Logger.i("qiYuUserInfoData to userInfo.data   ");
        Unicorn.setUserInfo(userInfo);
    }

    /**
     * Builds the three-entry array real_name, mobile_phone and email. Each entry passes index -1
     * and null label/href, so only key and value are written. Callers substitute the user id when
     * no real name is given.
     */
    private JSONArray qiYuUserInfoData(String realName, String phone, String email) {
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", realName, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", phone, false, -1, null, null));
        array.add(userInfoDataItem("email", email, false, -1, null, null));
        return array;
    }

    /**
     * Optional attributes are added only when meaningful: hidden only when true, index only when 0
     * or more, and label and href only when non-empty.
     */
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (hidden) {
            item.put("hidden", true);
        }
        if (index >= 0) {
            item.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            item.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            item.put("href", href);
        }
        return item;
    }


    public void loginSuccData(String phone, String userId, boolean isRegister, LoginResponce selectedItem) {

        // Records the logged-in user first, because setTag() reads the user type from
        // UserInfoCache right after.
        UserHolder.lginUser(this, type, userId, selectedItem);
        setTag();
        EventPublish.sendEvent(new Event(65545));
        EventPublish.sendEvent(new Event(65552));
        SPUtils.put("user_gender", getSexString(selectedItem.getSex()), this);
        // Analytics flags use "1" for yes and "2" for no. A user type of 0 counts as new, and a
        // VIP level above 0 counts as paying.
        SPUtils.put("user_is_new", selectedItem.getUserType() == 0 ? "1" : "2", this);
        SPUtils.put("user_is_pay", selectedItem.getVipLevel() > 0 ? "1" : "2", this);
        AnalysisHttpClient.sendDeviceEvent(String.valueOf(3));
    }

    /**
     * Maps the server sex code to the analytics code: "0" becomes "1" and "1" becomes "2". Null,
     * empty or any other value becomes "-1".
     */
    private String getSexString(String sex) {
        if (TextUtils.isEmpty(sex)) {
            return "-1";
        } else if (sex.equals("0")) {
            return "1";
        } else if (sex.equals("1")) {
            return "2";
        } else {
            return "-1";
        }
    }


    /**
     * Converts the response into cached user info, marks MainApp as logged in with this id, sets
     * the JPush alias and resets the order list, then finishes.
     */
    private void loginCallback(String phone, String userId, boolean isRegister, LoginResponce selectedItem) {
        //LoginResponce转换成userInfo
        UserInfoCache mUserInfoCache = UserInfoCache.getInstance();
        mUserInfoCache.setUserInfo(LoginActivity.this, mUserInfoCache.createUserInfo(selectedItem));

        MainApp mainApp = (MainApp) getApplicationContext();
        mainApp.isLogin = true;
        mainApp.setUser_id(userId);
        JPushInterface.setAlias(this, userId, null);
        MainApp.getAppInstance().resetOrderList(userId);

        if (phone != null)
            SharedSetting.setUserPhone(this, phone);
        // When the server has no user name, the phone becomes the user name, so a null phone is
        // stored there as well. Otherwise the server name is saved as the nick name.
        if (Util.isEmpty(selectedItem.getUserName())) {
            mainApp.setUser_name(phone);
            SharedSetting.setUser_name(this, phone);
        } else {
            SharedSetting.setNick_name(this, selectedItem.getUserName());
        }
        finish();
    }

    //获取弹框数据
    private void requestShowOrder() {
        // Requests pop-up order data with goods_id and index both "0".
        Map<String, String> map = new HashMap<String, String>();
        map.put("goods_id", "0");
        map.put("index", "0");
        RxHttpUtils.createApi(ApiService.class)
                .baskOrder(map)
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(this) {

                    @Override
                    protected void onSuccess(String data) {
                        handleOrderResponse(data);
                    }

                    protected void handleOrderResponse(String res) {
                        try {
                            org.json.JSONObject jo = new org.json.JSONObject(res);
                            // Data is stored only when totals is above 0. A missing key or bad
                            // JSON is printed and skipped, and the activity still returns
                            // RESULT_OK, finishes and shows the success toast.
                            if (jo.getInt("totals") > 0) {
                                MainApp.getAppInstance().setShowJSONObjectTmp(jo);
                                MainApp.getAppInstance().setAvailableCount(jo.getInt("availableCount"));
                                // commit() writes the flag synchronously before the activity
                                // finishes.
                                MainApp.mShard.edit().putBoolean("loginHasShowOrder", true).commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setResult(RESULT_OK, new Intent());
                        finish();
                        Toast.makeText(LoginActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setTag() {
        int userTypeId = UserInfoCache.getInstance().getUserType(this).getValue();
        // A negative user type sends no tags. Otherwise the single-element set goes through
        // mHandler to the JPush call in handleMessage.
        if (userTypeId >= 0) {
            Set<String> tagSet = new LinkedHashSet<String>();
            tagSet.add(String.valueOf(userTypeId));
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
        }
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes the fixed page code to JSON, then clears the params object after the string
        // has been built.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "00100000000");
        String currPageCode = requestParams.formJsonString();
        requestParams.clear();
        return currPageCode;
    }

    /**
     * description 登录错误信息上报
     *
     * @param type     返回类型
     * @param userName 手机号
     * @param errorMsg 错误信息
     */

    private void uploadLoginError(String type, String userName, String errorMsg) {
        long eventTime;
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        eventTime = System.currentTimeMillis();
        // A JSONException is only printed, so the report is still saved with whatever fields were
        // already put.
        try {
            jsonObject.put("type", type);
            jsonObject.put("userName", userName);
            jsonObject.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogInfo loginErrInfo = new LogInfo();
        loginErrInfo.setAppVer(MainApp.getVersion());
        loginErrInfo.setLogType("3");
        loginErrInfo.setLogLevel("2");
        loginErrInfo.setOs("android");
        loginErrInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
        loginErrInfo.setData(jsonObject.toString());
        loginErrInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
        loginErrInfo.setMsg("APP_LOGIN_ERROR_INFO");
        loginErrInfo.setUid(MainApp.getAppInstance().getUser_id());
        loginErrInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());

        // Both report helpers queue a LogInfo with log type "3" and level "2". They differ only in
        // the msg tag and the JSON fields.
        LogReportAPI.saveLogicLogInfo(loginErrInfo);
    }

    private void upload3rdRegSuccess(String type, String statCode, String errorMsg) {
        long eventTime;
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        eventTime = System.currentTimeMillis();
        try {
            jsonObject.put("type", type);
            // The key is written with a trailing space, exactly as it appears in the string
            // literal.
            jsonObject.put("statCode ", statCode);
            jsonObject.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogInfo loginErrInfo = new LogInfo();
        loginErrInfo.setAppVer(MainApp.getVersion());
        loginErrInfo.setLogType("3");
        loginErrInfo.setLogLevel("2");
        loginErrInfo.setOs("android");
        loginErrInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
        loginErrInfo.setData(jsonObject.toString());
        loginErrInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
        // Tags this entry as registration info, where uploadLoginError() uses
        // APP_LOGIN_ERROR_INFO.
        loginErrInfo.setMsg("APP_REGIST_INFO");
        loginErrInfo.setUid(MainApp.getAppInstance().getUser_id());
        loginErrInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());

        LogReportAPI.saveLogicLogInfo(loginErrInfo);
    }
}
