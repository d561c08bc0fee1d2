/*
 * Application object for the shopping app, holding process-wide state that screens read and change
 * through getAppInstance(): shopping-cart and bargain item lists, payment types, server time,
 * bask-order counts and the list of open activities. The main cart list in orderGsList is kept in
 * step with CbdCart rows through a single lazily opened DaoSession and is reloaded from those rows
 * when it is found empty. onCreate only stores the instance and sets up HTTP, and initSdk later
 * runs the main-process setup. That setup includes a server-time request whose success goes on to
 * load start data and payment types, plus a background action for push, analytics and preferences.
 * A single one-second Timer drives every registered UpdateTimeInterface on the handler thread, and
 * these listeners power the countdown helpers.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.AppLifecycleRecord;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.bean.EventUploadBean;
import com.galnovel.statistics.http.HealthBeatAction;
import com.galnovel.statistics.http.RequestActionEvent;
import com.galnovel.statistics.http.RequestActionPage;
import com.galnovel.statistics.http.RequestParams;
import com.galnovel.statistics.http.RequestSessionIdChange;
import com.galnovel.statistics.http.UploadActionEvent;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjian.plugin.imageloader.ImageLoader;
import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdCart;
import com.app.shanjiang.dao.DaoMaster;
import com.app.shanjiang.dao.DaoSession;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.glide.GlideImageLoaderStrategy;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.HttpHelper;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.http.services.StartResponseService;
import com.app.shanjiang.http.services.StartResponseServiceImpl;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.CartEventBean;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CenterConfBean;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.DataEncoderImpl;
import com.app.shanjiang.order.model.TouTiaoOrderModel;
import com.app.shanjiang.push.MonitoHomeReceiver;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.statistics.api.AsyncHttpClient;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.TimeServer;
import com.app.shanjiang.tool.UILImageLoader;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.AppUtils;
import com.app.shanjiang.util.DANUtils;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.TeaAgentUtil;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.util.UUID;
import com.app.shanjiang.util.UseTimeUtils;
import com.app.shanjiang.view.PayWayDialog;
import com.bumptech.glide.request.target.ViewTarget;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobApplication;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tendcloud.appcpa.Order;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.afinal.simplecache.ACache;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single process-wide instance. getAppInstance returns it only after onCreate has stored it, so
 * static helpers that call getAppInstance, such as getVersion and getResolution, must not run
 * before onCreate.
 */
public class MainApp extends MobApplication {
    public static final String ACT_ID_PRE = "activityid";
    private static final boolean DEBUG = false;
    public static final String INVOICE_ID_PRE = "invoicegsid";
    public static final String LOG_TAG = "sdjj";
    private static final long MAX_FINALIZE_NANOS = 10000000000L;
    private static final int NANOS_PER_MILLI = 1000000;
    private static final int NANOS_PER_SECOND = 1000000000;
    /**
     * Set in onCreate and never cleared, so it stays null only while the process is still starting
     * up.
     */
    private static MainApp appInstance = null;
    /**
     * daoMaster and daoSession are created lazily, once per process, by getDaoMaster and
     * getDaoSession. Every cart database call in this class goes through that one session.
     */
    private static DaoMaster daoMaster = null;
    private static DaoSession daoSession = null;
    public static int INNER_STATE = 0;
    /**
     * Stays null until the background action in workOnCreate assigns it. clearSingleList checks
     * for null before writing. getSingleList writes to it from a network callback without that
     * check.
     */
    public static SharedPreferences mShard = null;
    public static int topPicNum = 7;
    /**
     * Starts as an empty DisplayMetrics object. getResolution swaps it for the resources' metrics
     * when it is called, while getDisplayMetrics returns whatever object is held at that moment.
     */
    private static DisplayMetrics dm = new DisplayMetrics();
    private static String versionName = null;
    public static boolean isLogin = false;
    private String scope;
    private String mH5PaySuccesslinkUrl;
    /**
     * Called once per timer tick, posted through mHandler. Implementations may remove themselves
     * from mTs inside updateLimitTime, because timeNotify walks a copy of the list.
     */
    public interface UpdateTimeInterface {
        void updateLimitTime();
    }
    public static interface RefreshViewTimeCallBack {
        public void callback();
    }

    private int shareFromWap;

    public int isSelect;

    public String getScope() {
        return this.scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getH5PaySuccesslinkUrl() {
        return this.mH5PaySuccesslinkUrl;
    }

    public void setH5PaySuccesslinkUrl(String h5PaySuccesslinkUrl) {
        this.mH5PaySuccesslinkUrl = h5PaySuccesslinkUrl;
    }



    private String systemType;

    /**
     * The result of StatusBarUtils.getSystem is cached in systemType on the first call, so later
     * calls only compare the cached string with "sys_emui".
     */
    public boolean isEMUI() {
        if (systemType == null) {
            systemType = StatusBarUtils.getSystem();
        }
        return "sys_emui".equals(systemType);
    }


    public boolean isSourceMemberCenter() {
        return this.sourceMemberCenter;
    }


    public void setSourceMemberCenter(boolean sourceMemberCenter) {
        this.sourceMemberCenter = sourceMemberCenter;
    }


    public boolean isMemberPaySuccess() {
        return this.memberPaySuccess;
    }


    public void setMemberPaySuccess(boolean memberPaySuccess) {
        this.memberPaySuccess = memberPaySuccess;
    }


    /**
     * Builds three comma-joined columns split by "|". For example, items (gsId "12", num 2, specId
     * 5) and ("30", 1, 7) give "12,30|2,1|5,7". Returns null when the list is null or empty, so
     * callers must handle null and not an empty string.
     */
    public String getAddCart() {
        if (this.addCartList != null && !this.addCartList.isEmpty()) {
            int size = this.addCartList.size();
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            StringBuilder nums = new StringBuilder();
            StringBuilder specIds = new StringBuilder();
            for (int i = 0; i < size; i++) {
                OrderItem item = this.addCartList.get(i);
                ids.append(item.gsId);
                nums.append(item.num);
                specIds.append(item.specId);
                if (i < size - 1) {
                    ids.append(',');
                    nums.append(',');
                    specIds.append(',');
                }
            }
            return stringBuilder.append(ids).append("|").append(nums).append("|").append(specIds).toString();
        } else {
            return null;
        }
    }

    /**
     * Maps a caller-chosen key to its event list. setEvents replaces any list already stored under
     * the same key and does not merge with it.
     */
    public Map<String, List<CartEventBean>> eventsMap = new HashMap<>();

    public Map<String, List<CartEventBean>> getEvents() {
        return this.eventsMap;
    }

    public void setEvents(String key, List<CartEventBean> events) {
        this.eventsMap.put(key, events);
    }

    public boolean isPreferenceSetting() {
        return this.preferenceSetting;
    }

    public void setPreferenceSetting(boolean preferenceSetting) {
        this.preferenceSetting = preferenceSetting;
    }


    public long getSTime() {
        return this.sTime;
    }

    public void setSTime(long sTime) {
        this.sTime = sTime;
    }

    public long getScopeCode() {
        return this.scopeCode;
    }

    public void setScopeCode(long scopeCode) {
        // Turns milliseconds into seconds, the same unit as the field's initial value. For
        // example, 1,700,000,123 ms is stored as 1,700,000.
        this.scopeCode = scopeCode / 1000;
    }

    public void runServiceTime() {
        // Adds one to the stored server time on each call. The unit therefore depends on the value
        // setSTime was given and on how often callers invoke this.
        this.sTime++;
    }

    public void setStartDataObservable(MeFragment.StartDataObservable startDataObservable) {
        this.startDataObservable = startDataObservable;
    }

    public void setPaymentDataObservable(PaymentDataObservable paymentDataObservable) {
        this.paymentDataObservable = paymentDataObservable;
    }

    public void setJSONObjectTmp(JSONObject jsbTmp) {
        this.jsbTmp = jsbTmp;
    }

    public JSONObject getJSONObjectTmp() {
        return this.jsbTmp;
    }

    public void setShowJSONObjectTmp(JSONObject jsbTmp) {
        this.showTmp = jsbTmp;
    }

    public boolean showNotice = true;
    public boolean hasNoPay = false;
    private boolean isShow = true;
    public boolean paySuccess = false;
    private boolean preferenceSetting = false;
    /**
     * 服务器时间
     */
    private long sTime;

    /**
     * Starts as the device clock in whole seconds when the object is built, and setScopeCode may
     * replace it later.
     */
    private long scopeCode = System.currentTimeMillis() / 1000;

    public boolean memberPaySuccess = false;

    public boolean sourceMemberCenter = false;

    public static MainApp getAppInstance() {
        return appInstance;
    }

    /**
     * 在所有的activity中调用finish
     */
    public void clearAllActivity() {
        // Finishes every tracked activity, skipping null entries, and then empties the list. This
        // differs from clearAllActivity(Activity), which keeps one activity and removes entries
        // one by one.
        Iterator it = this.allActivitys.iterator();
        while (it.hasNext()) {
            Activity act = (Activity) it.next();
            if (act != null) {
                act.finish();
            }
        }
        this.allActivitys.clear();
    }

    public void clearOrderNewActivity() {
        // Finishes only the first OrderNewActivity found and returns. Its entry stays in
        // allActivitys, so it is still listed until something else removes it.
        Iterator it = this.allActivitys.iterator();
        while (it.hasNext()) {
            Activity act = (Activity) it.next();
            if (act != null && (act instanceof OrderNewActivity)) {
                act.finish();
                return;
            }
        }
    }


    public boolean loginAgain;
    private int loginStatus;
    DataHomeType[] dataClassify;
    /**
     * Holds the open activities in the order they were added. getGoodsLastPageCodes reads the list
     * from the end, treating later entries as the newest screens.
     */
    public ArrayList<Activity> allActivitys = new ArrayList();
    public int isCheckBox = -1;

    public DataHomeType[] getDataClassify() {
        return this.dataClassify;
    }

    public void setDataClassify(DataHomeType[] dataClassify) {
        this.dataClassify = dataClassify;
    }


    public void clearAllActivity(Activity cur) {
        // Removes entries through the iterator, which is what lets the list shrink during the
        // loop. The cur activity and any null entries stay in the list.
        Iterator it = this.allActivitys.iterator();
        while (it.hasNext()) {
            Activity act = (Activity) it.next();
            if (!(cur == act || act == null)) {
                act.finish();
                it.remove();

            }
        }
    }

    void closeInput(Activity cur) {
        // The keyboard is hidden only when there is a focused view attached to a window. Without a
        // focused view, or without a window token, the call would have nothing to act on, so the
        // method does nothing.
        InputMethodManager imm = (InputMethodManager) cur.getSystemService("input_method");
        View localView = cur.getCurrentFocus();
        if (imm != null && localView != null && localView.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 2);
        }
    }

