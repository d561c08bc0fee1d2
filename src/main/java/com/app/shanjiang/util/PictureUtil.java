/*
 * Helpers for image upload: choosing a file location for camera output, decoding a downscaled
 * bitmap, and recompressing a bitmap into a JPEG in the cache directory. getSmallBitmap makes two
 * decode passes: the first reads only the dimensions, which calculateInSampleSize turns into a
 * sample rate for the second.
 */
package com.app.shanjiang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.app.shanjiang.main.MainApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传图片用：拍照文件、缩略图、压缩
 */
public class PictureUtil {

    /** 压缩后的图片不超过 100KB */
    private static final int MAX_SIZE_KB = 100;

    /**
     * 拍照要写入的文件：外部存储（没有时用应用缓存目录）下的 dirName/fileName.jpg，目录不存在时创建
     */
    public static File createImageFile(String dirName, String fileName) {
        // Falls back to the app cache directory when external storage is not mounted.
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : MainApp.getAppInstance().getCacheDir();
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName + ".jpg");
    }

    /**
     * 按目标宽高取采样率解码，得到不小于 reqWidth x reqHeight 的缩略图
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // inJustDecodeBounds must be reset before the second pass, or no bitmap is returned.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Flooring and taking the smaller ratio keeps both sides at or above the requested size. A
        // 4000x3000 image with a 800x600 request gives ratios 5 and 5, so the sample size is 5.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
            int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        // When only one side is larger, the other ratio floors to 0. For example, 1000x500 against
        // 800x600 gives min(0, 1) = 0, which this raises to 1.
        return Math.max(inSampleSize, 1);
    }

    /**
     * 把图片压成不超过 100KB 的 jpg 存进缓存目录，返回文件路径；bitmap 为空或写入失败时返回 null
     */
    public static String compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division means a 103000-byte result (100 KB after truncation) already stops the
        // loop. Quality drops 90, 80 … 10, and the loop ends at 10 even if the data is still
        // larger.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The file name includes the current time so successive calls do not overwrite earlier
        // files.
        File file = new File(MainApp.getAppInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both success and failure; a close error is only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
