/*
 * Notice dialog that joins a list of text lines and makes the first "链接" keyword tappable, opening
 * the stored link in WebviewActivity. Outside taps and the back key cannot close it. The caller
 * must set content and link before show; if either is missing, bindView closes the dialog at once.
 * Confirm stores true under POPINFO through SPUtils, notifies HGCallback and closes. Cancel opens
 * HGAgainDialog with this dialog as its callback, and confirming there takes the same path through
 * sure().
 */
package com.app.shanjiang.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogHgBinding;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

import java.util.List;

/**
 * 首页弹窗
 */
public class HGDialog extends BaseFragmentDialog<DialogHgBinding> implements View.OnClickListener,HGAgainDialog.HGAgainCallback {

    private static final float DIM = 0.4F;
    private static final int MARGIN_WIDTH = 50;

    private String mLink;
    private List<String> mContent;

    @Override
    protected int getWidth() {
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
    }

    @Override
    protected int getHeight() {
        // Height takes 150dp (three times MARGIN_WIDTH) off the screen height.
        return getResources().getDisplayMetrics().heightPixels - Util.dip2px(mContext, MARGIN_WIDTH * 3);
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
        return DIM;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_hg;
    }

    @Override
    protected void bindView() {

        // Missing or empty content, or an empty link, closes the dialog instead of showing blank
        // text.
        if (mContent == null || mContent.isEmpty() || TextUtils.isEmpty(mLink)) {
            dismiss();
            return;
        }
        StringBuilder content = new StringBuilder();
        int count = 0;
        // The first line gets one trailing newline and each later line gets two; for example,
        // ["A","B"] becomes A, newline, B, newline, newline.
        for (String con : mContent) {
            if (count > 0) {
                content.append(con);
                content.append("\n");
                content.append("\n");
            } else {
                content.append(con);
                content.append("\n");
            }
            count++;
        }
        final SpannableString spannableString = new SpannableString(content);
        // Only the first occurrence gets a span. A keyword at index 0 gets none; at index 10 the
        // span covers characters 9 through 12.
        int link = content.indexOf("链接");
        // the clickable range also covers the characters around the keyword
        if (link > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebviewActivity.start(mContext,mLink,"用户许可协议和隐私政策");
                }
            }, link - 1, link + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        mBinding.commonPopDialogCancelBtn.setOnClickListener(this);
        mBinding.commonPopDialogSureBtn.setOnClickListener(this);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the pressed color.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
        mBinding.tvContent.setText(spannableString);
        mBinding.executePendingBindings();
    }

    public HGDialog show() {
        if (getBaseFragmentManager() == null) {
            throw new NullPointerException("mFragmentManage is not null");
        }
        // Style is set before show because the dialog is built with it when shown.
        setStyle(STYLE_NO_TITLE, R.style.NoticeDialog);
        show(getBaseFragmentManager());
        return this;
    }

    public static HGDialog create(FragmentManager fragmentManage) {
        HGDialog dialog = new HGDialog();
        dialog.setFragmentManager(fragmentManage);
        return dialog;
    }

    public HGDialog setLink(String link) {
        mLink = link;
        return this;
    }

    public HGDialog setContent(List<String> content) {
        mContent = content;
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                // This dialog stays open underneath; it closes only if HGAgainDialog's confirm
                // calls sure().
                HGAgainDialog.create(getFragmentManager()).setAgainCallback(this).show();
                break;
            case R.id.common_pop_dialog_sure_btn:
                SPUtils.put("POPINFO",true);
                if(callback != null){
                    callback.sure();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Called from HGAgainDialog's confirm and repeats the confirm-button path of this dialog.
     */
    @Override
    public void sure() {
        SPUtils.put("POPINFO",true);
        if(callback != null){
            callback.sure();
        }
        dismiss();
    }

    public HGDialog setCallback(HGCallback callback) {
        this.callback = callback;
        return this;
    }

    private HGCallback callback;

    public interface HGCallback{
        void sure();
    }
}
