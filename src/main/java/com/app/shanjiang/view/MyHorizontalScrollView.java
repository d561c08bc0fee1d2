/*
 * Fills the first child, a LinearLayout, with one view per adapter item and passes taps on to a
 * listener with that item and its index. Every view is built at once, with no recycling. The
 * listener is read when a tap happens, so it can be set before or after setAdapter.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.app.shanjiang.adapter.HomeGoodsAdapter;
import com.app.shanjiang.model.HomeGoodsBean;

public class MyHorizontalScrollView extends HorizontalScrollView {

	private OnItemClickListener mOnItemClickListener;

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * The first child is cast to LinearLayout, so the layout must place one there.
	 */
	private LinearLayout mContainer;
	private BaseAdapter mAdapter;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The container reference is refreshed on each measure pass.
		mContainer = (LinearLayout) this.getChildAt(0);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	/**
	 * The child must already exist when this is called. Old views are removed before the null
	 * check, so passing null empties the row.
	 */
	public void setAdapter(HomeGoodsAdapter adapter) {
		this.mAdapter = adapter;
		mContainer = (LinearLayout) this.getChildAt(0);
		mContainer.removeAllViews();
		if (adapter == null)
		{
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++)
		{

			// No recycled view is passed, so each item gets a freshly built view.
			View view = adapter.getView(i, null, mContainer);
			// The item and its index are captured as final values for the click handler.
			final HomeGoodsBean item = (HomeGoodsBean) adapter.getItem(i);
			final int position = i;
				view.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (mOnItemClickListener != null)
						{
							mOnItemClickListener.onItemClick(item, position);
						}
					}
				});

			mContainer.addView(view);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(HomeGoodsBean homeGoodsBean, int i);
	}

}
