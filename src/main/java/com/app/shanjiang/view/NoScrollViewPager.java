/*
 * ViewPager whose swipe handling can be switched off with a flag, while pages can still be changed
 * from code.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager，setScroll(false)后只能通过setCurrentItem切换
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When isScroll is false, touches are neither intercepted nor consumed, so they reach the
        // child pages or fall through to the parent.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // 禁止滑动时切页也不做滑动动画
        super.setCurrentItem(item, isScroll);
    }
}
