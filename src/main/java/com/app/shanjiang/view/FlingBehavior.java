/*
 * Changes how an AppBarLayout reacts to a nested fling from a scrolling child. onNestedPreScroll
 * records the direction of the latest drag, and onNestedFling forces the fling velocity's sign to
 * match it. For an upward RecyclerView fling it predicts the fling distance with a spline
 * deceleration model, then tells the parent behavior whether the list absorbs the fling.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.hardware.SensorManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.shanjiang.main.MainApp;

/**
 * ListView等嵌套滚动
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    private float mFlingFriction = ViewConfiguration.getScrollFriction();
    private float mPhysicalCoeff;
    private float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private final float INFLEXION = 0.35f; // Tension lines cross at (INFLEXION, 1)

    private boolean isPositive;

    public FlingBehavior() {
        init();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float ppi = MainApp.getAppInstance().getResources().getDisplayMetrics().density * 160.0f;
        // Turns gravity in m/s² into pixels per s²: 39.37 inches per meter times pixels per inch
        // (density × 160), scaled by 0.84.
        mPhysicalCoeff = SensorManager.GRAVITY_EARTH * 39.37f * ppi * 0.84f;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Velocity sign is forced to agree with the last pre-scroll: dy > 0 makes it positive, and
        // any other dy makes it negative.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final double fl = getFlingDistance((int) velocityY);
            // Consumed is true when the predicted distance is shorter than the list's current
            // scroll offset, meaning the list stops before reaching its top.
            consumed = fl < recyclerView.computeVerticalScrollOffset();
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        isPositive = dy > 0;
    }

    /**
     * 获取视图滚动的距离
     */
    public double getFlingDistance(int velocity) {
        // Distance = friction × coeff × exp(rate / (rate − 1) × ln(0.35 × |v| / (friction ×
        // coeff))); the sign of velocity is dropped, and velocity 0 gives ln 0 = −∞, so the
        // distance is 0.
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        return mFlingFriction * mPhysicalCoeff * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    private double getSplineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (mFlingFriction * mPhysicalCoeff));
    }

}
