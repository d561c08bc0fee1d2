package com.netease.neliveplayer.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Small replacement for ScreenUtil of the NetEase live-player SDK (com.netease.neliveplayer, not
 * served here): the screen's size and density, and dp to px.
 */
public class ScreenUtil {
    public static int screenWidth;
    public static float density;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        density = dm.density;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }
}
