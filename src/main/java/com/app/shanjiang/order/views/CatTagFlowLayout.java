/*
 * Lets the parent flow layout measure normally, then walks the visible children again with the
 * same wrap rule. This pass counts the rows and adds up the heights of the rows that may be shown.
 * mTotalRow is rewritten on every measure pass, so getTotalRow reflects the last measure.
 * setShowCount stores the limit and requests a new layout so the height is recomputed.
 */
package com.app.shanjiang.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 可折叠的标签流式布局：setShowCount(n)后只显示前n行(多出的行被裁掉)，n为0时显示全部；
 * getTotalRow()为全部标签排下来的行数
 */
public class CatTagFlowLayout extends TagFlowLayout {

    private int mShowCount;
    private int mTotalRow;

    public CatTagFlowLayout(Context context) {
        super(context);
    }

    public CatTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CatTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getTotalRow() {
        return mTotalRow;
    }

    public void setShowCount(int showCount) {
        mShowCount = showCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 与FlowLayout相同的换行规则逐行累计高度
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int rows = 0;
        int shownHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than the available width on its own row
            // instead of closing an empty row first.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                rows++;
                // Only closed rows within the limit add height; with a limit of 2 and row heights
                // 40, 50 and 30, shownHeight ends at 90.
                if (mShowCount <= 0 || rows <= mShowCount) {
                    shownHeight += lineHeight;
                }
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row has no following child to close it, so it is counted here; with no visible
        // children, rows stays at 0.
        if (lineWidth > 0) {
            rows++;
            if (mShowCount <= 0 || rows <= mShowCount) {
                shownHeight += lineHeight;
            }
        }
        mTotalRow = rows;
        // The parent's measured height is kept unless the rows overflow the limit.
        if (mShowCount > 0 && rows > mShowCount) {
            setMeasuredDimension(getMeasuredWidth(), shownHeight + getPaddingTop() + getPaddingBottom());
        }
    }
}
