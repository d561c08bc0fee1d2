/*
 * Centered confirm dialog with a title, a body and up to two buttons, configured through chained
 * setters before it is shown. Each setter only stores a value in a field; bindView, which the base
 * runs once when the view is first built, copies those values to the bound views, so setter calls
 * made after that do not reach the built view. Zero or empty values mean unset and keep the
 * layout's own text, size, color or gravity. Typical use is create(manager), then chained setters,
 * then show(); either button runs its listener and then dismisses.
 */
package com.app.shanjiang.view.dialog;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogCommonPopBinding;
import com.app.shanjiang.tool.Util;

/**
 * <p>通用弹窗</p>
 */
public class CommonPopDialog extends BaseFragmentDialog<DialogCommonPopBinding> {

    /**
     * Dim amount returned by getDimAmount in place of the base default of 0.5.
     */
    private static final float DIM = 0.4f;
    /** 左右边距 */
    private static final int MARGIN_WIDTH = 50;

    /** title 文字，若同时设置了 titleStrRes，以 titleStrRes 为准 */
    private CharSequence mTitleContent;
    /** title从一个资源id显示 */
    @StringRes private int mTitleStrRes;
    /** title 字号 */
    private float mTitleSize;
    /** title 颜色 */
    @ColorRes private int mTitleColor;
    /**
     * When true, the title is drawn with fake bold through its paint.
     */
    private boolean mIsBoldStyle;
    /** show body message */
    private CharSequence mBodyMessage;
    /**
     * Set only by showHtmlText and never cleared, so whatever body text is present at bind time is
     * parsed as HTML once this is true.
     */
    private boolean mShowHtmlText;
    /** show body message from a StringRes id */
    @StringRes private int mBodyStrRes;
    /** body message font size */
    private float mBodySize;
    /** body message font color */
    @ColorRes private int mBodyColor;
    /** show body message font gravity */
    private int mGravity;
    /**
     * Both buttons are shown by default; hiding either one also hides the divider line.
     */
    private boolean mShowCancelButton = true;
    private boolean mShowSureButton = true;
    /** show cancel info */
    @StringRes private int mCancelStrRes;
    /** cancel info 文字，若同时设置了 cancel info String Res id，以资源id为准 */
    private CharSequence mCancelMessage;
    /** cancel info  font color */
    @ColorRes private int mCancelButtonColor;
    /**  cancel info  font size */
    private float mCancelButtonSize;
    /** set cancel info OnClick */
    private OnButtonClickListener mCancelButtonListener;
    /** show sure info */
    @StringRes private int mSureStrRes;
    /** sure info 文字，若同时设置了 sure info String Res id，以资源id为准 */
    private CharSequence mSureMessage;
    /** set sure info OnClick */
    private OnButtonClickListener mSureButtonListener;
    /** sure info font color */
    @ColorRes private int mSureButtonColor;
    /** sure info font size */
    private float mSureButtonSize;

    /**
     * Returned by the getCancelable and getCancelOutside overrides, which the base applies to the
     * dialog in onStart.
     */
    private boolean mCancelable = true;
    private boolean mCancelOutside = true;
    /**
     * Separate from the base class's manager; show() passes it to show(FragmentManager), which
     * records it there so that dismiss works.
     */
    private FragmentManager mFragmentManage;

    public CommonPopDialog setCancelEnable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public CommonPopDialog setCancelOutsideEnable(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
        return this;
    }

    @Override
    protected boolean getCancelable() {
        return mCancelable;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelOutside;
    }

    public CommonPopDialog setTitle(@StringRes int stringRes) {
        mTitleStrRes = stringRes;
        return this;
    }

    public CommonPopDialog setTitle(CharSequence title) {
        mTitleContent = title;
        return this;
    }

    public CommonPopDialog setTitleTextSize(float titleSize) {
        this.mTitleSize = titleSize;
        return this;
    }

    public CommonPopDialog setTitleColor(@ColorRes int titleColor) {
        this.mTitleColor = titleColor;
        return this;
    }

