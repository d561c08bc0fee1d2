/*
 * Device queries and app-level actions: reading Android build fields, recognising OPPO devices,
 * finishing a WeChat payment flow that was flagged in preferences, and switching the server
 * setting followed by a forced restart. The two payment checks share the "oppo_wx_pay_success"
 * flag and clear it before acting, so whichever runs first consumes it and a pending result is
 * handled once. changeServer writes the new setting, then on a worker thread logs out, schedules
 * StartupActivity and kills the process.
 */
package com.app.shanjiang.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ThreadUtil;

public class SystemUtils {
    private final static String OPPO = "OPPO";
    private final static String OPPO_R9 = "OPPOR9s";

    /**
     * Delay in milliseconds between killing the process and the alarm that relaunches
     * StartupActivity.
     */
    private static final long DELAYED_TIME = 1000;
    /**
     * Wait in milliseconds on the worker thread before the logout and restart begin.
     */
    private static final long SLEEP_TIME = 3 * 1000;

    /**
     * 获取当前手机系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 判断OPPO手机
     */
    public static boolean isOPPO() {
        // Compares the brand ignoring case, so "oppo" and "OPPO" both match.
        return getDeviceBrand().equalsIgnoreCase(OPPO);
    }

    /**
     * 检测是否为OPPO R9手机系统
     */
    public static boolean isOppoR9() {
        // The model is stripped of spaces and other filtered characters, then compared exactly and
        // with case, so "OPPO R9s" matches but "OPPO R9S" does not.
        return EmptyUtil.isNotEmpty(getSystemModel()) && StringUtils.replaceSpecialStr(getSystemModel()).equals(OPPO_R9);
    }

    /**
     * oppo检测是否微信支付成功
     */
    public static void checkOPPOWxPaySuccess(Context context) {
        try {
            // A stored value that is not a Boolean makes the cast throw, and the catch below only
            // logs it.
            boolean wxPaySuccess = (boolean) SPUtils.get(context, "oppo_wx_pay_success", false);
            if (wxPaySuccess) {
                String deposite_no = MainApp.getAppInstance().getOrder_no();
                // The flag is cleared before the activity starts, so a later check does not open
                // it a second time.
                SPUtils.put("oppo_wx_pay_success", false);
                WithdrawDepositActivity.star(context, false, deposite_no);
                EventPublish.sendEvent(new Event<>(65560));
            }
        } catch (Exception e) {
            Log.d("jump", e.getMessage());
        }

    }

    /**
     * oppo检测是否微信h5支付成功后加载h5界面
     */
    public static void checkH5OPPOWxPaySuccess(Context context) {
        try {
            boolean wxPaySuccess = (boolean) SPUtils.get("oppo_wx_pay_success", false);
            if (wxPaySuccess) {
                String accessUrl = MainApp.getAppInstance().getH5PaySuccesslinkUrl();
                SPUtils.put("oppo_wx_pay_success", false);
                if (EmptyUtil.isNotEmpty(accessUrl)) {
                    PromotionDetailActivity.start(context, accessUrl, null);
                    // The URL is cleared after use. When it was empty, the flag is still cleared
                    // and nothing opens.
                    MainApp.getAppInstance().setH5PaySuccesslinkUrl(null);
                }
            }
        } catch (Exception e) {
            Log.d("jump", e.getMessage());
        }
    }

    //切换服务器
    public static void changeServer(Context context) {
        android.content.SharedPreferences settings = context.getSharedPreferences("mainappmkf", 0);
        // A missing value reads as 1, so the first switch stores 2; any stored value other than 1
        // becomes 1.
        int innerOrOuter = settings.getInt("InnerOrOuter", 1);
        innerOrOuter = (innerOrOuter == 1 ? 2 : 1);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("InnerOrOuter", innerOrOuter);
        editor.apply();
        ToastUtils.showToast("服务器切换成功，请等待App自动重启！");
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(SLEEP_TIME);
                Util.loginout(context.getApplicationContext());
                Intent intent = new Intent(context.getApplicationContext(), StartupActivity.class);
                PendingIntent restartIntent = PendingIntent.getActivity(
                        context.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                //取到AlarmManager服务
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The alarm must be set before the process is killed. If AlarmManager is null, no
                // relaunch is scheduled but the process is still killed.
                if (mgr != null) mgr.set(AlarmManager.RTC, System.currentTimeMillis() + DELAYED_TIME, restartIntent);
                // 杀死该应用进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }


}
