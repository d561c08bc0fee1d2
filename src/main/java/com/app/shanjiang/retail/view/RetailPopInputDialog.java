/*
 * Shows a centered dialog with a title and a text input, configured by chained setters on the
 * instance from create(FragmentManager) and opened with show(). bindView copies the stored title,
 * hint, initial text and maximum length onto the views. The sure button passes the typed text to
 * OnButtonClickListener and closes the dialog, but only when something was entered; an empty input
 * shows a toast and keeps the dialog open. The cancel button simply closes it.
 */
package com.app.shanjiang.retail.view;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRetailPopInputBinding;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

public class RetailPopInputDialog extends BaseFragmentDialog<DialogRetailPopInputBinding> {
    private static final String TAG = "RetailPopInputDialog";
    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;

    private CharSequence mTitle;

    private CharSequence mContent;

    private CharSequence mHint;


    /**
     * Passed to the binding as its maxLength variable; it stays 0 unless setInputMaxLength is
     * called.
     */
    private int mInputMaxLength;


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_retail_pop_input;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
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
        // Fields that were not set stay null and are passed as they are, so the title, hint and
        // input begin empty.
        mBinding.tvTitle.setText(mTitle);
        mBinding.commonPopDialogContent.setHint(mHint);
        mBinding.commonPopDialogContent.setText(mContent);
        // The limit goes through a data-binding variable rather than straight to the view, and
        // executePendingBindings applies it at once instead of on the next frame.
        mBinding.setMaxLength(mInputMaxLength);
        mBinding.executePendingBindings();
    }


    private OnButtonClickListener mSureButtonListener;

    /**
     * Called only with non-empty text; the dialog dismisses right after the callback returns.
     */
    public RetailPopInputDialog setmSureButtonListener(OnButtonClickListener mSureButtonListener) {
        this.mSureButtonListener = mSureButtonListener;
        return this;
    }

    private FragmentManager mFragmentManage;

    public void setFragmentManage(FragmentManager fragmentManage) {
        this.mFragmentManage = fragmentManage;
    }

    /**
     * Throws NullPointerException when no manager was given through create or setFragmentManage.
     * Returns this for chaining.
     */
    public RetailPopInputDialog show() {
        if (mFragmentManage != null) {
            show(mFragmentManage);
        } else {
            throw new NullPointerException("mFragmentManage is not null");
        }
        return this;
    }

    public static RetailPopInputDialog create(FragmentManager fragmentManage) {
        RetailPopInputDialog dialog = new RetailPopInputDialog();
        dialog.setFragmentManage(fragmentManage);
        return dialog;
    }

    public RetailPopInputDialog setTitle(CharSequence mTitle) {
        this.mTitle = mTitle;
        return this;
    }


    /**
     * Accepts only a String, unlike the CharSequence title and hint.
     */
    public RetailPopInputDialog setContent(String mContent) {
        this.mContent = mContent;
        return this;
    }

    public RetailPopInputDialog setHint(CharSequence mHint) {
        this.mHint = mHint;
        return this;
    }

    public RetailPopInputDialog setInputMaxLength(int mInputMaxLength) {
        this.mInputMaxLength = mInputMaxLength;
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
                // Reads the text as typed, without trimming, so input made only of spaces counts
                // as non-empty.
                String content = getBinding().commonPopDialogContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    if (mSureButtonListener != null) {
                        mSureButtonListener.onClick(content);
                    }
                    dismiss();
                } else {
                    // The dialog stays open so the user can type and press the button again.
                    ToastUtils.showToast("请输入内容");
                }
                break;
        }
    }

    /**
     * 输入框 按钮点击回调
     */
    public interface OnButtonClickListener {
        void onClick(String text);
    }
}
