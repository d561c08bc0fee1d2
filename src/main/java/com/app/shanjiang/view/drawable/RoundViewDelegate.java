/*
 * Builds a rounded background from the RoundView layout attributes for a view that calls it from
 * its constructor. The attributes are read once, then turned into a StateListDrawable made of
 * GradientDrawables: one for the pressed state if a press color is set, and one default. The
 * view's existing background is replaced unless none of the rounded background attributes is set.
 */
package com.app.shanjiang.view.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.app.shanjiang.R;

/**
 * RoundButton、RoundLinearLayout共用：按布局属性生成圆角背景(正常/按下两态)
 */
class RoundViewDelegate {

    static void setBackground(View view, Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        int backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        // Integer.MAX_VALUE marks the press color as not set, because TRANSPARENT is itself a
        // usable press color.
        int backgroundPressColor = ta.getColor(R.styleable.RoundView_rv_backgroundPressColor, Integer.MAX_VALUE);
        int cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        int strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        int strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        ta.recycle();
        // 没有配置任何圆角背景属性时保留布局中的android:background
        if (backgroundColor == Color.TRANSPARENT && strokeWidth == 0 && backgroundPressColor == Integer.MAX_VALUE) {
            return;
        }
        StateListDrawable bg = new StateListDrawable();
        // The pressed entry must be added before the empty state set. StateListDrawable uses the
        // first entry that matches, and an empty set matches every state.
        if (backgroundPressColor != Integer.MAX_VALUE) {
            bg.addState(new int[]{android.R.attr.state_pressed},
                    create(backgroundPressColor, cornerRadius, strokeWidth, strokeColor));
        }
        bg.addState(new int[]{}, create(backgroundColor, cornerRadius, strokeWidth, strokeColor));
        view.setBackground(bg);
    }

    private static GradientDrawable create(int color, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
