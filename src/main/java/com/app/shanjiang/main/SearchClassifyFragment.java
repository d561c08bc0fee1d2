/*
 * Shows a two-pane category browser, with top-level categories on the left and the selected
 * category's children on the right. onActivityCreated finds the lists and attaches click
 * listeners, then requests category JSON only while classifys is still null. The success callback
 * parses the JSON, fills both adapters with the first category shown, and hides the loading view.
 * Tapping a left row swaps the right list to that category's children, and tapping a right row
 * opens SpecialGoodsActivity for that child. The inflated view is cached in a field, so a
 * recreated view keeps its lists and loaded data.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.CassifyRightAdapter;
import com.app.shanjiang.adapter.ClassifyLeftAdapter;
import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 分类详细界面
 * 
 */
public class SearchClassifyFragment extends BaseFragment {
	private View layoutLoading;

	private View view;

	private ArrayList<String> typeName = new ArrayList<String>();
	private ClassifyLeftAdapter leftAdapter;
	private CassifyRightAdapter classifyRightAdapter;
	private ListView classifyLeftLv, classifyRighttLv;
	private LinearLayout classifyListLin;
	/**
	 * Parsed top-level categories. This is null until the first successful load, and its index
	 * matches the row position in the left list.
	 */
	private DataClassify[] classifys;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// On a later call the cached view is reused, so it is first detached from its old parent,
		// because a view can have only one parent.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null)
				parent.removeView(view);
			return view;
		}
		view = inflater.inflate(R.layout.fragment_classfily, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initListener();
		// A reused cached view already holds its adapters, so the request is skipped when
		// returning to this fragment. The listeners are still reattached to the same list views.
		if (classifys == null)
			loadClassifyData();
		
	}

	private void initView() {
		classifyLeftLv = (ListView) view.findViewById(R.id.classify_filter_classify_lv);
		classifyRighttLv = (ListView) view.findViewById(R.id.classify_filter_classify_result_lv);
	}

	private void initListener() {
		
		classifyLeftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				leftAdapter.updataSelectPosition(position);
				// The left adapter was built from the same classifys array, so the row position
				// indexes it directly. The position is also passed on as the parent index for the
				// right adapter.
				classifyRightAdapter.updateData(classifys[position].childs,position);
			}});
		
		classifyRighttLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				classifyRightAdapter.updateSelectPositon(position);
				String catPressName = ((DataClassify)classifyRightAdapter.getItem(position)).catPressName;
				String catId = ((DataClassify)classifyRightAdapter.getItem(position)).catId;
				// Builds the extras that SpecialGoodsActivity reads for a category listing.
				// CLEAR_TOP removes activities stacked above an existing instance of it in the
				// task.
				Intent intent =  new Intent(getActivity(),SpecialGoodsActivity.class);
				intent.putExtra("fromType", "classify");
				intent.putExtra("SpecialGoodsActivity_isBrand",false);
				intent.putExtra("SpecialGoodsActivity_title",catPressName);
				intent.putExtra("SpecialGoodsActivityCatId",catId);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				getActivity().startActivity(intent);
			}});
	}

	/**
	 * Expects the clicked view's tag to be an Integer index into classifys. It creates the right
	 * adapter on first use, otherwise it swaps that adapter's data and passes -1 as the parent
	 * index.
	 */
	View.OnClickListener topOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setTextColor(v);
			if(classifyRightAdapter == null){
				classifyRightAdapter = new CassifyRightAdapter(classifys[((Integer) v.getTag()).intValue()].childs, getActivity(), 1,-1);
				classifyRighttLv.setAdapter(classifyRightAdapter);
			}else{
				classifyRightAdapter.updateData(classifys[((Integer) v.getTag()).intValue()].childs,-1);
			}
		}
	};

	@SuppressLint("NewApi")
	private void showData(final DataClassify[] classifys) {
		for(int i=0;i<classifys.length;i++){
			typeName.add(classifys[i].catName);
		}
		
		leftAdapter=new ClassifyLeftAdapter(classifys, getActivity(), 0);
		classifyLeftLv.setAdapter(leftAdapter);
		classifyRightAdapter = new CassifyRightAdapter(classifys[0].childs, getActivity(), 0,-1);
		classifyRighttLv.setAdapter(classifyRightAdapter);
	}

	/**
	 * Marks the tapped view with a white background and its category's fontColor, and resets every
	 * other child of classifyListLin to the fixed grey background and dark text. fontColor must be
	 * a string Color.parseColor accepts, or it throws IllegalArgumentException.
	 */
	private void setTextColor(View v) {
		v.setBackgroundColor(Color.WHITE);
		TextView textName = (TextView) v.findViewById(R.id.textName);
		textName.setTextColor(Color.parseColor(classifys[((Integer) v.getTag()).intValue()].fontColor));
		for (int j = 0; j < classifyListLin.getChildCount(); j++) {
			View linearChild = classifyListLin.getChildAt(j);
			if (v != linearChild) {
				classifyListLin.getChildAt(j).setBackgroundColor(Color.parseColor("#f9f9f9"));
				TextView childTextName = (TextView) linearChild.findViewById(R.id.textName);
				childTextName.setTextColor(Color.parseColor("#3e3e3e"));
			}
		}
	}

	/**
	 * 获取分类数据
	 */
	private void loadClassifyData(){
		// The loading view is looked up only here and hidden after a successful parse.
		layoutLoading = view.findViewById(R.id.loading);
		RxHttpUtils.createApi(ApiService.class).classifyType(new HashMap<>()).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(getActivity()) {
			@Override
			protected void onSuccess(Object data) {
				// The observer hands the response over as Object, and it is cast to the raw JSON
				// string.
				handleClassifyJson((String) data);
			}

			protected void handleClassifyJson(String content) {
				JSONObject obj;
				try {
					obj = new JSONObject(content);
					// On a JSONException only the stack trace is printed, so the loading view
					// stays visible and classifys keeps its earlier value.
					classifys = ParseJsonData.parseDataClassify(obj);
					showData(classifys);
					layoutLoading.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

}
