/*
 * RelativeLayout that passes the bottom edge to one optional OnLayoutListener after super.onLayout
 * has placed the children. It calls the listener on every layout pass, even when changed is false,
 * so listeners may receive the same value repeatedly.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
	static final String TAG = "MyRelativeLayout";
	
	public MyRelativeLayout(Context context) {
		super(context);
	}
	
	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	
	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if(null != mListener)
			mListener.onLayoutChanged(b);
	}
	
	public interface OnLayoutListener {
		public void onLayoutChanged(int bottom);
	}
	
	private OnLayoutListener mListener;
	public void setOnLayoutListener(OnLayoutListener l) {
		mListener = l;
	}
}
