/*
 * Item decoration that reserves space after each item in getItemOffsets and paints into it in
 * onDraw. The divider is either a drawable, whose intrinsic height sets the thickness, or a solid
 * paint color with an explicit thickness. Horizontal lines can also be inset from the left. Every
 * public constructor chains to the private one, which validates the orientation.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线
 * orientation为LinearLayoutManager.HORIZONTAL时在每项下方画横线(竖向列表)，VERTICAL时在每项右侧画竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private Drawable mDivider;
    /**
     * Used only when the drawable reports no positive intrinsic height.
     */
    private int mDividerHeight = 2;//分割线高度，默认2px
    private int mOrientation;
    /**
     * Applies only to horizontal lines; vertical lines ignore it.
     */
    private int mMarginLeft;//横线左侧留白

    /**
     * @param orientation 列表方向
     * @param drawableId  分割线图片
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A drawable reporting 0 or -1 as its intrinsic height, such as a plain color, keeps the 2
        // px default.
        mDividerHeight = mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() : mDividerHeight;
    }

    /**
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        // Anti-aliased solid fill used for the divider rectangles.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param marginLeft 分割线左侧留白
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int marginLeft) {
        this(context, orientation, dividerHeight, dividerColor);
        mMarginLeft = marginLeft;
    }

    private RecycleViewDivider(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, the last one included, gets the extra space: below it for HORIZONTAL, to
            // its right for VERTICAL.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    //绘制横向分割线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // The line spans the list width inside its padding, starting mMarginLeft further in; e.g.
        // left padding 16, margin 40, width 720 and right padding 16 draw from 56 to 704.
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin and is mDividerHeight tall.
            int top = child.getBottom() + layoutParams.bottomMargin;
            drawRect(canvas, left, top, right, top + mDividerHeight);
        }
    }

    //绘制纵向分割线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Vertical lines span the full height inside the top and bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's right margin and is mDividerHeight wide.
            int left = child.getRight() + layoutParams.rightMargin;
            drawRect(canvas, left, top, left + mDividerHeight, bottom);
        }
    }

    private void drawRect(Canvas canvas, int left, int top, int right, int bottom) {
        // If both a drawable and a paint are set, both are drawn, but each public constructor sets
        // only one of them.
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
