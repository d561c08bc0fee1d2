/*
 * Shows a pinyin-sorted list of the regions whose type is 1 in the local region table, grouped
 * under sticky letter headers with a letter side bar, and returns the tapped region to the calling
 * activity. onCreate prepares the DAO, the pinyin parser and the comparator, which all later steps
 * use. The first onCreateView inflates the layout, wires the listeners and runs loadData. loadData
 * copies the regions into SortModel items, gives each an index letter through filledData, sorts
 * them and hands them to the adapter and the side bar. Later onCreateView calls reuse the cached
 * view and do not reload.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.dao.CbdChinaRegionDao;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.sortview.CharacterParser;
import com.app.shanjiang.sortview.PinyinComparator;
import com.app.shanjiang.sortview.SideBar;
import com.app.shanjiang.sortview.SideBarEntity;
import com.app.shanjiang.sortview.SortModel;
import com.app.shanjiang.stickylistview.StickyListHeadersListView;
import com.app.shanjiang.stickylistview.StickyLvAdapter;
import com.app.shanjiang.ui.UserDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
public class ProvinceFragment extends ContentFragment2 implements View.OnTouchListener,
		StickyListHeadersListView.OnHeaderClickListener,
		StickyListHeadersListView.OnStickyHeaderChangedListener,
		StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {
	private TextView dialog;
	private StickyLvAdapter stickyLvAdapter;
	private SideBar sideBar;

	private StickyListHeadersListView sortListView;

	private CharacterParser characterParser;
	/**
	 * Full region list after letters are assigned and pinyin sorting is done; the adapter is built
	 * on this list.
	 */
	private List<SortModel> SourceDateList;
	/**
	 * Raw SortModel copies of the regions, in DAO order and without sort letters.
	 */
	private List<SortModel> bList;

	private PinyinComparator pinyinComparator;
	/**
	 * Inflated once and kept across onCreateView calls, so the list and its data outlive the
	 * fragment's view recreation.
	 */
	View view;
	View layoutLoading;

	private CbdChinaRegionDao regionDao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		regionDao = MainApp.getDaoSession(getActivity()).getCbdChinaRegionDao();
		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view can have only one parent, so the cached view is detached from its old container
		// before it is returned again. This branch skips initView and loadData, so the data is
		// loaded once per fragment instance.
		if (null != view) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.brand_view, container, false);
			initView(view);
			initListener();
			// The side bar gets the dialog TextView only after initView has found both views.
			sideBar.setTextView(dialog);
			loadData();
		}
		return view;
	}

	private void initView(View view) {
		sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		dialog = (TextView) view.findViewById(R.id.dialog);
		sortListView = (StickyListHeadersListView) view
				.findViewById(R.id.country_lvcountry);
	}

	private void initListener() {
		sortListView.setOnHeaderClickListener(this);
		sortListView.setOnStickyHeaderChangedListener(this);
		sortListView.setOnStickyHeaderOffsetChangedListener(this);
		sortListView.setDrawingListUnderStickyHeader(true);
		sortListView.setAreHeadersSticky(true);
		// onTouch returns false, so this listener never consumes touches and scrolling and item
		// clicks still reach the list.
		sortListView.setOnTouchListener(this);

		sideBar.setOnTouchingLetterChangedListener(new TouchingCallBack());

		sortListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long id) {
						Intent intent = new Intent(getActivity(),UserDialogFragment.class);
						// The position is looked up in the adapter, so it refers to the sorted
						// order, not the DAO order.
						SortModel model = (SortModel) stickyLvAdapter
								.getItem(position);
						Bundle bundle = new Bundle();
						bundle.putSerializable("proviceId", model.getId());
						bundle.putSerializable("proviceName",model.getName());
						intent.putExtras(bundle);
						
						// The caller receives the chosen id and name
						// under the keys "proviceId" and "proviceName", spelled as here, and this
						// activity then closes.
						getActivity().setResult(Activity.RESULT_OK, intent);
						getActivity().finish();
					}	
				});

	}

	@SuppressLint("DefaultLocale")
	private List<SortModel> filledData(List<SortModel> names) {
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < names.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setId(names.get(i).getId());
			sortModel.setName(names.get(i).getName());
			sortModel.setBrandIcon(names.get(i).getBrandIcon());
			String pinyin = characterParser.getSelling(names.get(i).getName());
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;

	}

	private class TouchingCallBack implements
			SideBar.OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(String s) {
			// The side bar's string is parsed as a decimal list position and the list jumps to
			// that row.
			sortListView.setSelection(Integer.parseInt(s));
		}
	}

	/**
	 * Keeps entries whose name contains filterStr or whose pinyin starts with it, then sorts them.
	 * An empty or null filter selects the whole SourceDateList, and that list is then sorted in
	 * place.
	 */
	private void filterData(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (SortModel sortModel : SourceDateList) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		Collections.sort(filterDateList, pinyinComparator);

	}

	private void loadData() {
		layoutLoading = view.findViewById(R.id.loading);
		layoutLoading.setVisibility(View.GONE);
		// The DAO result is cast to ArrayList and emptied once its entries are copied; bList holds
		// its own SortModel objects.
		List<CbdChinaRegion> list = regionDao.findByRegionType(1);
		ArrayList<CbdChinaRegion> regionArrayList = (ArrayList<CbdChinaRegion>) list;
		bList = new ArrayList<SortModel>();

		for (CbdChinaRegion city : regionArrayList) {
			SortModel sortModel = new SortModel();
			sortModel.setId(city.getRegionId().toString());
			sortModel.setName(city.getRegionName());

			bList.add(sortModel);
		}
		regionArrayList.clear();

		// 根据a-z进行排序源数据
		SourceDateList = filledData(bList);
		Collections.sort(SourceDateList, pinyinComparator);

		// When the fragment is no longer attached there is no context for the adapter, so the
		// sorted data is kept but nothing is shown.
		if (getActivity() == null) {
			return;
		}
		stickyLvAdapter = new StickyLvAdapter(getActivity(), SourceDateList); 
		
		stickyLvAdapter.setShowIcon(false);
		sortListView.setAdapter(stickyLvAdapter);
		// The side bar's letters come from the adapter, so they match the headers built from the
		// sort letters.
		List<SideBarEntity> barEntities = stickyLvAdapter.getSideBarList();
		sideBar.updadeData(barEntities);
		sideBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onHeaderClick(StickyListHeadersListView l, View header,
			int itemPosition, long headerId, boolean currentlySticky) {
		;
	}

	@Override
	public void onStickyHeaderChanged(StickyListHeadersListView l,
			View header, int itemPosition, long headerId) {
		;
	}

	@Override
	public void onStickyHeaderOffsetChanged(StickyListHeadersListView l,
			View header, int offset) {
		;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
