/*
 * Wraps a horizontally scrolling child. Once that child can no longer scroll right, a further
 * leftward drag is intercepted and moves the child by half of the finger's travel, while a hint
 * text slides in on the right. Releasing past the threshold calls the listener, and the child then
 * animates back. onInterceptTouchEvent and onTouchEvent share mDownX, mOffset and isPulling: the
 * first starts a pull and the second drives it. Without a listener, the view never intercepts.
 */
package com.app.shanjiang.fashionshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * 包住横向列表：列表已滑到最右端时继续左拉，列表随手指左移并在右侧显示提示，
 * 拉过PULL_DISTANCE_DP松手即回调onPullLeftEnd(如打开全部品牌)，随后列表弹回
 */
public class PullLeftEndView extends FrameLayout {

    /**
     * The threshold is measured on the child's offset, which is half the finger travel; at density
     * 3 this is 180 px of offset, or 360 px of finger movement.
     */
    private static final int PULL_DISTANCE_DP = 60;

    private onPullLeftEndListener mOnPullLeftEndListener;
    private final TextView mHintView;
    private final int mTouchSlop;
    private final int mPullDistance;
    private float mDownX;
    private float mOffset;
    private boolean isPulling;

    public PullLeftEndView(Context context) {
        this(context, null);
    }

    public PullLeftEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The minimum leftward movement before a pull can start, so taps and small jitters still
        // reach the child.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PULL_DISTANCE_DP,
                getResources().getDisplayMetrics());
        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        // A width of one em makes the hint wrap to one character per line, so it reads vertically.
        mHintView.setEms(1);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Hidden until a pull is under way.
        mHintView.setVisibility(GONE);
        addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public void setOnPullLeftEndListener(onPullLeftEndListener listener) {
        mOnPullLeftEndListener = listener;
    }

    /**
     * 被包住的列表(提示之外的第一个子View)
     */
    private View getContentView() {
        // The hint is added in the constructor before any inflated child, so the first child that
        // is not the hint is the wrapped list.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHintView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        // With no listener or no child, touches pass straight through and the child scrolls
        // normally.
        if (mOnPullLeftEndListener == null || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                isPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指左移且列表已不能再向右滚动
                if (mDownX - ev.getX() > mTouchSlop && !content.canScrollHorizontally(1)) {
                    isPulling = true;
                    // Resetting the start point here makes the offset begin from zero instead of
                    // jumping by the slop distance.
                    mDownX = ev.getX();
                    // Stops ancestors such as a pager from taking over the gesture while the pull
                    // runs.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no pull is active, the default FrameLayout handling applies.
        if (!isPulling) {
            return super.onTouchEvent(ev);
        }
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Rightward motion is clamped to 0; for example, a finger 150 px left of the start
                // point gives an offset of -75.
                mOffset = Math.min(0, ev.getX() - mDownX) / 2;
                content.setTranslationX(mOffset);
                mHintView.setVisibility(VISIBLE);
                // At offset 0 the hint is pushed a full width past the right edge, and it slides
                // in by as much as the child moves left.
                mHintView.setTranslationX(mOffset + mHintView.getWidth());
                // The text switches to the release prompt once the offset reaches the threshold.
                mHintView.setText(-mOffset >= mPullDistance ? R.string.pull_left_release : R.string.pull_left_more);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The threshold is checked before the offset is reset, and the listener fires only
                // on UP, never on CANCEL.
                boolean reached = -mOffset >= mPullDistance;
                isPulling = false;
                mOffset = 0;
                content.animate().translationX(0).setDuration(200).start();
                mHintView.setVisibility(GONE);
                if (reached && ev.getActionMasked() == MotionEvent.ACTION_UP && mOnPullLeftEndListener != null) {
                    mOnPullLeftEndListener.onPullLeftEnd();
                }
                return true;
        }
        // Every other action is consumed while a pull is active.
        return true;
    }

    /**
     * Callback that runs when a pull past the threshold is released.
     */
    public interface onPullLeftEndListener {
        void onPullLeftEnd();
    }
}
