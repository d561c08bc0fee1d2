/*
 * Status-bar helpers: making the bar transparent with content drawn beneath it, switching to dark
 * icons, reading the bar height, and guessing the ROM family from the manufacturer.
 * setStatusTitleBarHeight combines the first three in the order the flags need.
 */
package com.app.shanjiang.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、浅色模式（深色图标）、高度，以及 ROM 类型
 */
public class StatusBarUtils {

    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The KitKat translucent flag would overlay a tint; it is cleared so the colour set
            // below is used.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Without this flag the window ignores setStatusBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status-bar colour API, so the translucent flag is the only way to draw
            // under the bar.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 白底状态栏配深色图标（6.0 起）；返回是否设置成功
     */
    public static boolean statusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // ORs onto the existing flags so the layout flags set by transparencyBar are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimension; returns 0 when the resource is not found.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 标题栏在透明状态栏下面时，把标题栏的上内边距加上状态栏高度
     */
    public static void setStatusTitleBarHeight(Activity activity, View titleBar) {
        if (activity == null || titleBar == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // transparencyBar replaces the system UI flags, so it must run before statusBarLightMode,
        // which adds to them.
        transparencyBar(activity);
        statusBarLightMode(activity);
        // Adds to the existing top padding, so calling this twice on the same view adds the height
        // twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /**
     * 按厂商判断 ROM：sys_emui、sys_miui、sys_flyme，其它为 sys_other
     */
    public static String getSystem() {
        // Lower-cases the manufacturer and matches substrings, so "HUAWEI" and "HONOR" both map to
        // EMUI.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return SYS_EMUI;
        } else if (manufacturer.contains("xiaomi")) {
            return SYS_MIUI;
        } else if (manufacturer.contains("meizu")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }
}
