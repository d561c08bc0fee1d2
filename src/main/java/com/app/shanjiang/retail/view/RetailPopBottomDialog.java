/*
 * Shows a bottom-anchored, full-width dialog with three buttons. It is built through
 * create(FragmentManager), given an optional PopBottomOnClick through setOnClickListener, and
 * displayed with show(). The question and call buttons report to that listener, and all three
 * buttons close the dialog afterwards. The back key and a touch outside can always cancel it, and
 * the background is dimmed by DIM.
 */
package com.app.shanjiang.retail.view;

import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRetailPopDialogBinding;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

/**
 * 提现弹框
 */
public class RetailPopBottomDialog extends BaseFragmentDialog<DialogRetailPopDialogBinding> implements View.OnClickListener {

    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        // Uses the full screen width in pixels, so together with bottom gravity the dialog spans
        // the whole bottom edge.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_retail_pop_dialog;
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }

    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected void bindView() {
        // This class is the click listener for all three buttons, so onClick below must handle
        // each id set here.
        mBinding.btnWithdrawQuestion.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnCallPhone.setOnClickListener(this);
        mBinding.executePendingBindings();
    }

    private FragmentManager mFragmentManage;

    public void setFragmentManage(FragmentManager fragmentManage) {
        this.mFragmentManage = fragmentManage;
    }

    /**
     * Requires the manager stored by create or setFragmentManage; without it a
     * NullPointerException is thrown instead of showing. Returns this so calls can be chained.
     */
    public RetailPopBottomDialog show() {
        if (mFragmentManage != null) {
            show(mFragmentManage);
        } else {
            throw new NullPointerException("mFragmentManage is not null");
        }
        return this;
    }

    public static RetailPopBottomDialog create(FragmentManager fragmentManage) {
        RetailPopBottomDialog dialog = new RetailPopBottomDialog();
        dialog.setFragmentManage(fragmentManage);
        return dialog;
    }

    public interface PopBottomOnClick {
        void question();

        void call();
    }

    private PopBottomOnClick onClickListener;

    public RetailPopBottomDialog setOnClickListener(PopBottomOnClick onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The listener is then told before dismiss, and a
        // missing listener still lets the dialog close.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_withdraw_question:
                if (onClickListener != null) {
                    onClickListener.question();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_call_phone:
                if (onClickListener != null) {
                    onClickListener.call();
                }
                dismiss();
                break;
        }
    }
}
