/*
 * Shows a SystemBoostModel in a centered dialog through data binding, with a close control that
 * dismisses it and a save control that hands the model's link to a callback. The constructor
 * inflates and binds the layout, sets it as content, then initView wires both click listeners and
 * sizes the window. The callback can be set at any time before the save control is tapped; while
 * it or the model is null, tapping save does nothing.
 */
package com.app.shanjiang.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogNewclientBootsBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.util.UITool;

public class NewClientBootsDialog extends Dialog {

    public interface INewClientBootsDialogCallback {
        void save(String link);
    }
    private INewClientBootsDialogCallback clientBootsDialogCallback;
    private SystemBoostModel mSystemBoostModel;
    private DialogNewclientBootsBinding binding;

    public void setClientBootsDialogCallback(INewClientBootsDialogCallback clientBootsDialogCallback) {
        this.clientBootsDialogCallback = clientBootsDialogCallback;
    }

    public NewClientBootsDialog(Context context, SystemBoostModel systemBoostModel) {
        super(context, R.style.MyDialog);
        mSystemBoostModel = systemBoostModel;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_newclient_boots, null, false);
        binding.setModel(mSystemBoostModel);
        // Applies the model to the views right away, so they are filled before the root is set as
        // the content and the dialog is shown.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.saveMyAccountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed: the callback is set separately after construction, and
                // the model is whatever the caller passed in, possibly null.
                if(clientBootsDialogCallback != null && mSystemBoostModel != null){
                    clientBootsDialogCallback.save(mSystemBoostModel.getLink());
                }
            }
        });
        setBottomLayout();
    }

    private void setBottomLayout() {
        Window window = getWindow();
        if (window != null) {
            // Removes decor padding so the content can use the full width set below.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is the screen width minus 50 dp; for example, if dip2px(50) gives 150 px on a
            // 1080 px screen, the dialog is 930 px wide, leaving a margin on each side since it is
            // centered.
            attributes.width = MainApp.getAppInstance().getScreenWidth()- UITool.dip2px(50);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
        }
    }

}
