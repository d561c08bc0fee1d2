/*
 * Builds styled text for TextViews from Android spans. It can resize the text up to and including
 * the currency sign, strike through the amount after it, color the first match of a keyword, and
 * color, bold or resize digits and '.' one character at a time. Sizes go to AbsoluteSizeSpan with
 * dip set to true, so they are in density-independent pixels. setMoneySpannable prefixes the sign
 * and passes the amount to the three-argument setTextViewSpannabel. The other methods each stand
 * alone and either set the text on the view or return a SpannableStringBuilder.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.app.shanjiang.R;

public class SpannableTextViewUtils {

    public static final int TEXT_SIZE_8 = 8;
    public static final int TEXT_SIZE_11 = 11;
    public static final int TEXT_SIZE_12 = 12;
    public static final int TEXT_SIZE_13 = 13;
    public static final int TEXT_SIZE_14 = 14;
    public static final int TEXT_SIZE_15 = 15;
    public static final int TEXT_SIZE_16 = 16;
    public static final int TEXT_SIZE_18 = 18;
    public static final int TEXT_SIZE_20 = 20;
    public static final int TEXT_SIZE_24 = 24;
    public static final int TEXT_SIZE_32 = 32;
    public final static String RMB_TAG = "¥";    // 定义人民币符号

    /**
     * Applies the size from index 0 through the first RMB_TAG inclusive, and leaves the rest at
     * the view's size; with RMB_TAG at index 0 only the sign is resized. When RMB_TAG is absent,
     * index is -1, the span runs from 0 to 0 and nothing is resized.
     */
    public static void setTextViewSpannabel(TextView tv, String text, int dip) {
        SpannableStringBuilder spanderBuilder = new SpannableStringBuilder(text);
        int index = text.indexOf(RMB_TAG);
        spanderBuilder.setSpan(new AbsoluteSizeSpan(dip, true), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanderBuilder);
    }

    /**
     * Resizes exactly [start, end), with end exclusive; indices outside the text make setSpan
     * throw IndexOutOfBoundsException.
     */
    public static void setTextViewSpannabel(TextView tv, String text, int dip, int start, int end) {
        SpannableStringBuilder spanderBuilder = new SpannableStringBuilder(text);
        spanderBuilder.setSpan(new AbsoluteSizeSpan(dip, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanderBuilder);
    }

    /**
     * 设置划线删除
     * @param tv
     * @param text
     */
    public static void setTextViewSpannabel(TextView tv, String text) {
        // Shrinks everything up to the sign to 8dip and strikes through the rest. For example,
        // "was ¥99" gets 8dip on 0..5 and a strikethrough on 5..7. Without a sign, the size span
        // is empty and the strikethrough covers the whole text.
        SpannableStringBuilder spanderBuilder = new SpannableStringBuilder(text);
        int index = text.indexOf(RMB_TAG);
        spanderBuilder.setSpan(new AbsoluteSizeSpan(8, true), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanderBuilder.setSpan(new StrikethroughSpan(), index + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanderBuilder);
    }


    /**
     * Resolves R.color.red from the context's resources and delegates, so callers without a color
     * value get red.
     */
    public static SpannableStringBuilder getHighlightStyle(Context context, String highlightKeyword, String fullText) {
        int highlightColor = context.getResources().getColor(R.color.red);
        return getHighlightStyle(highlightKeyword, fullText, highlightColor);
    }

    public static SpannableStringBuilder getHighlightStyle(String highlightKeyword, String fullText, int highlightColor) {
        // Only the first occurrence is colored; for example, keyword "ab" in "abcab" colors 0..2
        // and leaves the second "ab" plain.
        int start = fullText.indexOf(highlightKeyword);
        if (start < 0)
            return new SpannableStringBuilder(fullText);
        else {

            int end = start + highlightKeyword.length();
            SpannableStringBuilder highlightStyle = new SpannableStringBuilder(fullText);
            highlightStyle.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return highlightStyle;
        }
    }


    /**
     * 设置 Money 样式
     * @param tvPrice
     * @param size
     * @param goods_price
     */
    public static void setMoneySpannable(TextView tvPrice, int size, String goods_price) {
        // Null or empty prices return before touching the view, so it keeps whatever text it
        // already had.
        if (TextUtils.isEmpty(goods_price)) {
            return;
        }
        String prefix = "\u00A5";
        goods_price = prefix + (goods_price);
        setTextViewSpannabel(tvPrice, goods_price, size);
    }

    /**
     * 整数样式
     * @param updateContent
     * @param highlightColor
     * @return
     */
    public static SpannableStringBuilder getIntNumberHighLightStyle(String updateContent, int highlightColor) {
        SpannableStringBuilder style = new SpannableStringBuilder(updateContent);
        char[] sourceText = updateContent.toCharArray();
        // Gives each digit and each '.' its own one-character span; ".".contains(...) is true only
        // for '.'. For example, in "Save 3.5 now" the characters '3', '.' and '5' are colored and
        // the words are not.
        for (int i = 0; i < sourceText.length; i++)
            if (Character.isDigit(sourceText[i]) || ".".contains(Character.toString(sourceText[i]))) {
                style.setSpan(new ForegroundColorSpan(highlightColor), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        return style;
    }

    public static SpannableStringBuilder getIntNumberHighLightStyle(String updateContent, int highlightColor, String extraWord) {
        SpannableStringBuilder style = new SpannableStringBuilder(updateContent);
        char[] sourceText = updateContent.toCharArray();
        // Also colors any character found anywhere in extraWord; for example, extraWord "%" colors
        // the '%' in "50%" along with the digits.
        for (int i = 0; i < sourceText.length; i++)
            if (Character.isDigit(sourceText[i]) || ".".contains(Character.toString(sourceText[i]))
                    || extraWord.contains(Character.toString(sourceText[i]))) {
                style.setSpan(new ForegroundColorSpan(highlightColor), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        return style;
    }

    /**
     * 数字个数
     * @param updateContent
     * @return
     */
    public static int getNumberCount(String updateContent) {
        int count = 0;
        char[] sourceText = updateContent.toCharArray();
        // Counts only Character.isDigit characters, so "1.25" gives 3 and the '.' is not counted.
        for (int i = 0; i < sourceText.length; i++)
            if (Character.isDigit(sourceText[i])) {
                count++;
            }
        return count;
    }

    /**
     * 数字粗体样式
     * @param updateContent 内容
     * @param size 大小
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getPriceBoldStyle(String updateContent, int size) {
        // A null input returns an empty builder instead of throwing, so the result can go straight
        // to setText.
        if (updateContent == null) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder style = new SpannableStringBuilder(updateContent);
        char[] sourceText = updateContent.toCharArray();
        for (int i = 0; i < sourceText.length; i++)
            if (Character.isDigit(sourceText[i]) || Character.toString(sourceText[i]).equals(".")) {
                style.setSpan(new StyleSpan(Typeface.BOLD), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // A size of 0 means bold only, leaving the digits at the view's own size. For
                // example, "¥12.5" with size 18 makes indices 1 to 4 bold at 18dip and leaves the
                // sign unchanged.
                if (size != 0) {
                    style.setSpan(new AbsoluteSizeSpan(size, true), i, i + 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        return style;
    }
}
