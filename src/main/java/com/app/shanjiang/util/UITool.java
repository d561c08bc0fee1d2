/*
 * Converts dp to pixels using the screen density.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.main.MainApp;

/**
 * 尺寸换算
 */
public class UITool {

    /**
     * dp 转 px，按应用的屏幕密度，四舍五入
     */
    public static int dip2px(float dpValue) {
        return dip2px(MainApp.getAppInstance(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dpValue * scale + 0.5f);
    }
}
