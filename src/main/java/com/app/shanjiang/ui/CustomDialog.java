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
     * Not set by createDialog. setTitile and setMessage act on the instance they are called on.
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
     * Each call returns a new dialog.
     */
    public static CustomDialog createDialog(Context context) {
        CustomDialog dialog = new CustomDialog(context,
                R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.customprogressdialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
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
        // The title is ignored; this instance is returned for chaining.
        return this;
    }

    /**
     * [Summary] setMessage 提示内容 [Returns] CustomDialog
     */
    public CustomDialog setMessage(String strMessage) {
        // The message goes to this dialog's content view, if it has one.
        TextView tvMsg = (TextView) this
                .findViewById(R.id.tv_loadingmsg);

        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return this;
    }
}
