/*
 * ScrollView that leaves mostly horizontal drags to its children and reports scroll position,
 * start and stop to one listener. For interception it sums the absolute X and Y movement since
 * ACTION_DOWN, and an optional IsAbandonMove hook can refuse interception on any move, based on
 * the vertical delta. Stop detection needs no end event: the first scroll change marks the start
 * and posts a poll every TIME ms, and the scroll counts as ended once no change arrived between
 * two polls.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	private static final String TAG = "MyScrollView";
	private float xDistance, yDistance, xLast, yLast;
	private IsAbandonMove mIsAbandonMove;
	public void setIsAbandonMove(IsAbandonMove mIsAbandonMove) {
		this.mIsAbandonMove = mIsAbandonMove;
	}

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reset on each ACTION_DOWN so that distances accumulate only within one touch
			// sequence.
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();

			if(mIsAbandonMove != null){
				// Returns before xLast and yLast are updated, so the next move is measured from
				// the older point.
				if(mIsAbandonMove.isAbandonMove(curY - yLast))
					return false;
			}

			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			// Mostly horizontal gestures are left to the children
			if (xDistance > yDistance)
				return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (mListener != null) {
			mListener.onScrollChanged(t);

			// scrollTime is stamped on every change; only the first change of a burst fires
			// scrollStart and starts the poll.
			scrollTime = System.currentTimeMillis();

			if(!isStartScroll){
				isStartScroll = true;
				lastTime = scrollTime;
				mListener.scrollStart();
				mH.sendMessageDelayed(mH.obtainMessage(id), TIME);
			}
		}
	}

	private long lastTime;
	private long scrollTime;
	private boolean isStartScroll;
	private int id = -9922761;
	static final int TIME = 50;
	// Polls every TIME ms; scrolling is considered stopped once no scroll happened since the last poll
	private Handler mH = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == id) {
				// Equal timestamps mean that no onScrollChanged ran since the previous poll, so
				// the poll chain ends here.
				if (lastTime == scrollTime) {
					isStartScroll = false;
					mListener.scrollStop();
				} else {
					lastTime = scrollTime;
					mH.sendMessageDelayed(mH.obtainMessage(id), TIME);
				}
			}
		}
	};

	private ScrollViewListener mListener;

	public void setOnScrollViewListener(ScrollViewListener l) {
		mListener = l;
	}

	public interface ScrollViewListener {
		public void onScrollChanged(int t);

		public void scrollStart();

		public void scrollStop();
	}

	public interface IsAbandonMove {
		boolean isAbandonMove(float y);
	}
}
