/*
 * Confirmation dialog built on the dialog_hg_again data-binding layout. create stores the
 * FragmentManager that show later requires. The cancel button only closes the dialog. The confirm
 * button notifies the HGAgainCallback, if one is set, and then closes it.
 */
package com.app.shanjiang.view;

import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogHgAgainBinding;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

public class HGAgainDialog extends BaseFragmentDialog<DialogHgAgainBinding> implements View.OnClickListener {

    private static final float DIM = 0.4F;
    private static final int MARGIN_WIDTH = 50;
    private FragmentManager mFragmentManage;

    private HGAgainCallback againCallback;

    @Override
    protected int getWidth() {
        // Width is the screen width in pixels minus 50dp converted to pixels.
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
    }

    @Override
    protected boolean getCancelOutside() {
        // Outside taps never close this dialog, yet cancelable stays true, so the back key still
        // closes it.
        return false;
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_hg_again;
    }

    @Override
    protected void bindView() {
        mBinding.commonPopDialogCancelBtn.setOnClickListener(this);
        mBinding.commonPopDialogSureBtn.setOnClickListener(this);
        // Flushes pending binding work so the views are current before the dialog appears.
        mBinding.executePendingBindings();
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        mFragmentManage = fragmentManage;
    }

    public HGAgainDialog show(){
        // Fails fast when no manager was supplied through create or setFragmentManage.
        if (mFragmentManage == null){
            throw new NullPointerException("mFragmentManage is not null");
        }
        show(mFragmentManage);
        return this;
    }

    public static HGAgainDialog create(FragmentManager fragmentManage){
        HGAgainDialog dialog = new HGAgainDialog();
        dialog.setFragmentManage(fragmentManage);
        return dialog;
    }

    public HGAgainDialog setAgainCallback(HGAgainCallback againCallback) {
        this.againCallback = againCallback;
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                dismiss();
                break;
            case R.id.common_pop_dialog_sure_btn:
                // Callback runs before dismiss, so it executes while this dialog is still showing.
                if(againCallback!=null){
                    againCallback.sure();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface HGAgainCallback{
        void sure();
    }

}
