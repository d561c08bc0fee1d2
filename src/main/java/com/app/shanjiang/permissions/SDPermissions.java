/*
 * Thin static wrappers over ActivityCompat for checking whether a rationale is needed and for
 * requesting runtime permissions.
 */
package com.app.shanjiang.permissions;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * 运行时权限
 */
public class SDPermissions {

    /**
     * 是否有任一权限需要先向用户解释（用户拒绝过但没有勾选"不再询问"）
     */
    public static boolean isShouldShowRationale(Activity activity, String... perms) {
        // Stops at the first permission needing a rationale; an empty list returns false.
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 向系统申请权限，结果回到 activity 的 onRequestPermissionsResult(requestCode, ...)
     */
    public static void executePermissionsRequest(Activity activity, String[] perms, int requestCode) {
        // Only forwards the arguments; nothing here checks whether the permissions are already
        // granted.
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }
}
