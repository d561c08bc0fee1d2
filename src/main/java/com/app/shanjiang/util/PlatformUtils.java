/*
 * Runs a ShareSDK authorization and user-info fetch for a named platform.
 */
package com.app.shanjiang.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 第三方平台授权
 */
public class PlatformUtils {

    /**
     * 重新授权 platformName（如 Wechat.NAME）并取用户信息，结果（含 openid）回调给 listener
     */
    public static void authorize(String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // An existing valid authorization is removed first, so the user always goes through
        // authorization again.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        // The listener must be set before showUser, which triggers authorization and reports the
        // user info through it.
        platform.setPlatformActionListener(listener);
        platform.showUser(null);
    }
}
