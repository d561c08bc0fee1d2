/*
 * Runs the app's launch screen: onCreate registers a start-data observer with MainApp and requests
 * the start data, and the observer decides when initMain and readPhoneState run. When the
 * "POPINFO" preference is not set, they run only after the user confirms the HGDialog built from
 * the response's popup content; when it is set, or the request fails, they run at once. initMain
 * sets up SDKs, display density and preferences, checks for a newer app version, and, when the
 * launching intent carries push data, records the click and opens the screen that data points to.
 * The lazily created new-client boost dialog is shared by clientBootsDialogCallback,
 * loadNewClientBoost, onActivityResult and onDestroy. The settings field is assigned in initMain
 * before getVersionInfo is called, because the version callback reads it.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.PushNotificationRecord;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.app.shanjiang.R;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.HttpHelper;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.JpushDataBean;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.model.UserPreferenceBean;
import com.app.shanjiang.model.VersionInfoResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.user.activity.BindingUserActivity;
import com.app.shanjiang.user.activity.TradeMessageActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.SynchronizeUserInfo;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.LoadState;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.user.model.UserInfoBean;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;
import com.app.shanjiang.ui.AlertDialogFragment;
import com.app.shanjiang.util.NotificationUtils;
import com.app.shanjiang.util.PersonalLinkUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.util.VersionManage;
import com.app.shanjiang.view.HGDialog;
import com.app.shanjiang.view.NewClientBootsDialog;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeActivity extends MainActivity {
    /**
     * Request code for the login started from the boost dialog; a result with RESULT_OK and this
     * code makes onActivityResult dismiss the boost dialog.
     */
    public static final int NEWCLIENT_LOGIN = 10;
    /**
     * Static description of the startActivity(Intent) call in initMain, filled once by
     * ajc$preClinit when the class loads and reused for every join point built there.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    Context context;
    private HGDialog hgDialog;
    private AlertDialogFragment juZanAlert;
    private NewClientBootsDialog mNewClientBootsDialog;
    /**
     * Assigned only in initMain, so it stays null until the user has passed the consent step.
     */
    private SharedPreferences settings;
    private UserDialogFragment userfragment;
    /**
     * Runs when the user claims the offer in the boost dialog. A logged-in user gets the promotion
     * page at once; otherwise login starts first and the page opens only in onLoginSuccess. Either
     * way the dialog is dismissed after the page starts.
     */
    private NewClientBootsDialog.INewClientBootsDialogCallback clientBootsDialogCallback = new NewClientBootsDialog.INewClientBootsDialogCallback() {
        @Override
        public void save(final String url) {
            if (Util.getLoginStatus(HomeActivity.this)) {
                PromotionDetailActivity.start(HomeActivity.this, url, "");
                HomeActivity.this.mNewClientBootsDialog.dismiss();
                return;
            }
            // The request code 10 passed here equals NEWCLIENT_LOGIN, the code onActivityResult
            // checks.
            LoginHolder.newInstance(HomeActivity.this, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    PromotionDetailActivity.start(HomeActivity.this, url, "");
                    HomeActivity.this.mNewClientBootsDialog.dismiss();
                }
            }).startLoginActivity(10);
        }
    };

    static {
        ajc$preClinit();
    }

    /**
     * Describes a public void HomeActivity.startActivity(Intent) call for PageAspect; the factory
     * is created once, in the static initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeActivity.java", HomeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.main.HomeActivity", "android.content.Intent", "intent", "", "void"), 135);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // 67108864 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, which exists only from
        // API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(67108864);
        }
        // Everything else waits until the start data arrive and the consent step, if needed, is
        // passed.
        showUserPrivacyAgreement();
    }

    /**
     * Runs once consent is settled. It is reached from HGDialog's sure(), directly when consent
     * was already given, or when the start-data request fails.
     */
    private void initMain() {
        HttpHelper.updateMobileCommonParameter();
        MainApp.getAppInstance().initSdk();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        MainApp.getAppInstance().density = dm.density;
        // Mode 4 is Context.MODE_MULTI_PROCESS, used above API 10; older systems get MODE_PRIVATE
        // (0).
        this.settings = this.context.getSharedPreferences("com.app.shanjiang.main.user", Build.VERSION.SDK_INT > 10 ? 4 : 0);
        getVersionInfo();
        // The user id comes from settings, so settings must be read first; a missing id passes
        // null.
        MainApp.getAppInstance().resetOrderList(this.settings.getString("mkf_user_id", null));
        MainApp.getAppInstance().getSingleList(0, null, null);
        MainApp.getAppInstance().clearAllActivity(this);
        Intent toIntent = getIntent();
        // The personal-center configuration is fetched only when MainApp holds none yet.
        if (MainApp.getAppInstance().getConfLinks() == null) {
            PersonalLinkUtils.newInstance(this).loadCenterConf();
        }
        SynchronizeUserInfo.loadUserType(this);
        // The extra must hold a JpushDataBean, since it is cast to that type without a check.
        Object jsonData = toIntent.getSerializableExtra("jpush_data");
        if (jsonData != null) {
            // getCbdAnalysisByPushData returns null for any push type other than 1, 2 or 4, so the
            // record call can receive null.
            PushNotificationRecord.getInstance().onNotificationsClicked(this, getCbdAnalysisByPushData((JpushDataBean) jsonData));
            // No screen opens when returnToIntent gives null: type 2 with an empty URL, type 6, or
            // an unknown type.
            Intent intent = returnToIntent(this, (JpushDataBean) jsonData);
            if (intent != null) {
                // Report the page start to the page aspect before launching
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, intent);
                // Both page-aspect hooks receive the same join point and run before the activity
                // actually starts.
                PageAspect aspectOf = PageAspect.aspectOf();
                aspectOf.onStartActivityJoinPoint(makeJP);
                aspectOf.onContextStartActivityJoinPoint(makeJP);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCall() {
        // The push-permission prompt is checked first, then the boost dialog is requested.
        compareVersionShowPushDialog();
        loadNewClientBoost(LoadState.FIRST_LOAD);
    }

    /**
     * Returns when the response says preferences are already collected; otherwise it copies the
     * response's categories and sex into a fresh bean for showUserDialog.
     */
    public void showUserSettingDialog(StartResponce response) {
        if (response.isCollect()) {
            return;
        }
        UserPreferenceBean bean = new UserPreferenceBean();
        bean.setCats(response.getCats());
        bean.setSex(response.getSex());
        showUserDialog(bean);
    }

    public void showUserPrivacyAgreement() {
        // The observer runs after loadStartData finishes. A null response returns before any
        // initialization.
        MainApp.getAppInstance().setStartDataObservable(new MeFragment.HomeStartDataObservable() {
            @Override
            public void updateStartData(StartResponce response) {
                if (response == null) {
                    return;
                }
                // A missing "POPINFO" flag counts as false, so consent is asked. The hgDialog null
                // check keeps a repeated callback from building a second dialog. In that case
                // initMain runs only from sure().
                if (!SPUtils.get("POPINFO", false)) {
                    if (HomeActivity.this.hgDialog == null) {
                        HomeActivity.this.hgDialog = HGDialog.create(HomeActivity.this.getSupportFragmentManager()).setContent(response.getPopupContent().getRules()).setLink(response.getPopupContent().getLink()).setCallback(new HGDialog.HGCallback() {
                            @Override
                            public void sure() {
                                HomeActivity.this.initMain();
                                HomeActivity.this.readPhoneState();
                                // After consent, the pending notice loads only when the visible
                                // fragment is a GoodsFragment.
                                if (MainApp.getAppInstance().showNotice && MainActivity.currentFragment != null && (MainActivity.currentFragment instanceof GoodsFragment)) {
                                    ((GoodsFragment) MainActivity.currentFragment).loadNotice();
                                }
                            }
                        });
                        HomeActivity.this.hgDialog.show();
                        return;
                    }
                    return;
                }
                // Consent was recorded earlier, so initialization runs without the dialog.
                HomeActivity.this.initMain();
                HomeActivity.this.readPhoneState();
            }

            @Override
            public void requestFailure() {
                super.requestFailure();
                Logger.e("request start data requestFailure");
                HomeActivity.this.initMain();
                HomeActivity.this.readPhoneState();
            }
        });
        MainApp.getAppInstance().loadStartData();
    }

    /**
     * FIRST_LOAD shows the boost dialog and is skipped for logged-in users. REFRESH_LOAD skips the
     * dialog and opens the offer link directly.
     */
    private void loadNewClientBoost(final LoadState loadState) {
        if (Boolean.valueOf(Util.getLoginStatus(this)).booleanValue() && loadState == LoadState.FIRST_LOAD) {
            return;
        }
        RxHttpUtils.createApi(ApiService.class).getSystemBoost().compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver<SystemBoostModel>(this) {
            @Override
            protected void onSuccess(SystemBoostModel o) {
                handleSystemBoost(o);
            }

            protected void handleSystemBoost(SystemBoostModel response) {
                if (loadState == LoadState.FIRST_LOAD) {
                    // Any non-zero isShow value counts as showing the dialog. The dialog is
                    // created once and then reused, so later responses keep the first response's
                    // content.
                    if (response.getIsShow() != 0) {
                        if (HomeActivity.this.mNewClientBootsDialog == null) {
                            HomeActivity.this.mNewClientBootsDialog = new NewClientBootsDialog(HomeActivity.this, response);
                            HomeActivity.this.mNewClientBootsDialog.setClientBootsDialogCallback(HomeActivity.this.clientBootsDialogCallback);
                        }
                        // Guarding on isShowing prevents a second show() on a dialog already on
                        // screen.
                        if (!HomeActivity.this.mNewClientBootsDialog.isShowing()) {
                            HomeActivity.this.mNewClientBootsDialog.show();
                        }
                    }
                } else if (response != null && !StringUtils.isEmpty(response.getLink())) {
                    PromotionDetailActivity.start(HomeActivity.this, response.getLink(), "");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == NEWCLIENT_LOGIN) {
            dismissNewClientDialog();
        }
    }

    /**
     * Does nothing if the dialog was never created. Otherwise it starts the asynchronous refresh
     * request and dismisses the dialog right away, without waiting for the link to open.
     */
    public void dismissNewClientDialog() {
        if (this.mNewClientBootsDialog != null) {
            loadNewClientBoost(LoadState.REFRESH_LOAD);
            this.mNewClientBootsDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is needed because parseIntent and later getIntent calls read the stored
        // intent, not the parameter. Only the customer-service notification extra is handled here;
        // push data are not routed again.
        setIntent(intent);
        parseIntent();
    }

    /**
     * Builds the push-click record. Type 1 or 2 puts the activity URL in param1 and type 4 puts
     * the goods id there. Example: type 4 with goods id "88" gives param1 "88", param2 "-1" and
     * fun type "SYS0".
     */
    private CbdAnalysis getCbdAnalysisByPushData(JpushDataBean jsonData) {
        CbdAnalysis cbdAnalysis = TraceUtil.getBaseCbdAnalysis(this);
        cbdAnalysis.setParam2("-1");
        cbdAnalysis.setFunName("推送");
        cbdAnalysis.setFunType("SYS0");
        switch (jsonData.getType()) {
            case 1:
            case 2:
                cbdAnalysis.setParam1(jsonData.getActivity_url());
                return cbdAnalysis;
            case 4:
                cbdAnalysis.setParam1(jsonData.getGoods_id());
                return cbdAnalysis;
            default:
                return null;
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            MainApp.consultService(this, null, null, null, null);
            // The stored intent is replaced with an empty one so a later parseIntent does not open
            // the consult screen again for the same notification.
            setIntent(new Intent());
        }
    }

    private void otherLoginBindingPhone() {
        UserInfoCache cache = UserInfoCache.getInstance();
        UserInfoBean mUserInfoBean = cache.getUserInfo(this);
        // Applies only to a logged-in user whose user name is not a phone number and who has no
        // binding.
        if (cache.isLogin(this) && !StringUtils.isPhoneNum(mUserInfoBean.getUserName()) && !mUserInfoBean.binding()) {
            // The user's id, level, avatar, nickname and type are copied into the response before
            // clearCache, so the binding screen gets them with auto-login set.
            LoginResponce responce = new LoginResponce();
            responce.setUserId(mUserInfoBean.getUserId());
            responce.setAutoLogin(true);
            responce.setLevel(mUserInfoBean.getLevel());
            responce.setHeadIcon(mUserInfoBean.getAvatar());
            responce.setNickName(mUserInfoBean.getNickName());
            responce.setUserType(mUserInfoBean.getUserType().getValue());
            cache.clearCache(this);
            BindingUserActivity.start(this, responce);
        }
    }

    /**
     * Prompts only when notifications are disabled. The prompt shows when no version name is
     * stored, or when Util.compare_version returns true for the running version against the stored
     * one.
     */
    public void compareVersionShowPushDialog() {
        if (!NotificationUtils.isNotificationEnabled(this)) {
            String oldVersion = SharedSetting.getVersionName(this);
            if (TextUtils.isEmpty(oldVersion)) {
                showPuahDialog();
            } else if (Util.compare_version(MainApp.getVersion(), oldVersion)) {
                showPuahDialog();
            }
        }
    }

    private void showPuahDialog() {
        this.juZanAlert = AlertDialogFragment.newInstance(2.0f);
        this.juZanAlert.setHintContent(getString(R.string.notice_push_hint));
        this.juZanAlert.setHintMessage(getString(R.string.notice_hint_message));
        this.juZanAlert.setButtonName(getString(R.string.off_hand));
        // The "pushDialog" tag registers the prompt with the fragment manager; onDestroy dismisses
        // it through juZanAlert if it is still visible.
        this.juZanAlert.show(getSupportFragmentManager(), "pushDialog");
    }

    /**
     * Registers a different start-data observer from showUserPrivacyAgreement's. It offers the
     * preference dialog and, when isBinding is "1", runs the phone-binding check.
     */
    public void loadStartData() {
        MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {
            @Override
            public void updateStartData(StartResponce response) {
                if (response != null) {
                    HomeActivity.this.showUserSettingDialog(response);
                    if ("1".equals(response.getIsBinding())) {
                        HomeActivity.this.otherLoginBindingPhone();
                    }
                }
            }
        });
        MainApp.getAppInstance().loadStartData();
    }

    private void getVersionInfo() {
        // The registration id this returns is not used here.
        JPushInterface.getRegistrationID(this);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app", "android");
        // Asks for version data with app=android. The result is handled on the scheduler chosen by
        // CommonTransformer.switchSchedulers.
        RxHttpUtils.createApi(ApiService.class).getVersion(paramsMap).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver<VersionInfoResponce>(this) {
            @Override
            protected void onSuccess(VersionInfoResponce o) {
                handleVersionInfo(o);
            }

            protected void handleVersionInfo(VersionInfoResponce versionInfo) {
                if (versionInfo != null && versionInfo.success()) {
                    // The stored version info is cleared first, so it is replaced only when the
                    // new response has a non-zero type.
                    MainApp.getAppInstance().setVersionInfo(null);
                    String now = versionInfo.getData().getNow();
                    if (!Util.isEmpty(now)) {
                        // Nothing more happens when the server version matches the installed
                        // version name, ignoring case.
                        if (!now.equalsIgnoreCase(Util.getVersionName(HomeActivity.this.context))) {
                            String[] func_desc = versionInfo.getData().getRemark();
                            String remark = "";
                            // Joins the remark lines with "<p>" between them and none after the
                            // last. Example: {"a","b","c"} becomes "a<p>b<p>c"; an empty array
                            // gives "".
                            for (int i = 0; i < func_desc.length; i++) {
                                if (i == func_desc.length - 1) {
                                    remark = remark + func_desc[i];
                                } else {
                                    remark = remark + func_desc[i] + "<p>";
                                }
                            }
                            String title = versionInfo.getData().getTitle();
                            String url = versionInfo.getData().getAddress();
                            int type = 0;
                            if (versionInfo.getData().getType() != 0) {
                                type = versionInfo.getData().getType();
                            }
                            VersionInfo versionInfo2 = new VersionInfo();
                            versionInfo2.setNow(now);
                            versionInfo2.setType(type);
                            versionInfo2.setTitle(title);
                            versionInfo2.setRemark(remark);
                            versionInfo2.setAddress(url);
                            // Type 0 stores nothing and shows no dialog.
                            if (type != 0) {
                                MainApp.getAppInstance().setVersionInfo(versionInfo2);
                                // The dialog is considered when the user has not set "isAttetion"
                                // to 1, or when compare_version returns true for the server
                                // version against the stored "version". It shows only if
                                // compare_version also returns true against the running version
                                // and the type is not 1.
                                if (HomeActivity.this.settings.getInt("isAttetion", 0) != 1 || Util.compare_version(now, HomeActivity.this.settings.getString("version", ""))) {
                                    if (Util.compare_version(now, MainApp.getVersion()) && type != 1) {
                                        new VersionManage(HomeActivity.this).showDialogMethod(HomeActivity.this, versionInfo2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Called from GoodsFragment's SexClickListener. The CustomDialog goes to CommonObserver as the
     * loading indicator, and the request sends the device id as "imei".
     */
    public void loadUserPreference() {
        final CustomDialog dialog = CustomDialog.createDialog(this);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("imei", Util.getDeviceId(this));
        RxHttpUtils.createApi(ApiService.class).getUserInfo(paramsMap).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver<UserPreferenceBean>(this, dialog) {
            @Override
            protected void onSuccess(UserPreferenceBean o) {
                handleUserPreference(o);
            }

            protected void handleUserPreference(UserPreferenceBean userPreference) {
                // Only a non-null response that reports success reaches showUserDialog.
                if (userPreference != null && userPreference.success()) {
                    HomeActivity.this.showUserDialog(userPreference);
                }
            }
        });
    }

    public void showUserDialog(UserPreferenceBean userPreference) {
    }

    /**
     * Maps the push type to a target screen: 0 order detail, 1 promotion page, 2 a VIEW intent on
     * the URL, 3 special goods, 4 goods detail, 5 compensation trade messages. Type 6 loads return
     * details here and gives null, as does any other type.
     */
    private Intent returnToIntent(Context context, JpushDataBean jsonData) {
        Intent intent;
        try {
            intent = null;
            switch (jsonData.getType()) {
                case 0:
                    intent = new Intent(context, UserOrderDetailActivity.class);
                    intent.putExtra("order_no", jsonData.getOrder_no());
                    break;
                case 1:
                    intent = new Intent(context, PromotionDetailActivity.class);
                    intent.putExtra("PromotionDetailActivity_activeUrl", jsonData.getActivity_url());
                    break;
                case 2:
                    // An empty URL gives null, so initMain starts nothing.
                    if (TextUtils.isEmpty(jsonData.getActivity_url())) {
                        return null;
                    }
                    try {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(jsonData.getActivity_url()));
                        Log.i("activity_url ", jsonData.getActivity_url());
                        break;
                    } catch (Exception e) {
                        // If building the URI intent throws, HomeActivity itself is the target
                        // instead.
                        intent = new Intent(this, HomeActivity.class);
                        break;
                    }
                case 3:
                    intent = new Intent(context, SpecialGoodsActivity.class);
                    intent.putExtra("SpecialGoodsActivity_gsId", jsonData.getSpecial_id());
                    intent.putExtra("fromType", "推送");
                    // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so the screen is reused if it
                    // is already on top; the same holds for type 4.
                    intent.addFlags(536870912);
                    break;
                case 4:
                    intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GoodsDetailActivity_gsId", jsonData.getGoods_id());
                    intent.putExtra("fromPage", "推送");
                    intent.addFlags(536870912);
                    break;
                case 5:
                    intent = new Intent(context, TradeMessageActivity.class);
                    intent.putExtra("trade_type", TradeMessageViewModel.TradeTypeTab.COMPENSATE);
                    break;
                case 6:
                    // Return details load without an intent; intent stays null for this type.
                    Util.loadReturnDetailData(this, jsonData.getReturn_no());
                    break;
                default:
                    break;
            }
            return intent;
        } catch (Exception e2) {
            // Also reached when no push data was given
            intent = new Intent(this, HomeActivity.class);
            return intent;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Visible dialogs are dismissed here so none stay attached to the destroyed activity.
        if (this.mNewClientBootsDialog != null && this.mNewClientBootsDialog.isShowing()) {
            this.mNewClientBootsDialog.dismiss();
        }
        if (this.userfragment != null && this.userfragment.isVisible()) {
            this.userfragment.dismiss();
        }
        if (this.juZanAlert != null && this.juZanAlert.isVisible()) {
            this.juZanAlert.dismiss();
        }
    }
}