    public CommonPopDialog titleIsBoldStyle(boolean isBoldStyle) {
        this.mIsBoldStyle = isBoldStyle;
        return this;
    }


    /**
     * Stores the raw markup as the body and marks it for Html.fromHtml parsing in bindBodyView.
     */
    public CommonPopDialog showHtmlText(CharSequence htmlText) {
        mShowHtmlText = true;
        mBodyMessage = htmlText;
        return this;
    }

    public CommonPopDialog setBodyMessage(@StringRes int stringRes) {
        mBodyStrRes = stringRes;
        return this;
    }

    public CommonPopDialog setBodyMessage(CharSequence content) {
        mBodyMessage = content;
        return this;
    }

    public CommonPopDialog setBodyMessageSize(float mBodySize) {
        this.mBodySize = mBodySize;
        return this;
    }

    public CommonPopDialog setBodyMessageColor(@ColorRes int mBodyColor) {
        this.mBodyColor = mBodyColor;
        return this;
    }

    /**
     * A gravity of 0 is treated as unset and leaves the layout's gravity in place.
     */
    public CommonPopDialog setBodyMessageGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public CommonPopDialog hideCancelButton() {
        mShowCancelButton = false;
        return this;
    }

    public CommonPopDialog setCancelContent(@StringRes int content) {
        mCancelStrRes = content;
        return this;
    }

    public CommonPopDialog setCancelContent(CharSequence cancelInfo) {
        mCancelMessage = cancelInfo;
        return this;
    }

    public CommonPopDialog setCancelContentSize(float cancelButtonSize) {
        this.mCancelButtonSize = cancelButtonSize;
        return this;
    }

    public CommonPopDialog setCancelContentColor(@ColorRes int cancelButtonColor) {
        this.mCancelButtonColor = cancelButtonColor;
        return this;
    }

    public CommonPopDialog setCancelButtonListener(OnButtonClickListener cancelButtonListener) {
        mCancelButtonListener = cancelButtonListener;
        return this;
    }

    public CommonPopDialog hideSureButton() {
        mShowSureButton = false;
        return this;
    }

    public CommonPopDialog setSureContent(@StringRes int content) {
        mSureStrRes = content;
        return this;
    }

    public CommonPopDialog setSureContent(CharSequence sureInfo) {
        mSureMessage = sureInfo;
        return this;
    }

    public CommonPopDialog setSureContentSize(float sureButtonSize) {
        this.mSureButtonSize = sureButtonSize;
        return this;
    }

    public CommonPopDialog setSureContentColor(@ColorRes int sureButtonColor) {
        this.mSureButtonColor = sureButtonColor;
        return this;
    }

    public CommonPopDialog setSureButtonListener(OnButtonClickListener sureButtonListener) {
        mSureButtonListener = sureButtonListener;
        return this;
    }

