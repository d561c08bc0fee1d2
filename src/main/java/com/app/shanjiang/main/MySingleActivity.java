/*
 * Shows two pages of shown orders in a swipeable pager, as ShowOrderFragment instances of type 1
 * and 2, with a titled page indicator, a delete icon and a bottom bar. The delete icon switches
 * the first fragment's adapter between normal and recycle mode. Selecting a page records it, sets
 * whether the icon and bottom bar are visible, and reloads the adapter once when ischange has been
 * set. Tapping the bottom bar requires login and then checks the shared "loginHasShowOrder" flag.
 * onResume refreshes the bottom bar's count through getSingleList unless the second page is
 * selected.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.order.fragment.ShowOrderFragment;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.PageIndicator;
import com.app.shanjiang.user.common.LoginHolder;

import java.util.ArrayList;
import java.util.List;

public class MySingleActivity extends BaseFragmentActivity {
	private PageIndicator indicator = null;
	MyPagerAdapter adapter;
	private ViewPager pager = null;
	private List<Fragment> fgs = null;
	String userId = MainApp.getAppInstance().getUser_id();
	public RelativeLayout layout_bottom;
	private ShowOrderFragment showOrderFragment;
	private ImageView mImgDel;
	private int change;// 0代表正常；1代表回收状态
	private int selectPosition = 0;// 标识当前选中页面
	public boolean hasList = false;// 是否有列表，默认没有
	DataGoods gsd;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.show_order2);
		gsd = MainApp.getAppInstance().getTmpDataGoods();
		// initViews must run before initFragment, because initFragment binds the pager to the
		// indicator that initViews looks up.
		initViews();
		initFragment();
		initListener();
	}

	private void initViews() {
		layout_bottom = (RelativeLayout) findViewById(R.id.relativeLayout1);
		mImgDel = (ImageView) findViewById(R.id.img_del);// 删除单据
		indicator = (PageIndicator) findViewById(R.id.indicator);
	}

	private void initListener() {

		mImgDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap alternates the icon image, change and the adapter's recycle flag
				// together, so the three always agree.
				if (change == 0) {
					mImgDel.setImageResource(R.drawable.img_back);
					change = 1;
					showOrderFragment.getShowOrderAdapter().setIsRecyleBack(true);
				} else {
					mImgDel.setImageResource(R.drawable.img_delete);
					change = 0;
					showOrderFragment.getShowOrderAdapter().setIsRecyleBack(false);
				}

				if (showOrderFragment.getShowOrderAdapter() != null) {
					showOrderFragment.getShowOrderAdapter().notifyDataSetChanged();
				}
			}
		});

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MySingleActivity.this.finish();
			}
		});
		
		findViewById(R.id.relativeLayout1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A logged-in user goes straight to the flag check. Otherwise login is started
				// with request code 110, and onLoginSuccess repeats the same check.
				if(Util.getLoginStatus(MySingleActivity.this)){
					if(MainApp.mShard.getBoolean("loginHasShowOrder", false)){
						start();
					}else{
						Toast.makeText(MySingleActivity.this,"无发货数据" , Toast.LENGTH_SHORT).show();
					}
				}else{
					LoginHolder.newInstance(MySingleActivity.this, new LoginHolder.LoginCallBackListener() {
						
						@Override
						public void onLoginSuccess() {
							if(MainApp.mShard.getBoolean("loginHasShowOrder", false)){
								start();
							}else{
								Toast.makeText(MySingleActivity.this,"无发货数据" , Toast.LENGTH_SHORT).show();
							}
						}
					}).startLoginActivity(110);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 110 matches the login started from the bottom bar. Only an OK result continues, and
		// it reaches the same flag check, but with a long "not bought yet" toast when the flag is
		// false.
		if (requestCode==110 && resultCode == RESULT_OK) {
			startReleaseSingleActivity();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Public so that other code can hide the delete icon.
	 */
	public void dismissDeleIcon() {
		findViewById(R.id.img_del).setVisibility(View.GONE);
	}
	
	void startReleaseSingleActivity(){
		if (!MainApp.mShard.getBoolean("loginHasShowOrder",false)) {
			Toast.makeText(MySingleActivity.this, "暂时还没买商品", Toast.LENGTH_LONG).show();
		} else {
			start();
		}
	}

	void start(){
		
	}

	void initFragment() {
				// The first fragment is kept in a field because the delete toggle and the page-0
				// visibility check act on it. The type-2 fragment is reached only through the
				// adapter.
				showOrderFragment = new ShowOrderFragment(MySingleActivity.this, 1);
		
		pager = (ViewPager) findViewById(R.id.pager);
		fgs = new ArrayList<Fragment>();
		
		fgs.add(showOrderFragment);
		fgs.add(new ShowOrderFragment(MySingleActivity.this, 2));

		adapter = new MyPagerAdapter(getSupportFragmentManager(), fgs);
		adapter.setOnReloadListener(new MyPagerAdapter.OnReloadListener() {
			
			@Override
			public void onReload() {
				// Only the page currently shown is refreshed, through onHeaderRefresh(null).
				Fragment fragment = adapter.getItem(pager.getCurrentItem());
				if (fragment instanceof ShowLikeFragment) {
					((ShowLikeFragment)fragment).onHeaderRefresh(null);
				} else if (fragment instanceof ShowOrderFragment) {
					((ShowOrderFragment)fragment).onHeaderRefresh(null);
				}
			}
		});
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(changeListener);
		// Title indexes 0 and 1 follow the order in which the fragments were added to fgs.
		indicator.setTitleText("我的晒单", 0);
		indicator.setTitleText("我的赞", 1);
	}

	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int paramInt) {
			// Kept so that onResume knows which page is showing.
			selectPosition = paramInt;
			switch (paramInt) {
			case 0:
				// On page 0 the delete icon appears only if the fragment's mList exists and
				// hasList is true. The bottom bar is always shown there.
				if (showOrderFragment.mList != null && hasList)
					findViewById(R.id.img_del).setVisibility(View.VISIBLE);
				else
					findViewById(R.id.img_del).setVisibility(View.GONE);
				layout_bottom.setVisibility(View.VISIBLE);
				// ischange is set from outside through setIschange. The next page selection
				// reloads the adapter once and clears the flag, so later swipes do not reload
				// again.
				if(ischange==true){
					adapter.reLoad();
					
					setIschange(false);
				}
				break;
			case 1:
				findViewById(R.id.img_del).setVisibility(View.GONE);
				layout_bottom.setVisibility(View.GONE);
				if(ischange==true){
					adapter.reLoad();
					setIschange(false);
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		// relativeLayout1 is the same view as layout_bottom. On page 1 it stays hidden; otherwise
		// its count is fetched again with getSingleList(0, ...).
		if (selectPosition == 1) {
			findViewById(R.id.relativeLayout1).setVisibility(View.GONE);
		} else
			MainApp.getAppInstance().getSingleList(0, layout_bottom, null);
	}
	
	/**
	 * Runs the same refresh as onResume's page-0 branch, for callers outside this activity.
	 */
	public void setSingleNum() {
		MainApp.getAppInstance().getSingleList(0, layout_bottom, null);
	}

	public MyPagerAdapter getAdapter() {
		return adapter;
	}


	public boolean isIschange() {
		return ischange;
	}


	public void setIschange(boolean ischange) {
		this.ischange = ischange;
	}


	public boolean ischange=false;

}
