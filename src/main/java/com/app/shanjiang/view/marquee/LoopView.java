/*
 * Shows a vertical marquee of up to FIRST_POSITION item views and rotates them on a timer.
 * setAdapter may be called once; setData builds one view per item but attaches only the first
 * five. When there are more than five, LoopHandler runs every DELAYED_TIME: it drops the bottom
 * child and inserts the next unattached view at the top. mItemIndex remembers where the next
 * search starts. Detaching from the window removes pending messages, which stops the rotation.
 */
package com.app.shanjiang.view.marquee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯
 */
public class LoopView extends LinearLayout {

    /**
     * Both the number of rows on screen and the index of the first view not yet shown.
     */
    private static final int FIRST_POSITION = 5;
    private static final long DELAYED_TIME = 2000;


    private List<View> mViews = new ArrayList<>();
    private LoopHandler mWeakHandler;
    /**
     * Starts at 5 because views 0 to 4 are attached by setData.
     */
    private int mItemIndex = FIRST_POSITION;
    private XMarqueeViewAdapter mMarqueeViewAdapter;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWeakHandler = new LoopHandler(this);
    }

    public void setAdapter(XMarqueeViewAdapter marqueeViewAdapter) {
        if (marqueeViewAdapter == null) {
            throw new RuntimeException("adapter must not be null");
        }
        if (mMarqueeViewAdapter != null) {
            throw new RuntimeException("you have already set an Adapter");
        } else {
            mMarqueeViewAdapter = marqueeViewAdapter;
            setData();
        }
    }

    private void setData() {
        removeAllViews();
        mViews.clear();
        for (int i = 0; i < mMarqueeViewAdapter.getItemCount(); i++) {
            View view = mMarqueeViewAdapter.onCreateView(this);
            mMarqueeViewAdapter.onBindView(this, view, i);
            mViews.add(view);
            if (i < FIRST_POSITION) {
                addView(view);
            }
        }

        // start loop
        if (mViews.size() > FIRST_POSITION) {
            // With five or fewer items every view is already attached, so no rotation is
            // scheduled.
            mWeakHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    public XMarqueeViewAdapter getAdapter() {
        return mMarqueeViewAdapter;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }

    private void stopLoop() {
        if (mWeakHandler != null) {
            mWeakHandler.removeMessages(0);
        }
    }

    /**
     * Holds the view only weakly; once it is collected the message chain ends, because nothing is
     * rescheduled.
     */
    @SuppressLint("HandlerLeak")
    private class LoopHandler extends Handler {

        private WeakReference<LoopView> loopView;

        LoopHandler(LoopView loopView) {
            this.loopView = new WeakReference<>(loopView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loopView.get() != null) {
                ViewGroup currentView = (ViewGroup) loopView.get();

                currentView.removeViewAt(currentView.getChildCount() - 1);
                // Example with 7 items: the first ticks add views 5 and 6. At index 7 the search
                // wraps to 0, skips 0 and 1, which are still attached, and inserts 2, which was
                // just removed.
                if (mItemIndex == mMarqueeViewAdapter.getItemCount()) {
                    mItemIndex = 0;
                }
                // Views that still have a parent are on screen and cannot be added twice.
                while (mViews.get(mItemIndex).getParent() != null) {
                    mItemIndex++;
                    if (mItemIndex == mViews.size()) {
                        mItemIndex = 0;
                    }
                }
                currentView.addView(mViews.get(mItemIndex), 0);
                mItemIndex++;
                sendEmptyMessageDelayed(0, DELAYED_TIME);
            }
        }
    }
}
