package com.ss.android.common.lib;

import android.os.Bundle;

/**
 * Stand-in for the Toutiao analytics SDK (com.ss.android.common, not served here): custom events
 * reach no analytics service, so they do nothing.
 */
public class AppLogNewUtils {

    public static void onEventV3Bundle(String event, Bundle params) {
    }
}
