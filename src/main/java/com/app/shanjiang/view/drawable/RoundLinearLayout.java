/*
 * A LinearLayout whose constructors pass the layout attributes to RoundViewDelegate, which may
 * swap the background for a rounded drawable with an optional pressed state.
 */
package com.app.shanjiang.view.drawable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 圆角LinearLayout，背景色、按下色、圆角、描边由布局属性(RoundView)设置
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundViewDelegate.setBackground(this, context, attrs);
    }
}