    public void goHome() {
        // HomeActivity entries are kept in the list, and each one starts a new HomeActivity
        // intent. Every other non-null activity is finished and removed, which leaves only home
        // screens (and nulls) tracked.
        Iterator it = this.allActivitys.iterator();
        while (it.hasNext()) {
            Activity act = (Activity) it.next();
            if (act instanceof HomeActivity) {
                Intent intent = new Intent(act, HomeActivity.class);
                act.startActivity(intent);
            } else if (act != null) {
                act.finish();
                it.remove();

            }
        }
    }

    public int cur_pos = 3;


    public int[] shareState = null;


    public boolean appCreateFlag = true;

    /**
     * The first caller's context opens "sdjj.db" for writing. Later calls return the same master
     * whatever context they pass.
     */
    private static DaoMaster getDaoMaster(Context ctx) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(ctx, "sdjj.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context ctx) {
        // A single session is created and then reused. The cart DAO reached through it is shared
        // by addOrderList, removeOrderItem, clearOrderList and the reload loops.
        if (daoSession == null) {
            daoSession = getDaoMaster(ctx).newSession();
        }
        return daoSession;
    }


    public float density;

    public static DisplayMetrics getDisplayMetrics() {
        return dm;
    }

    public static String getResolution() {
        // Returns width and height in pixels joined by "*", for example "1080*1920". The static dm
        // field is updated from the app resources on each call.
        if (dm != null) {
            dm = getAppInstance().getResources().getDisplayMetrics();
        }
        return String.valueOf(dm.widthPixels) + "*" + String.valueOf(dm.heightPixels);
    }

    /**
     * Capped at 20 entries by addCartList. getAddCart serializes this list.
     */
    public ArrayList<OrderItem> addCartList = new ArrayList();

    public ArrayList<OrderItem> orderGsList = new ArrayList();

    public ArrayList<OrderItem> bargainGoodsList = new ArrayList();

    public boolean returnHome = false;

    public int orderDetailPayType = 3;

    private DataGoods dsTmp;

    public void clearCartList() {
        // Clears only the in-memory add-cart list. The CbdCart rows and orderGsList are left
        // alone.
        if (this.addCartList != null) {
            this.addCartList.clear();
        }

    }


    public void addCartList(OrderItem oTmp, boolean flag) {
        // Items with specId -1 are ignored. An item whose gsId and specId match an existing entry
        // has its num added to that entry. With flag false, an entry with the same gsId but any
        // spec absorbs the num as well. Otherwise the item is appended, and when 20 items are
        // already present the oldest, at index 0, is dropped first, so the size stays at 20.
        if (oTmp.specId != -1) {
            Iterator it = this.addCartList.iterator();
            while (it.hasNext()) {
                OrderItem d = (OrderItem) it.next();
                if (oTmp.gsId.equals(d.gsId) && oTmp.specId == d.specId) {
                    d.num += oTmp.num;
                    return;
                }
            }
            if (!flag) {
                it = this.addCartList.iterator();
                while (it.hasNext()) {
                    OrderItem d = (OrderItem) it.next();
                    if (d.gsId.equals(oTmp.gsId)) {
                        d.num += oTmp.num;
                        return;
                    }
                }
            }
            if (this.addCartList.size() > 19) {
                this.addCartList.remove(0);
            }
            this.addCartList.add(oTmp);
        }

    }

    public void addBargainGoodsCartList(OrderItem oTmp) {
        // An exact gsId and specId match adds num to that entry. Any other item replaces the whole
        // list, so the bargain list holds at most one distinct item unless
        // addCollocationGoodsCartList filled it.
        if (oTmp.specId != -1) {
            Iterator it = this.bargainGoodsList.iterator();
            while (it.hasNext()) {
                OrderItem d = (OrderItem) it.next();
                if (oTmp.gsId.equals(d.gsId) && oTmp.specId == d.specId) {
                    d.num += oTmp.num;
                    return;
                }
            }
            this.bargainGoodsList.clear();
            this.bargainGoodsList.add(oTmp);
        }
    }

    public void addCollocationGoodsCartList(List<OrderItem> list) {
        // Replaces the bargain list wholesale with the given items, with no merging or cap.
        this.bargainGoodsList.clear();
        this.bargainGoodsList.addAll(list);
    }

    public boolean isCartGoodsNumberUpperLimit() {
        // The limit counts distinct rows, not quantities. For example, 20 rows of num 1 and 20
        // rows of num 5 both reach it.
        return this.orderGsList.size() >= 20;
    }

    public void addOrderList(OrderItem oTmp, boolean flag) {
        // An exact gsId and specId match is ignored outright, and its num is not added, unlike
        // addCartList. With flag false, a same-gsId entry absorbs num in memory only, and no
        // database update follows. Only a truly new item is appended, inserted as a CbdCart row
        // and announced to the size listeners.
        if (oTmp.specId != -1) {
            Iterator it = this.orderGsList.iterator();
            while (it.hasNext()) {
                OrderItem d = (OrderItem) it.next();
                if (oTmp.gsId.equals(d.gsId) && oTmp.specId == d.specId) {
                    return;
                }
            }
            if (!flag) {
                it = this.orderGsList.iterator();
                while (it.hasNext()) {
                    OrderItem d = (OrderItem) it.next();
                    if (d.gsId.equals(oTmp.gsId)) {
                        d.num += oTmp.num;
                        return;
                    }
                }
            }
            this.orderGsList.add(oTmp);
            getDaoSession(this).getCbdCartDao().insert(oTmp.createCabCart());
            triggerOnOrderListSizeChangeListener();
        }
    }

    public void updateCartGsItem(OrderItem oi) {
        // Writes the item's current state to its database row only. The in-memory entry is the
        // object the caller already changed.
        CbdCart cbdCart = oi.updateCabCart();
        getDaoSession(this).getCbdCartDao().update(cbdCart);
    }

    public void removeOrderItem(OrderItem item) {
        // Removes the item from memory and deletes the matching row for the current user_id, gsId
        // and specId. Listeners are told only when the list ends up empty, so removals that leave
        // items behind send no count update.
        this.orderGsList.remove(item);
        getDaoSession(this).getCbdCartDao().deleteByUserId2GsId(this.user_id, item.gsId, item.specId);

        if (this.orderGsList.isEmpty()) {
            triggerOnOrderListSizeChangeListener();
        }
    }

    public OrderItem getOrderItemByIdAndSpId(String id, int spId) {
        // Returns the first row matching both the goods id and the spec id, or null when none
        // matches.
        Iterator it = this.orderGsList.iterator();
        while (it.hasNext()) {
            OrderItem o = (OrderItem) it.next();
            if (o.gsId.equals(id) && o.specId == spId) {
                return o;
            }
        }
        return null;
    }

    public int countnumById(String id) {
        // Adds num across every spec of one goods id. For example, two rows for id "8" with num 2
        // and 3 return 5. An id with no rows returns 0.
        int count = 0;
        Iterator it = this.orderGsList.iterator();
        while (it.hasNext()) {
            OrderItem o = (OrderItem) it.next();
            if (o.gsId.equals(id)) {
                count += o.num;
            }
        }
        return count;
    }

