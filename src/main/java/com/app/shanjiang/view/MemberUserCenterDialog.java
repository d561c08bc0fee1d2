/*
 * Shows a centered popup built from a MemberDialogBean: one line with the discount number bolded
 * and enlarged, one line with a shrunk currency symbol and enlarged red price, plus a button that
 * opens MemberCenterActivity and a cancel button. The constructor sets the layout, stores the
 * bean, then builds views, styling and window size in initView. Both buttons close the dialog.
 */
package com.app.shanjiang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.MemberDialogBean;
import com.app.shanjiang.user.activity.MemberCenterActivity;

public class MemberUserCenterDialog extends Dialog {
    private TextView tvTitle,tvInfo;
    private MemberDialogBean data;
    /**
     * setContentView must run before initView, since findViewById searches that content. The data,
     * its getData() and every prefix, value, symbol and suffix string must be non-null, because
     * their lengths are read.
     */
    public MemberUserCenterDialog(@NonNull Context context, MemberDialogBean data) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_member_center);
        this.data = data;
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_1);
        // Span offsets come from part lengths. For example, prefix "Get " (4) and discount "8.5"
        // (3) give start1 4 and end1 7, so only "8.5" is bolded and enlarged.
        SpannableString ss1 = new SpannableString(data.getData().getDiscountPrefix()+data.getData().getDiscount()+data.getData().getDiscountSuffix());
        int start1=data.getData().getDiscountPrefix().length();
        int end1=start1+data.getData().getDiscount().length();
        data.getData().getDiscountSuffix().length();
        ss1.setSpan(new StyleSpan(Typeface.BOLD), start1, end1,  Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        ss1.setSpan(sizeSpan, start1,end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(ss1);

        tvInfo=findViewById(R.id.tv_2);
        // For example, prefix "Only " (5), symbol "$" (1) and price "99" (2) give symbol span 5 to
        // 6, price span 6 to 8 and color span 5 to 8. The suffix stays unstyled.
        SpannableString ss = new SpannableString(data.getData().getPricePrefix()+data.getData().getSymbol()+data.getData().getPrice()+data.getData().getPriceSuffix());
        int priceStart=data.getData().getPricePrefix().length();
        int start=priceStart;
        int end=start+data.getData().getSymbol().length();
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.6f);
        ss.setSpan(sizeSpan1, start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The price span begins right where the symbol span ends.
        start=end;
        end=start+data.getData().getPrice().length();
        data.getData().getPriceSuffix().length();
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.2f);
        ss.setSpan(sizeSpan2,start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // priceStart was kept so one color span covers the symbol and the price together.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4D40")),  priceStart, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvInfo.setText(ss);

        // Starts the member center from the dialog's context, then closes the dialog.
        findViewById(R.id.btn_goto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();

                Intent intent = new Intent(getContext(), MemberCenterActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setBottomLayout();
    }

    /**
     * Centers the window rather than pinning it to the bottom. Clearing the decor padding lets the
     * wrap-content size match the layout. The null check skips sizing when no window is attached.
     */
    private void setBottomLayout() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.WRAP_CONTENT;
            p.height= WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }
}
