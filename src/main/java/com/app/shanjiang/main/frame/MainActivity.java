/*
 * Runs the app's main screen: a bottom tab bar whose taps swap fragments into the R.id.content
 * container, with a badge for pending-payment orders and a bag count. onCreate sets the layout,
 * registers for events, builds the home fragment, starts background setup and fetches the log
 * report config. The visible screen is built by initMainView, which runs from readPhoneState when
 * all permissions are held or from onPermissionsDenied. initMainView handles any launch link,
 * shows the first tab and then calls the subclass hook onCall. Tabs also change through EventBus
 * events, which click the tab views in code, and through the back key, which on a second press
 * within two seconds ends the process. The static fragment manager and current fragment are shared
 * with static callers, so onDestroy clears them only while they still belong to the instance being
 * destroyed.
 */
package com.app.shanjiang.main.frame;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.galnovel.statistics.upload.service.LoopPushMessageService;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.ReportConfig;
import com.app.logreport.http.CustomObserver;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.fashionshop.fragment.FashionShopFragment;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.PreheatFragment;
import com.app.shanjiang.mall.fragment.MallHomeFragment;
import com.app.shanjiang.model.CenterResponce;
import com.app.shanjiang.model.SchemeBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.permissions.AppSettingsDialog;
import com.app.shanjiang.permissions.SDPermissions;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.BannerSpreadUtils;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.PersonalLinkUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatisticsUtils;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.TeaAgentUtil;
import com.app.shanjiang.util.TraceUtil;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.orhanobut.logger.Logger;
import com.ss.android.common.applog.TeaAgent;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply onCall, which runs once the main view is set up. The base class reads the
 * tracking hooks getBaseFragment, getCodeParams and requestActionPage.
 */
