/*
 * Reports whether any network is connected. Before Android 5.0 (API 21) it checks the Wi-Fi and
 * mobile types; from API 21 on it scans all networks. Both paths return false when the
 * ConnectivityManager service is unavailable. LoopPushMessageService uses the result to start or
 * cancel its upload timer.
 */
package com.galnovel.statistics.upload.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 网络状态检测
 */

public class NetWorkStateUtil {

  private static final String TAG = "NetWorkStateUtil";

  public static boolean getNetWorkState(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return oldCheckState(context);
    } else {
      return newCheckState(context);
    }
  }

  /**
   * Only the Wi-Fi and mobile types are checked, so a connection of any other type reports false.
   */
  private static boolean oldCheckState(Context context) {
    boolean netState = false;
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
        Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(
          ConnectivityManager.TYPE_WIFI);
      NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(
          ConnectivityManager.TYPE_MOBILE);
      boolean wifiIsConnect = false;
      boolean mobileIsConnect = false;
      if (wifiNetworkInfo != null) {
        wifiIsConnect = wifiNetworkInfo.isConnected();
      }
      if (mobileNetworkInfo != null) {
        mobileIsConnect = mobileNetworkInfo.isConnected();
      }

      if (wifiIsConnect || mobileIsConnect) {
        netState = true;
      } else {
        netState = false;
      }
    } else {
      netState = false;
    }

    return netState;
  }

  private static boolean newCheckState(Context context) {
    boolean netState = false;
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
        Context.CONNECTIVITY_SERVICE);
    // The repeated SDK check matches the caller's branch; getAllNetworks needs API 21.
    if (connectivityManager != null && Build.VERSION.SDK_INT >= 21) {
      Network[] networkes = connectivityManager.getAllNetworks();
      // Logs each network's type and state, and stops at the first connected one; an empty array
      // leaves the result false.
      for (Network network : networkes) {
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
        if (networkInfo != null) {
          LogUtils.d("网络类型：" + networkInfo.getTypeName() + "\n" + "网路连接状态" + networkInfo.isConnected());
          if (networkInfo.isConnected()) {
            netState = true;
            break;
          }
        }
      }
    } else {
      netState = false;
    }
    return netState;
  }


  
}
