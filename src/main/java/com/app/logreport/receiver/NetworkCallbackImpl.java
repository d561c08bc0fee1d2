/*
 * Network callback, requiring API 21, that starts the LogReportService singleton when a network
 * becomes available and stops it when a network is lost. Both calls run after the superclass
 * callback.
 */
package com.app.logreport.receiver;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.app.logreport.http.LogReportService;

/**
 * Title: NetworkCallbackImpl
 * Description: 网络可用时开启日志上报计时, 网络断开时停止
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        LogReportService.getInstance().start();
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        LogReportService.getInstance().stop();
    }
}
