package com.app.shanjiang.retail.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotationPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;
    private static final float MAX_SCALE = 1f;

    @Override//scaleY  放大 缩小 小于1 为缩小 大于1为 放大
    public void transformPage(View page, float position) {

        // Covers the current page and its neighbours within one slot; pages further than one slot
        // to either side stay at MIN_SCALE.
        if (position >= -1 && position <= 1) {
            // Scale is 1 at position 0 and 0.75 at ±1; position 0.5 gives 0.75 + 0.25 × 0.5 =
            // 0.875. Positions beyond ±1 are handled below.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);//x轴放大倍数
            if (position > 0) {
                // Shifts a side page 1.5 to 2 pixels toward the centre.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);//y轴放大倍数
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
