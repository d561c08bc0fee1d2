/*
 * Empties the app's external cache directory, keeping the directory itself, and only when external
 * storage is mounted.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 清除外部缓存目录（/sdcard/Android/data/包名/cache）下的所有内容，目录本身保留；没有外部存储时不做任何事
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O error, in which case nothing is deleted.
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // Contents are removed first, because File.delete fails on a non-empty directory.
                deleteFilesByDirectory(item);
            }
            // The result of delete is ignored, so a file that cannot be removed is silently left
            // in place.
            item.delete();
        }
    }
}
