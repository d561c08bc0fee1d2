/*
 * Compound row that shows one cart activity coupon: an icon for its level, the discount amount and
 * a label. Every constructor inflates the layout into this LinearLayout, and setData fills the
 * three child views.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.GoodsData;

public class CartItemActivityView extends LinearLayout {

    private ImageView imageView;
    private TextView tvDiscount;
    private TextView tvLabel;

    public CartItemActivityView(Context context) {
        super(context);
        initView();
    }

    public CartItemActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartItemActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot true makes the inflated views children of this view, so findViewById on
        // this finds them right after.
        LayoutInflater.from(getContext()).inflate(R.layout.cart_item_activity, this, true);
        imageView = findViewById(R.id.iv_type);
        tvLabel = findViewById(R.id.view_tv_label);
        tvDiscount = findViewById(R.id.view_tv_discount);
    }

    /**
     * activityCoupon must not be null.
     */
    public void setData(GoodsData.ActivityCoupon activityCoupon) {
        // The level decides the icon: an empty or null level hides it, "2" shows the vip icon, and
        // any other value, such as "3", shows the svip icon.
        if (TextUtils.isEmpty(activityCoupon.getLevel())) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            if ("2".equals(activityCoupon.getLevel())) {
                imageView.setImageResource(R.drawable.icon_vip_new);
            } else {
                imageView.setImageResource(R.drawable.icon_svip_new);
            }
        }
        // The discount is shown as given after the prefix, so 10 renders as - ¥ 10.
        tvDiscount.setText("- ¥ " + activityCoupon.getDiscount());
        tvLabel.setText(activityCoupon.getLabel());
    }
}
