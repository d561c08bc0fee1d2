/*
 * Puts text on the system clipboard as plain, unlabeled data, trimmed and with null treated as
 * empty.
 */
package com.app.shanjiang.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板
 */
public class ClipboardManagerUtils {

    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null content becomes an empty clip, so a null argument clears the clipboard.
            cm.setPrimaryClip(ClipData.newPlainText(null, content == null ? "" : content.trim()));
        }
    }
}
