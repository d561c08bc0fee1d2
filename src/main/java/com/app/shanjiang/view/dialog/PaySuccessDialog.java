/*
 * Payment-success dialog anchored near the top of the screen and filled from a PayResultData
 * passed to create. The data travels in the fragment arguments and is bound to the layout in
 * bindView. Back press and outside touches cannot cancel it, so it closes only through its buttons
 * and the callbacks set on it.
 */
package com.app.shanjiang.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogPaySuccessLayoutBinding;
import com.app.shanjiang.model.PayResultResponce;

/**
 * <p>支付成功的提示窗</p>
 */
public class PaySuccessDialog extends BaseFragmentDialog<DialogPaySuccessLayoutBinding> {

    /** 蒙版的透明度 */
    private static final float DIM_AMOUNT = 0.6f;
    /** 提示窗（中间内容区域）距离上边的高度，以总高度的百分比计算*/
    private static final float VERTICAL_MARGIN = 0.10f;
    private FragmentManager mFragmentManage;
    private SaveMoneyMineAccountCallBack mCallBack;
    private DismissCallBack mDismissCallBack;

    public void setFragmentManage(FragmentManager fragmentManage) {
        this.mFragmentManage = fragmentManage;
    }

    public PaySuccessDialog show() {
        if(mFragmentManage == null) {
            throw new NullPointerException("mFragmentManage is not null");
        }
        show(mFragmentManage);
        return this;
    }

    /**
     * Fragment arguments are kept by the fragment framework, so the data is still there if the
     * fragment is recreated.
     */
    public static PaySuccessDialog create(PayResultResponce.PayResultData payResultData, FragmentManager fragmentManage) {
        PaySuccessDialog dialog = new PaySuccessDialog();
        dialog.setFragmentManage(fragmentManage);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_success", payResultData);
        dialog.setArguments(bundle);
        return dialog;
    }

    public PaySuccessDialog setWithDepositCallBack(SaveMoneyMineAccountCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public PaySuccessDialog setDismissClickCallBack(DismissCallBack callBack) {
        this.mDismissCallBack = callBack;
        return this;
    }

    @Override
    protected int getWidth() {
        // Uses the background drawable's minimum width in pixels; if that is 0, onStart falls back
        // to MATCH_PARENT.
        return ContextCompat.getDrawable(mContext, R.drawable.pay_success_dialog_bg).getMinimumWidth();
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
    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    protected float getVerticalMargin() {
        // A fraction of the screen height: with Gravity.TOP, 0.10 places the window a tenth of the
        // screen down from the top.
        return VERTICAL_MARGIN;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_pay_success_layout;
    }

    @Override
    public void bindView() {
        // Skips binding when there are no arguments, as when the dialog was not built through
        // create.
        if (getArguments() != null) {
            mBinding.setModel((PayResultResponce.PayResultData) getArguments().getSerializable("pay_success"));
            mBinding.executePendingBindings();
        }
    }

    @ClickTrace
    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The close view does not dismiss the dialog itself; the callback receives this dialog
            // so the caller can close it.
            case R.id.close_dialog_view:
                if(mDismissCallBack != null) {
                    mDismissCallBack.callBack(this);
                }
                break;

            case R.id.pay_success_mine_account_btn:
                if(mCallBack != null) {
                    mCallBack.callBack();
                }
                // The account button runs its callback and then dismisses through the base class.
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 前往我的账户回调
     */
    public interface SaveMoneyMineAccountCallBack {
        void callBack();
    }

    /**
     * 关闭按钮事件回调
     */
    public interface DismissCallBack {
        void callBack(PaySuccessDialog dismissCallBack);
    }
}
