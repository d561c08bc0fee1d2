/*
 * Base activity that adds itself to the app-wide activity list while alive and reports resume and
 * pause to Umeng analytics. It also submits usage time on every resume, and on destroy leaves the
 * list and cancels JSON requests tied to it.
 */
package com.app.shanjiang.main;

import android.os.Bundle;

import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.bean.StatisticInfo;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.UseTimeUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends AnalysisSwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MainApp.getAppInstance().allActivitys.add(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainApp.getAppInstance().allActivitys.remove(this);
		JsonRequest.cancelRequest(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		UseTimeUtils.newInstance(this).submitUserTime();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void saveBiLogInfo(StatisticInfo statisticInfo) {
		
	}

	@Override
	public String getCurrentPageCode() {
		// Returns null, so subclasses that need a page code must override this.
		return null;
	}
}
