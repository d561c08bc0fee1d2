/*
 * Fragment-based form of the same dialog: its BaseFragmentDialog overrides supply the layout, a
 * 0.5 dim, the width, center gravity, and false for both cancel settings. bindView reads the
 * SystemBoostModel from the fragment arguments under "newclient_red_packet" and binds it, with
 * this dialog as the click listener. onClick sends close taps to dismiss and save taps to the
 * callback with the model's link. The caller must put the model in the arguments before showing
 * it, or nothing is bound.
 */
package com.app.shanjiang.view;

import android.view.Gravity;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogNewclientBootsBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.util.UITool;

public class NewClientBootsDialog2 extends BaseFragmentDialog<DialogNewclientBootsBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_newclient_boots;
    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected int getWidth() {
        // Screen width minus 50 dp, the same width as the Dialog-based version.
        return MainApp.getAppInstance().getScreenWidth()- UITool.dip2px(50);
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void bindView() {
        // Without arguments, neither the model nor this listener is bound, and mSystemBoostModel
        // stays null, so save does nothing.
        if(getArguments() != null){
            mSystemBoostModel = (SystemBoostModel) getArguments().getSerializable("newclient_red_packet");
            mBinding.setListener(this);
            mBinding.setModel(mSystemBoostModel);
            mBinding.executePendingBindings();
        }
    }

    public interface INewClientBootsDialogCallback {
        void save(String link);
    }

    private INewClientBootsDialogCallback clientBootsDialogCallback;
    private SystemBoostModel mSystemBoostModel;

    /**
     * Data arrives through the arguments bundle rather than constructor parameters, so this
     * no-argument constructor is enough to recreate the fragment.
     */
    public NewClientBootsDialog2(){

    }

    public void setClientBootsDialogCallback(INewClientBootsDialogCallback clientBootsDialogCallback) {
        this.clientBootsDialogCallback = clientBootsDialogCallback;
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.close_iv:
                    dismiss();
                    break;
                case R.id.save_my_account_tv:
                    // Skips the save when no callback is set or the arguments held no model.
                    if (clientBootsDialogCallback != null && mSystemBoostModel != null) {
                        clientBootsDialogCallback.save(mSystemBoostModel.getLink());
                    }
                    break;
            }
    }
}
