/*
 * Holds three independent static helpers. One rotates a decoded bitmap by the angle its file's
 * EXIF orientation tag records. One measures, lays out and draws a detached view group into a new
 * ARGB_8888 bitmap. One writes a bitmap as JPEG into a public pictures subfolder and asks the
 * media scanner to index it.
 */
package com.app.shanjiang.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：按拍摄方向摆正、布局转图片、保存到相册
 */
public class BitmapUtil {

    /**
     * 按照片 EXIF 里的方向把图片转正；读不到方向时原样返回
     */
    public static Bitmap reviewPicRotate(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        // An angle of 0 returns the same bitmap object without copying.
        int degree = getPicRotate(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.setRotate(degree);
        // The filtered copy swaps width and height for 90 and 270; the input bitmap is left for
        // the caller to manage.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private static int getPicRotate(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag defaults to normal, and mirrored or transposed orientations fall to
            // the default case; all of these give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 把还没加到窗口上的布局按它的 LayoutParams 尺寸测量、排版后画成图片
     */
    public static Bitmap layoutToBitmap(ViewGroup layout) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so they fall back to the screen width, as
        // absent params do.
        int width = params != null && params.width > 0 ? params.width : layout.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // A positive height is forced exactly; otherwise UNSPECIFIED lets the content choose its
        // height.
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(widthSpec, heightSpec);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        // Each side is raised to at least 1 because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(layout.getMeasuredWidth(), 1),
                Math.max(layout.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把图片存成 jpg 放进相册目录并通知媒体库；fileName 为空时用当前时间命名。返回保存的文件，失败时为 null
     */
    public static File saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sdjj");
        if (!dir.exists()) {
            // If the folder still does not exist, opening the stream throws an IOException and the
            // method returns null.
            dir.mkdirs();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + ".jpg";
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a successful write, so the scanner is told about a complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
