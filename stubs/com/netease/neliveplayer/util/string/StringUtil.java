package com.netease.neliveplayer.util.string;

import android.text.TextUtils;

/**
 * Small replacement for StringUtil of the NetEase live-player SDK (com.netease.neliveplayer, not
 * served here): the one string check the app uses.
 */
public class StringUtil {

    public static boolean isEmpty(String input) {
        return TextUtils.isEmpty(input);
    }
}
