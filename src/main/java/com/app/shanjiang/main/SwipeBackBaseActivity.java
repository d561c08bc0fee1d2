/*
 * Base activity for swipe-back pages that adds itself to the app-wide allActivitys list on create
 * and, on destroy, cancels its JsonRequest work and leaves the list. Each setContentView makes
 * this class the click listener of whichever title bar buttons the layout has. onResume submits
 * use time unless the page called setNestingFragment(true).
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.bean.StatisticInfo;
import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UseTimeUtils;
import com.umeng.analytics.MobclickAgent;

public class SwipeBackBaseActivity extends AnalysisSwipeBackActivity implements View.OnClickListener, TitleBarListener {
	
	public View titleBarLayout;
	
	/**
	 * Static, so every subclass instance shares one handler, created lazily on the main looper by
	 * getHandler.
	 */
	private static Handler handler;
	/**
	 * 嵌套fragment用，主要是不需要调用主activiy的周期里的方法
	 */
	public boolean nesting = false;

	public void setNestingFragment(boolean isNesting) {
		nesting = isNesting;
	}

	protected final Handler getHandler() {
		if (handler == null) {
			handler = new Handler(getMainLooper());
		}
		return handler;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApp.getAppInstance().allActivitys.add(this);
		getSwipeBackLayout().setEdgeTrackingEnabled(1);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs after each layout is set, since the header views exist only once it is inflated;
		// ids missing from a layout are skipped.
		initHeadListener();
	}
	private void initHeadListener(){
		/**
		 * 通用右按钮
		 */
		View tv_action = findViewById(R.id.text_action);
		if (tv_action != null){
			tv_action.setOnClickListener(this);
		}
		View btnAction = findViewById(R.id.btn_action);
		if (btnAction != null){
			btnAction.setOnClickListener(this);
		}
		View back = findViewById(R.id.text_back);
		if(back!=null){
			back.setOnClickListener(this);                                                                                   
		}
		View back_btn = findViewById(R.id.btn_back);
		if (back_btn!=null) {
			back_btn.setOnClickListener(this);
		}
	}
	

	public View getTitleBarLayout() {
		return titleBarLayout;
	}
	
	public void setTitleBarLayout(View titleBarLayout) {
		this.titleBarLayout = titleBarLayout;
	}
	protected void setHeadTitle(String title){
		setHeadTitle(title, null);
	}

	protected void setHeadTitle(String title, String txtAction){
		View titleLayout = getTitleBarLayout();
		// Does nothing until setTitleBarLayout has been called; the action text is shown only when
		// it is non-empty per Util.isEmpty.
		if(titleLayout != null){
			TextView txtTitle = (TextView) titleLayout.findViewById(R.id.title_tv);
			txtTitle.setText(title);
			if (!Util.isEmpty(txtAction)){
				TextView txt = (TextView) titleLayout.findViewById(R.id.text_action);
				txt.setText(txtAction);
				txt.setOnClickListener(this);
				txt.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
        if(!nesting){
            UseTimeUtils.newInstance(this).submitUserTime();
        }
        MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		JsonRequest.cancelRequest(this);
		MainApp.getAppInstance().allActivitys.remove(this);
	}
	
	protected void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v){
		// Only btn_back is handled here; clicks on text_action, btn_action and text_back reach
		// this method but do nothing unless a subclass overrides it.
		int id = v.getId();
		if (id == R.id.btn_back){
			finish();
		}
	}

	@Override
	public void saveBiLogInfo(StatisticInfo mStatisticInfo) {

	}

	@Override
	public String getTitleName() {
		return "";
	}

	@Override
	public String getCurrentPageCode() {
		return null;
	}

}
