/*
 * Counts down to an end time on the elapsedRealtime clock, so wall-clock changes do not affect it.
 * A main-looper runnable recomputes the remaining time on every tick, so posting delays do not add
 * up. Detaching removes the pending tick; reattaching while mRunning is set resumes against the
 * same end time.
 */
package com.app.shanjiang.view.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时控件：start(剩余毫秒)后每秒刷新一次，显示为 时:分:秒，到0后停在00:00:00
 */
public class CountdownView extends TextView {

    private static final long INTERVAL = 1000;

    private long mEndTime;
    private boolean mRunning;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Remaining time comes from the fixed end time rather than a decremented counter.
            long remain = mEndTime - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                stop();
                allShowZero();
                return;
            }
            updateShow(remain);
            // 对齐到下一个整秒
            long delay = remain % INTERVAL;
            // e.g. 5300 ms left shows 00:00:06, and the next tick comes after 300 ms, at 5000 ms
            // left, showing 00:00:05; an exact whole second waits a full INTERVAL.
            mHandler.postDelayed(this, delay == 0 ? INTERVAL : delay);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     *
     * @param millisecond 剩余毫秒数
     */
    public void start(long millisecond) {
        // Cancels any earlier countdown; zero or a negative value only shows 00:00:00.
        stop();
        if (millisecond <= 0) {
            allShowZero();
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        mRunning = true;
        // Runs the first tick now, so the text updates immediately.
        mTick.run();
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mRunning is kept across detach, so the display catches up at once on reattach.
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    public void allShowZero() {
        updateShow(0);
    }

    private void updateShow(long ms) {
        // 不足一秒按一秒显示，剩余1ms时仍显示00:00:01
        long totalSeconds = (ms + INTERVAL - 1) / INTERVAL;
        // Hours do not wrap at 24; e.g. 90000 s shows 25:00:00.
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
    }
}
