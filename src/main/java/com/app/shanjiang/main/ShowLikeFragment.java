/*
 * Shows a paged list of bask-order entries, either the current user's liked or own entries (chosen
 * by tab) or the entries for one goods id and type inside ShowOrderActivity. The constructor used
 * sets the query prefix in url, and onCreate rebuilds it from saved state after a no-argument
 * re-creation. onCreateView inflates the layout once, and initView starts the first load. Each
 * response goes from loadList through parseJson, which appends to mList, moves index to the list
 * size as the next page offset, ends the pull-to-refresh and calls updateView to bind
 * ShowItemAdapter. Rows can unlike an entry, which reloads the list, or delete it after a
 * confirmation dialog.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ShImgAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataShowOrderItem;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.net.JsonObjectHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.activity.ShowOrderActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The argument constructors are suppressed from the lint check, but the framework re-creates the
 * fragment with the no-argument one, so every field they set is lost then and onCreate has to
 * restore it from the Bundle.
 */
@SuppressLint("ValidFragment")
public class ShowLikeFragment extends BaseFragment implements IsCanRefresh,
			PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{

	static final String TAG = "ShowOrderFragment";
	/**
	 * Backs ShowItemAdapter and is filled by parseJson. Header refresh and a successful unlike
	 * clear it; footer loads append to it.
	 */
	ArrayList<DataShowOrderItem> mList = new ArrayList<DataShowOrderItem>();
	String userId;
	private View view;
	int tab;
	private CustomClipLoading layoutLoading;
	/**
	 * Server-side total from the last response; isCanRefresh compares it with mList.size() to
	 * allow or stop footer paging.
	 */
	private int totalNum;
	/**
	 * Query prefix ending in "&index="; loadList appends the current index to it for each request.
	 */
	String url;
	/**
	 * True in user-page mode. It picks the totals key, the parser and the empty-view handling.
	 * When false, mAc must be a ShowOrderActivity because updateView casts to it.
	 */
	boolean isShowMe;
	public ShowItemAdapter mAdapter;
	Activity mAc;
	private int type;
	String gsId;
	PullToRefreshView refreshView;
	public ShowLikeFragment() {
	
	}
	public boolean isRecyleBack;
	String uuid;
	/**
	 * Page offset sent with each request. It becomes mList.size() after each parsed page, so after
	 * a first page of 10 items the next request sends index=10; header refresh and unlike reset it
	 * to 0.
	 */
	private int index;
	private ListView mListView;
	DataGoods dataGoods;
	//jz: 0个人主页赞过  1个人主页晒单
	//jz: mAc活动页面
	public ShowLikeFragment(Activity ac, int jz) {

		userId = MainApp.getAppInstance().getUser_id();

		// A tab of 1 requests userList; any other value requests userLikeList.
		tab = jz;
		if (tab == 1) {
			url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
		} else {
			url = "m=bask_order&a=userLikeList&user_id=" + userId + "&index=";
		}

		
		isShowMe = true;
		mAc = ac;
	}
	/**
	 * Goods mode leaves isShowMe false; type is also sent in the query and later chooses the
	 * totals key.
	 */
	public ShowLikeFragment(ShowOrderActivity ac, int type, String sgId) {
	
		mAc = ac;
		this.type = type;
		this.gsId = sgId;
		url = "m=bask_order&a=lists&goods_id=" + gsId + "&type="+type+"&index=";
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uuid = Util.getDeviceId(getContext());

		userId = MainApp.getAppInstance().getUser_id();

		
		// After a no-argument re-creation isShowMe is false and gsId is null. A user-mode fragment
		// saved show_id as null, so gsId stays null here, and the second branch below rebuilds its
		// url from the saved tab instead.
		if (isShowMe == false && gsId == null) {
			gsId = savedInstanceState.getString("show_id");
			type = savedInstanceState.getInt("show_type");
			mAc = getActivity();
		}
		// A fragment built by an argument constructor already has url set, so neither branch runs.
		if (TextUtils.isEmpty(url) && gsId != null) {
			url = "m=bask_order&a=lists&goods_id=" + gsId + "&type="+type+"&index=";
		} else if (TextUtils.isEmpty(url)) {
			tab = savedInstanceState.getInt("tab");
			if (tab == 1) {
				url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
			} else {
				url = "m=bask_order&a=userLikeList&user_id=" + userId + "&index=";
			}
			isShowMe = true;
		}
		
	}
	@Override
	public void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
		// Saves exactly the three values that onCreate reads back; gsId is null in user mode.
		out.putInt("show_type", type);
		out.putInt("tab", tab);
		out.putString("show_id", gsId);
	}
	/**
	 * refresh is null only for the first load from initView. isClear marks a header refresh (true)
	 * or a footer or reload (false), and it decides which refresh completion is called.
	 */
	void loadList(final PullToRefreshView refresh, final boolean isClear){
		if(refresh == null){
			JsonRequest.get(mAc, JsonRequest.HOST + url + index,
					new JsonObjectHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
											  JSONObject response) {

							try{
								parseJson(refresh, response, isClear);
							}catch(Exception e){
								e.printStackTrace();
							}
							// The loading overlay is hidden on every success callback, even when
							// parsing failed.
							layoutLoading.loadingCompleted();
						}
					});
		}else {
			JsonRequest.get(mAc, JsonRequest.HOST + url + index,
					new JsonObjectHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
											  JSONObject response) {
							try{
								parseJson(refresh, response, isClear);
							}catch(Exception e){
								e.printStackTrace();
								// parseJson completes the refresh only for a page it read; a
								// refused or unreadable answer completes it here.
								if (isClear) {
									refresh.onHeaderRefreshComplete();
								} else {
									refresh.onFooterRefreshComplete();
								}
							}
							layoutLoading.loadingCompleted();
						}
					});
		}
	}
	/**
	 * A null response returns without ending the refresh or updating the view. A result other than
	 * 1 throws so that loadList's catch ends the refresh.
	 */
	void parseJson(PullToRefreshView view, JSONObject response, boolean isClear) throws Exception{
		if (response == null) {
			return;
		}
		if (response.getInt("result") != 1) {
			throw new Exception("result " + response.get("result"));
		}
		JSONObject data = response.getJSONObject("data");
		if(isShowMe){
			totalNum = data.getInt("totals");
		}else{
			
			// Goods mode reads "totalsAll" for type 2 and "totalsGoods" for any other type.
			totalNum = data.getInt(type == 2 ? "totalsAll" : "totalsGoods");
		}
		// The first load (view null) and footer loads append to mList; only a header refresh
		// replaces it.
		if(view != null && isClear){
			mList.clear();
		}
		if (isShowMe) {

			ParseJsonData.parseDataShowMyOrderItem(mList, data);
		} else {
			ParseJsonData.parseDataShowOrderItem(mList, data, type);
		}
		// Example: 10 items held and 10 more parsed gives index 20 for the next footer load.
		index = mList.size();
		if(view != null){
			if (isClear) {
				view.onHeaderRefreshComplete();
				// Resets the footer state after a fresh first page, so paging can restart.
				view.setDefOnFoot();
			} else {
				view.onFooterRefreshComplete();
			}
		}
		updateView();
	}
	void updateView(){
		// Reports the total to the host activity's indicator for this type.
		if(!isShowMe){
			((ShowOrderActivity) mAc).setIndicatorNum(type, totalNum);
		}
		if(isShowMe){
			// An empty user list shows layout_no_good and hides layout_no; nothing here switches
			// them back when items arrive later.
			if(mList.size() == 0){
				view.findViewById(R.id.layout_no_good).setVisibility(View.VISIBLE);
				view.findViewById(R.id.layout_no).setVisibility(View.GONE);
			}
		}else{
			view.findViewById(R.id.textView1).setVisibility(mList.size() != 0 ? View.GONE : View.VISIBLE);
		}
		// The adapter is created on the first parsed page; later pages only notify it.
		if (mAdapter == null) {
			mAdapter = new ShowItemAdapter();
			mListView.setAdapter(mAdapter);
		}
		else {
			mAdapter.notifyDataSetChanged();
		}

		// The listener is set again on every update; btn_no returns to the home screen.
		view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainApp.getAppInstance().goHome();
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The inflated view is kept across view re-creation so the list, adapter and paging
		// survive. A view that still has a parent cannot be attached again, so it is removed from
		// its old parent, if any, before it is returned.
		if(view != null) {
			ViewGroup p = (ViewGroup) view.getParent();
			if (p != null) {
				p.removeView(view);
			}
			return view;
		}
		// Inflated with attachToRoot false because the fragment manager attaches the returned
		// view.
		view = inflater.inflate(R.layout.show_order_list, container, false);
		initView();
		return view;
	}

    /**
     * 初始化各个组件.
     */
    private void initView() {
		layoutLoading = (CustomClipLoading) view.findViewById(R.id.loading);
    	refreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setDefOnFoot();
		refreshView.setIsCanRefresh(this);
		refreshView.setBottomText(getString(R.string.go_last));

        mListView = (ListView) view.findViewById(R.id.listView1);
    	// First request, with no refresh view, so no refresh completion is called for it.
    	loadList(null, false);
    }
	@Override
	public boolean isCanRefresh() {
		// Example: with 25 totals and 20 loaded, footer refresh is allowed; once 25 are loaded it
		// stops.
		return totalNum > mList.size();
	}
	class ShowItemAdapter extends BaseAdapter{
		/**
		 * Decides whether getView shows each row's delete button. It is separate from the
		 * fragment's isRecyleBack.
		 */
		Boolean recyleBack = false;
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// Always null; row data is read from mList by position.
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup arg2) {
			final DataShowOrderItem item = mList.get(position);
			if(view == null){
				view = createItemView(item, position);
			}
			else{
				// A recycled row is kept only if its tag, the shId set in createItemView, matches
				// this item. Otherwise a new row is built, because each row's content and
				// listeners are bound only at creation.
				if(!((String)view.getTag()).equals(item.shId)){
					view = createItemView(item, position);
				}
			}
			// Delete visibility is refreshed on every call because it is the one row state not
			// fixed at creation.
			updateDelVisibility(view);
			return view;
		}

		public Boolean getRecyleBack() {
			return recyleBack;
		}

		public void setRecyleBack(Boolean recyleBack) {
			this.recyleBack = recyleBack;
		}

		void updateDelVisibility(View view){
			view.findViewById(R.id.btn_del).setVisibility(recyleBack? View.VISIBLE : View.GONE);
		}
		int getState(String id){
			// Reads the preference key "state" plus the id, so id "12" reads "state12", and gives
			// 0 when the key is absent.
			return MainApp.mShard.getInt("state" + id, 0);
		}
		void saveState(String id, int state){
			MainApp.mShard.edit().putInt("state" + id, state).commit();
		}
		View createItemView(final DataShowOrderItem item, int index){
			View view = View.inflate(mAc, R.layout.show_order_item, null);
			view.setTag(item.shId);
			TextView tvName = (TextView) view.findViewById(R.id.tv_user);
			TextView tvTag = (TextView) view.findViewById(R.id.text_tag);
			tvName.setVisibility(View.GONE);
			// Position 0 gets the hot tag and position 3 the new tag. The position is captured
			// when the row is built.
			if(index == 0){
				tvTag.setVisibility(View.VISIBLE);
				tvTag.setText(getString(R.string.hot));
			}else if(index == 3){
				tvTag.setVisibility(View.VISIBLE);
				tvTag.setText(getString(R.string.best_new));
			}else{
				tvTag.setVisibility(View.GONE);
			}
			// tab is above 0 only for the user's own-entries list; there the tag is always hidden.
			if (tab > 0){
				tvTag.setVisibility(View.GONE);
			}
			TextView tvGsName = (TextView) view.findViewById(R.id.tv_name);
			
			// The goods name gets a status suffix by matching status_text against string
			// resources; an unmatched status leaves the name blank.
			if (getString(R.string.hot_sale).equals(item.status_text)) {
				tvGsName.setText(Html.fromHtml("<font color=#179AEE>"+item.goodsName+"</font>"+"<font color=#fe5d2d><small>[热销中]</small></font>"));
			}else if (getString(R.string.alr_undercarriage).equals(item.status_text)) {
				tvGsName.setText(Html.fromHtml("<font color=#179AEE>"+item.goodsName+"</font>"+"<font color=#aaaaaa><small>[已下架]</small></font>"));
			}else if (getString(R.string.sale_finish).equals(item.status_text)) {
				tvGsName.setText(Html.fromHtml("<font color=#179AEE>"+item.goodsName+"</font>"+"<font color=#aaaaaa><small>[卖光了]</small></font>"));
			}else {
				tvGsName.setText(null);
			}
			TextView tvAtt = (TextView) view.findViewById(R.id.tv_Attr);
			tvAtt.setText(item.skusize
					+ "  "
					+ item.color);

			TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvTime.setText(item.time);
			TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
			if(!TextUtils.isEmpty(item.comment)){
				tvContent.setText(item.comment);
			}else {
				tvContent.setVisibility(View.GONE);
			}

			View btnMain = view.findViewById(R.id.layout_main);// 进入商品详情
			btnMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Goods that are off the shelf show a toast instead of opening the detail
					// page.
					if (getString(R.string.alr_undercarriage).equals(item.status_text)) {
						Toast.makeText(getActivity(),getString(R.string.goods_alr_undercarriage),Toast.LENGTH_SHORT).show();
						return;
					}

					Intent intent = new Intent(getActivity(),
							GoodsDetailActivity.class);
					intent.putExtra("fromPage", "喜欢");
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// The detail screen receives the goods through the app-wide temporary slot
					// rather than an intent extra.
					MainApp.getAppInstance().setTmpDataGoods(item.gs);
					startActivity(intent);
				}
			});


			View btnDel = view.findViewById(R.id.btn_del);

			btnDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDelDialog(item);
				}
			});


			final TextView tvLikeNum = (TextView) view.findViewById(R.id.tv_like_num);
			tvLikeNum.setText(String.valueOf(item.favNum));

			final ImageView imgLike = (ImageView) view.findViewById(R.id.iv_like);
			View ly = view.findViewById(R.id.layout_like);
			// Every row starts with the liked icon.
			imgLike.setImageResource(R.drawable.photograph_liked);
			ly.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    // The icon flips before the request finishes; a failed response restores it
                    // and shows the server message.
                    imgLike.setImageResource(R.drawable.photograph_like);

                    Map<String, String> uploadMap = new HashMap<>();
                    uploadMap.put("bo_id",item.shId);
					RxHttpUtils.createApi(ApiService.class)
							.userUnLike(uploadMap)
							.compose(CommonTransformer.<BaseResponce>switchSchedulers())
							.subscribe(new CommonObserver<BaseResponce>(mContext) {
								@Override
								protected void onSuccess(BaseResponce baseResponce) {
									handleResponse(baseResponce);
								}

								protected void handleResponse(BaseResponce baseResponce){
									if(baseResponce != null){
										if(baseResponce.success()){
											// On success the count drops by one, then index and
											// mList are reset and the first page is requested
											// again with isClear false, so the footer completion
											// is called for it. The host must be a
											// MySingleActivity for the cast below.
											item.favNum--;
											tvLikeNum.setText(String.valueOf(item.favNum));
											ShowLikeFragment.this.index = 0;
											mList.clear();
											ShowItemAdapter.this.notifyDataSetChanged();
											loadList(refreshView, false);
											((MySingleActivity)getActivity()).setIschange(true);
											MainApp.getAppInstance().setShow(true);
										}else{
											ToastUtils.showToast(baseResponce.getMessage());
                                            imgLike.setImageResource(R.drawable.photograph_liked);
										}
									}
								}
							});

				}});

			if (item.thumbs != null && item.thumbs.length > 0) {
				// Cell width is one third of the screen minus two 13dp margins, less 2dp. Example:
				// on a 1080px screen where 13dp and 2dp are 39px and 6px, (1080 - 78) / 3 - 6 =
				// 328.
				int width = (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(null, 13) * 2) / 3 - Util.dip2px(null, 2);
				GridView gv = (GridView) view.findViewById(R.id.gridView1);
				gv.setAdapter(new ShImgAdapter(item.thumbs, mAc, width));
				// Rows are the thumbnail count divided by 3, rounded up: 1 to 3 thumbs give 1 row
				// and 4 give 2. The grid height is fixed to width times rows.
				int lines = (item.thumbs.length - 1)/ 3 + 1;
				gv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * lines));
				gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						// Opens the image viewer at the tapped index with the full pictures, the
						// thumbnails and the goods id.
						Intent intent = new Intent(mAc, ImagesActivity.class);
						intent.putExtra("ImagesActivity_index", i);
						intent.putExtra("ImagesActivity_show", true);
						intent.putExtra("ImagesActivity_imgs", item.pics);
						intent.putExtra("ImagesActivity_thumbs", item.thumbs);
						intent.putExtra("ImagesActivity_gsId", item.gs.gsId);
						startActivity(intent);
					}
				});
			}

			return view;
		}
	}
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Sets Fragment's private mChildFragmentManager to null by reflection after detach; if
			// the field is missing or cannot be set, detach fails with a RuntimeException.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Requests the next page from the current index and appends it.
		loadList(view, false);
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The offset and list are reset before the request, so the list stays empty until the new
		// first page arrives.
		index = 0;
		mList.clear();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		loadList(view, true);
	}
	void showDelDialog(final DataShowOrderItem item){
		// The dialog closes on any response that reaches handleResponse, and the server message is
		// shown after both success and failure.
		final Dialog dialog = new CustomDialog(mAc, R.style.dialog);
		dialog.setContentView(R.layout.custom_dialog);
		TextView txt = (TextView) dialog.findViewById(R.id.txt_content);
		txt.setText(getString(R.string.confir_delete_bask_order));
		dialog.show();
		dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, String> uploadMap = new HashMap<>();
				uploadMap.put("bo_id",item.shId);
				RxHttpUtils.createApi(ApiService.class)
						.deleteShaiDan(uploadMap)
						.compose(CommonTransformer.<BaseResponce>switchSchedulers())
						.subscribe(new CommonObserver<BaseResponce>(mAc) {
							@Override
							protected void onSuccess(BaseResponce baseResponce) {
								handleResponse(baseResponce);
							}

							protected void handleResponse(BaseResponce baseResponce){
								dialog.dismiss();
								if(baseResponce != null){
									if(baseResponce.success()){
										// The item is removed if it is still in the list.
										mList.remove(item);
										mAdapter.notifyDataSetChanged();
									}
									Toast.makeText(mAc, baseResponce.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						});
			}
		});
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
	void setRecyleView(){
		// Only rows currently attached to the ListView are changed. Rows built or recycled later
		// follow the adapter's own recyleBack, which this method does not set.
		for (int i = 0; i <  mListView.getChildCount(); i++) {
			mListView.getChildAt(i).findViewById(R.id.btn_del).setVisibility(isRecyleBack ? View.VISIBLE : View.GONE);
		}
	}

}