    public static OrderItem getDbCartGoodsBean(String gid, String specId, boolean isBargain) {
        // specId is parsed as an int, so a non-numeric value throws NumberFormatException. For the
        // normal cart, the list comes from getOrderList, which may reload rows from the database
        // before the search.
        Iterator it = getAppInstance().getOrderGoodsList(isBargain).iterator();
        while (it.hasNext()) {
            OrderItem o = (OrderItem) it.next();
            if (gid.equals(o.gsId) && Integer.parseInt(specId) == o.specId) {
                return o;
            }
        }
        return null;
    }

    public static DataGoodsNorms getDataGoodsNormsById(String id, DataGoodsNorms[] dns) {
        // Returns the first entry whose goods_id equals id. A null array or no match gives null.
        if (dns == null) {
            return null;
        }
        for (DataGoodsNorms d : dns) {
            if (id.equals(d.goods_id)) {
                return d;
            }
        }
        return null;
    }

    public void setTmpDataGoods(DataGoods d) {
        this.dsTmp = d;
    }

    public DataGoods getTmpDataGoods() {
        return this.dsTmp;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getShareFromWap() {
        return this.shareFromWap;
    }

    public void setShareFromWap(int shareFromWap) {
        this.shareFromWap = shareFromWap;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void resetOrderList(String uid) {
        // An empty uid leaves the current list untouched. Otherwise the list is rebuilt from the
        // user's CbdCart rows. Colour and size are parsed to ints, and an isSele value of 1 means
        // selected while any other value means not selected. Listeners are notified only when at
        // least one row was loaded.
        if (!TextUtils.isEmpty(uid)) {
            this.orderGsList.clear();
            List<CbdCart> carts = getDaoSession(this).getCbdCartDao().findByCarts(uid);
            if (carts != null && carts.size() > 0) {
                for (CbdCart cbdCart : carts) {
                    OrderItem item = new OrderItem();
                    this.orderGsList.add(item);
                    item.keyId = cbdCart.getId();
                    item.gsDesc = cbdCart.getGoodsName();
                    item.gsId = String.valueOf(cbdCart.getGoodsId());
                    item.gsImgSmallUrl = cbdCart.getImgUrl();
                    item.colorIndex = Integer.parseInt(cbdCart.getColor());
                    item.sizeIndex = Integer.parseInt(cbdCart.getSize());
                    item.num = cbdCart.getNum();
                    item.specId = cbdCart.getSpecId();
                    item.source = cbdCart.getSource();
                    int isSele = cbdCart.getIsSele();
                    boolean selected = true;
                    if (isSele != 1) {
                        selected = false;
                    }
                    item.isSele = selected;
                }
                triggerOnOrderListSizeChangeListener();
            }
        }
    }

    public void resetOrderListSelect() {
        // Marks every in-memory cart row as selected. Nothing is written to the database here.
        for (OrderItem item : this.orderGsList) {
            item.isSele = true;
        }
    }


    private int change;

    public int getChange() {
        return this.change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public void setUpdateTimeInterface(UpdateTimeInterface uti) {
        // Listeners are kept in mTs until removed. Only the pay countdowns remove themselves, so a
        // listener from refreshBargainTime stays until its owner calls removeUpdateTimeInterface.
        mTs.add(uti);
    }

    public void removeUpdateTimeInterface(UpdateTimeInterface uti) {
        mTs.remove(uti);
    }

    private void timeNotify() {
        if (mTs != null) {
            // Walks a copy of the list rather than mTs itself. The countdown listeners call
            // mTs.remove(this) from inside updateLimitTime, and an iterator over mTs would throw
            // ConcurrentModificationException at that point.
            for (UpdateTimeInterface uti : new ArrayList<>(mTs)) {
                uti.updateLimitTime();
            }

        }
    }

    public void startTimer() {
        // Creates the Timer only once, so repeated calls from the countdown helpers share one
        // one-second schedule with no initial delay. The TimerTask runs on the Timer's own thread,
        // and each tick is posted to mHandler so that listeners can touch views.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            timeNotify();
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    public void setAllPrice(TextView tv, float allprice, int count) {
        // The span covers the last price.length() + 1 characters of the formatted string. For
        // example, with price "12.50" in a 20-character string it styles indices 14 to 19. This
        // assumes the string resource puts the price one character before its end.
        String price = Util.floatTrans(allprice);
        String inter = String.format(getString(R.string.order_allprice), count, price);
        SpannableString ss = new SpannableString(inter);
        ss.setSpan(new TextAppearanceSpan(this, R.style.orderAllPriceNum), inter.length() - 1 - price.length(), inter.length(), 0);
        tv.setText(ss);
    }

    /**
     * The callback runs on every one-second tick for as long as this listener stays in mTs. The
     * listener is returned so that its owner can remove it with removeUpdateTimeInterface.
     */
    public UpdateTimeInterface refreshBargainTime(final RefreshViewTimeCallBack callBack) {
        // Starts the shared timer if it is not running yet, then registers a listener that only
        // forwards each tick to callBack. A null callBack makes the listener a no-op that still
        // stays in mTs.
        startTimer();
        UpdateTimeInterface uti = new UpdateTimeInterface() {
            @Override
            public void updateLimitTime() {
                if (callBack != null) {
                    callBack.callback();
                }

            }
        };
        setUpdateTimeInterface(uti);
        return uti;
    }

    public void refreshLimitedPayTime(int seconds, final TextView tv, final RefreshViewTimeCallBack callBack) {
        // Counts down from seconds, decrementing before it displays. Starting at 90, the first
        // tick shows "01:29" and the 90th tick shows "00:00", fires the callback and removes the
        // listener. Minutes and seconds are padded to two digits.
        startTimer();
        setUpdateTimeInterface(new UpdateTimeInterface() {
            int endTimeSeconds = seconds;

            @Override
            public void updateLimitTime() {
                endTimeSeconds--;
                int newSeconds = endTimeSeconds;

                int minutes = newSeconds / 60;
                int secondes = newSeconds % 60;

                String time = (minutes < 10 ? ("0" + String.valueOf(minutes)) : String.valueOf(minutes)) + ":" +
                        (secondes < 10 ? ("0" + String.valueOf(secondes)) : String.valueOf(secondes));

                tv.setText(time);
                if (endTimeSeconds == 0) {
                    if (callBack != null) {
                        callBack.callback();
                    }
                    mTs.remove(this);
                }
            }
        });
    }

    public void refreshPayTime(int seconds, final RefreshViewTimeCallBack callBack) {
        // Runs the same countdown as refreshLimitedPayTime but updates no view. With seconds set
        // to 3, the callback fires on the third tick, and then the listener removes itself.
        startTimer();
        setUpdateTimeInterface(new UpdateTimeInterface() {
            int endTimeSeconds = seconds;

            @Override
            public void updateLimitTime() {
                endTimeSeconds--;
                int newSeconds = endTimeSeconds;
                int minutes = newSeconds / 60;
                int secondes = newSeconds % 60;

                String time = (minutes < 10 ? ("0" + String.valueOf(minutes)) : String.valueOf(minutes)) + ":" +
                        (secondes < 10 ? ("0" + String.valueOf(secondes)) : String.valueOf(secondes));
                if (endTimeSeconds == 0) {
                    if (callBack != null) {
                        callBack.callback();
                    }
                    mTs.remove(this);
                }
            }
        });
    }


    public void refreshLimitedWlTime(int endSeconds, final TextView tv, final RefreshViewTimeCallBack callBack) {
        // The captured end time is fixed when the listener is made. Each tick recomputes the
        // remainder from the current clock, so a late tick does not leave the display behind.
        startTimer();
        setUpdateTimeInterface(new UpdateTimeInterface() {
            int endTimeSeconds = endSeconds;

            @Override
            public void updateLimitTime() {
                // endSeconds is an absolute Unix time in seconds, not a duration. An end 90 s away
                // gives remainingMillis about 90000, which after the 1 ms subtraction shows as
                // "还剩1分29秒". The int cast limits the remaining span to Integer.MAX_VALUE ms, about
                // 24.8 days. An end time already past fires the callback on the first tick.
                int remainingMillis = (int) (endTimeSeconds * 1000L - System.currentTimeMillis());
                remainingMillis = remainingMillis - 1;

                String time = getStandardDate(remainingMillis);

                tv.setText(time);
                if (remainingMillis <= 0) {
                    if (callBack != null) {
                        callBack.callback();
                    }
                    mTs.remove(this);
                }
            }
        });
    }

    private String getStandardDate(int millis) {
        // Splits milliseconds into days, hours, minutes and seconds, and leaves out zero days and
        // zero hours. For example, 3,723,000 gives "还剩1时2分3秒" and 90,000,000 gives "还剩1天1时0分0秒".
        // Minutes and seconds are always appended, even when they are zero.
        StringBuffer sb = new StringBuffer();
        sb.append("还剩");

        long time = Long.parseLong(String.valueOf(millis));
        long day = time / (24 * 60 * 60 * 1000);
        long hours = time / (60 * 60 * 1000) - day * 24;
        long minutes = time / (60 * 1000) - day * 24 * 60 - hours * 60;
        long seconds = time / (1000) - day * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

        if (day > 0) {
            sb.append(day + "天");
        }
        if (hours > 0) {
            sb.append(hours + "时");
        }
        sb.append(minutes + "分" + seconds + "秒");
        return sb.toString();
    }

    public static String getVersion() {
        // Reads the package version once and caches it in the static field. If the package lookup
        // fails, the version_name string resource is used instead.
        if (versionName == null) {
            Context c = getAppInstance();
            try {
                versionName = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = c.getString(R.string.version_name);
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return this.versionInfo;
    }

    public void setVersionInfo(VersionInfo vi) {
        this.versionInfo = vi;
    }

    public DataSpeciallist dsShare;

    public String imagePath;

    public int getSpecialHeight(int w, String wh) {
        // The height keeps a width-to-height ratio. For example, w=300 with wh "3:4" gives 300 /
        // 0.75 = 400. An empty wh uses the ratio stored by SharedSetting. A wh without ":" throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        int height = 0;
        if (Util.isEmpty(wh)) {
            float[] sizes = SharedSetting.getGoodsWH(this);

            height = (int) (w / (sizes[0] / sizes[1]));
        } else {

            String[] s = wh.split(":");

            float[] sizes = {Float.parseFloat(s[0]), Float.parseFloat(s[1])};

            height = (int) (w / (sizes[0] / sizes[1]));
        }
        return height;
    }

    public int getGoodsHeight(int w) {


        float[] sizes = SharedSetting.getGoodsWH(this);
        // Uses the stored goods ratio the same way. A stored pair of 1 and 2 makes w=200 return
        // 400.
        return (int) (w / (sizes[0] / sizes[1]));
    }

    public StartResponce startData;

    public List<PayTypeResponce.PayData> payList;

    public StartResponce getStartData() {
        return this.startData;
    }

    public void setStartData(StartResponce startData) {
        // Also saves the special width-height value through SharedSetting, so passing null throws
        // a NullPointerException at that call.
        this.startData = startData;
        SharedSetting.setSpecialWH(this, startData.getSpecialWH());
    }

    public CenterConfBean confLinks;

    public CenterConfBean getConfLinks() {
        return this.confLinks;
    }

    public void setConfLinks(CenterConfBean confLinks) {
        this.confLinks = confLinks;
    }

    public String appendHTTPUrlParamsUserId(String httpUrl) {
        // A null or empty URL is returned unchanged. Otherwise "?user_id=" and the current id are
        // appended, so "page" becomes "page?user_id=42". getUser_id may reload the id from
        // preferences.
        if (httpUrl == null || "".equals(httpUrl)) {
            return httpUrl;
        }
        return httpUrl + "?user_id=" + getAppInstance().getUser_id();
    }

    public void loadStartData() {
        // Sends an empty parameter map. A response counts as valid only when its result equals
        // "1", and only then are the start data, the sex code and the observer updated. On error,
        // only an observer that is a HomeStartDataObservable is told of the failure.
        HashMap<String, String> params = new HashMap<>();
        RxHttpUtils.createApi(ApiService.class).getStartData(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(this) {
                    protected void onSuccess(Object o) {
                        handleStartData((StartResponce) o);
                    }

                    protected void handleStartData(StartResponce s) {
                        if (s != null && s.getResult().equals("1")) {
                            setStartData(s);
                            SharedSetting.setSexCode(getApplicationContext(), s.getSex());
                            if (startDataObservable != null) {
                                startDataObservable.updateStartData(s);
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        if (startDataObservable != null) {
                            if (startDataObservable instanceof MeFragment.HomeStartDataObservable) {
                                ((MeFragment.HomeStartDataObservable) startDataObservable).requestFailure();
                            }
                        }
                    }
                });
    }

    public void getPayType() {
        // The whole response is stored even when it does not succeed. On success, the list is
        // saved, the observer is notified, and the first payment's id becomes the default cur_pos
        // and is persisted under "payType". An empty list leaves cur_pos as it was.
        RxHttpUtils.createApi(ApiService.class).getPaymentType()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(MainApp.this) {
                    protected void onSuccess(Object o) {
                        handlePayType((PayTypeResponce) o);
                    }

                    protected void handlePayType(PayTypeResponce responce) {
                        if (responce != null) {
                            setPayment(responce);
                            if (responce.success()) {
                                payList = responce.getData();
                                setPaymentList(payList);
                                if (paymentDataObservable != null) {
                                    paymentDataObservable.notifyData(responce);
                                }
                                if (payList != null && !payList.isEmpty()) {
                                    cur_pos = payList.get(0).getPayId();
                                    SpUtil.setParam(getApplicationContext(), "payType", payList.get(0).getPayId(), "com.app.shanjiang.main.user");
                                }
                            }
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        if (paymentDataObservable != null) {
                            paymentDataObservable.error();
                        }
                    }
                });

    }

    public void getSingleList(int goodsId, final RelativeLayout rlDetail4IsReven, final TextView tvBask) {
        // Does nothing unless Util reports a logged-in state. A response with "totals" above 0
        // shows the bask row and the available count, stores the JSON and counts, and sets
        // "loginHasShowOrder". Otherwise it hides the row. A parse error is only printed, which
        // leaves the views unchanged.
        if (Util.getLoginStatus(this)) {
            Map<String, String> params = new HashMap();
            params.put("goods_id", goodsId + "");
            params.put("index", "0");
            RxHttpUtils.createApi(ApiService.class).baskOrder(params)
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new CommonObserver(MainApp.this) {
                        protected void onSuccess(Object o) {
                            handleBaskOrder((String) o);
                        }

                        protected void handleBaskOrder(String responce) {
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(responce);
                                if (obj.getInt("totals") > 0) {
                                    if (rlDetail4IsReven != null) {
                                        rlDetail4IsReven.setVisibility(View.VISIBLE);
                                        if (tvBask != null) {
                                            tvBask.setText("发布晒单 (" + obj.getInt("availableCount") + ")");
                                        }
                                    }
                                    MainApp.getAppInstance().setShowJSONObjectTmp(obj);
                                    MainApp.getAppInstance().setSingleCount(obj.getInt("totals"));
                                    MainApp.getAppInstance().setAvailableCount(obj.getInt("availableCount"));
                                    mShard.edit().putBoolean("loginHasShowOrder", true).commit();
                                } else {
                                    if (rlDetail4IsReven != null) {
                                        rlDetail4IsReven.setVisibility(View.GONE);
                                        if (tvBask != null) {
                                            tvBask.setText("发布晒单 (0)");
                                        }
                                    }
                                    mShard.edit().putBoolean("loginHasShowOrder", false).commit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    public void clearSingleList() {
        // Resets the stored bask JSON and counts to their logged-out values. The preference write
        // is guarded because mShard may still be null at this point.
        getAppInstance().setShowJSONObjectTmp(null);
        getAppInstance().setSingleCount(0);
        getAppInstance().setAvailableCount(0);
        try {
            if (mShard != null) {
                mShard.edit().putBoolean("loginHasShowOrder", false).commit();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }
    }

    private String user_id, user_name;

    private JSONObject jsbTmp, showTmp;

    public ValueCallback<Uri> mUploadMessage;

    public ValueCallback<Uri> getmUploadMessage() {
        return this.mUploadMessage;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    public Uri cameraUri;

    public Uri getCameraUri() {
        return this.cameraUri;
    }

    public void setCameraUri(Uri cameraUri) {
        this.cameraUri = cameraUri;
    }

    public DataSpeciallist getDsShare() {
        return this.dsShare;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setDsShare(DataSpeciallist dsShare) {
        this.dsShare = dsShare;
    }

    private String order_no;

    public String getOrder_no() {
        return this.order_no;
    }

    public String orderType = "1";

    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public List<HashMap<String, Object>> webViewIdList = new ArrayList();

    private boolean isMax;

    private int photoNum;

    public boolean isMax() {
        return this.isMax;
    }

    public void setMax(boolean isMax) {
        this.isMax = isMax;
    }

    public int getPhotoNum() {
        return this.photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    private MeFragment.StartDataObservable startDataObservable;

    private PaymentDataObservable paymentDataObservable;

    private Runnable followHandler;

    public Runnable getFollowHandler() {
        return this.followHandler;
    }

    public void setFollowHandler(Runnable followHandler) {
        this.followHandler = followHandler;
    }

    public void submitUseTime() {
        // The end time is saved first and then compared with the saved start time. The usage
        // upload and the scope reset happen only when the end is later than the start.
        SharedSetting.setEndTime(this, System.currentTimeMillis());
        long startTime = SharedSetting.getStartTime(this);
        if (SharedSetting.getEndTime(this) > startTime) {
            new UseTimeUtils(this).loadUseTime();
            getAppInstance().setScope(null);
        }
    }

    private PayWayDialog mPayWayDialog;

    public void logout() {
        // Passing false empties the in-memory cart but keeps the CbdCart rows. Because getUser_id
        // refills an empty user_id from the "mkf_user_id" preference, after this call it returns
        // whatever that key holds.
        clearOrderList(false);
        setUser_id("");
        clearSingleList();
    }

    /**
     * Clearing the field after unregistering makes a second call do nothing. Any exception from
     * unregistering is only logged.
     */
    @SuppressLint({"LongLogTag"})
    public void unRegisterHomeBroad() {
        try {
            if (mHomeBroadcastReceiver != null) {
                getApplicationContext().unregisterReceiver(mHomeBroadcastReceiver);
                mHomeBroadcastReceiver = null;
            }
        } catch (Exception e) {
            Log.e("unregisterReceiver is Error ", e.getMessage());
        }
    }

    public int getLoginStatus() {
        return this.loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public boolean isLoginAgain() {
        return this.loginAgain;
    }

    public void setLoginAgain(boolean loginAgain) {
        this.loginAgain = loginAgain;
    }

    public List<HashMap<String, Object>> getWebViewIdList() {
        return this.webViewIdList;
    }

    public void setWebViewIdList(List<HashMap<String, Object>> webViewIdList) {
        this.webViewIdList = webViewIdList;
    }

    public void triggerOnOrderListSizeChangeListener() {
        // Each listener gets the total quantity from getShopCarGoodsTotalCount, not the number of
        // rows. For example, two rows with num 2 and 3 report 5.
        for (OnOrderListSizeChangeListener stl : this.onChangeLis) {
            stl.onOrderListSizeChange(getShopCarGoodsTotalCount());
        }
    }

    public ArrayList<OnOrderListSizeChangeListener> onChangeLis = new ArrayList();

    public interface OnOrderListSizeChangeListener {
        void onOrderListSizeChange(int i);
    }

    public void clearOrderList(boolean isclear) {
        // The list is cleared before listeners are told. Their count comes from getOrderList,
        // which reloads rows from the database when the list is empty and a user id is known. Rows
        // for the user are deleted only when isclear is true.
        this.orderGsList.clear();
        triggerOnOrderListSizeChangeListener();
        if (isclear) {
            getDaoSession(this).getCbdCartDao().deleteByUserId(this.user_id);
        }
    }

    private int singleCount;

    private int availableCount;

    public int getSingleCount() {
        return this.singleCount;
    }

    public void setSingleCount(int singleCount) {
        this.singleCount = singleCount;
    }

    public int getAvailableCount() {
        return this.availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    private float allprice;

    public float getAllprice() {
        return this.allprice;
    }

    public void setAllprice(float allprice) {
        this.allprice = allprice;
    }

    private boolean isfresh;

    public boolean isIsfresh() {
        return this.isfresh;
    }

    public void setIsfresh(boolean isfresh) {
        this.isfresh = isfresh;
    }

    public boolean isShow() {
        return this.isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public WindowManager.LayoutParams getMywmParams() {
        return this.wmParams;
    }

    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    public String filter_value;

    public String getFilter_value() {
        return this.filter_value;
    }

    public void setFilter_value(String filter_value) {
        this.filter_value = filter_value;
    }

    public String special_id;

    public String getSpecial_id() {
        return this.special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public void payLayout(RelativeLayout rl, int cur_pos, boolean initDefault) {
        // Pay ids 1, 2 and 3 map to entries 0, 1 and 2 of the pay_types and pay_descs arrays, and
        // ids 1 and 2 share the first icon. Any other id leaves the views untouched, but it is
        // still stored as cur_pos.
        int[] icons = {R.drawable.det_share_zfb, R.drawable.det_share_zfb, R.drawable.det_share_wx};
        switch (cur_pos) {
            case 1:
                ((ImageView) rl.findViewById(R.id.iv_pay)).setImageResource(icons[0]);
                ((TextView) rl.findViewById(R.id.text_name)).setText(getResources().getStringArray(R.array.pay_types)[0]);
                ((TextView) rl.findViewById(R.id.text_desc)).setText(getResources().getStringArray(R.array.pay_descs)[0]);
                break;
            case 2:
                ((ImageView) rl.findViewById(R.id.iv_pay)).setImageResource(icons[0]);
                ((TextView) rl.findViewById(R.id.text_name)).setText(getResources().getStringArray(R.array.pay_types)[1]);
                ((TextView) rl.findViewById(R.id.text_desc)).setText(getResources().getStringArray(R.array.pay_descs)[1]);
                break;
            case 3:
                ((ImageView) rl.findViewById(R.id.iv_pay)).setImageResource(icons[2]);
                ((TextView) rl.findViewById(R.id.text_name)).setText(getResources().getStringArray(R.array.pay_types)[2]);
                ((TextView) rl.findViewById(R.id.text_desc)).setText(getResources().getStringArray(R.array.pay_descs)[2]);
                break;
        }
        this.cur_pos = cur_pos;


    }

    public void showPayDialog1(final Context context, final RelativeLayout rl) {
        // The list is built from payList as it is when the dialog opens. Tapping a row applies
        // that entry's pay id to rl through payLayout and closes the dialog, and cancelling
        // changes nothing.
        final CustomDialog dialog = new CustomDialog(context,
                R.style.dialog);
        dialog.setContentView(R.layout.listview_pay);
        dialog.setCancelable(true);
        ListView lv2 = (ListView) dialog
                .findViewById(R.id.listView1);
        ImageView iv_close = (ImageView) dialog
                .findViewById(R.id.iv_close);
        lv2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv2.setAdapter(new PayTypeAdapter(context, payList));
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                payLayout(rl, payList.get(position).getPayId(), false);
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Inflates a new row for every position instead of reusing convertView. Icons, names and
     * descriptions are indexed by payId - 1, so pay ids outside 1..3 throw
     * ArrayIndexOutOfBoundsException. Only the row whose id equals cur_pos gets the checked image.
     */
    class PayTypeAdapter extends BaseAdapter {
        String[] payDescNames;
        String[] payTypeNames;
        Context context;
        LayoutInflater inflater;
        List<PayTypeResponce.PayData> payList;

        public Object getItem(int position) {
            return this.getPayData(position);
        }

        public PayTypeAdapter(Context context, List<PayTypeResponce.PayData> payList) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.payList = payList;
        }

        public int getCount() {
            return this.payList.size();
        }

        public PayTypeResponce.PayData getPayData(int position) {
            return this.payList.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = this.inflater.inflate(R.layout.pay_item, null);
            ImageView iv_xz = (ImageView) convertView
                    .findViewById(R.id.imageView1);
            ImageView iv_icon = (ImageView) convertView
                    .findViewById(R.id.imageView2);
            TextView tv_name = (TextView) convertView
                    .findViewById(R.id.text_name);
            TextView tv_desc = (TextView) convertView
                    .findViewById(R.id.text_desc);
            int payType = MainApp.this.payList.get(position).getPayId();
            tv_name.setText(payList.get(position).getPayName());
            if (cur_pos == payType) {
                iv_xz.setImageResource(R.drawable.login_checkbox_press);
            }
            int[] icons = {R.drawable.det_share_zfb, R.drawable.det_share_zfb, R.drawable.det_share_wx};
            iv_icon.setImageResource(icons[payType - 1]);

            payTypeNames = this.context.getResources().getStringArray(R.array.pay_types);
            tv_name.setText(payTypeNames[payType - 1]);

            payDescNames = this.context.getResources().getStringArray(R.array.pay_descs);
            tv_desc.setText(payDescNames[payType - 1]);

            return convertView;
        }
    }

    public List<PayTypeResponce.PayData> getPaymentList() {
        return this.payList;
    }

    public void setPaymentList(List<PayTypeResponce.PayData> payList) {
        this.payList = payList;
    }

    public PayTypeResponce payType;

    public PayTypeResponce getPayment() {
        return this.payType;
    }

    public void setPayment(PayTypeResponce payType) {
        this.payType = payType;
    }

    public void setLayoutPayText(TextView tvText, int type, boolean isBargain) {
        // Sets the label for types 1 to 3 from pay_types. Other types leave the text as it was.
        // isBargain does not affect the result.
        switch (type) {
            case 1:
                tvText.setText(getResources().getStringArray(R.array.pay_types)[0]);
                break;
            case 2:
                tvText.setText(getResources().getStringArray(R.array.pay_types)[1]);
                break;
            case 3:
                tvText.setText(getResources().getStringArray(R.array.pay_types)[2]);
                break;
        }
    }

    public void setLayoutPayIcon(ImageView ivIcon, int type) {
        // Types 1 and 2 share one icon, and type 3 has its own. Other values leave the image
        // unchanged.
        int[] icons = {R.drawable.alipay, R.drawable.alipay, R.drawable.wechat};
        switch (type) {
            case 1:
                ivIcon.setImageResource(icons[0]);
                break;
            case 2:
                ivIcon.setImageResource(icons[1]);
                break;
            case 3:
                ivIcon.setImageResource(icons[2]);
                break;
        }
    }

    /**
     * isTuiSong picks between two cache modes, and the cache is cleared on every call. The three
     * named JavaScript interfaces are removed only on API levels 11 to 16. The mixed-content
     * setting applies from API 21 on.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public void setWebViewSetting(WebView wv, boolean isTuiSong) {
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(com.tencent.smtt.sdk.WebSettings.ZoomDensity.CLOSE);
        if (isTuiSong) {
            webSettings.setCacheMode(2);
        } else {
            webSettings.setCacheMode(-1);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(true);
        wv.clearCache(true);
        wv.setFocusable(true);
        if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
            wv.removeJavascriptInterface("searchBoxJavaBridge_");
            wv.removeJavascriptInterface("accessibility");
            wv.removeJavascriptInterface("accessibilityTraversal");
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets HTTPS pages load some passive HTTP resources but blocks active ones.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void setOtherPayShareState(CartItemResponce obj) {
        // Each share code is parsed from a string into an int. A parse failure is swallowed after
        // the new array was assigned, so later slots stay 0. For example, ["1", "x", "3"] gives
        // [1, 0, 0]. Null share data keeps the previous shareState.
        try {
            if (obj.getShareData() == null) {
                return;
            }
            shareState = new int[obj.getShareData().length];
            for (int i = 0; i < shareState.length; i++) {
                shareState[i] = Integer.valueOf(obj.getShareData()[i]).intValue();
            }
        } catch (Exception e) {
        }
    }

    public void setOtherPayShareState2(List<String> shareData) {
        // Uses the same parsing for a List. Null input returns before shareState is touched, and a
        // bad entry leaves the rest of the new array at 0.
        if (shareData == null) {
            return;
        }
        try {
            shareState = new int[shareData.size()];
            for (int i = 0; i < shareState.length; i++) {
                shareState[i] = Integer.valueOf(shareData.get(i)).intValue();
            }
        } catch (Exception e) {
        }
    }

    public Movie movie;

    public String headIcon;

    private Timer mTimer;

    /**
     * Created while the object is being built, so it uses that thread's Looper. startTimer posts
     * every tick through it.
     */
    public Handler mHandler = new Handler();

    /**
     * The countdown listeners registered with the shared timer. timeNotify reads a copy of this
     * list, so listeners can remove themselves during a tick.
     */
    private ArrayList<UpdateTimeInterface> mTs = new ArrayList();

    /**
     * The count of activities started but not yet stopped, used by the statistics callbacks.
     * activityCount keeps a separate count for the customer-service notification toggle.
     */
    private int mFinalCount;
    private boolean sdkInited;

    private void initException() {
        // Replaces the process-wide default handler for uncaught exceptions on every thread.
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));
    }

    public long appCreateTime;

    public ACache mCache;

    public MonitoHomeReceiver mHomeBroadcastReceiver;

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed right after the base context is attached, before onCreate or other
        // code can load classes from secondary dex files.
        super.attachBaseContext(base);

        MultiDex.install(this);
        fixOppoAssetManager();
    }

    private void fixOppoAssetManager() {
        // Only for the two device model strings checked here, it sets via reflection the static
        // MAX_FINALIZE_NANOS in java.lang.Daemons to 60 seconds in nanoseconds. Each of the three
        // reflection failures is logged and then ignored.
        String model = SystemUtils.getSystemModel();
        if (!TextUtils.isEmpty(model)) {
            if (model.toUpperCase().contains("OPPO R9") || model.toUpperCase().contains("OPPO A5")) {
                try {
                    Class<?> mDaemonsClass = Class.forName("java.lang.Daemons");
                    Field field = mDaemonsClass.getDeclaredField("MAX_FINALIZE_NANOS");
                    field.setAccessible(true);
                    field.set(null, 60000000000L);
                } catch (ClassNotFoundException e) {
                    Logger.e("ClassNotFoundException:" + e.getMessage());
                    e.printStackTrace();
                } catch (NoSuchFieldException e2) {
                    Logger.e("NoSuchFieldException:" + e2.getMessage());
                    e2.printStackTrace();
                } catch (IllegalAccessException e3) {
                    Logger.e("IllegalAccessException:" + e3.getMessage());
                    e3.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appInstance is set before any other setup, so code that calls getAppInstance during HTTP
        // setup gets this object. The heavier SDK setup waits for initSdk.
        appCreateTime = System.currentTimeMillis();

        appInstance = this;
        HttpHelper.initRxHttp(this);
    }

    public void initSdk() {
        // Once a process: HomeActivity, which calls it, is created again when a push or a link
        // opens it. mainOnCreate and workOnCreate run only in the main process, while
        // initWebView runs in every process.
        if (sdkInited) {
            return;
        }
        sdkInited = true;
        if (AppUtils.isAppMainProcess(getPackageName())) {
            mainOnCreate();
            workOnCreate();
        }

        initWebView();
    }

    private void initWebView() {
        // Android 9.0 起其它进程的WebView需要单独的数据目录
        if (Build.VERSION.SDK_INT >= 28) {
            if (!AppUtils.isAppProcess()) {
                String processName = AppUtils.getAppName();
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void mainOnCreate() {
        // The steps run in order on the calling thread. requestServiceTime is last, and its
        // callback later loads the registration id, start data and payment types.
        DANUtils.init(appInstance);
        getGif();
        initQiYu();
        initStatistics();
        initLogReportSDK();
        requestServiceTime();
    }

    /**
     * 需要子线程完成的操作
     */
    private void workOnCreate() {
        // The action runs on the RxJava io scheduler, and nothing waits for it. mShard, mCache and
        // mHomeBroadcastReceiver stay null until it finishes, so main-thread code that runs
        // earlier sees null.
        Completable
                .fromAction(() -> {
                    ImageLoader.instance().init(new GlideImageLoaderStrategy());
                    ViewTarget.setTagId(R.id.glide_tag);

                    Logger.init(LOG_TAG)
                            .methodCount(3)
                            .hideThreadInfo()
                            .logLevel(LogLevel.NONE)
                            .methodOffset(2);

                    initJPush();
                    if (TeaAgentUtil.isTouTiaoChannel(this)) {
                        initTouTiaoSdk();
                    }
                    mShard = getSharedPreferences("mainappmkf", MODE_PRIVATE);
                    mCache = ACache.get(this);
                    try {
                        Class.forName("android.os.AsyncTask");
                    } catch (Throwable ignore) {
                    }
                    String currVersion = getVersion();
                    SharedSetting.setVersionName(appInstance, currVersion);

                    SharedSetting.setStartTime(appInstance, System.currentTimeMillis());
                    ToastUtils.init(appInstance);
                    initException();
                    initUmengSDK();

                    // Listens for ACTION_CLOSE_SYSTEM_DIALOGS on the application context.
                    // unRegisterHomeBroad undoes this and clears the field.
                    mHomeBroadcastReceiver = new MonitoHomeReceiver();
                    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    getApplicationContext().registerReceiver(mHomeBroadcastReceiver, intentFilter);
                    TimeServer.sendTimeBroadCast(appInstance);
                })
                .subscribeOn(Schedulers.io()).subscribe();
    }

    private void initUmengSDK() {
        // The channel comes from Util.getChannel. Automatic page collection is turned off in
        // favour of the manual legacy mode, and uncaught exceptions are reported.
        UMConfigure.setLogEnabled(false);

        UMConfigure.init(this, "YOUR_UMENG_APPKEY", Util.getChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    private void initStatistics() {
        // Runs only in the app's own process. The lifecycle counter is set up before
        // AnalysisManager.init, and each AnalysisManager hook then forwards to the matching
        // AsyncHttpClient or AnalysisHttpClient call.
        if (!AppUtils.isAppProcess()) {
            return;
        }
        initBackgroundCallBack();

        //初始化AsyncHttpClient
        AsyncHttpClient.init();

        AnalysisManager.init(this);
        AnalysisManager.setSessionDelayTime(15 * 60 * 1000);//十五分钟内的切换属于同一session

        AnalysisManager.setRequestActionPage(new RequestActionPage() {
            @Override
            public void action(long inTime, RequestParams params) {
                AsyncHttpClient.actionPage(inTime, params);
            }
        });
        AnalysisManager.setRequestActionEvent(new RequestActionEvent() {
            @Override
            public void actionEvent(RequestParams params) {
                AsyncHttpClient.eventAction(params);
            }
        });
        AnalysisManager.setRequestSessionIdChange(new RequestSessionIdChange() {
            @Override
            public void onSessionIdChanged(long inTime, long outTime) {
                AsyncHttpClient.caseSessionId(inTime, outTime);
            }
        });
        AnalysisManager.setUploadActionEvent(new UploadActionEvent() {
            @Override
            public void actionUpload(EventUploadBean bean) {
                AnalysisHttpClient.uploadEvent(bean);
            }
        });
        AnalysisManager.setHealthBeatAction(new HealthBeatAction() {
            @Override
            public void healthHeatAction() {
                AnalysisHttpClient.sendHealthBeat();
            }
        });
    }

    private void initBackgroundCallBack() {
        resetLastTime();
        // mFinalCount counts activities that are started but not stopped. Going from 0 to 1 marks
        // a return to the foreground, and the session is checked against the time saved when the
        // count last fell from 1 to 0. Moving between activities starts the next one before
        // stopping the previous one, so the count stays above zero. resetLastTime zeroes
        // background_time, so the first start reports an out time of 0. The log session is
        // renewed after 30 s in the background. HomeActivity, which calls initSdk, is started already.
        mFinalCount = 1;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mFinalCount++;
                if (mFinalCount == 1) {
                    //说明从后台回到了前台
                    AppLifecycleRecord.getInstance().appStart(TraceUtil.getBaseCbdAnalysis
                            (getApplicationContext()), getApplicationContext());

                    long outTime = SPUtils.get("background_time", 0L, getApplicationContext());//上个activity退到后台的时间
                    AsyncHttpClient.caseSessionId(System.currentTimeMillis(), outTime);
                    LogUtils.cancelSessionTimer();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mFinalCount--;
                if (mFinalCount == 0) {
                    //说明从前台回到了后台
                    AppLifecycleRecord.getInstance().appStop(TraceUtil.getBaseCbdAnalysis(getApplicationContext()), getApplicationContext());
                    SPUtils.put("background_time", System.currentTimeMillis(), getApplicationContext());
                    LogUtils.startSessionTimer();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void resetLastTime() {
        // Zeroes the last-click and background timestamps, so the first foreground return after a
        // cold start reports an out time of 0.
        SPUtils.put("last_click_time", 0L, getApplicationContext());
        SPUtils.put("background_time", 0L, getApplicationContext());
    }

    private void initTouTiaoSdk() {
        // Called only for the channel that TeaAgentUtil recognizes. The app name and channel are
        // passed into the config before init.
        TeaAgent.init(TeaConfigBuilder.create(getApplicationContext())
                .setAppName("sdjj") // 设置业务名
                .setChannel(Util.getChannel(this)) // 设置渠道
                .setAid(0) // 设置aid
                .createTeaConfig());
        TeaAgent.setDebug(true);
    }

    // 初始化七鱼
    private void initQiYu() {
        // activityCount starts at 1 for the same reason as mFinalCount. Notifications are turned
        // on when the count drops to 0 and off for any other stop. A false result from
        // Unicorn.init is only logged, and the callbacks are still registered.
        try {
            if (!Unicorn.init(this, "YOUR_QIYU_APPKEY", options(), new UILImageLoader(this))) {
                Log.w(LOG_TAG, "initFragment qiyu sdk error!");
            }
            activityCount = 1;
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    ++activityCount;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    --activityCount;
                    if (activityCount == 0) {//应用已退到后台
                        Unicorn.toggleNotification(true);
                    } else {
                        Unicorn.toggleNotification(false);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        } catch (Exception e) {
            Log.w(LOG_TAG, "initFragment qiyu sdk error!");
        }
    }

    private YSFOptions options() {
        // The right avatar is first set to the bundled asset and then replaced by the cached user
        // avatar URL when one exists. The sound URI points to the raw "msg" resource of this
        // package.
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.drawable.sdjj_icon;//状态栏图标id(R图片id)。
        options.statusBarNotificationConfig.notificationEntrance = HomeActivity.class;//点击通知要打开的Activity
        options.statusBarNotificationConfig.notificationSound = "android.resource://com.app.shanjiang/raw/msg";
        options.savePowerConfig = new SavePowerConfig();

        options.uiCustomization = new UICustomization();
        options.uiCustomization.avatarShape = 1;
        options.uiCustomization.leftAvatar = "file:///android_asset/left_avatar.png";
        options.uiCustomization.rightAvatar = "file:///android_asset/right_avatar.png";

        String rightAvaterUrl = UserInfoCache.getInstance().getAvater(MainApp.this);
        options.uiCustomization.rightAvatar = TextUtils.isEmpty(rightAvaterUrl) ? "file:///android_asset/right_avatar.png" : rightAvaterUrl;

        options.uiCustomization.msgItemBackgroundLeft = R.drawable.qy_message_item_left_selector; // 左侧消息气泡背景
        options.uiCustomization.msgItemBackgroundRight = R.drawable.qy_message_item_right_selector; // 右侧消息气泡背景
        options.uiCustomization.msgBackgroundColor = getResources().getColor(R.color.qy_message_bg_color);
        options.uiCustomization.textMsgColorLeft = getResources().getColor(R.color.qy_message_left_tx_color);
        options.uiCustomization.textMsgColorRight = getResources().getColor(R.color.qy_message_right_tx_color);
        options.uiCustomization.textMsgSize = 13;
        return options;
    }

    private int activityCount;

    public static void consultService(final Context context, String userName,
                                      String sourceTitle, ProductDetail productDetail, ConsultSourceBean sourceBean) {
        // When the service is unavailable, a dialog is shown instead. If Util.isUnableNetwork
        // returns false it shows a network message, and otherwise it shows a binding message whose
        // positive button does nothing. When the service is available, the shop, staff, group and
        // VIP fields are copied only if sourceBean is present.
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!Util.isUnableNetwork(context)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNegativeButton("取消", null);
            }
            builder.show();
            return;
        }
        ConsultSource source = new ConsultSource(userName, sourceTitle, null);
        if (sourceBean != null) {
            source.shopId = sourceBean.getShopId();// 指定商户id
            source.staffId = sourceBean.getStaffId();// 指定客服
            source.groupId = sourceBean.getGroupId();// 指定客服群
            source.vipLevel = sourceBean.getVipLevel();
        }
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(context, sourceTitle, source);
    }

    private void requestServiceTime() {
        // Only an HTTP 200 with a parsable "result" value goes on. It sets the server time, then
        // loads the registration id, the start data (only below API 23) and the payment types. A
        // JSON error skips every later step, and a failure does nothing.
        new com.loopj.android.http.AsyncHttpClient().get(this, APIManager.TIMEURL, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (statusCode == 200) {
                    try {
                        JSONObject obj = new JSONObject(responseString);
                        MainApp.this.setSTime(obj.getLong("result"));
                        MainApp.this.initRegistrationId();
                        if (Build.VERSION.SDK_INT < 23) {
                            MainApp.this.loadStartData();
                        }
                        MainApp.this.getPayType();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void initRegistrationId() {
        // Reads "registrationId" with MODE_MULTI_PROCESS on API levels above 10 so that values
        // written by other processes are seen. An empty id is not copied.
        String registrationId = getSharedPreferences("com.app.shanjiang",
                Build.VERSION.SDK_INT > 10 ? MODE_MULTI_PROCESS : MODE_PRIVATE).getString("registrationId", "");
        if (!Util.isEmpty(registrationId)) {
            Util.putRegistrationId(this, registrationId);
        }
    }

    private void initJPush() {
        // The registration ID is read before JPushInterface.init runs, and the verification SDK is
        // set up right after push.
        Logger.e("JPushInterface.getRegistrationID==>" + JPushInterface.getRegistrationID(getApplicationContext()));
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);

        setStyleBasic();
    }

    private void setStyleBasic() {
        // Registered as builder id 1. Notifications clear themselves when tapped and play the
        // default sound.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.sdjj_icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    public String getShop_id() {
        // Read from preferences on every call, with no cache. A missing value gives "".
        return (String) SpUtil.getParam(this, "mkf_shop_id", "", "com.app.shanjiang.main.user");
    }

    public String getUser_id() {
        // Loaded from the "mkf_user_id" preference while the field is empty. This is why setting
        // it to "" does not keep it empty.
        if (TextUtils.isEmpty(user_id)) {
            user_id = (String) SpUtil.getParam(this, "mkf_user_id", "", "com.app.shanjiang.main.user");
        }
        return this.user_id;
    }

    public String getUser_name() {
        if (TextUtils.isEmpty(user_name)) {
            user_name = (String) SpUtil.getParam(this, "user_name", "", "com.app.shanjiang.main.user");
        }
        return this.user_name;
    }

    public Movie getMovie() {
        return this.movie;
    }

    public void setMovie(Movie mMovie) {
        this.movie = mMovie;
    }

    public ArrayList<OrderItem> getBargainGoodsList() {

        return this.bargainGoodsList;
    }

    public ArrayList<OrderItem> getOrderGoodsList(boolean isBargainGoods) {
        // true selects the bargain list, and false selects the normal cart, which may be reloaded
        // from the database.
        return isBargainGoods ? getBargainGoodsList() : getOrderList();
    }

    public ArrayList<OrderItem> getOrderList() {
        // Reloads from CbdCart rows only when the list is empty and a user id exists, so an empty
        // list can fill up again just by being read. Each row is added to the list and then filled
        // with the same field mapping as resetOrderList.
        if ((this.orderGsList == null || this.orderGsList.isEmpty()) && !TextUtils.isEmpty(getUser_id())) {
            this.orderGsList.clear();
            List<CbdCart> mcs = getDaoSession(this).getCbdCartDao().findByCarts(user_id);
            if (mcs != null && mcs.size() > 0) {
                for (CbdCart cbdCart : mcs) {
                    OrderItem item = new OrderItem();
                    this.orderGsList.add(item);
                    item.keyId = cbdCart.getId();
                    item.gsDesc = cbdCart.getGoodsName();
                    item.gsId = String.valueOf(cbdCart.getGoodsId());
                    item.gsImgSmallUrl = cbdCart.getImgUrl();
                    item.colorIndex = Integer.parseInt(cbdCart.getColor());
                    item.sizeIndex = Integer.parseInt(cbdCart.getSize());
                    item.num = cbdCart.getNum();
                    item.specId = cbdCart.getSpecId();
                    int isSele = cbdCart.getIsSele();
                    boolean selected = true;
                    if (isSele != 1) {
                        selected = false;
                    }
                    item.isSele = selected;
                    item.source = cbdCart.getSource();
                }
            }
        }
        return this.orderGsList;
    }

    public int getShopCarGoodsTotalCount() {
        // Sums num across rows, so two rows with num 1 and 3 give 4. Reading it can trigger the
        // database reload in getOrderList.
        int sum = 0;
        List<OrderItem> cartItems = getOrderList();
        if (cartItems != null && cartItems.size() > 0) {
            for (OrderItem oi : cartItems) {
                sum += oi.num;
            }

        }
        return sum;
    }

    /**
     * 获取屏幕的宽度
     *
     * @return
     */
    public int getScreenWidth() {
        // Reads the current metrics each time, unlike the cached static dm.
        DisplayMetrics dm = getAppInstance().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度
     *
     * @return
     */
    public int getScreenHeight() {
        DisplayMetrics dm = getAppInstance().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public void returnToHome(Context context, boolean isPay) {
        // returnHome is set whether or not isPay is true. Only a paid return starts HomeActivity
        // with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance forward and finishes the
        // activities above it.
        returnHome = true;
        if (isPay) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Decodes the raw GIF only once and keeps it in movie. The stream is closed in finally even
     * when decoding throws.
     */
    @SuppressLint({"ResourceType"})
    public Movie getGif() {
        if (getMovie() == null) {
            InputStream is = getResources().openRawResource(R.drawable.animated_gif);
            try {
                movie = Movie.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            setMovie(movie);
        } else {
            movie = getMovie();
        }
        return movie;
    }

    public void showPayDialog(Context context, final TextView tvText, final ImageView ivIcon) {
        // Returns without showing anything until payment types have loaded. The chosen pay way is
        // stored in orderDetailPayType, and the icon and text views are updated.
        List<PayTypeResponce.PayData> payList = this.payList;
        if (payList == null) {
            return;
        }
        mPayWayDialog = new PayWayDialog(context, payList, new PayWayDialog.OnPayWayChooseListener() {
            public void OnPayWayChoose(int payWayChoose, String payWayDesc, int payTypeChoose) {
                orderDetailPayType = payWayChoose;
                setLayoutPayIcon(ivIcon, orderDetailPayType);
                tvText.setText(payWayDesc);
            }
        });
        mPayWayDialog.show();
    }

    public DataEncoderImpl dataEncoderImpl;

    public DataEncoderImpl getDataEncoderInstance() {
        // Created on the first request and reused afterwards.
        if (dataEncoderImpl == null) {
            dataEncoderImpl = new DataEncoderImpl();
        }
        return dataEncoderImpl;
    }

    private Order talkingDataOrder;

    public Order getTalkingDataOrder() {
        return this.talkingDataOrder;
    }

    public void setTalkingDataOrder(Order order) {
        this.talkingDataOrder = order;
    }

    private TouTiaoOrderModel touTiaoModel;

    public void setOrderModel(TouTiaoOrderModel model) {
        this.touTiaoModel = model;
    }

    public TouTiaoOrderModel getOrderModel() {
        return this.touTiaoModel;
    }

    public String getGoodsLastPageCodes() {
        // Walks from the newest activity back to the first MainActivity, then joins page codes
        // with "|" and drops the trailing one. For example, [MainActivity, A, B] with codes "p1"
        // and "p2" gives "p2|p1". Every activity above MainActivity is cast to AnalysisActivity,
        // so other types throw ClassCastException.
        StringBuilder builder = new StringBuilder();
        if (allActivitys.size() > 0) {
            for (int i = allActivitys.size() - 1; i >= 0; i--) {
                Activity activity = allActivitys.get(i);
                if (activity instanceof MainActivity) {
                    break;
                }
                builder.append(getGoodsPageCode((AnalysisActivity) activity));
                builder.append("|");
            }
        }
        String pageCodes = "";
        if (builder.length() > 0 && builder.toString().contains("|")) {
            pageCodes = builder.substring(0, builder.lastIndexOf("|"));
        } else {
            pageCodes = builder.toString();
        }
        return pageCodes;
    }

    private String getGoodsPageCode(AnalysisActivity activity) {
        // Returns the "page" field of the last page-code JSON, or "" for invalid JSON. An empty
        // code throws IllegalArgumentException, which the JSONException handler does not catch, so
        // it reaches getGoodsLastPageCodes.
        String pageCode = "";
        if (activity instanceof AnalysisActivity) {
            try {
                String lastPageCode = activity.getLastPageCode(activity);
                if (TextUtils.isEmpty(lastPageCode)) {
                    throw new IllegalArgumentException("lastPageCode is not be null");
                }
                pageCode = new JSONObject(lastPageCode).optString("page");
            } catch (JSONException e) {
                e.printStackTrace();
                pageCode = "";
            }
        }
        return pageCode;
    }

    /**
     * 初始化日志接口
     */
    protected void initLogReportSDK() {
        // On a first run, when either saved UUID is empty, both are saved without a report. Later
        // a changed UUID sets the flag to 1 for the first, 2 for the second or 3 for both, saves
        // the new values and logs the old and new pairs. A non-empty token is always saved, and a
        // change is reported only when an earlier token existed.
        LogReportAPI.init(this);
        String saveuuid1 = SPUtils.get("UUID_1", "", this);
        String saveuuid2 = SPUtils.get("UUID_2", "", this);
        String uuid_1 = Util.getUUID(this);
        String uuid_2 = UUID.getUUID();
        if (TextUtils.isEmpty(saveuuid1) || TextUtils.isEmpty(saveuuid2)) {
            SPUtils.put("UUID_1", uuid_1, this);
            SPUtils.put("UUID_2", uuid_2, this);
        } else {
            if ((!TextUtils.isEmpty(uuid_1) && !uuid_1.equals(saveuuid1)) || (!TextUtils.isEmpty(uuid_2) && !uuid_2.equals(saveuuid2))) {
                int uuid_flag = 0;
                if (!uuid_1.equals(saveuuid1)) {
                    uuid_flag = 1;
                }
                if (!uuid_2.equals(saveuuid2)) {
                    uuid_flag = 2;
                }
                if (!uuid_1.equals(saveuuid1) && !uuid_2.equals(saveuuid2)) {
                    uuid_flag = 3;
                }
                SPUtils.put("UUID_1", uuid_1, this);
                SPUtils.put("UUID_2", uuid_2, this);

                JSONObject uuidObject = new JSONObject();
                try {
                    uuidObject.put("old_uuid_1", saveuuid1);
                    uuidObject.put("new_uuid_1", uuid_1);
                    uuidObject.put("old_uuid_2", saveuuid2);
                    uuidObject.put("new_uuid_2", uuid_2);
                    uuidObject.put("uuid_flag", uuid_flag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                logReport("APP_UUID_INFO", uuidObject.toString());
            }

        }

        String token = UserInfoCache.getInstance().getToken(getAppInstance());
        String tokenSave = SPUtils.get("token", "", this);
        if (!TextUtils.isEmpty(token)) {
            SPUtils.put("token", token, this);
            if (!TextUtils.isEmpty(tokenSave) && !token.equals(tokenSave)) {
                JSONObject tokenObject = new JSONObject();
                try {
                    tokenObject.put("old_token", tokenSave);
                    tokenObject.put("new_token", token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                logReport("APP_TOKEN_INFO", tokenObject.toString());
            }
        }

    }

    private void logReport(String msg, String data) {
        // Fills one record from the version, channel, device id, system version, user id and
        // network state, then stores it through LogReportAPI.saveLogicLogInfo.
        LogInfo loginfo = new LogInfo();
        loginfo.setAppVer(MainApp.getVersion());
        loginfo.setLogType("3");
        loginfo.setLogLevel("2");
        loginfo.setOs("android");
        loginfo.setChan(Util.getChannel(MainApp.getAppInstance()));
        loginfo.setData(data);
        loginfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
        loginfo.setMsg(msg);
        loginfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
        loginfo.setSysVer(LogUtils.getDeviceVersion());
        loginfo.setUid(MainApp.getAppInstance().getUser_id());
        loginfo.setNetType(DeviceHelper.getInstance(this).getNetworkState());
        LogReportAPI.saveLogicLogInfo(loginfo);
    }

    private StartResponseService mStartResponseService;

    public StartResponseService getStartResponseService() {
        // Created on the first request and then reused.
        if (mStartResponseService == null) {
            mStartResponseService = new StartResponseServiceImpl();
        }
        return this.mStartResponseService;
    }

    /**
     * notifyData is called after a successful payment-type response, and error is called when the
     * request fails. A non-success response calls neither.
     */
    public static interface PaymentDataObservable {
        public void notifyData(PayTypeResponce t);
        public void error();
    }

    public static void debugLog(String tag, String msg) {
    }

    private void initLeakCanary() {
    }

    /**
     * Starts as "" and is changed only by setToken. It is separate from the token that
     * initLogReportSDK reads from UserInfoCache.
     */
    private String mToken = "";

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getToken() {
        return mToken;
    }

}
