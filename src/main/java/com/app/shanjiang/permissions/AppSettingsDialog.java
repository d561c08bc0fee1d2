/*
 * Builder gathers the activity, the rationale, the button texts, an optional positive listener and
 * a request code. build wraps the builder, and show turns it into an AlertDialog each time it is
 * called. Because the builder is kept rather than copied, show reads whatever values it holds at
 * that moment.
 */
package com.app.shanjiang.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限说明弹窗：显示说明文字和两个按钮。确定按钮没有指定点击事件时打开本应用的系统设置页，
 * 从设置页回来时 activity 的 onActivityResult 收到 requestCode；取消按钮只关闭弹窗。弹窗不能点外面关闭
 */
public class AppSettingsDialog {

    /**
     * Used by show as the startActivityForResult code unless setRequestCode replaces it.
     */
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Activity activity = builder.activity;
        DialogInterface.OnClickListener positive = builder.positiveListener;
        // The default listener is built only when none was set, so a custom listener fully
        // replaces the settings launch.
        if (positive == null) {
            positive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The package scheme with this app's package name targets its own application
                    // details screen.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // requestCode is read at click time, so it takes the builder's current value.
                    activity.startActivityForResult(intent, builder.requestCode);
                }
            };
        }
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setPositiveButton(builder.positiveButton, positive)
                .setNegativeButton(builder.negativeButton, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private final String rationale;
        private String title = "权限申请";
        private String positiveButton = "确定";
        private String negativeButton = "取消";
        private DialogInterface.OnClickListener positiveListener;
        private int requestCode = DEFAULT_SETTINGS_REQ_CODE;

        public Builder(Activity activity, String rationale) {
            this.activity = activity;
            this.rationale = rationale;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        /**
         * Passing a null listener here brings back the default settings launch; the one-argument
         * form keeps any listener set before.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButton = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
