/*
 * Shows toasts through one reused Toast and the application context. init must run first; before
 * it, every showToast call does nothing. Calls from background threads are re-posted to the main
 * thread.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 全局 Toast：MainApp 启动时 init，之后任何线程都可直接 showToast（在主线程显示）。同一个 Toast 复用，新内容替换旧内容
 */
public class ToastUtils {

    private static Context sContext;

    private static Toast sToast;

    /**
     * Bound to the main looper so background calls can hand their work over.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 空内容不提示
     */
    public static void showToast(final String msg) {
        // Checked before the thread hop, so nothing is posted when there is nothing to show.
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Re-posts the same call, so the checks and Toast use all happen on the main thread and
        // sToast is touched only there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        // Reusing one Toast replaces the visible text instead of queuing a new toast per call.
        if (sToast == null) {
            sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }

    public static void showToast(int resId) {
        if (sContext == null) {
            return;
        }
        // The string is resolved on the calling thread; the String overload then moves display to
        // the main thread.
        showToast(sContext.getString(resId));
    }
}