public abstract class MainActivity extends AnalysisActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static final int RC_READ_PHONE_STATE = 1;

    /**
     * hasPermissions passes only when all three are granted, so one missing permission sends
     * readPhoneState to showPhoneStateDenied.
     */
    protected static String[] PERMISSIONS_MUST = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String STATE_ACTIVE_VIEW_ID = "com.app.shanjiang.main.frame.MainActivity.activeViewId";
    /**
     * While this is 1, the back key goes to the exit logic. Any other value, set through setId,
     * makes the next back press return to the home fragment instead. setHomeFragment and onKeyDown
     * reset it to 1.
     */
    private int number = 1;//按返回键定需要跳到主页
    /**
     * Created in onCreate, before initMainView, setHomeFragment and the back key use it. The other
     * tab fragments are created on their first tap.
     */
    private GoodsFragment gsFragment;
    private MallHomeFragment mallFragment;
    private FashionShopFragment mFashionShopFragment;
    private MeFragment meFragment;
    private PreheatFragment preheatFragment;
    /**
     * Static, so it is shared with every caller of setCurrentFragment, and cleared when this
     * activity is destroyed. changeFragment and initFragment overwrite it, and getBaseFragment hands
     * it to the analysis base class.
     */
    public static AnalysisFragment currentFragment;//用户分析之用
    /**
     * Shared by all five tab containers through initListener. Most branches show the tab's
     * fragment, set its icon and report the page action. The bag tab never changes the fragment:
     * it opens OrderNewActivity, and goes through login first if the user is not signed in. Only
     * the home and brand taps go through aspectOnClick.
     */
    View.OnClickListener onClickListner = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_home://首页
                    changeIcon(TabType.HOME);
                    changeFragment(gsFragment);
                    requestActionPage();
                    aspectOnClick(v, null);
                    break;
                case R.id.layout_brand://优选品牌
                    if (mallFragment == null) {
                        mallFragment = new MallHomeFragment();
                    }
                    changeFragment(mallFragment);
                    changeIcon(TabType.BRAND);
                    requestActionPage();
                    aspectOnClick(v, null);
                    StatisticsUtils.newInstance(context).mallEntranceLog();
                    break;
                case R.id.layout_fashion_shop://时尚馆
                    if (mFashionShopFragment == null) {

                        mFashionShopFragment = new FashionShopFragment();
                    }
                    changeFragment(mFashionShopFragment);
                    changeIcon(TabType.FASHION_SHOP);
                    requestActionPage();
                    break;
                case R.id.layout_bag://购物袋
                    // The login result reaches onLoginSuccess, and the request code BUYRETURN is
                    // also matched in onActivityResult.
                    if (!Util.getLoginStatus(context)) {
                        LoginHolder.newInstance(MainActivity.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                Intent intent = new Intent(context, OrderNewActivity.class);
                                startActivity(intent);
                            }
                        }).startLoginActivity(BUYRETURN);
                    } else {
                        Intent intent = new Intent(context, OrderNewActivity.class);
                        startActivity(intent);
                    }

                    requestActionPage();

                    break;

                case R.id.layout_me://我的 个人中心
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }
                    changeFragment(meFragment);
                    changeIcon(TabType.ME);
                    requestActionPage();
                    break;
            }
        }
    };
    /**
     * backNum is only reset by onKeyDown. mToast is created on the first back press and reused
     * after that. context is this activity, assigned in onCreate for the anonymous listeners.
     */
    int backNum = 0;
    Toast mToast = null;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_content);
        context = this;
        EventBusUtils.register(this);
        // Each new instance overwrites this static field. onDestroy nulls it only if it still
        // equals that instance's own manager.
        mFragmentManager = getSupportFragmentManager();
        if (null != savedInstanceState) {
            // The restored id is kept only so that onSaveInstanceState can write it back.
            mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
        }
        gsFragment = GoodsFragment.newInstance();
        workInOtherThread();
        getReportConfig();

        uploadTime();

    }

    /**
     * 上报从启动到首页展现的时长
     */
    private void uploadTime() {
        if (MainApp.getAppInstance().appCreateFlag) {
            MainApp.getAppInstance().appCreateFlag = false;
            JSONObject jsonObject = new JSONObject();
            long appTime = System.currentTimeMillis();
            try {
                jsonObject.put("takeUpTime", appTime - MainApp.getAppInstance().appCreateTime);
                jsonObject.put("adPageTime", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogInfo info = new LogInfo();
            info.setAppVer(MainApp.getVersion());
            info.setLogType("3");
            info.setLogLevel("2");
            info.setOs("android");
            info.setChan(Util.getChannel(MainApp.getAppInstance()));
            info.setData(jsonObject.toString());
            info.setMsg("APP_START_TAKE_UP_TIME");
            info.setUid(MainApp.getAppInstance().getUser_id());
            info.setNetType(DeviceHelper.getInstance(this).getNetworkState());
            LogReportAPI.saveLogicLogInfo(info);
        }
    }

    @AfterPermissionGranted(RC_READ_PHONE_STATE)
    public void readPhoneState() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_MUST)) {
            initMainView();

            //一键登录 预加载
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                @Override
                public void onResult(int i, String s) {
                    Logger.i("JVerificationInterface" + " code = " + i + "   " + s);
                }
            });
        } else {
            showPhoneStateDenied();
        }
    }

    /**
     * On API levels above 10 the mode passed is 4, otherwise 0. A missing isLoginUpdate key counts
     * as true, so only a stored false logs the user out. headIcon falls back to an empty string.
     */
    private void initSP() {
        int mode = Build.VERSION.SDK_INT > 10 ? 4 : 0;
        SharedPreferences usf = getSharedPreferences("com.app.shanjiang.main.user", mode);
        boolean isLoginUpdate = usf.getBoolean("isLoginUpdate", true);
        MainApp.getAppInstance().headIcon = usf.getString("mkf_user_icon", "");
        if (!isLoginUpdate) {
            Util.loginout(this, false);
        }
    }


    /**
     * The request runs on the IO scheduler and the result arrives on the main thread. A config is
     * kept only when its result is 1. It is handed to LogReportAPI for use and also stored as a
     * JSON string through LogUtils. A null or failed response leaves the previous config in place.
     */
    public void getReportConfig() {


        RxHttpUtils.createApi(ApiService.class)
                .getReprotConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver() {
                    @Override
                    public void onNext(Object o) {
                        saveReportConfig((ReportConfig) o);
                    }

                    public void saveReportConfig(ReportConfig reportConfig) {
                        if (reportConfig != null) {

                            if (reportConfig.getResult() == 1) {
                                LogReportAPI.setReportConfig(reportConfig);
                                LogUtils.setReportConfig(MainActivity.this, JSON.toJSONString(reportConfig));
                            }
                        }
                    }
                });
    }

    /**
     * 存储权限拒绝后的 提示框
     */
    private void showPhoneStateDenied() {
        String title = getString(R.string.app_name);
        String message = String.format(getString(R.string.rationale_phone), title, title);
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_MUST)) {
            new AppSettingsDialog.Builder(this, message).setRequestCode(RC_READ_PHONE_STATE)
                    .setPositiveButton(getString(R.string.rationale_allow), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SDPermissions.executePermissionsRequest(MainActivity.this, PERMISSIONS_MUST, RC_READ_PHONE_STATE);
                        }
                    })
                    .build()
                    .show();
        } else {
            SDPermissions.executePermissionsRequest(this, PERMISSIONS_MUST, RC_READ_PHONE_STATE);
        }
    }

    private void loadData() {
        if (MainApp.getAppInstance().getStartData() == null) {
            MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {

                @Override
                public void updateStartData(StartResponce data) {
				}

            });
            MainApp.getAppInstance().loadStartData();
        }
    }

    /**
     * Returns data only when the launching intent's scheme equals R.string.scheme and it carries a
     * URI; otherwise it returns null, and initMainView falls back to the schemeData extra.
     */
    private SchemeBean getScheme() {
        Intent intent = getIntent();
        String action = intent.getScheme();
        if (getResources().getString(R.string.scheme).equals(action)) {
            if (intent.getData() != null) {
                return getSchemeData(intent);
            }
        }

        return null;
    }

    /**
     * Copies the URI parts and the id, url and ad_source query parameters. Uri.getQueryParameter
     * returns null for a parameter that is absent, so those fields can be null.
     */
    private SchemeBean getSchemeData(Intent intent) {
        Uri uri_data = intent.getData();
        SchemeBean schemeBean = new SchemeBean();
        schemeBean.setHost(uri_data.getHost());
        schemeBean.setPath(uri_data.getPath());
        schemeBean.setEncodedPath(uri_data.getEncodedPath());
        schemeBean.setQuery(uri_data.getQuery());
        schemeBean.setDataString(intent.getDataString());
        schemeBean.setId(uri_data.getQueryParameter("id"));
        schemeBean.setUrl(uri_data.getQueryParameter("url"));
        schemeBean.setAdSource(uri_data.getQueryParameter("ad_source"));

        return schemeBean;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Hides the splash container, opens any launch link, and picks the first tab. fromPage
     * "loginFragment" shows the Me tab only if meFragment does not exist yet. Any other non-null
     * fromPage shows no fragment here. Null shows the home fragment. SDK setup and onCall come
     * last.
     */
    private void initMainView() {
        findViewById(R.id.splash_container).setVisibility(View.GONE);

        // The flags are compared for exact equality, so an intent with any extra or missing flag
        // still has its link handled.
        if (getIntent().getFlags() != 269500416) {
            SchemeBean schemeBean = getScheme();
            if (schemeBean == null) {
                // a link that started the app: the splash hands it on as this extra
                schemeBean = (SchemeBean) getIntent().getSerializableExtra("schemeData");
            }
            if (schemeBean != null) {
                CommJumpPage.startFromWebActivity(this, schemeBean);
            }
        }

        String fromPage = getIntent().getStringExtra("fromPage");
        if (fromPage != null) {
            if (fromPage.equals("loginFragment")) {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    changeIcon(TabType.ME);
                    changeFragment(meFragment);
                }
            }
        } else {
            changeFragment(gsFragment);
        }

        initTrackingData();
        initMobSDK();

        // Repeats on each launch until SharedSetting.spered reports true. Any exception is logged,
        // and startup continues.
        if (!SharedSetting.spered(this)) {
            try {
                BannerSpreadUtils.spered(this);
            } catch (Exception e) {
                Logger.e("get device_id error ", e);
            }
        }
        onCall();
    }

    /**
     * Runs last in initMainView, after the first fragment transaction and the SDK setup.
     */
    protected abstract void onCall();

    /**
     * 进行初始化工作，在IO线程执行
     */
    private void workInOtherThread() {
        // Runs without an error handler, and nothing waits for it. The INSTALL preference defaults
        // to true and is set to false before the upload, so the install event is sent at most once
        // per stored value, even if the upload fails.
        Completable.fromAction(() -> {
            initListener();
            fristStart();
            if (TeaAgentUtil.isTouTiaoChannel(MainActivity.this)) {
                boolean flag = (boolean) SPUtils.get("INSTALL", true);

                if (flag) {
                    SPUtils.put("INSTALL", false);
                    Bundle bundle = new Bundle();
                    bundle.putString("os", "android");
                    bundle.putString("time", new Date().toString());
                    bundle.putString("imei", Util.getDeviceId(MainActivity.this));
                    TeaAgentUtil.onEventUpLoad(MainActivity.this, "install", bundle);
                }
            }
            initSP();
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 初始化点击事件监听
     */
    private void initListener() {
        // All five tabs share one listener, which tells them apart by view id.
        findViewById(R.id.layout_home).setOnClickListener(onClickListner);
        findViewById(R.id.layout_brand).setOnClickListener(onClickListner);
        findViewById(R.id.layout_bag).setOnClickListener(onClickListner);
        findViewById(R.id.layout_me).setOnClickListener(onClickListner);
        findViewById(R.id.layout_fashion_shop).setOnClickListener(onClickListner);
        EventBusUtils.register(this);
    }

    @Override
    public void requestActionPage() {
        AnalysisManager.requestPageActionHttp();
    }


    public AnalysisFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Static, so fragments and other code can set the tracked fragment without a reference to this
     * activity.
     */
    public static void setCurrentFragment(AnalysisFragment mine_f) {
        currentFragment = mine_f;
    }

    @ClickTrace
    private void aspectOnClick(View v, Object data) {
        tracePathInfoNow();
    }

    @Override
    public AnalysisFragment getBaseFragment() {
        return getCurrentFragment();
    }

    @Override
    public CbdAnalysis getCodeParams(Object data, View view) {
        CbdAnalysis cbdAnalysis = TraceUtil.getBaseCbdAnalysis(this);
        if (null != view) {
            if (R.id.layout_home == view.getId()) {
                cbdAnalysis.setFunName("首页");
                cbdAnalysis.setFunType("H01");
            } else if (R.id.layout_brand == view.getId()) {
                cbdAnalysis.setFunName("预热");
                cbdAnalysis.setFunType("H04");
            } else if (R.id.layout_bag == view.getId()) {
                cbdAnalysis.setFunName("购物车");
                cbdAnalysis.setFunType("H05");
            } else if (R.id.layout_me == view.getId()) {
                cbdAnalysis.setFunName("我的");
                cbdAnalysis.setFunType("H06");
            } else {
                return null;
            }
        } else {
            return null;
        }
        return cbdAnalysis;
    }

    /**
     * 主菜单切换图标
     *
     * @param type 要显示的类型
     */
    private void changeIcon(TabType type) {
        findViewById(R.id.tv_home).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_brand).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_bag).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_me).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.iv_home)).setImageResource(R.drawable.tab_icon1);
        ((ImageView) findViewById(R.id.iv_brand)).setImageResource(R.drawable.tab_icon2);
        ((ImageView) findViewById(R.id.iv_bag)).setImageResource(R.drawable.tab_icon4);
        ((ImageView) findViewById(R.id.iv_me)).setImageResource(R.drawable.tab_icon5);

        switch (type) {
            case HOME:
                ((ImageView) findViewById(R.id.iv_home)).setImageResource(R.drawable.tab_icon1_press);
                break;
            case BRAND:
                ((ImageView) findViewById(R.id.iv_brand)).setImageResource(R.drawable.tab_icon2_press);
                break;
            case FASHION_SHOP:
                ((ImageView) findViewById(R.id.iv_fashion_shop)).setImageResource(R.drawable.fashion_icon_press);
                break;
            case BAG:
                ((ImageView) findViewById(R.id.iv_bag)).setImageResource(R.drawable.tab_icon4);
                break;
            case ME:
                ((ImageView) findViewById(R.id.iv_me)).setImageResource(R.drawable.tab_icon5_press);
                break;
        }


    }

    protected void onResume() {
        // The returnHome flag is used only once: it shows home and is then cleared. The bag count
        // refreshes on every resume. The pending-payment request runs only for a logged-in user.
        // SystemUtils then checks for a pending payment result.
        super.onResume();

        TeaAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);

        if (MainApp.getAppInstance().returnHome) {
            setHomeFragment();
            MainApp.getAppInstance().returnHome = false;
        }
        showOrderNum();

        if (Util.getLoginStatus(this)) {
            loadCenterNoPayInfo();

        }
        //检查OPPO微信支付结果
        SystemUtils.checkOPPOWxPaySuccess(this);
    }

    @Override
    protected void onPause() {
        // Ends the same page and session tracking that onResume started.
        super.onPause();

        TeaAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * 直接跳到homeFragment
     */
    public void setHomeFragment() {
        // Does nothing while gsFragment is null. Resetting number to 1 means the next back press
        // goes to the exit logic.
        if (gsFragment != null) {
            changeFragment(gsFragment);
            number = 1;
            changeIcon(TabType.HOME);
        }
    }

    /**
     * Static so that the static initFragment and changeFragment(Fragment, boolean) can reach it.
     * It is null before onCreate and after the owning activity is destroyed.
     */
    private static FragmentManager mFragmentManager;

    /**
     * Replaces the content and adds the change to the back stack. commitAllowingStateLoss lets
     * this run even after state is saved, but such a change can be lost on restore. The badge step
     * follows: the mall tab refreshes its user data and leaves the badge alone; the Me tab hides
     * the badge and sets checkMe; any other tab shows the badge exactly when hasNoPay is true.
     */
    public void changeFragment(AnalysisFragment fragment) {
        currentFragment = fragment;
        FragmentManager fragmentManager = mFragmentManager;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        showOrderNum();
        if (currentFragment instanceof MallHomeFragment) {
            ((MallHomeFragment) currentFragment).changedUserOnResume();
        } else if (fragment instanceof MeFragment) {
            findViewById(R.id.nopay_me).setVisibility(View.GONE);
            checkMe = true;
        } else {
            checkMe = false;

            if (hasNoPay) {
                findViewById(R.id.nopay_me).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.nopay_me).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static, so it needs a live MainActivity to have set mFragmentManager. It skips the back
     * stack and uses commit(), which throws IllegalStateException if called after the state is
     * saved. The badges are not updated.
     */
    public static void initFragment(AnalysisFragment fragment) {
        changeFragment(fragment, true);
        currentFragment = fragment;
    }

    private static void changeFragment(Fragment fragment, boolean skipBackStack) {
        FragmentManager fragmentManager = mFragmentManager;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        if (!skipBackStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    private int mActiveViewId;

    /**
     * One pending transaction, shared by attachFragment and detachFragment. ensureTransaction
     * opens it when needed, and commitTransactions commits it and clears it, so several attach and
     * detach steps go out as one commit.
     */
    private FragmentTransaction mFragmentTransaction = null;

    /**
     * 附加指定Fragment
     */
    protected void attachFragment(int containerViewId, Fragment targetFragment, String tag) {
        if (null != targetFragment) {
            if (targetFragment.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(targetFragment);
            } else if (!targetFragment.isAdded()) {
                ensureTransaction();
                mFragmentTransaction.add(containerViewId, targetFragment, tag);
            }
        }
    }

    /**
     * 分离指定Fragment
     */
    protected void detachFragment(Fragment fragment) {
        if (null != fragment) {
            if (!fragment.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.detach(fragment);
            }
        }
    }


    /**
     * 提交操作
     */
    protected void commitTransactions() {
        // An absent or empty transaction is not committed. Clearing the field after commit makes
        // the next ensureTransaction open a fresh one.
        if (null != mFragmentTransaction && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    /**
     * 保证FragmentTransaction不为空
     */
    protected FragmentTransaction ensureTransaction() {
        // The fade transition is set only when the transaction is created.
        if (null == mFragmentTransaction) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }

        return mFragmentTransaction;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_ACTIVE_VIEW_ID, mActiveViewId);
    }


    /**
     * 切换fragment
     */
    public void changeFragmentToHomePage(boolean isBrand) {
        if (gsFragment != null) {
            if (isBrand) {
                gsFragment.scrollTo();
            }
            changeFragment(gsFragment);
            changeIcon(TabType.HOME);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        StopToast();
        EventBusUtils.unregister(this);
        if (mFragmentManager == getSupportFragmentManager()) {
            mFragmentManager = null;
            currentFragment = null;
        }
    }

    /**
     * Any value other than 1 makes the next back press return to the home fragment instead of the
     * exit logic.
     */
    public void setId(int id) {
        number = id;
    }

    /**
     * 判断第一次启动app
     */
    void fristStart() {
        SpUtil.setParam(this, "isfrist", true, "com.app.shanjiang");
    }

    /**
     * The count is shown only when the user is logged in and the order list is not empty. The text
     * is the total number of cart goods, or empty when there is no order list.
     */
    public void showOrderNum() {
        TextView tv_num = (TextView) findViewById(R.id.tv_bag_nums);
        tv_num.setVisibility(Util.getLoginStatus(this) && !MainApp.getAppInstance().getOrderList().isEmpty()
                ? View.VISIBLE
                : View.GONE);
        tv_num.setText(MainApp.getAppInstance().getOrderList() != null
                ? String.valueOf( MainApp.getAppInstance().getShopCarGoodsTotalCount())
                : "");
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * toast.
     */
    private long exitTime = 0;

    /**
     * Posts to the UI thread and reuses one Toast, so repeated presses show the same message
     * instead of stacking new ones.
     */
    private void ShowToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(context, R.string.app_exit, Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }

    private void StopToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
            }
        });
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back-key listener is notified first but cannot consume the key. Keys other than back
        // go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBackKeyClickListener != null) {
                onBackKeyClickListener.onBackKeyClick(keyCode, event);
            }
            // Away from home, a back press returns to gsFragment and consumes the key, and the
            // exit timer is not started.
            if (number != 1) {
                backNum = 0;
                number = 1;
                changeFragment(gsFragment);
                return true;
            }
            // Example: a press at 10000 ms with exitTime 0 shows the toast and sets exitTime to
            // 10000. A second press at 11500 is only 1500 ms later, so the app exits. A second
            // press at 12500 instead shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ShowToast();
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                // The exit step clears all activities, unregisters the home broadcast, sends
                // device event "5" and stops the push service before pruning the keyword history.
                MainApp.getAppInstance().showNotice = true;
                MainApp.getAppInstance().clearAllActivity();
                MainApp.getAppInstance().unRegisterHomeBroad();
                AnalysisHttpClient.sendDeviceEvent("5");
                LoopPushMessageService.stopService(this);

                try {
                    //清除10天前的搜索记录
                    MainApp.getDaoSession(this).getCbdKeywordDao().deleteOldKeyword(10);
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                } finally {
                    // Runs in finally, so the process ends even if pruning the keywords throws.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击拒绝授权时 执行
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Follows the same path as the granted branch of readPhoneState, so the main view is built
        // even when permissions are refused.
        initMainView();

        //一键登录 预加载
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int i, String s) {
                Logger.i("JVerificationInterface" + " code = " + i + "   " + s);
            }
        });
    }

    /**
     * A single slot: each set replaces the previous listener. It is called on every back press
     * before the activity's own handling.
     */
    private OnBackKeyClickListener onBackKeyClickListener;

    public void setOnBackKeyClickListener(OnBackKeyClickListener onBackKeyClickListener) {
        this.onBackKeyClickListener = onBackKeyClickListener;
    }

    public interface OnBackKeyClickListener {
        void onBackKeyClick(int keyCode, KeyEvent event);
    }

    /**
     * 底部menu 枚举类型
     */
    public enum TabType {
        /**
         * HOT is not handled by any switch or branch in this class.
         */
        HOME, HOT, BRAND, FASHION_SHOP, BAG, ME
    }

    /**
     * Set only by a successful loadCenterNoPayInfo response, and read by changeFragment when a tab
     * other than Me or the mall is shown.
     */
    public boolean hasNoPay; // 是否有待支付订单
    /**
     * True while the Me tab is current, so a late pending-payment response does not show the badge
     * on the Me tab.
     */
    private boolean checkMe;

    /**
     * Example: a nopayCount of "3" sets hasNoPay and shows the badge unless the Me tab is current.
     * "0" hides it. A failed or unsuccessful response changes neither hasNoPay nor the badge.
     */
    public void loadCenterNoPayInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        RxHttpUtils.createApi(ApiService.class)
                .userNoPay(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(this) {


                    @Override
                    protected void onSuccess(Object o) {
                        handleNoPayResponse((CenterResponce) o);
                    }


                    protected void handleNoPayResponse(CenterResponce object) {
                        if (object != null && object.success()) {
                            hasNoPay = Integer.parseInt(object.getData().getNopayCount()) > 0;
                            if (hasNoPay && !checkMe) {
                                findViewById(R.id.nopay_me).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.nopay_me).setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 刷新个人中心配置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToUserOrderEventBus(Event bean) {
        switch (bean.getEventCode()) {
            case 65545:
                if (meFragment == null) {
                    PersonalLinkUtils.newInstance(this).loadCenterConf();
                } else {
                    meFragment.reloadLinkView(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to the login screen from the bag tab and matched again in onActivityResult.
     */
    private static final int BUYRETURN = 181;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After login with BUYRETURN, the order screen opens.
        if (requestCode == BUYRETURN && resultCode == RESULT_OK) {
            Intent intent = new Intent(this.context, OrderNewActivity.class);
            startActivity(intent);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 注册该方法到 EventBus,此方法接收到的是一个 Event 的对象.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(Event<TabType> event) {
        switch (event.getEventCode()) {
            case 65542:
                TabType mTabType = event.getData();

                if (mTabType == TabType.HOME) {
                    this.findViewById(R.id.layout_home).performClick();
                } else if (mTabType == TabType.BRAND) {
                    this.findViewById(R.id.layout_brand).performClick();
                } else if (mTabType == TabType.FASHION_SHOP) {
                    this.findViewById(R.id.layout_fashion_shop).performClick();
                } else if (mTabType == TabType.BAG) {
                    this.findViewById(R.id.layout_bag).performClick();
                } else if (mTabType == TabType.ME) {
                    this.findViewById(R.id.layout_me).performClick();
                }

                break;
            default:
                break;
        }


    }


    /**
     * 注册该方法到 EventBus,此方法接收到的是一个 Event 的对象.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment2(Event<String> event) {
        switch (event.getEventCode()) {
            case 65559:
                String position = event.getData();

                if ("0".equals(position)) {
                    this.findViewById(R.id.layout_home).performClick();
                } else if ("1".equals(position)) {
                    this.findViewById(R.id.layout_brand).performClick();
                } else if ("2".equals(position)) {
                    this.findViewById(R.id.layout_fashion_shop).performClick();
                } else if ("3".equals(position)) {
                    this.findViewById(R.id.layout_bag).performClick();
                } else if ("4".equals(position)) {
                    this.findViewById(R.id.layout_me).performClick();
                }

                break;
            default:
                break;
        }


    }

    /**
     * Starts conversion tracking with the app key and the install channel.
     */
    private void initTrackingData() {
        TalkingDataAppCpa.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", Util.getChannel(getApplicationContext()));
    }

    /**
     * Turns off the SDK's own dialog and reports the privacy grant as accepted. Both callbacks
     * only log the result.
     */
    private void initMobSDK() {
        //隐私协议统一管理，不允许SDK弹窗
        MobSDK.setAllowDialog(false);
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                Logger.d("隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger.d("隐私协议授权结果提交：失败");
            }
        });
    }
}
