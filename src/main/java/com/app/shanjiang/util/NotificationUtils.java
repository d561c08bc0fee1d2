/*
 * Tells whether the user allows this app to post notifications.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationUtils {

    /**
     * 用户是否允许本应用发通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // The compat class answers on old API levels too, so callers need no version check.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
