/*
 * Auto-advancing banner gallery. Once setScrollProp supplies an interval and an item count, a
 * Timer fires every mSwitchTime ms, and the handler moves the selection one item to the right on
 * the main thread by simulating a D-pad key. Any touch other than up or cancel stops the timer,
 * and up or cancel restarts it. A fling becomes a single D-pad step, so a swipe moves exactly one
 * item instead of scrolling freely.
 */
package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

public class MyAdGallery extends Gallery implements View.OnTouchListener{
	private int mSwitchTime;
	private int mSize;
	private Timer mTimer;
	
	public MyAdGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MyAdGallery(Context context) {
		super(context);
		init();
	}

	public MyAdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Only stores the values; a running timer keeps its old period until it is stopped and started
	 * again.
	 */
	public void setScrollProp(int desc, final int size){
		mSwitchTime = desc;
		mSize = size;
	}
	
	private void init(){
		setOnTouchListener(this);
		setSoundEffectsEnabled(false);
		setAnimationDuration(1000);
		setUnselectedAlpha(1.0f);
		setSpacing(0);
		setFocusableInTouchMode(true);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int keyCode = 0;
		// A finger moving more than 50 px to the right maps to DPAD_LEFT, the previous item;
		// anything else, including short drags, steps to the right.
		if(isScrollingLeft(e1, e2))
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		else
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);						
		return true;
	}

	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX() + 50;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
	
	// Advances the gallery by one item on each timer tick
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
			onScroll(null, null , 1, 0);
			onKeyDown(keyCode, null);
		};
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
			if(MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
			startTimer();
		}else {
			stopTimer();
		}
		return false;
	}
	
	public void stopTimer() {
		if(mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	public void startTimer() {
		// Does nothing while the count is 1 or less or the interval is 0; the mTimer == null check
		// keeps repeated ACTION_UP events from stacking timers.
		if(mTimer == null && mSize > 1 && mSwitchTime > 0) {
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on a background thread, so the step is posted to the handler
					// so that the view changes on the main thread.
					handler.sendMessage(handler.obtainMessage(1));
				}
			}, mSwitchTime, mSwitchTime);
		}
	}

}
