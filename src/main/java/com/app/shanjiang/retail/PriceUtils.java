/*
 * Builds a styled price label: a yuan sign is prepended, the whole text is coloured, and the sign,
 * the integer part and the fractional part get separate dip sizes.
 */
package com.app.shanjiang.retail;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class PriceUtils {
    private final static String TAG = PriceUtils.class.getSimpleName();

    /**
     * For txt "12.50" the text becomes "¥12.50". The sign gets price_tag, "12" gets smallSize,
     * "50" gets bigSize, and the dot keeps the default size. Without a dot, all digits get
     * smallSize.
     */
    public static SpannableStringBuilder getPrice(String txt, String color, int smallSize, int bigSize, int price_tag) {

        txt = "\u00a5" + txt;
        SpannableStringBuilder style = new SpannableStringBuilder(txt);
        try {

            int yenIndex = txt.indexOf("\u00a5");

            style.setSpan(new AbsoluteSizeSpan(price_tag, true), yenIndex, yenIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A malformed colour string makes parseColor throw. The catch then leaves only the
            // sign's size span, and the finally block still returns style.
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor(color));
            style.setSpan(fcs, yenIndex, txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置文字颜色

            if (txt.contains(".")) {

                int point = txt.indexOf(".");

                style.setSpan(new AbsoluteSizeSpan(smallSize, true), yenIndex + 1, point, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示前面的字体大小单位为dip

                style.setSpan(new AbsoluteSizeSpan(bigSize, true), point + 1, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                style.setSpan(new AbsoluteSizeSpan(smallSize, true), yenIndex + 1, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            return style;
        }
    }

}
