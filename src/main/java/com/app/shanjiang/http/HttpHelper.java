/*
 * Builds the app's single OkHttp client, hands it to RxHttpUtils, and keeps the shared
 * query-parameter map that every request carries. A static block opens the client and trust-store
 * assets once, when the class is first used. initRxHttp then wires the interceptors, cookie store,
 * certificates and 20-second timeouts into the client. initRxHttp must run before
 * updateCommonParameter or updateMobileCommonParameter, because those write into the map held by
 * the interceptor it creates and do nothing while that is null. The map starts with the device
 * fields blank or "unknown", and updateMobileCommonParameter fills them in later.
 */
package com.app.shanjiang.http;

import android.app.Application;
import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.config.OkHttpConfig;
import com.allen.library.cookie.store.SPCookieStore;
import com.app.shanjiang.http.interceptor.BaseUrlInterceptor;
import com.app.shanjiang.http.interceptor.CommonParameterInterceptor;
import com.app.shanjiang.http.interceptor.DynamicParameterInterceptor;
import com.app.shanjiang.http.interceptor.ExceptionInterceptor;
import com.app.shanjiang.http.interceptor.GZipInterceptor;
import com.app.shanjiang.http.interceptor.ResponseInterceptor;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.pay.Keys;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.SystemUtils;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class HttpHelper {

    private static CommonParameterInterceptor sCommonParameterInterceptor;
    /**
     * Created by initRxHttp. Its map is the same object that updateCommonParameter mutates, so
     * later changes reach every following request.
     */
    public static CommonParameterInterceptor commonParameternterceptor;
    //获取证书
    private static InputStream mBksInputStream;  //客户端证书名字 client.p12
    private static InputStream mCerInputStream;  //server端证书名字 client.truststore


    static {
        // If opening fails, the error is only logged, and the stream that failed, plus any not yet
        // opened, stays null. initRxHttp passes both streams to setSslSocketFactory as they are.
        try {
            mBksInputStream = MainApp.getAppInstance().getResources()
                    .getAssets().open("client.p12");
            mCerInputStream = MainApp.getAppInstance().getResources()
                    .getAssets().open("client.truststore");
        } catch (IOException e) {
            Logger.e("IOException=" + e.toString());
        }
    }

    /**
     * 初始化网络请求
     *
     * @param application
     */
    public static void initRxHttp(Application application) {
        // 全局的请求参数，动态参数
        commonParameternterceptor = new CommonParameterInterceptor(getCommonParameters(application));
        // The cache is off and cookies persist in SharedPreferences through SPCookieStore. The
        // certificate streams opened in the static block are used here.
        OkHttpClient okHttpClient = new OkHttpConfig.Builder(application)
                .setAddInterceptor(new BaseUrlInterceptor(),
                        new DynamicParameterInterceptor(), commonParameternterceptor,// 参数公共拦截器
                        new ResponseInterceptor(),
                        new ExceptionInterceptor(),
                        new GZipInterceptor()
                )
                .setCache(false) //配置缓存
                .setCookieType(new SPCookieStore(application))//使用sp保持cookie
                //https证书
                .setSslSocketFactory(mBksInputStream, Keys.MKF_CA_CODE, mCerInputStream)//配置https证书

                .setReadTimeout(20)//全局的读取超时时间
                .setWriteTimeout(20)//全局的写入超时时间
                .setConnectTimeout(20)//全局的连接超时时间
                .setDebug(false)//可以时候log打印
                .eventListenerFactory(HttpEventListener.FACTORY)//监听Http请求
                .build();

        // The base URL is JsonRequest.HOST with the literal "api.php?" removed, so a host of the
        // form prefix + "api.php?" becomes just prefix. The client built above then serves every
        // RxHttpUtils call.
        RxHttpUtils.getInstance()
                .init(application)
                .config()
                .setBaseUrl(JsonRequest.HOST.replace("api.php?", ""))
                .setOkClient(okHttpClient);

    }


    /**
     * 更新请求参数
     *
     * @param key
     * @param value
     */
    public static void updateCommonParameter(String key, String value) {
        // The empty check means a put happens only once getCommonParameters has filled the map,
        // which is after initRxHttp; earlier calls are silently dropped. An existing key is
        // overwritten, and a new key is added and sent on every later request.
        if (null != commonParameternterceptor && !commonParameternterceptor.getParameterMaps().isEmpty()) {
            commonParameternterceptor.getParameterMaps().put(key, value);
        }
    }

    /**
     * 设置默认参数
     *
     * @return Map<String, String>
     */
    public static Map<String, String> getCommonParameters(Context context) {
        // A new HashMap is built on each call, so the entries are sent in hash order, not
        // alphabetical order. The device-specific keys start blank or "unknown" until
        // updateMobileCommonParameter replaces them.
        Map<String, String> map = new HashMap<>();
        map.put("os", "android");//操作系统
        map.put("g", getVersionParam());//版本控制参数
        map.put("uuid", "unknown");//设备唯一标识码
        map.put("android_id", "");//安卓id
        map.put("channel", Util.getChannel(context));//渠道号
        map.put("scope_code", MainApp.getAppInstance().getScopeCode() + "");//批次号
        map.put("res", "");//分辨率
        map.put("version", MainApp.getVersion());//版本号
        map.put("system_version", "");//系统版本号
        map.put("system_model", "");//手机型号
        map.put("app_type", "3");//app类型
        return map;
    }

    /**
     * 更新自动设备参数
     */
    public static void updateMobileCommonParameter() {
        // Each call goes through updateCommonParameter, so this has effect only after initRxHttp.
        updateCommonParameter("uuid", Util.getUUID(MainApp.getAppInstance()));
        updateCommonParameter("android_id", Util.getAndroidId(MainApp.getAppInstance()));
        updateCommonParameter("res", MainApp.getResolution());//分辨率
        updateCommonParameter("system_version", SystemUtils.getSystemVersion());//系统版本号
        updateCommonParameter("system_model", StringUtils.replaceSpecialStr(SystemUtils.getSystemModel()));//手机型号
    }


    /**
     * 获取版本参数
     *
     * @return "Api" 加上以下划线分隔的版本号
     */
    public static String getVersionParam() {
        // Dots become underscores, e.g. version "3.4.1" gives "Api3_4_1".
        return "Api" + MainApp.getVersion().replace('.', '_');//版本
    }

    /**
     * @description: 获取 CommonParameterInterceptor
     **/
    static CommonParameterInterceptor getsCommonParameterInterceptor() {
        // Null until initRxHttp has run.
        return commonParameternterceptor;
    }
}
