/*
 * Caches gif bytes as files in the app cache's gif subdirectory, with the file name taken from
 * MD5.Md5 of the url. saveGifTemp writes a file and getGifTemp reads it back, and both locate it
 * through getGifFile. Reads use the application instance as their context, while writes use the
 * context passed in.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * gif 图片的本地缓存：按地址的 MD5 存在缓存目录的 gif 子目录里
 */
public class ImageUtil {

    private static final String GIF_DIR = "gif";

    private static File getGifFile(Context context, String url) {
        // The same url always maps to the same file, so a later save overwrites the earlier one.
        return new File(new File(context.getCacheDir(), GIF_DIR), MD5.Md5(url));
    }

    /**
     * 缓存的 gif 数据，没有时返回 null
     */
    public static byte[] getGifTemp(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = getGifFile(MainApp.getAppInstance(), url);
        // A missing file, or a directory at that path, means nothing is cached.
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at end of file, which ends the loop; the bytes are copied in
            // 4096-byte chunks.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both the success and the error path.
            close(in);
        }
    }

    /**
     * 保存下载到的 gif 数据，之后 getGifTemp(url) 可以取到
     */
    public static void saveGifTemp(Context context, byte[] data, String url) {
        if (data == null || TextUtils.isEmpty(url)) {
            return;
        }
        File file = getGifFile(context, url);
        // The gif subdirectory may not exist yet, so it is created before the write.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Closes quietly: a null stream is skipped, and a failure to close is only printed.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
