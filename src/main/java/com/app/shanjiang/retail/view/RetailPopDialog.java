/*
 * Builds a centered message dialog with a body text and up to two buttons. It is configured by
 * chaining setters on the instance from create(FragmentManager) and then calling show(). The
 * setters only store values in fields, and bindView later copies them onto the views. For every
 * text, size and color field, zero or an empty value means the layout's default is kept. Each
 * button click calls its optional listener and then dismisses the dialog.
 */
package com.app.shanjiang.retail.view;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRetailPopBinding;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

/**
 * des:零售PopDialog
 */
public class RetailPopDialog extends BaseFragmentDialog<DialogRetailPopBinding> {
    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;

    /**
     * String resource for the body. A nonzero value wins over mBodyMessage because bindBodyView
     * applies it second.
     */
    private int mBodyStrRes;

    private CharSequence mBodyMessage;


    /**
     * Text size in scaled pixels, as TextView.setTextSize(float) takes it; 0 keeps the layout
     * size.
     */
    private float mBodySize;

    private boolean mCancelable = true;
    private boolean mCancelOutside = true;

    private boolean mShowSureButton = true;
    private boolean mShowCancelButton = true;

    private int mSureStrRes = 0;
    private int mCancelStrRes = 0;

    private CharSequence mSureMessage;
    private CharSequence mCancelMessage;

    private int mSureButtonColor = 0;
    private int mCancelButtonColor = 0;

    private float mSureButtonSize;
    private float mCancelButtonSize;


    /**
     * Color resource id, resolved through ContextCompat when bound; 0 leaves the layout color.
     */
    private int mBodyColor;

