/*
 * Adds no behaviour; both constructors only pass their arguments through, so styling such as
 * setTextWidthTab is up to the caller.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商城首页（全部、男、女）的标签栏，行为同 PageIndicator，常配合 setTextWidthTab(true) 让下划线与文字同宽
 */
public class TabBargainPageIndicator extends PageIndicator {

    public TabBargainPageIndicator(Context context) {
        super(context);
    }

    public TabBargainPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
