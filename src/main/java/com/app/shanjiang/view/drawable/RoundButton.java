/*
 * Button whose constructors all chain to the three-argument one, which hands the layout attributes
 * to RoundViewDelegate.setBackground.
 */
package com.app.shanjiang.view.drawable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 圆角按钮，背景色、按下色、圆角、描边由布局属性(RoundView)设置
 */
public class RoundButton extends Button {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        // Falls back to the platform buttonStyle as the default style attribute.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundViewDelegate.setBackground(this, context, attrs);
    }
}
