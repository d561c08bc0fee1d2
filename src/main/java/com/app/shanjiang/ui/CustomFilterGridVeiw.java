/*
 * Replaces the height constraint while measuring so the grid reports the full height of all its
 * rows, not a scrollable window.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 筛选列表条目里的属性网格：高度撑开显示全部属性，不自己滚动
 */
public class CustomFilterGridVeiw extends GridView {

    public CustomFilterGridVeiw(Context context) {
        super(context);
    }

    public CustomFilterGridVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFilterGridVeiw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30-bit size field holds. With
        // AT_MOST the grid measures to the summed height of every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
