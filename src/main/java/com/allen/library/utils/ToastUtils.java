/*
 * Shows a short toast from any thread by posting to the main looper, cancelling the previous toast
 * first so only the latest stays.
 */
package com.allen.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;

/**
 * describe：Toast 提示, 可在任意线程调用, 新的提示替换正在显示的
 */
public class ToastUtils {

    /**
     * Read and written only inside the posted runnable, and so only on the main thread.
     */
    private static Toast mToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                // Uses the Application from RxHttpUtils, so it throws if init has not run.
                mToast = Toast.makeText(RxHttpUtils.getContext(), msg, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }
}
