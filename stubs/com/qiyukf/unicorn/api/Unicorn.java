package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): the chat
 * service cannot be reached, so init answers false, the service is never available, and no chat
 * screen opens; the app then shows its own "cannot contact customer service" dialog.
 */
public class Unicorn {

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return false;
    }

    public static boolean isServiceAvailable() {
        return false;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return false;
    }

    public static void toggleNotification(boolean on) {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
