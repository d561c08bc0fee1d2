/*
 * Shows a paged, pull-to-refresh list of order items for the goods id passed in the intent as
 * "gsId", and returns the tapped item's fields to the caller as the activity result. loadList
 * sends the request with the current index as offset. parseJson turns the "baskList" array into
 * maps appended to singleList, and SingleAdapter renders those maps. The index field doubles as
 * the offset: a header refresh resets it to 0, and parseJson sets it to the list size after each
 * page. The tapped position is stored on the MainApp instance, and the adapter reads it back to
 * draw the checked radio icon.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSingleActivity extends BaseActivity implements IsCanRefresh, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener
{
	
	private TextView text_have;
    private PullToRefreshView pv;
	/**
	 * index is the offset sent with each request and equals the number of loaded items after a
	 * successful page; totalNum holds the server's "totals" and lets isCanRefresh decide whether
	 * footer loading may run.
	 */
	private int index = 0,totalNum;
	/**
	 * Refreshed from the app instance on every getView call, so it always reflects the latest
	 * stored selection.
	 */
	private int cur_pos;
    private List<HashMap<String, Object>> singleList;
    private SingleAdapter singleAdapter;
	Context context;
	
	private ListView listview;
	
	@Override
	protected void clearData() {
		listview = null;
		pv = null;
		singleAdapter = null;
		singleList = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_view);
		
		context = this;
		listview = (ListView) findViewById(R.id.listView1);
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		text_have = (TextView)findViewById(R.id.text_have);
		
		singleList = new ArrayList<HashMap<String, Object>>();

		pv = (PullToRefreshView) findViewById(R.id.pscrollView1);
		pv.setOnHeaderRefreshListener(this);
		pv.setOnFooterRefreshListener(this);
		pv.setIsCanRefresh(this);
		// The initial load passes a null view, so loadList takes the branch that shows the loading
		// overlay, and parseJson neither clears the list nor completes any refresh indicator.
		pv.setDefOnFoot();
		pv.setBottomText("");
		loadList(null, false);
		
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				Intent mIntent = new Intent();
		        Bundle mBundle = new Bundle();
        		// Storing the position on the app instance is what lets getView mark this row as
        		// checked when the list is drawn again.
        		MainApp.getAppInstance().setIsSelect(position);
        		// goods_id was stored as an Integer in parseJson, so it is converted through its
        		// string form; price gets the currency suffix appended the same way the row
        		// display does.
        		mBundle.putInt("goods_id",Integer.valueOf(singleList.get(position).get("goods_id").toString()));
		        mBundle.putString("spec_id", singleList.get(position).get("spec_id").toString());
		        mBundle.putString("goods_name", singleList.get(position).get("goods_name").toString());
		        mBundle.putString("pic", singleList.get(position).get("pic").toString());
        		mBundle.putString("price", singleList.get(position).get("price")+ getString(R.string.gs_yuan));
        		mBundle.putString("skusize", singleList.get(position).get("skusize").toString());
        		mBundle.putString("color", singleList.get(position).get("color").toString());
			 	mBundle.putString("order_time", Util.getDataTime(singleList.get(position).get("order_time").toString()));
        		
        		mIntent.putExtras(mBundle);
        		setResult(RESULT_OK, mIntent);
        		finish();
			}
		});
	}
	
	void loadList(final PullToRefreshView view, final boolean refresh) {

		final RelativeLayout loadingLayout = (RelativeLayout) findViewById(R.id.layoutLoading);
		Map<String, String> params = new HashMap<>();
		// A missing "gsId" extra sends goods id 0.
		params.put("goods_id", getIntent().getIntExtra("gsId", 0) + "");
		params.put("index", index + "");
		// Without a pull view this is the initial load, so the loading overlay is shown
		if (view == null) {
			loadingLayout.setVisibility(View.VISIBLE);
			// Only this observer hides the overlay, in doOnCompleted, so the overlay goes away
			// after the initial request finishes.
			RxHttpUtils.createApi(ApiService.class).baskOrder(params).compose(CommonTransformer.<String>switchSchedulers()).subscribe(new CommonObserver(context) {
				@Override
				protected void onSuccess(Object data) {
					String response = (String) data;
					parseResponse(response);
				}

				protected void parseResponse(String json) {
					try {
						JSONObject mJsonObject = new JSONObject(json);
						parseJson(view, mJsonObject, refresh);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void doOnCompleted() {
					super.doOnCompleted();
					loadingLayout.setVisibility(View.GONE);
				}
			});
			return;
		}
		// Pull-refresh path: no overlay, and a parse failure still calls completeRefresh so the
		// header or footer spinner stops.
		RxHttpUtils.createApi(ApiService.class).baskOrder(params).compose(CommonTransformer.<String>switchSchedulers()).subscribe(new CommonObserver(context) {
			@Override
			protected void onSuccess(Object data) {
				String response = (String) data;
				parseResponse(response);
			}

			protected void parseResponse(String json) {
				try {
					JSONObject mJsonObject = new JSONObject(json);
					parseJson(view, mJsonObject, refresh);
				} catch (Exception e) {
					e.printStackTrace();
					completeRefresh(view, refresh);
				}
			}
		});
	}

	/**
	 * The header flag picks which indicator to stop: true for a header pull, false for a footer
	 * load; a null view means the initial load, which has nothing to stop.
	 */
	private void completeRefresh(PullToRefreshView view, boolean header) {
		if (view == null)
			return;
		if (header)
			view.onHeaderRefreshComplete();
		else
			view.onFooterRefreshComplete();
	}
	
	void parseJson(PullToRefreshView view, JSONObject json, boolean clearList) throws Exception
	{
		// A response whose result is not 1 only stops the refresh indicator and leaves the current
		// list as it was.
		if (json == null || json.getInt("result")!=1) {
			completeRefresh(view, clearList);
			return;
		}
		// Clearing happens only on a header pull, because onHeaderRefresh reset index to 0; a
		// footer load has index equal to the list size, so new items are appended.
		if (view != null && index == 0) {
			singleList.clear();
		}
		try
		{
			if (json.getInt("totals") == 0) {
				text_have.setVisibility(View.GONE);
				listview.setAdapter(null);
				singleAdapter = null;
				completeRefresh(view, clearList);
				return;
			}
			text_have.setVisibility(View.VISIBLE);
			if (json.getInt("result")==1) {
				totalNum = json.getInt("totals");
				JSONArray singListJson = json.getJSONArray("baskList");
				HashMap<String, Object> map;
				for (int i = 0; i < singListJson.length(); i++)
				{
					JSONObject mitem = singListJson.getJSONObject(i);
					map = new HashMap<String, Object>();
					map.put("order_time", mitem.getInt("orderTime"));
					map.put("price", mitem.get("price"));
					map.put("pic", mitem.getString("pic"));
					map.put("goods_id", mitem.getInt("goodsId"));
					map.put("goods_name", mitem.getString("goodsName"));
					map.put("spec_id", mitem.getString("specId"));
					map.put("color", mitem.getString("color"));
					map.put("skusize", mitem.getString("skusize"));
					singleList.add(map);
				}
			
			}
			index = index >= 1 ? index : 0;
			if (view != null)
			{
				// clearList true means a header pull: the header is completed and setDefOnFoot
				// restores the footer's default state.
				if (clearList)
				{
					view.onHeaderRefreshComplete();
					view.setDefOnFoot();
				}
				else
				{
					view.onFooterRefreshComplete();
				}
			}
			// Example: a first page of 10 items gives index 10, the next footer request sends
			// index=10, and another 10 appended items make index 20.
			index = singleList.size();
			// The adapter keeps a reference to singleList itself, so appended items only need
			// notifyDataSetChanged.
			if (singleAdapter == null)
			{
				singleAdapter = new SingleAdapter(context, singleList);
				listview.setAdapter(singleAdapter);
			}
			else
			{
				singleAdapter.notifyDataSetChanged();
			}
		}catch (JSONException e)
		{
			e.printStackTrace();
			completeRefresh(view, clearList);
		}
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view)
	{
		// Resetting the offset makes the server return the first page and makes parseJson clear
		// the old items.
		index = 0;
		loadList(view, true);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		loadList(view, false);
	}

	@Override
	public boolean isCanRefresh() {
		// Example: totals 25 with 20 loaded returns true, so a footer load is allowed; at 25
		// loaded it returns false.
		return totalNum > singleList.size();
	}
	
	public class SingleAdapter extends BaseAdapter {
		
		Context context;
		LayoutInflater layoutInflater;
		int flag;
		List<HashMap<String, Object>> singList;
		ImageView item_check;

		public SingleAdapter(Context context, List<HashMap<String, Object>> singList) {
			this.context = context;
			layoutInflater = LayoutInflater.from(context);
			this.singList = singList;
		}

		@Override
		public int getCount() {
			return singList.size();
		}

		@Override
		public Object getItem(int position) {
			// No caller here uses this; the click handler reads singleList by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused.
			View view = layoutInflater.inflate(R.layout.single_list_item, null);
			ImageView item_check = (ImageView) view.findViewById(R.id.imageView1);
			ImageView img = (ImageView) view.findViewById(R.id.imageView_good);
			TextView goods_name = (TextView) view.findViewById(R.id.textView2);
			TextView price = (TextView) view.findViewById(R.id.textView3);
			TextView txt_size = (TextView) view.findViewById(R.id.txt_size);
			TextView txt_color = (TextView) view.findViewById(R.id.txt_color);
			TextView order_time = (TextView) view.findViewById(R.id.textView4);
			
			cur_pos = MainApp.getAppInstance().getIsSelect();
			// The row matching the stored selection gets the pressed radio drawable, and every
			// other row gets the plain one.
			if (position == cur_pos)
				item_check.setImageResource(R.drawable.order_rec_radiobox_press);
			else
				item_check.setImageResource(R.drawable.order_rec_radiobox);
			
			// Each field is filled only when its string form is non-empty; an empty value leaves
			// the view with its layout default.
			if (!Util.isEmpty(singList.get(position).get("pic").toString()))
				APIManager.loadUrlImage(singList.get(position).get("pic").toString(),img);

			if (!Util.isEmpty(singList.get(position).get("goods_name").toString()))
				goods_name.setText(singList.get(position).get("goods_name").toString());
			
			if (!Util.isEmpty(singList.get(position).get("price").toString()))
			price.setText(singList.get(position).get("price").toString()+getString(R.string.gs_yuan));
			
			String color = "";
			if (!Util.isEmpty(singList.get(position).get("color").toString()))
				color = singList.get(position).get("color").toString();
			// The size label is color, two spaces, then skusize with the gs_yard suffix, for
			// example "Red" and "M" give "Red  M" plus that suffix; with an empty skusize, only
			// the color is shown.
			String size = "";
			if (!Util.isEmpty(singList.get(position).get("skusize").toString()))
			    size = color+"  "+singList.get(position).get("skusize").toString()+getString(R.string.gs_yard);
			else
				size = color;
			txt_size.setText(size);
			
			if (!Util.isEmpty(singList.get(position).get("order_time").toString()))
				 order_time.setText(Util.getDataTime(singList.get(position).get("order_time").toString()));
			return view;
		}

	}
	
	@Override
	public String getCurrentPageCode() {
		RequestParams requestParams = new RequestParams();
		// A fixed page code is serialized to JSON by RequestParams, which is then cleared, so each
		// call builds the same string from scratch.
		requestParams.put("page","07300000000");
		String data = requestParams.formJsonString();
		requestParams.clear();
		return data;
	}
}