    @Override
    protected int getWidth() {
        // Screen width in pixels minus Util.dip2px of 50 on the stored context. For example, 1080
        // minus a result of 150 gives 930, which is positive, so onStart applies it. mContext is
        // set in onAttach, before onStart reads this value.
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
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
        return R.layout.dialog_common_pop;
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // The button id decides the action; each listener runs before dismiss, and dismiss may
        // also call the base OnDismissListener.
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                if(mCancelButtonListener != null) {
                    mCancelButtonListener.onClick();
                }
                dismiss();
                break;

            case R.id.common_pop_dialog_sure_btn:
                if(mSureButtonListener != null) {
                    mSureButtonListener.onClick();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        this.mFragmentManage = fragmentManage;
    }

    /**
     * Throws when no manager was given through create or setFragmentManage.
     */
    public CommonPopDialog show() {
        if(mFragmentManage == null) {
            throw new NullPointerException("mFragmentManage is not null");
        }

        show(mFragmentManage);
        return this;
    }

    public static CommonPopDialog create(FragmentManager fragmentManage) {
        CommonPopDialog dialog = new CommonPopDialog();
        dialog.setFragmentManage(fragmentManage);
        return dialog;
    }

    @Override
    protected void bindView() {
        bindVisibility();
        bindTitleView();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        // Flushes any pending binding work after the direct view changes above.
        mBinding.executePendingBindings();
    }

    private void bindVisibility() {
        // The divider shows only when both buttons do; with either one hidden, it is GONE.
        mBinding.dividerLine.setVisibility(mShowSureButton && mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogSureBtn.setVisibility(mShowSureButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogCancelBtn.setVisibility(mShowCancelButton ? View.VISIBLE : View.GONE);
    }

    private void bindSureButton() {
        // The text is set first and a nonzero resource id afterwards, so the resource wins when
        // both are given.
        if (!TextUtils.isEmpty(mSureMessage)) {
            mBinding.commonPopDialogSureBtn.setText(mSureMessage);
        }
        if (mSureStrRes != 0) {
            mBinding.commonPopDialogSureBtn.setText(mSureStrRes);
        }
        // TextView.setTextSize(float) takes scaled pixel units; a size of 0 keeps the layout's
        // size.
        if (0 != mSureButtonSize) {
            mBinding.commonPopDialogSureBtn.setTextSize(mSureButtonSize);
        }
        if(mSureButtonColor != 0) {
            // Colors are resource ids resolved against mContext; 0 keeps the layout's color.
            mBinding.commonPopDialogSureBtn.setTextColor(ContextCompat.getColor(mContext, mSureButtonColor));
        }
    }

    private void bindCancelButton() {
        if (!TextUtils.isEmpty(mCancelMessage)) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelMessage);
        }
        if (mCancelStrRes != 0) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelStrRes);
        }
        if(mCancelButtonColor != 0) {
            mBinding.commonPopDialogCancelBtn.setTextColor(ContextCompat.getColor(mContext, mCancelButtonColor));
        }
        if (0 != mCancelButtonSize) {
            mBinding.commonPopDialogCancelBtn.setTextSize(mCancelButtonSize);
        }
    }

    private void bindBodyView() {
        if (!TextUtils.isEmpty(mBodyMessage)) {
            // The flag decides whether the CharSequence is shown as it is or its string form is
            // parsed by Html.fromHtml; a nonzero mBodyStrRes below replaces either one.
            if(mShowHtmlText) {
                mBinding.commonPopDialogContent.setText(Html.fromHtml(mBodyMessage.toString()));
            } else {
                mBinding.commonPopDialogContent.setText(mBodyMessage);
            }
        }
        if (mBodyStrRes != 0) {
            mBinding.commonPopDialogContent.setText(mBodyStrRes);
        }
        if(mBodyColor != 0) {
            mBinding.commonPopDialogContent.setTextColor(ContextCompat.getColor(mContext, mBodyColor));
        }

        if (0 != mBodySize) {
            mBinding.commonPopDialogContent.setTextSize(mBodySize);
        }

        if (mGravity != 0) {
            mBinding.commonPopDialogContent.setGravity(mGravity);
        }
    }

    private void bindTitleView() {
        if (!TextUtils.isEmpty(mTitleContent)) {
            mBinding.commonPopDialogTitle.setText(mTitleContent);
        }
        // The resource id is applied after the text, so mTitleStrRes takes precedence when both
        // are set.
        if (mTitleStrRes != 0) {
            mBinding.commonPopDialogTitle.setText(mTitleStrRes);
        }

        if (0 != mTitleSize) {
            mBinding.commonPopDialogTitle.setTextSize(mTitleSize);
        }

        if(mTitleColor != 0) {
            mBinding.commonPopDialogTitle.setTextColor(ContextCompat.getColor(mContext, mTitleColor));
        }

        if(mIsBoldStyle) {
            // Fake bold thickens the glyphs through the paint rather than switching to a bold
            // typeface.
            mBinding.commonPopDialogTitle.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * interface for button onclick
     */
    public interface OnButtonClickListener{
        void onClick();
    }
}
