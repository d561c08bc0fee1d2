/*
 * Reports whether the device has a connected active network, using the Application stored by
 * RxHttpUtils.
 */
package com.allen.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.allen.library.RxHttpUtils;

/**
 * describe：网络状态
 */
public class NetUtils {

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkConnected() {
        // Throws until RxHttpUtils init has run.
        ConnectivityManager manager = (ConnectivityManager) RxHttpUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false when there is no active network, just as it does when the service is
        // missing.
        return info != null && info.isConnected();
    }
}
