package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK (cn.jpush, not served here): the notification style the app
 * registers (icon, flags, defaults); no push arrives to use it.
 */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
