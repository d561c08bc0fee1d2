/*
 * Adds nothing to PageIndicator; its two constructors only pass their arguments through.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 晒单页的标签栏，行为同 PageIndicator
 */
public class TabPageIndicator extends PageIndicator {

    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
