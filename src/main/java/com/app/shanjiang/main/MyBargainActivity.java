/*
 * Shows the user's bargains in two swipeable tabs, in progress first and completed second, each a
 * BargainFragment inside a ViewPager with a PageIndicator for the tab titles. When the first
 * fragment reports that its data changed, the activity copies that fragment's status list into the
 * second fragment. The completed tab is therefore filled from data the first tab has loaded.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.ui.PageIndicator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyBargainActivity extends SwipeBackBaseActivity{
	private ViewPager bargainPager = null ;
	private MyPagerAdapter adapter;
    private PageIndicator indicator = null ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_bargain);
        super.setNestingFragment(true);
        // Resets the application-wide paySuccess flag each time this screen is created.
        MainApp.getAppInstance().paySuccess = false;
        initPage();
    }

    private void initPage(){
    	((ImageView)findViewById(R.id.btn_back)).setOnClickListener(new OnClickListener(){
    		public void onClick(View v) {
    			finish();
    		}
    	});
        TextView title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText(getString(R.string.bargain_title));

        bargainPager = (ViewPager)findViewById(R.id.bargain_pager);
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The order of the fragments fixes the tab indexes: 0 is in progress and 1 is completed.
        // This matches the titles set below and the getItem calls in addCompeteStatusDataToTab2.
        BargainFragment f1 = new BargainFragment(BargainType.BGRGAINING);
        BargainFragment f2= new BargainFragment(BargainType.COMPLETE);

        fragments.add(f1);
        fragments.add(f2);
        adapter = new MyPagerAdapter(getSupportFragmentManager(),
                fragments);

        bargainPager.setAdapter(adapter);
        indicator = (PageIndicator)findViewById(R.id.bargain_tab_page);
        indicator.setViewPager(bargainPager);
        indicator.setOnPageChangeListener(new PageChangeListener());
        indicator.setTitleText(getString(R.string.bargian_tab_bargaining), 0) ;
        indicator.setTitleText(getString(R.string.bargain_tab_complete), 1) ;
        
        // Any exception while copying into the second tab is logged and swallowed, so a failure
        // there does not propagate out of the first fragment's callback.
        f1.setDataSetChanged(new BargainFragment.DataSetChanged() {
			
			@Override
			public void notifyData() {
				try {
					addCompeteStatusDataToTab2();
				} catch (Exception e) {
					Logger.e("addCompeteStatusDataToTab2 ERROR "+e.getMessage(), e);
					e.printStackTrace();
				}
			}
		});
    }

    //向第二个tab填充BargainStatus.COMPLETE状态的item
    private void addCompeteStatusDataToTab2(){
    	// Gets both fragments back from the adapter by position, which relies on index 0 and index
    	// 1 being the order in which initPage added them.
    	BargainFragment f1 = (BargainFragment) adapter.getItem(0);
    	BargainFragment f2 = (BargainFragment) adapter.getItem(1);
    	
    	f2.addCompeteStatusListData(f1.getStatusList());
    	
    }
    
    
    public enum BargainType{
    	ALL,
    	BGRGAINING,
    	COMPLETE
    }
    
    private void demo(){
    	
    }
    
    /**
     * All three callbacks are empty, so registering this listener adds no behaviour when the page
     * changes.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) { 
        }

    }
    
    @Override
	public String getCurrentPageCode() {
		// Same pattern as the other screens: the fixed page code is wrapped in JSON, serialised,
		// and the params are cleared after the string is built.
		final RequestParams params = new RequestParams();
		params.put("page", "05900000000");
		final String returnStr = params.formJsonString();
		params.clear();
		return returnStr;
	}
}
