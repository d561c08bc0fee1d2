/*
 * The mall home screen, shown in one of two modes chosen from the stored sex code. When that code
 * is MAN or empty, a single MAN MallTemplateFragment is placed in man_fragment_content and a title
 * is shown. Otherwise a tab indicator drives a ViewPager of ALL, MAN and WOMAN template pages. The
 * view is inflated once and cached. onResume, the changedUserOnResume methods and page selection
 * switch modes or refresh the current template. The search button opens MallSearchActivity with
 * the sex id of the page on screen.
 */
package com.app.shanjiang.mall.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.ui.TabBargainPageIndicator;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MallHomeFragment extends ContentFragment2 implements View.OnClickListener{

	private TabBargainPageIndicator indicator = null;
	private ViewPager mMallViewPager = null;
	private MyPagerAdapter adapter = null;

	private ImageView searchBtn;
	/**
	 * Cached root view: later onCreateView calls return it, so initView and the mode setup run
	 * only once per fragment instance.
	 */
	private View view;
	/**
	 * Set true by changedUserOnResume() and false by initView and the search click. onResume only
	 * resumes the single-mode fragment by hand while this is true.
	 */
	private boolean aspect;
	/**
	 * The single-mode page, created once and never replaced while this field is non-null.
	 */
	private MallTemplateFragment templateFragment;

	public MallHomeFragment() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (view != null) {
			return view;
		}
		view = inflater.inflate(R.layout.mall_home, container, false);
		setStatusTitleBarHeight();
		initView(view);
		return view;
	}

	private void setStatusTitleBarHeight() {
		// On KitKat and later, the title_bar_layout spacer is shown at the status bar's height and
		// light status bar mode is turned on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View view = this.view.findViewById(R.id.title_bar_layout);
            view.setVisibility(View.VISIBLE);
            int statusHeight = super.getStatusBarHeight();
            view.getLayoutParams().height = statusHeight;
			StatusBarUtils.statusBarLightMode(getActivity());

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// While the tabs are visible and the stored sex has become MAN, addTabView switches to the
		// single-page mode. Otherwise the single template is resumed only when aspect is set.
		if (indicator.getVisibility() == View.VISIBLE) {
			String sexCode = SharedSetting.getSexCode(getActivity());
			if (UserDialogFragment.Sex.MAN.getId().equals(sexCode)) {
				addTabView(view);
			}
		} else if (templateFragment != null && aspect) {
			templateFragment.onResume();
		}
	}

	/**
	 * Enters tab mode: if a pager adapter exists, it shows the tab views and refreshes the current
	 * page. The local templateFragment shadows the field. Without an adapter, the layout is
	 * rebuilt from the stored sex code, but only while attached to an activity.
	 */
	public void changedUserOnResume() {
		aspect = true;
		if (adapter != null && mMallViewPager != null) {
			indicator.setVisibility(View.VISIBLE);
			mMallViewPager.setVisibility(View.VISIBLE);
			view.findViewById(R.id.title_tv).setVisibility(View.GONE);
			view.findViewById(R.id.man_fragment_content).setVisibility(View.GONE);
			MallTemplateFragment templateFragment = (MallTemplateFragment) adapter.getItem(mMallViewPager.getCurrentItem());
			templateFragment.changedUserRefreshData();
		} else {
			if (getActivity() != null) {
				addTabView(view);
			}
		}
	}

	/**
	 * Refreshes the page at position, used on tab selection. It falls back to rebuilding the
	 * layout when there is no pager yet.
	 */
	public void changedUserOnResume(int position) {
		if (adapter != null && mMallViewPager != null) {
			MallTemplateFragment templateFragment = (MallTemplateFragment) adapter.getItem(position);
			templateFragment.changedUserRefreshData();
		} else {
			if (getActivity() != null) {
				addTabView(view);
			}
		}
	}

	private void initView(View view) {
		searchBtn = (ImageView) view.findViewById(R.id.search_iv);
		searchBtn.setOnClickListener(this);

		StartResponce startData = MainApp.getAppInstance().getStartData();
		if (startData != null) {
			// With no start data, the search button keeps its visibility from the layout.
			searchBtn.setVisibility(startData.isHideSearch() ? View.GONE : View.VISIBLE);
		}

		indicator = (TabBargainPageIndicator) view.findViewById(R.id.mall_tab_page);
		mMallViewPager = (ViewPager) view.findViewById(R.id.mall_pager);
		addTabView(view);
		aspect = false;
	}

	private void addPagerChangeListener() {
		mMallViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Every pager page is cast to AnalysisFragment, so each page added must be one.
				AnalysisFragment fragment = (AnalysisFragment) adapter.getItem(position);
				fragment.fragmentPageAspect();
			}
		});
	}

	private void addTabView(View view) {
		List<Fragment> lstFragments = new ArrayList<Fragment>();
		String sexCode = SharedSetting.getSexCode(MainApp.getAppInstance());
		// An empty or missing sex code is treated the same as MAN.
		if (UserDialogFragment.Sex.MAN.getId().equals(sexCode) || TextUtils.isEmpty(sexCode)) {
			indicator.setVisibility(View.GONE);
			view.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
			mMallViewPager.setVisibility(View.GONE);
			view.findViewById(R.id.man_fragment_content).setVisibility(View.VISIBLE);
			if (templateFragment == null){
				templateFragment = MallTemplateFragment.newInstance(UserDialogFragment.Sex.MAN, false);
				replaceFragment(templateFragment);
			}
		} else {
			indicator.setVisibility(View.VISIBLE);
			mMallViewPager.setVisibility(View.VISIBLE);
			// ViewPager raises values below 1 to its default of 1, so the pages next to the
			// current one are still kept.
			mMallViewPager.setOffscreenPageLimit(0);
			view.findViewById(R.id.title_tv).setVisibility(View.GONE);
			view.findViewById(R.id.man_fragment_content).setVisibility(View.GONE);

			lstFragments.add(MallTemplateFragment.newInstance(UserDialogFragment.Sex.ALL, true));
			lstFragments.add(MallTemplateFragment.newInstance(UserDialogFragment.Sex.MAN, true));
			lstFragments.add(MallTemplateFragment.newInstance(UserDialogFragment.Sex.WOMAN, true));
			// A new adapter is built on each call. Pages 0, 1 and 2 are ALL, MAN and WOMAN,
			// matching the titles below and the id array used for search.
			adapter = new MyPagerAdapter(getChildFragmentManager(), lstFragments);
			mMallViewPager.setAdapter(adapter);
			indicator.setTextWidthTab(true);
			indicator.setViewPager(mMallViewPager);
			// On selection, the indicator's listener refreshes the selected page, while the pager
			// listener added below reports the page. Both fire for the same change.
			indicator.setOnPageChangeListener(new MallHomeFragment.PageChangeListener());
			indicator.setTitleText(getString(R.string.all_single), 0);
			indicator.setTitleText(getString(R.string.sex_man), 1);
			indicator.setTitleText(getString(R.string.sex_woman), 2);
			mMallViewPager.setCurrentItem(0);
			// The first page is reported by hand because the pager listener is added afterwards
			// and does not fire for the initial page.
			AnalysisFragment firstFragment = (AnalysisFragment) adapter.getItem(0);
			firstFragment.fragmentPageAspect();
			addPagerChangeListener();
		}
	}

	private void replaceFragment(Fragment fragment) {
		view.findViewById(R.id.man_fragment_content).setVisibility(View.VISIBLE);
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.man_fragment_content, fragment);
		// The commit allows state loss, so it does not throw if it runs after the state has been
		// saved.
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.search_iv:
			// Clearing aspect keeps the next onResume, when returning from search, from resuming
			// the single page by hand. For example, with the pager visible on item 2, the WOMAN id
			// is passed.
			aspect = false;
			// The sex of the page shown: the pager's pages are 全部, 男士 and 女士; the single page is 男士's.
			MallSearchActivity.start(getContext(), mMallViewPager.getVisibility() != View.VISIBLE ? UserDialogFragment.Sex.MAN.getId()
					: new String[]{UserDialogFragment.Sex.ALL.getId(), UserDialogFragment.Sex.MAN.getId(), UserDialogFragment.Sex.WOMAN.getId()}[mMallViewPager.getCurrentItem()]);
			break;
			default:
				break;
		}
	}

	/**
	 * Listener set on the indicator: only page selection acts, by refreshing that page's data.
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int i, float v, int i1) {

		}

		@Override
		public void onPageSelected(int i) {
			changedUserOnResume(i);
		}

		@Override
		public void onPageScrollStateChanged(int i) {

		}
	}

}
