/*
 * Filters repeated taps: isFastDoubleClick returns true when the same view id is clicked again
 * within 500 ms of the last accepted click.
 */
package com.galnovel.statistics;

import android.view.View;

public class SingleClick {
    private static long sLastClickTime;
    private static int sLastClickViewId;

    private static final int MIN_CLICK_DELAY_TIME = 500;//过滤500以内的单击间隔

    public static boolean isFastDoubleClick(View v) {

        long currentTime = System.currentTimeMillis();
        int viewId = v.getId();

        long intervalTime = currentTime - sLastClickTime;

        // A rejected click leaves the stored time unchanged, so taps at 0, 300 and 600 ms on one
        // view give false, true, false.
        if (0 < intervalTime && intervalTime < MIN_CLICK_DELAY_TIME && viewId == sLastClickViewId) {
            return true;
        }
        sLastClickTime = currentTime;
        sLastClickViewId = viewId;
        return false;
    }

}
