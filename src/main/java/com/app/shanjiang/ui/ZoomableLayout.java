/*
 * Pinch-zooms its children between 1x and 3x and lets one finger pan horizontally while zoomed.
 * Drawing is scaled around the gesture's focus x at the top edge and shifted by a clamped
 * horizontal offset. Growth in height is produced by a spacer child whose height is (scale − 1) ×
 * the original height. On each change the parent ScrollView is scrolled so the pinch focus stays
 * in place. setParentView must be called before the first pinch, because scale() uses the
 * ScrollView.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ZoomableLayout extends LinearLayout {
    private float mScaleFactor = 1.f;// 缩放倍数
    private ScaleGestureDetector scaleGestureDetector;
    private View view;
    private int origW, origH;// 原高宽
    private float mPivotX;
    private float offsetX;// 当前水平平移量
    private float downX;
    private ScrollView scrollView;// scrollView用来控制页面滚动的位置
    private int statusBarHeight;
    private boolean canMove;
    private int lastHeight;
    private int startH;// 每次缩放开始时的高度

    /**
     * Posted when a pinch ends to turn panning back on; onScaleBegin turns it off.
     */
    Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            canMove = true;
        }
    };
    private int[] screenXY = new int[2];// 缩放开始时view在屏幕上的位置

    public ZoomableLayout(Context context) {
        super(context);

        view = new View(getContext());
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    public ZoomableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        view = new View(getContext());
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        limitOffsetX();
        canvas.translate(offsetX, 0);// 水平平移
        // The pivot y is 0, so content grows downward from the top and the spacer supplies the
        // extra scroll height.
        canvas.scale(mScaleFactor, mScaleFactor, mPivotX, 0);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void setParentView(ScrollView s, int statusBarHeight) {
        this.scrollView = s;
        this.statusBarHeight = statusBarHeight;
    }

    private void limitOffsetX() {
        // The offset is clamped so the scaled content never leaves a gap at either side: at scale
        // 2, pivot 100 and width 400, it is kept within −300..100.
        float left = (mScaleFactor - 1) * (mPivotX);
        float right = (mScaleFactor - 1) * (origW - mPivotX);
        if (offsetX > left) {
            offsetX = left;
        } else if (offsetX < -right) {
            offsetX = -right;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawY = event.getY();
        float rawX = event.getX();
        // 缩放手势检测使用屏幕坐标，检测后恢复原坐标
        event.setLocation(event.getRawX(), event.getRawY());

        scaleGestureDetector.onTouchEvent(event);
        event.setLocation(rawX, rawY);

        // A single finger pans only when zoomed in and only once canMove is set.
        if (event.getPointerCount() == 1 && mScaleFactor > 1.f) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE
                    && canMove) {
                float x = event.getX();
                // downX is moved to the current x, so each move adds only its own delta.
                offsetX += x - downX;
                downX = x;
                invalidate();
            }
        }

        if (event.getPointerCount() > 1) {
            // 防止多点触摸时父容器进行事件拦截
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                // When one finger lifts, downX is reset to the other pointer (index 1 if index 0
                // lifted, else 0), so the next single-finger move starts from it without a jump.
                downX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
            }
        }
        // Every event is consumed, so gesture tracking continues for the whole touch stream.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // The unscaled size is captured once, on the first pinch, from the measured size.
            if (origW == 0) {
                origW = getMeasuredWidth();
                origH = getMeasuredHeight();
            }

            canMove = false;

            getLocationOnScreen(screenXY);

            // The height as drawn at the start of this pinch, used as the denominator for the
            // focus ratio.
            startH = (int) (origH * mScaleFactor);

            // The focus is in raw screen coordinates, because onTouchEvent fed the detector raw
            // positions.
            mPivotX = detector.getFocusX();

            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector's ratio is applied additively: a frame ratio of 1.05 adds 0.05 to the
            // current scale.
            scale(detector.getScaleFactor() - 1, detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // 结束缩放50ms后才允许平移
            postDelayed(delayRun, 50);
        }
    }

    private void scale(float factor, float focusX, float focusY) {
        mScaleFactor += factor;
        if (mScaleFactor < 1) {
            mScaleFactor = 1;
        } else if (mScaleFactor > 3) {
            mScaleFactor = 3;
        }

        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // At scale 1 the spacer has height 0; at 3 it is twice the original height.
        lp.height = (int) ((mScaleFactor - 1) * origH);

        view.setLayoutParams(lp);
        // Removing and re-adding keeps the spacer as the last child each time.
        removeView(view);
        addView(view);

        // 本次缩放增加的高度
        int addV = lp.height - lastHeight;
        // 缩放焦点在view中的纵向比例
        float r = (focusY - screenXY[1] - statusBarHeight) / startH;
        // The scroll share follows the focus position: 50px of growth with the focus 40% down the
        // content scrolls 20px.
        scrollView.scrollBy(0, (int) (addV * r));

        lastHeight = lp.height;
        invalidate();
    }

}
