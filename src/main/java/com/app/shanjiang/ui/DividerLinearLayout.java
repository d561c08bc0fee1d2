/*
 * Draws a divider drawable between the visible children of a LinearLayout. The divider,
 * showDividers and dividerPadding attributes are read only from the style resource given to the
 * constructor. hasDividerBeforeChild decides where dividers go, for both measuring and drawing.
 * During measurement the divider's size is written into the affected child margins, so
 * LinearLayout reserves the gap. onDraw then paints the drawable into those gaps, using the same
 * margins to find each position.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

class DividerLinearLayout extends LinearLayout {
    /**
     * TypedArray values are read by their position in this array, so the order here must match the
     * INDEX constants below.
     */
    private static final int[] DIVIDER_ATTRS
            = new int[]{android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding};
    private static final int INDEX_DIVIDER = 0;
    private static final int INDEX_SHOW_DIVIDERS = 1;
    private static final int INDEX_DIVIDER_PADDING = 2;

    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;
    private int showDividers;
    private int dividerPadding;


    /**
     * No AttributeSet is passed, so attribute values come only from defStyleRes; showDividers
     * defaults to none and dividerPadding defaults to 0.
     */
    public DividerLinearLayout(Context context, int defStyleRes) {
        super(context);
        TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS, 0, defStyleRes);
        setDividerDrawable(a.getDrawable(INDEX_DIVIDER));
        dividerPadding = a.getDimensionPixelSize(INDEX_DIVIDER_PADDING, 0);
        showDividers = a.getInteger(INDEX_SHOW_DIVIDERS, SHOW_DIVIDER_NONE);
        a.recycle();
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        // Setting the same drawable reference again returns early and skips the re-layout.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // ViewGroups skip onDraw unless willNotDraw is cleared, so drawing is switched on exactly
        // when a divider exists.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec,
                                           int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // This overwrites the child's own top or left margin with the divider size, replacing any
        // margin set in layout XML; children with no divider before them keep their margin.
        if (hasDividerBeforeChild(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();

        if (index == count - 1) {
            if (hasDividerBeforeChild(count)) {
                if (orientation == VERTICAL) {
                    params.bottomMargin = dividerHeight;
                } else {
                    params.rightMargin = dividerWidth;
                }
            }
        }
        // The parent measures with the adjusted margins, so the divider gap counts in the layout's
        // total size.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawDividersVertical(canvas);
            } else {
                drawDividersHorizontal(canvas);
            }
        }
        // Dividers are painted before the layout's own content.
        super.onDraw(canvas);

    }

    private void drawDividersVertical(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // The top margin was set to dividerHeight during measurement, so subtracting
                    // it lands on the gap: a child at top 120 with a 10px divider gets the divider
                    // at 110–120.
                    final int top = child.getTop() - lp.topMargin;
                    drawHorizontalDivider(canvas, top);
                }
            }
        }
        // The trailing divider is asked for with the child count as its index.
        if (hasDividerBeforeChild(count)) {
            final View child = getChildAt(count - 1);
            final int bottom;
            if (child == null) {
                // When there is no last child, the divider is placed against the bottom padding.
                bottom = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                bottom = child.getBottom();
            }
            drawHorizontalDivider(canvas, bottom);
        }
    }

    private void drawDividersHorizontal(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    final int left = child.getLeft() - lp.leftMargin;
                    drawVerticalDivider(canvas, left);
                }
            }

        }
        if (hasDividerBeforeChild(count)) {
            View child = getChildAt(count - 1);
            final int right;
            if (child == null) {
                right = getWidth() - getPaddingRight() - dividerWidth;
            } else {
                right = child.getRight();
            }
            drawVerticalDivider(canvas, right);
        }
    }

    private void drawHorizontalDivider(Canvas canvas, int top) {
        // The divider spans the width inside both paddings and dividerPadding: width 400, padding
        // 16 and dividerPadding 8 give bounds from 24 to 376.
        divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    private void drawVerticalDivider(Canvas canvas, int left) {
        divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    /**
     * Returns false for index 0 and for the child count. Otherwise it returns true only when the
     * middle flag is set and some earlier child is not GONE, so no divider appears ahead of only
     * hidden children.
     */
    private boolean hasDividerBeforeChild(int childIndex) {
        if (childIndex == 0 || childIndex == getChildCount()) {
            return false;
        }
        if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
            boolean dividerBefore = false;
            for (int i = childIndex - 1; i >= 0; i--) {
                // The walk goes backwards and stops at the first non-GONE child.
                if (getChildAt(i).getVisibility() != GONE) {
                    dividerBefore = true;
                    break;
                }
            }
            return dividerBefore;
        }
        return false;
    }

}
