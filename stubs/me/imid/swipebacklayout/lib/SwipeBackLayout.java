/*
 * Stand-in for the SwipeBackLayout library (me.imid.swipebacklayout.lib), which no registry here
 * serves: only the members the app calls. Dragging from an enabled screen edge slides the page
 * with the finger; letting go past a third of the width finishes the activity, else the page
 * slides back.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Only the page moves here: no edge shadow or scrim is drawn beside it, unlike the library's
 * SwipeBackLayout.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;

    private static final int EDGE_SIZE_DP = 20;

    private Activity mActivity;
    private View mContentView;
    private int mEdgeFlags = EDGE_LEFT;
    private boolean mEnable = true;
    private int mTrackingEdge;
    private float mDownX;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把 activity 的内容放进本布局
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        mContentView = content;
        decor.addView(this);
    }

    private int edgeAt(float x) {
        float edgeSize = EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
        if ((mEdgeFlags & EDGE_LEFT) != 0 && x < edgeSize) {
            return EDGE_LEFT;
        }
        if ((mEdgeFlags & EDGE_RIGHT) != 0 && x > getWidth() - edgeSize) {
            return EDGE_RIGHT;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTrackingEdge = edgeAt(ev.getX());
            mDownX = ev.getX();
        }
        // Any move after a down inside a tracked edge starts the drag. The library's
        // ViewDragHelper first waits for the touch slop.
        return mEnable && mTrackingEdge != 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || mTrackingEdge == 0 || mContentView == null) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - mDownX;
        float offset = mTrackingEdge == EDGE_LEFT ? Math.max(0, dx) : Math.min(0, dx);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mContentView.setTranslationX(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTrackingEdge = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) > getWidth() / 3f) {
                    scrollToFinishActivity();
                } else {
                    mContentView.animate().translationX(0).start();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 页面滑出屏幕后关闭 activity
     */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            mActivity.finish();
            return;
        }
        float to = (mEdgeFlags & EDGE_LEFT) != 0 ? getWidth() : -getWidth();
        mContentView.animate().translationX(to).withEndAction(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }).start();
    }
}
