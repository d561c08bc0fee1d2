/*
 * Base fragment that reports each screen to Umeng analytics between resume and pause, and
 * unregisters itself from the app event bus on destroy. The page name is the subclass's simple
 * class name. It keeps the Activity and Context it is attached to, and offers helpers for short
 * toasts, for launching an activity by class, and for reading the status bar height in pixels.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.event.EventBusUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public  class BaseFragment extends AnalysisFragment implements View.OnClickListener {
	protected Context mContext;
	protected Activity mActivity;
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public void onClick(View v) {

	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
		// onPageStart here and onPageEnd in onPause must use the same name, so each subclass is
		// tracked as its own page.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	protected void showToast(String msg){
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	public void startActivity(Class<? extends Activity> targetActivity) {
		Intent intent = new Intent(getActivity(), targetActivity);
		startActivity(intent);
	}
	protected int getStatusBarHeight() {
		// getIdentifier returns 0 when the system dimension is not found, which sends the lookup
		// to the reflection fallback.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0)
			return getResources().getDimensionPixelSize(resourceId);
		else
			return getStatusBarHeightByAndroid("com.android.internal.R$dimen", "status_bar_height", 36);

	}

	// Reads the dimension id via reflection from the internal resource class; falls back to defaultHeight
	private int getStatusBarHeightByAndroid(String className, String field, int defaultHeight) {
		try {
			Class<?> cls_dimen = Class.forName(className);
			Object obj_dimen = cls_dimen.newInstance();
			Field field_filed = cls_dimen.getField(field);
			// The field holds a resource id, so its value is turned into a string and parsed back
			// to an int before the pixel offset is read.
			String temp = field_filed.get(obj_dimen).toString();
			int resId = Integer.parseInt(temp);
			return getResources().getDimensionPixelOffset(resId);
		} catch (Exception e) {
		}
		// Any exception along the way returns defaultHeight unchanged, for example 36 from
		// getStatusBarHeight, with no scaling for screen density.
		return defaultHeight;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Exceptions from unregistering are printed and swallowed, so onDestroy still
			// completes.
			EventBusUtils.unregister(this);
		}catch (Exception e){e.printStackTrace();}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// onAttach(Activity) fills mActivity and onAttach(Context) fills mContext, so each field
		// is set only by its own overload.
		mContext = context;
	}


}
