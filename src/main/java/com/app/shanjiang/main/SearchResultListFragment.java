/*
 * Runs a keyword search screen with a text box, a list of recent searches, a search button and the
 * Enter key. The history row click, the button and Enter all call searchMethod. searchMethod
 * checks the keyword, moves it to the front of the comma-separated history in preferences, and
 * shows results in a child SpecialGoodsFragment. That fragment is created on the first search and
 * updated on later ones. History is loaded once at view creation and capped to five entries for
 * display, and keyBack lets the host ask whether a back press was handled.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.SearchTextView;

public class SearchResultListFragment extends BaseFragment {
	private static final String TAG = "HotGoodsListFragment";
	private SearchTextView autoTv;
	/**
	 * Stays null when no history is stored, because initAutoComplete returns before creating it.
	 */
	hisAdapter adapter;
	ListView listView;
	ImageView imgDel;
	/**
	 * Displayed history entries, newest first, at most five.
	 */
	String[] hisArrays;
	PopupWindow pop;
	View view;
	private LinearLayout layout_no;
	private TextView txt_no;
	private String keyword;
	/**
	 * Created by the first search and then reused, so later searches call updateKey instead of
	 * adding another fragment.
	 */
	SpecialGoodsFragment sgFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.search, container,false);
		initSearch();
		layout_no = (LinearLayout) view.findViewById(R.id.layout_no);
		txt_no = (TextView)view.findViewById(R.id.text_no);
		((ImageView) view.findViewById(R.id.img_back))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Util.hidekeyboard(getActivity(), autoTv);
						if (sgFragment != null)
							sgFragment.delExpandTabView();

					}
				});
		return view;
	}

	private void initSearch() {
		autoTv = (SearchTextView) view.findViewById(R.id.auto_complete_tv);
		initAutoComplete("history", autoTv);
		listView = (ListView) view.findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				listView.setVisibility(View.GONE);
				imgDel.setVisibility(View.GONE);
				// A history click puts the entry into the box first, so both keyword arguments
				// passed on by searchMethod match.
				autoTv.setText(hisArrays[position]);
				Util.hidekeyboard(getActivity(), autoTv);
				searchMethod(hisArrays[position]);
			}
		});

		imgDel = (ImageView) view.findViewById(R.id.img_del);
		imgDel.setImageResource(R.drawable.search_list_del);
		// The delete icon shows only when stored history was loaded.
		if (hisArrays != null && hisArrays.length > 0)
			imgDel.setVisibility(View.VISIBLE);

		imgDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cleanHistory();

			}
		});

		final TextView textSearch = (TextView) view
				.findViewById(R.id.text_search);
		textSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.hidekeyboard(getActivity(), autoTv);
				String key = autoTv.getText().toString().trim();

				if (!Util.isEmpty(key)) {
					listView.setVisibility(View.GONE);
					searchMethod(autoTv.getText().toString().trim());
				}
			}
		});

		autoTv.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String key = autoTv.getText().toString().trim();
				if (key.length() > 0)
					textSearch.setText(getString(R.string.search));
				if (key.equals("")) {
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		autoTv.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Any Enter key-down is consumed, even with an empty box, while other keys and the
				// key-up return false.
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					String searchKey = autoTv.getText().toString().trim();
					if (!TextUtils.isEmpty(searchKey)) {
						listView.setVisibility(View.GONE);
						Util.hidekeyboard(getActivity(), autoTv);
						searchMethod(searchKey);
					}
					return true;
				}
				return false;
			}
		});
	}

	private void initAutoComplete(String field, EditText auto) {
		SharedPreferences sp = MainApp.getAppInstance().getSharedPreferences(
				"com.app.shanjiang", Context.MODE_PRIVATE);
		// The stored value is a comma-separated list, for example "a,b,c,". split drops the
		// trailing empty string.
		String longhistory = sp.getString("history", "");
		if (Util.isEmpty(longhistory)) {
			return;
		}
		hisArrays = longhistory.split(",");
		adapter = new hisAdapter(getActivity());
		// For example, "a,b,c,d,e,f,g" splits into 7 entries, and only a through e are kept for
		// display.
		if (hisArrays.length > 5) {
			String[] newArrays = new String[5];
			System.arraycopy(hisArrays, 0, newArrays, 0, 5);
			hisArrays = newArrays;
			adapter = new hisAdapter(getActivity());
		}
	}

	public class hisAdapter extends BaseAdapter {

		TextView textName;
		LayoutInflater layoutInflater;

		public hisAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			// The count is read from hisArrays on each call, so replacing the array and then
			// calling notifyDataSetChanged refreshes the list.
			return hisArrays.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused.
			View view = layoutInflater.inflate(R.layout.his_view, null);
			textName = (TextView) view.findViewById(R.id.text_name);
			textName.setText(hisArrays[position]);
			return view;
		}
	}

	private void saveHistory(String field, String query) {
		String longhistory = SPUtils.get(field, "");

		// The leading comma lets only a whole entry match, so "a" does not match "ba". For
		// example, stored "b,a,c," with query "a" becomes ",b,c," and then "b,c,". Prepending the
		// query gives "a,b,c,".
		if (("," + longhistory).contains("," + query + ",")) {
			// literal replacement, the query is user text and not a pattern
			longhistory = ("," + longhistory).replace("," + query + ",", ",").substring(1);

		}
		StringBuilder sb = new StringBuilder(longhistory);
		sb.insert(0, query + ",");
		SPUtils.put("history", sb.toString());
	}

	private void cleanHistory() {
		// Clears the shown list and the stored preference, so no history remains on the next load.
		hisArrays = new String[] {};
		adapter.notifyDataSetChanged();
		imgDel.setVisibility(View.GONE);
		SPUtils.put("history", "");
	}

	/**
	 * 去搜索
	 */
	private void searchMethod(String keyStr) {
		if (!isLetterDigitOrChinese(keyStr)) {
			Toast.makeText(getActivity(),
					getString(R.string.input_wrong_agagin_input),
					Toast.LENGTH_SHORT).show();
			return;
		}
		imgDel.setVisibility(View.GONE);
		saveHistory("history", keyStr);
		if (sgFragment != null) {
			// The results fragment receives the validated keyword and the current box text,
			// trimmed.
			sgFragment.updateKey(keyStr, autoTv.getText().toString().trim());
		} else {

			sgFragment = new SpecialGoodsFragment(keyStr, autoTv.getText()
					.toString().trim(), null);

			getChildFragmentManager().beginTransaction()
					.replace(R.id.fragment, sgFragment).commit();

			// Registers the new results fragment with SearchTextView's static clear callback.
			SearchTextView.setClearCallBack(sgFragment);
		}

	}

	/**
	 * Returns false when no results fragment exists, and true when delExpandTabView returns true.
	 * Otherwise it returns the negation of isCanBack.
	 */
	public boolean keyBack() {
		if (sgFragment != null) {
			if (!sgFragment.delExpandTabView())

				return !sgFragment.isCanBack();

			else
				return true;

		} else {
			return false;
		}
	}

	/**
	 * Returns true as soon as any single character is an ASCII letter, a digit or a character in
	 * U+4E00 to U+9FA5. For example, "a!" passes, while "!!" and "" fail.
	 */
	public static boolean isLetterDigitOrChinese(String str) {
		String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
		boolean isRight = false;
		for (int i = 0; i < str.length(); i++) {

			if (String.valueOf(str.charAt(i)).matches(regex)) {
				isRight = true;
				break;
			}
		}
		return isRight;
	}

}