    /**
     * When true, the body text is parsed as HTML. Only showHtmlText sets it and nothing resets it,
     * so a later setBodyMessage(CharSequence) is parsed as HTML too.
     */
    private boolean mShowHtmlText = false;


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_retail_pop;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // Screen width less MARGIN_WIDTH dp converted to pixels, which leaves a side margin around
        // the centered dialog.
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
    }

    @Override
    protected void bindView() {
        // Visibility is bound first. The text binders only set content and never change
        // visibility, so hidden buttons stay hidden whatever text they are given.
        bindVisibility();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        mBinding.executePendingBindings();
    }

    /**
     * 底部按钮显示隐藏
     */
    private void bindVisibility() {
        // The divider is shown only when both buttons are; for example, hideCancelButton alone
        // also hides the divider.
        mBinding.dividerLine.setVisibility(mShowSureButton && mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogSureBtn.setVisibility(mShowSureButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogCancelBtn.setVisibility(mShowCancelButton ? View.VISIBLE : View.GONE);
    }

    /**
     * 确认按钮
     */
    private void bindSureButton() {
        // Plain text is applied before the resource, so if both are set the resource text replaces
        // it. With neither set, the layout's text stays.
        if (!TextUtils.isEmpty(mSureMessage)) {
            mBinding.commonPopDialogSureBtn.setText(mSureMessage);
        }
        if (mSureStrRes != 0) {
            mBinding.commonPopDialogSureBtn.setText(mSureStrRes);
        }
        if (0f != mSureButtonSize) {
            mBinding.commonPopDialogSureBtn.setTextSize(mSureButtonSize);
        }
        if (mSureButtonColor != 0) {
            mBinding.commonPopDialogSureBtn.setTextColor(ContextCompat.getColor(mContext, mSureButtonColor));
        }
    }

    /**
     * 取消按钮
     */
    private void bindCancelButton() {
        if (!TextUtils.isEmpty(mCancelMessage)) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelMessage);
        }
        if (mCancelStrRes != 0) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelStrRes);
        }
        if (mCancelButtonColor != 0) {
            mBinding.commonPopDialogCancelBtn.setTextColor(ContextCompat.getColor(mContext, mCancelButtonColor));
        }
        if (0f != mCancelButtonSize) {
            mBinding.commonPopDialogCancelBtn.setTextSize(mCancelButtonSize);
        }
    }

    /**
     * 正文区域
     */
    private void bindBodyView() {
        // An empty or null message skips this block, so the HTML flag has no effect without a
        // message.
        if (!TextUtils.isEmpty(mBodyMessage)) {
            if (mShowHtmlText) {
                // Html.fromHtml takes a String, so the CharSequence is flattened first and any
                // spans already on it are lost.
                mBinding.commonPopDialogContent.setText(Html.fromHtml(mBodyMessage.toString()));
            } else {
                mBinding.commonPopDialogContent.setText(mBodyMessage);
            }
        }
        if (mBodyStrRes != 0) {
            mBinding.commonPopDialogContent.setText(mBodyStrRes);
        }
        if (mBodyColor != 0) {
            mBinding.commonPopDialogContent.setTextColor(ContextCompat.getColor(mContext, mBodyColor));
        }
        if (0f != mBodySize) {
            mBinding.commonPopDialogContent.setTextSize(mBodySize);
        }
    }

    @Override
    protected boolean getCancelable() {
        return mCancelable;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelOutside;
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    /**
     * Read back through getCancelable; both cancel flags default to true.
     */
    public RetailPopDialog setCancelEnable(boolean bool) {
        this.mCancelable = bool;
        return this;
    }

    public RetailPopDialog setCancelOutsideEnable(boolean bool) {
        this.mCancelOutside = bool;
        return this;
    }

    /**
     * Sets the body and switches on HTML parsing in one call.
     */
    public RetailPopDialog showHtmlText(CharSequence mBodyMessage) {
        this.mShowHtmlText = true;
        this.mBodyMessage = mBodyMessage;
        return this;
    }


    public RetailPopDialog setBodyMessage(@StringRes int mBodyStrRes) {
        this.mBodyStrRes = mBodyStrRes;
        return this;
    }

    public RetailPopDialog setBodyMessage(CharSequence message) {
        this.mBodyMessage = message;
        return this;
    }

    public RetailPopDialog setBodyMessageSize(float mBodySize) {
        this.mBodySize = mBodySize;
        return this;
    }

    public RetailPopDialog setBodyMessageColor(@ColorRes int mBodyColor) {
        this.mBodyColor = mBodyColor;
        return this;
    }

    public RetailPopDialog hideCancelButton() {
        mShowCancelButton = false;
        return this;
    }

    public RetailPopDialog setCancelContent(@StringRes int cancelStrRes) {
        this.mCancelStrRes = cancelStrRes;
        return this;
    }

    public RetailPopDialog setCancelContent(CharSequence cancelMessage) {
        this.mCancelMessage = cancelMessage;
        return this;
    }

    public RetailPopDialog setCancelContentSize(float mCancelButtonSize) {
        this.mCancelButtonSize = mCancelButtonSize;
        return this;
    }

    public RetailPopDialog setCancelContentColor(@ColorRes int mCancelButtonColor) {
        this.mCancelButtonColor = mCancelButtonColor;
        return this;
    }


    /**
     * Optional; the cancel button dismisses the dialog whether or not this is set.
     */
    private OnButtonClickListener mCancelButtonListener;

    public RetailPopDialog setCancelButtonListener(OnButtonClickListener buttonListener) {
        this.mCancelButtonListener = buttonListener;
        return this;
    }

    public RetailPopDialog hideSureButton() {
        mShowSureButton = false;
        return this;
    }

    public RetailPopDialog setSureContent(@StringRes int mSureStrRes) {
        this.mSureStrRes = mSureStrRes;
        return this;
    }

    public RetailPopDialog setSureContent(CharSequence mSureMessage) {
        this.mSureMessage = mSureMessage;
        return this;
    }

    public RetailPopDialog setSureContentSize(float mSureButtonSize) {
        this.mSureButtonSize = mSureButtonSize;
        return this;
    }

    public RetailPopDialog setSureContentColor(@ColorRes int mSureButtonColor) {
        this.mSureButtonColor = mSureButtonColor;
        return this;
    }


    private OnButtonClickListener mSureButtonListener;

    public RetailPopDialog setSureButtonListener(OnButtonClickListener buttonListener) {
        this.mSureButtonListener = buttonListener;
        return this;
    }

    private FragmentManager mFragmentManage;

    public void setFragmentManage(FragmentManager fragmentManage) {
        this.mFragmentManage = fragmentManage;
    }

    /**
     * Needs the manager from create or setFragmentManage, otherwise it throws
     * NullPointerException. Returns this for chaining.
     */
    public RetailPopDialog show() {
        if (mFragmentManage != null) {
            show(mFragmentManage);
        } else {
            throw new NullPointerException("mFragmentManage is not null");
        }
        return this;
    }

    public static RetailPopDialog create(FragmentManager fragmentManage) {
        RetailPopDialog dialog = new RetailPopDialog();
        dialog.setFragmentManage(fragmentManage);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first. Each button then calls its listener, if any, before
        // dismissing, so the listener runs while the dialog is still showing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                if (mCancelButtonListener != null) {
                    mCancelButtonListener.onClick();
                }
                dismiss();
                break;
            case R.id.common_pop_dialog_sure_btn:
                if (mSureButtonListener != null) {
                    mSureButtonListener.onClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for the sure and cancel buttons. It carries no arguments, so callers keep any state
     * they need themselves.
     */
    public interface OnButtonClickListener {
        void onClick();
    }
}
