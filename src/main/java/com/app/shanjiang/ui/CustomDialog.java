package com.app.shanjiang.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * Progress dialog with a centered message.
 */
public class CustomDialog extends Dialog {

    CheckBox checkBox;
    /**
     * Holds the most recent dialog from createDialog. setTitile and setMessage act on it rather
     * than on this instance.
     */
    private static CustomDialog customProgressDialog = null;
    Context context;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call replaces the shared instance.
     */
    public static CustomDialog createDialog(Context context) {
        customProgressDialog = new CustomDialog(context,
                R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.customprogressdialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (customProgressDialog == null) {
            return;
        }

    }


    /**
     * [Summary] setTitile 标题 [Returns] CustomDialog
     */
    public CustomDialog setTitile(String strTitle) {
        // The title is ignored; the shared instance is returned for chaining.
        return customProgressDialog;
    }

    /**
     * [Summary] setMessage 提示内容 [Returns] CustomDialog
     */
    public CustomDialog setMessage(String strMessage) {
        // The message goes to the last dialog from createDialog, which must have been called
        // first.
        TextView tvMsg = (TextView) customProgressDialog
                .findViewById(R.id.tv_loadingmsg);

        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return customProgressDialog;
    }
}
