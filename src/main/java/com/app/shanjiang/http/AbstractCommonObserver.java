/*
 * Handles the result of one API call for a screen: doOnNext hides any loading view or dialog and
 * checks BaseBean responses for a result other than "1" and for the "-1000" sub-code before
 * handing the value to the subclass's onSuccess. doOnError shows a toast and a failure page, then
 * calls onError. Along the way it counts selected API names as Umeng events, writes API request
 * records through HttpEventListener and writes error LogInfo entries through LogReportAPI.
 * mApiName ties these together as the event-map key, the URL in both kinds of log and the trigger
 * for logout. Constructors without an apiName leave it null, so event counting, the failing-result
 * log and the LogInfo entry are skipped, though API exceptions are still recorded without a URL.
 */
package com.app.shanjiang.http;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.base.BaseObserver;
import com.allen.library.exception.ApiException;
import com.allen.library.utils.ToastUtils;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.LogLevel;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.TraceUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit2.HttpException;

/**
 * 普通的网络访问    同一管理网络状态码
 */
public abstract class AbstractCommonObserver<T> extends BaseObserver<T> {
    /**
     * Maps the exact API name given as mApiName to the Umeng event id it is counted under; names
     * missing from this map are never reported by onEventValue.
     */
    private static Map<String, String> BLACK_LIST_MAP = new HashMap<>();

    static {
        BLACK_LIST_MAP.put("version/order/add", "orderCommit");
        BLACK_LIST_MAP.put("/Safe/goodsInfo", "goodsDetail");
        BLACK_LIST_MAP.put("version/goods/secondDetail", "goodsDetailSecond");
        BLACK_LIST_MAP.put("version/cart/getCartItem", "shopCart");
        BLACK_LIST_MAP.put("version/Order/wxpay", "wxpay");
        BLACK_LIST_MAP.put("version/Order/alipay", "alipay");
        BLACK_LIST_MAP.put("version/Home/goodsList", "goodsList");

        BLACK_LIST_MAP.put("version/Home/classifyList", "classifyList");
        BLACK_LIST_MAP.put("version/Goods/homeGoods", "homeGoods");
        BLACK_LIST_MAP.put("version/Goods/home_", "homeData");
        BLACK_LIST_MAP.put("version/Users/otherlogin", "otherLogin");
        BLACK_LIST_MAP.put("version/ResembleGoods/goodsList", "resembleGoodsList");
        BLACK_LIST_MAP.put("api.php?m=Safe&a=addrlist&nowpage=1", "addressList");
        // 启动接口
        BLACK_LIST_MAP.put("version/other/start", "start");
        BLACK_LIST_MAP.put("version/Cart/cartItem", "shopCartList");
        BLACK_LIST_MAP.put("version/Cart/addCart", "addCart");

    }

    /**
     * API path this observer serves; it is the event-map key, the URL in logs and the value that
     * decides logout on the "-1000" sub-code.
     */
    private String mApiName;
    private String mExceptionName;
    private Dialog mLoadDialog;
    /**
     * Defaults to true, so error toasts stay hidden unless a constructor is given false.
     */
    private boolean mHideErrorMessage = true;
    private View mLoadView;


    public AbstractCommonObserver(Context context, String apiName) {
        super(context);
        this.mApiName = apiName;
    }

    public AbstractCommonObserver(Context context, String apiName, String exceptionName) {
        super(context);
        this.mApiName = apiName;
        this.mExceptionName = exceptionName;
    }

    /**
     * Delegates with hideErrorMessage true, which matches the field's default.
     */
    public AbstractCommonObserver(Context context, Dialog dialog, String apiName) {
        this(context, dialog, true, apiName);
    }

    /**
     * Leaves mApiName null, so this instance is not counted in onEventValue and its result log and
     * LogInfo entries are skipped.
     */
    public AbstractCommonObserver(Context context, Dialog dialog, boolean hideErrorMessage) {
        super(context);
        mLoadDialog = dialog;
        mHideErrorMessage = hideErrorMessage;
    }

