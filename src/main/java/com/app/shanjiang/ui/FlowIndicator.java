/*
 * Draws one dot per page in a centred row and highlights one of them. setCount, setSeletion and
 * setDrawHuan each trigger a redraw. setCount also requests a new layout, because the measured
 * width depends on the count. Radius and spacing are fixed density-scaled sizes.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下面的圆点指示器：count 个点横向居中，当前页的点为红色实心点；setDrawHuan 后其余点画成空心圆环，否则画成灰色实心点
 */
public class FlowIndicator extends View {

    private static final int SELECTED_COLOR = 0xFFE5383B;

    private static final int NORMAL_COLOR = 0xFFCCCCCC;

    private int count;

    private int seleted;

    private boolean drawHuan;

    private final float radius;

    private final float space;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowIndicator(Context context) {
        this(context, null);
    }

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 the radius is 6px and the gap between dots is 12px.
        radius = 3 * density;
        space = 6 * density;
    }

    public void setCount(int count) {
        this.count = count;
        // Moves the highlight back to the first dot when the new count leaves it out of range.
        // This keeps the selection valid while count > 0.
        if (seleted >= count) {
            seleted = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 选中第 position 个点，超出范围时不变
     */
    public void setSeletion(int position) {
        if (position < 0 || position >= count) {
            return;
        }
        seleted = position;
        invalidate();
    }

    /**
     * 未选中的点画成圆环
     */
    public void setDrawHuan() {
        drawHuan = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Unless the width is exact, the view asks for just the width of the dots. For 5 dots
            // at density 2 that is 5*12 + 4*12 = 108px plus padding.
            width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(count - 1, 0) * space);
        }
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * space;
        // Centres the row in the whole view width, ignoring horizontal padding; x is the centre of
        // the first dot. Example: width 200 and total 108 give (200-108)/2 + 6 = 52.
        float x = (getWidth() - total) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            if (i == seleted) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(SELECTED_COLOR);
            } else if (drawHuan) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 3);
                paint.setColor(NORMAL_COLOR);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(NORMAL_COLOR);
            }
            // A ring is drawn at five sixths of the radius. Half of its radius/3 stroke lies
            // outside the circle, so the outer edge lands at the full radius and matches the
            // filled dots.
            canvas.drawCircle(x, y, drawHuan && i != seleted ? radius - radius / 6 : radius, paint);
            x += 2 * radius + space;
        }
    }
}
