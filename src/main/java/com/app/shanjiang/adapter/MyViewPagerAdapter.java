/*
 * Pages through a fixed list of prebuilt views. instantiateItem attaches a view to the container
 * and returns it as the page key, isViewFromObject matches pages by identity, and destroyItem
 * detaches the view again. With the two-argument constructor and an ImagesActivity context,
 * tapping or clicking the page's PhotoView closes that activity.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.main.ImagesActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MyViewPagerAdapter extends PagerAdapter {
	private List<View> myViewList;
	private Context context;

	/**
	 * Leaves context null, so the tap-to-close listeners are never attached.
	 */
	public MyViewPagerAdapter(List<View> myViewList) {
		this.myViewList = myViewList;
	}

	public MyViewPagerAdapter(List<View> myViewList, Context context) {
		this.myViewList = myViewList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return myViewList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so this relies on destroyItem having removed the view
		// before the same position is built again.
		container.addView(myViewList.get(position), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// Each page view must contain a PhotoView with id imv, because the lookup result is cast
		// and used with no null check. Both a photo tap and a plain click finish the activity.
		if(context!=null&&context instanceof ImagesActivity){
			((PhotoView) myViewList.get(position).findViewById(R.id.imv)).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y) {
					((ImagesActivity) context).finish();
				}
			});
			((PhotoView) myViewList.get(position).findViewById(R.id.imv)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((ImagesActivity)context).finish();
				}
			});
		}
		return myViewList.get(position);
	}
}