    public AbstractCommonObserver(Context context, Dialog dialog, boolean hideErrorMessage, String apiName) {
        super(context);
        mLoadDialog = dialog;
        mHideErrorMessage = hideErrorMessage;
        this.mApiName = apiName;
    }

    /**
     * @param hideErrorMessage 是否隐藏错误信息
     */
    public AbstractCommonObserver(Context context, boolean hideErrorMessage, String apiName) {
        super(context);
        mHideErrorMessage = hideErrorMessage;
        this.mApiName = apiName;
    }


    /**
     * With a loadView set, errors replace it with a failure page whose click calls onFailureClick.
     */
    public AbstractCommonObserver(Context context, View loadView, String apiName) {
        super(context);
        this.mLoadView = loadView;
        this.mApiName = apiName;
    }

    /**
     * The default error hook only counts the failure as an "onError" event; a subclass that
     * overrides it without calling super drops that count.
     */
    protected void onError(String message) {
        onEventValue("onError", mApiName);
    }

    /**
     * 友盟打点
     */
    public static void onEventValue(String type, String url) {
        // Any exception from the analytics call is caught and logged, so a reporting failure does
        // not propagate into the observer callback.
        try {
            if (!TextUtils.isEmpty(url)) {
                if (BLACK_LIST_MAP.containsKey(url)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type);
                    // Example: url "version/Cart/addCart" records event "addCart" with attribute
                    // type=onError and value 1.
                    MobclickAgent.onEventValue(MainApp.getAppInstance(), BLACK_LIST_MAP.get(url), map, 1);
                }
            }
        } catch (Exception e) {
            Logger.e("onEventValue error");
        }

    }

    /**
     * 是否隐藏错误信息
     */
    @Override
    protected boolean isHideToast() {
        return mHideErrorMessage;
    }

    @Override
    public void doOnError(String error) {
        // A toast needs both toasts enabled and a non-empty message.
        if (!isHideToast()) {
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.showToast(error);
            }
        }

        if (mLoadView != null) {
            LoadViewHelper.showFailurePage(getContext(), mLoadView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFailureClick();
                }
            });
        }

        // The dialog (and the view, via LoadViewHelper) is hidden only when a dialog was given;
        // with only a loadView, the failure page set above stays visible.
        if (mLoadDialog != null) {
            LoadViewHelper.hideLoadView(mLoadView, mLoadDialog);
        }
        // Runs last, after the UI has been reset, so subclasses see the screen already in its
        // failure state.
        onError(error);
    }

    public void onFailureClick() {

    }

    protected abstract void onSuccess(T t);

    @Override
    public void doOnNext(T t) {
        // Stops before touching any UI when EmptyUtil reports the context empty.
        if (!EmptyUtil.isNotEmpty(getContext())) {
            return;
        }
        // Loading UI is hidden before the null check, so an empty response still clears it but
        // never reaches onSuccess.
        LoadViewHelper.hideLoadView(mLoadView, mLoadDialog);
        if (!EmptyUtil.isNotEmpty(t)) {
            return;
        }
        if (t instanceof BaseBean) {
            BaseBean bean = (BaseBean) t;
            // Any result other than the string "1" is logged with its message and sub-code and
            // counted as an "onNext" event, yet it still falls through to onSuccess unless the
            // token case below applies.
            if (!"1".equals(bean.getResult())) {
                saveApiRequestLog("result=" + bean.getResult() + "&message=" + bean.getMessage()
                        + "&subCode=" + bean.getSubCode() + "&uploadTime=" + System.currentTimeMillis());
                onEventValue("onNext", mApiName);
            }

            // Sub-code "-1000" with a failing result is traced with the user and both token
            // copies, and onSuccess is skipped; only the user-center API also logs the user out,
            // while other APIs just stop here.
            if ("-1000".equals(bean.getSubCode()) && !"1".equals(bean.getResult())) {
                TraceUtil.customTraceException(getContext(), "FUN_TYPE_TOKEN", "Token失效，退出登录", "subCode=>" + bean.getSubCode(), "result=>" + bean.getResult(),
                        "userId=>" + UserInfoCache.getInstance().getUserId(getContext()), "userName=>" + UserInfoCache.getInstance().getUserName(getContext()),
                        "tokenApp=>" + MainApp.getAppInstance().getToken(), "tokenCache=>" + UserInfoCache.getInstance().getToken(getContext()), "uploadTime=>" + System.currentTimeMillis(),
                        "url=>" + mApiName);
                String uri = "version/Users/center";

                if (uri.equals(mApiName)) {
                    Util.loginout(getContext());
                }
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnSubscribe(Disposable disposable) {

    }


    /**
     * Builds an ERROR LogInfo only for relative API names, since the URL is mApiName plus the
     * common params. respState stays "1" unless the cause is an HttpException, in which case the
     * ApiException code is stored and respState becomes "0".
     */
    private void saveLogInfo(ApiException e) {
        LogInfo logInfo = LogReportAPI.getBaseLogInfo(LogLevel.ERROR);
        if (logInfo == null || e == null) {
            return;
        }
        if (!TextUtils.isEmpty(mApiName) && !mApiName.startsWith("http")) {
            logInfo.setMsg(e.getMessage());
            logInfo.setUrl(mApiName + "?" + getCommonParams());
            logInfo.setRespState("1");
            if (e.getCause() instanceof HttpException) {
                logInfo.setStatCode(String.valueOf(e.getCode()));
                logInfo.setRespState("0");
            }
            // e.getCause() is non-null here because trackApiException returns before calling this
            // method when the cause is null.
            logInfo.setStack(getStackTrace(e.getCause()));
            logInfo.setLogType("1");
            LogReportAPI.saveLogInfo(logInfo);
        }
    }

    private void saveApiRequestLog(String log) {
        // Skips calls with no API name and calls to the excluded event host.
        if (TextUtils.isEmpty(mApiName) || mApiName.contains("http://appevent.example/")) {
            return;
        }
        HttpEventListener.saveApiRequestLog(mApiName, log);
    }

    /**
     * Joins the interceptor's common parameters as key=value pairs: the loop appends "&" after
     * each pair and the last one is removed. So {a=1, b=2} gives "a=1&b=2" (in the map's key-set
     * order), and an empty or missing map gives "".
     */
    private String getCommonParams() {
        if (HttpHelper.getsCommonParameterInterceptor() == null) {
            return "";
        }
        if (HttpHelper.getsCommonParameterInterceptor().getParameterMaps() == null) {
            return "";
        }

        Map<String, String> paramsMap = HttpHelper.getsCommonParameterInterceptor().getParameterMaps();
        StringBuilder sb = new StringBuilder();
        String key;
        for (Iterator iterator = paramsMap.keySet().iterator(); iterator.hasNext(); sb.append("&")) {
            key = String.valueOf(iterator.next());
            String value = paramsMap.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected void trackApiException(ApiException e) {
        super.trackApiException(e);
        // A null cause ends reporting here, after the superclass's own tracking.
        Throwable throwable = e.getCause();
        if (throwable == null) {
            return;
        }
        //接口异常上报
        HttpEventListener.saveApiRequestLog(mApiName, "API异常-" + e.getMessage() + "：" + getStackTrace(throwable));
        // IOException在HttpEventListener里单独处理了
        if (!(throwable instanceof IOException)) {
            saveLogInfo(e);
        }
    }

    /**
     * Renders the full stack trace into a string, closing the writer in finally even if printing
     * throws; throwable must be non-null.
     */
    private String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter printWriter = new PrintWriter(sw);
        try {
            throwable.printStackTrace(printWriter);
            return sw.toString();
        } finally {
            printWriter.close();
        }
    }
}
