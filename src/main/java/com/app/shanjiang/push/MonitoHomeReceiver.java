/*
 * Ignores every intent except the close-system-dialogs broadcast. For the home and recent-apps
 * reasons, it saves the current time through SharedSetting and stores the reason as MainApp's
 * scope.
 */
package com.app.shanjiang.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.SharedSetting;

/**
 * 监听 Home 键和最近任务键：按下时记下这段使用的结束时间，并标记 scope，回到应用时（UseTimeUtils.submitUserTime）上报这段使用时长
 */
public class MonitoHomeReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        // Calling equals on the constants keeps a missing reason extra from throwing; any other
        // reason is ignored.
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            SharedSetting.setEndTime(context, System.currentTimeMillis());
            MainApp.getAppInstance().setScope(reason);
        }
    }
}
