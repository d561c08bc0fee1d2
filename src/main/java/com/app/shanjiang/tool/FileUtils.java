/*
 * Builds a Uri for handing a file to another app, choosing between FileProvider and a plain file
 * Uri by API level.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 交给相机等外部应用写入的文件 Uri：7.0 起经 FileProvider（authority 为 包名.fileprovider），之前直接用 file://
     */
    public static Uri getUriByFileProvider(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
