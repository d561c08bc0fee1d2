/*
 * Shows the signed-in user's shipping addresses, loaded from the server, and lets the user pick
 * one, add one (up to ten), edit one or delete one. addressList() fills addressList, and the
 * adapter is built on that same list object, so a removal made in the adapter also changes the
 * activity's data. Tapping a row marks it locally, sends the whole record through editAddress, and
 * on a "1" result puts the chosen address into the activity result. The add and edit screens are
 * both started with request code 200, and onActivityResult reloads the list and may pass their
 * result on to the caller.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.NewAddressBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.UserAddressDetailActivity;
import com.app.shanjiang.view.dialog.CommonPopDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUserAddrsActivity extends BaseActivity {

	private ListView listview;

	/**
	 * Null until the first load returns a non-empty list, which is why the response handlers check
	 * it before redrawing.
	 */
	private AddressAdapter addsAdapter;

	//当前登录用户的address数据
	private List<NewAddressBean.DataBean> addressList = new ArrayList<>();

	Context context;

	/**
	 * Comes from the caller's intent; onActivityResult only forwards an edited address when this
	 * is non-empty.
	 */
	private String selectedAddressId;

	/**
	 * Set from the row the server flags with defaultX 1, and again on every tap or re-selection;
	 * the delete dialog compares the removed id with it.
	 */
	private String defautAddressId;

	/**
	 * Empty-state view, shown when a load fails or returns nothing, or when the last row is
	 * deleted.
	 */
	private ImageView text_no;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.useraddrs_view);
		((TextView)findViewById(R.id.title_tv)).setText(getResources().getString(R.string.address_list_title));
		listview = (ListView)findViewById(R.id.listView1);
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		text_no=findViewById(R.id.text_no);

		// The intent that started this screen supplies this id; it can be null.
		selectedAddressId = getIntent().getStringExtra("selectedAddressId");

		addressList();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				//点击收货地址的条目后将收货地址设置为默认的地址
				addsAdapter.notifyDataSetChanged();
				// Passing true means that, in the order flow, the screen closes once the server
				// confirms the change.
				setDefaultAdress(position, true);

			}
		});


		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				finish();
			}
		});
		findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// The cap is ten: with 9 addresses the add screen opens, and with 10 only the
				// toast appears.
				if(addressList.size() < 10){
					Intent intent = new Intent(NewUserAddrsActivity.this, UserAddressDetailActivity.class);
					intent.putExtra("add_address", true);
					if(addressList.size() == 0){
						// With no addresses yet, the first new one is asked to become the default.
						intent.putExtra("set_default", true);
					}
					// Code 200 is shared with the edit button in the adapter, so both results
					// reach the same branch of onActivityResult.
					startActivityForResult(intent, 200);
				}else{
					Toast.makeText(context, getString(R.string.max_address), Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	//设置保存默认的收货地址 ，position==0表示地址列表中的第一个地址
	private void setDefaultAdress(final int position, final boolean setDefault) {

		// With nothing to choose, the caller still gets RESULT_OK, but with an empty addressInfo
		// string. The screen only closes when a tap started this in the order flow.
		if(addressList == null || addressList.isEmpty()){
			Intent intent = new Intent();
			intent.putExtra("addressInfo", "");
			setResult(RESULT_OK, intent);
			if(setDefault && getIntent().getBooleanExtra("isOrder", false)) {
				finish();
				return;
			}
			return;
		}

		// Guards against a position equal to or past the size, which the delete path produces when
		// a row drawn before an earlier removal is deleted.
		if(addressList.size()<=position){
			return;
		}

		// Every entry is cleared first, so at most one is flagged. When setDefault is false, as on
		// the delete path, no entry is flagged locally.
		for(NewAddressBean.DataBean data : addressList){
			data.setDefaultX(0);
		}
		final NewAddressBean.DataBean data = addressList.get(position);
		if(setDefault) {
			data.setDefaultX(1);
		}
		// Updated before the request is sent, whatever the server later answers.
		defautAddressId = data.getAddressId();

		// The request is rebuilt from the local bean's fields, with country fixed at "1" and
		// default always sent as "1".
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("address_id", data.getAddressId());
		map.put("consignee", data.getConsignee());
		map.put("country", "1");
		map.put("province", data.getProvince());
		map.put("city", data.getCity());
		map.put("district", data.getDistrict());
		map.put("address", data.getAddress());
		map.put("mobile", data.getMobile());
		map.put("best_time", data.getBestTime());
		map.put("default", "1");

		HashMap<String, Object> filedsMap = new HashMap<String, Object>();
		RxHttpUtils.createApi(ApiService.class)
				.editAddress(map, filedsMap)
				.compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver<BaseResponce>(this) {

					@Override
					protected void onSuccess(BaseResponce baseResponce) {
						handleSetDefaultResponse(baseResponce);
					}

					protected void handleSetDefaultResponse(BaseResponce baseResponce) {

						// Only a result of "1" counts. Any other result leaves the local flags as
						// they were already changed above, with no redraw.
						if("1".equals(baseResponce.getResult())) {

							if(!addressList.isEmpty()) {
								//表示修改后的收货地址还在地址列表中，则设置界面上的地址信息
								setSelectedAddress(position);
							}

							if (setDefault) {
								// In the order flow the result was set just before, so finishing
								// hands the chosen address straight back.
								if(getIntent().getBooleanExtra("isOrder", false)) {
									finish();
								}else {
									if (addsAdapter != null) {
										addsAdapter.notifyDataSetChanged();
									}
								}
							}else{
								if (addsAdapter != null) {
									addsAdapter.notifyDataSetChanged();
								}
							}
						}
					}

					@Override
					public void doOnError(String msg) {
						super.doOnError(msg);
					}
				});

	}

	//设置地址传递
	private void setSelectedAddress(final int position){

		Intent intent = new Intent();
		// The caller has already checked that position is inside the list.
		NewAddressBean.DataBean data = addressList.get(position);
		String cityText = data.getCityText();
		// A city text that Util.isEmpty reports as empty becomes "". For example, province "A",
		// city empty, district "C" and address "D" join into "ACD".
		if(Util.isEmpty(cityText)){
			cityText = "";
		}
		// The caller reads these in this order: consignee, joined address, mobile, best time.
		// onActivityResult forwards the detail screen's own array under the same key.
		String[] addressInfo = {data.getConsignee(), data.getProvinceText() + cityText + data.getDistrictText() + data.getAddress(),
				data.getMobile(), data.getBestTime()};
		intent.putExtra("addressId", data.getAddressId());
		intent.putExtra("addressInfo", addressInfo);
		setResult(RESULT_OK, intent);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 200 && resultCode == RESULT_OK) {
			// The list is emptied at once and stays empty until the reload answers, so a tap in
			// between reaches the empty-list branch of setDefaultAdress.
			addressList.clear();
			updateAdapter();
			String addressId = data.getStringExtra("addressId");
			//下面统一逻辑
			if(!TextUtils.isEmpty(selectedAddressId)) {
				boolean setDefault = data.getBooleanExtra("set_default", false);
				// The result is forwarded only when the edited address is the one the caller had
				// selected, or when the detail screen reports it as the new default.
				if (selectedAddressId.equals(addressId) || setDefault) {
					Intent intent = new Intent();
					String[] addressInfo = data.getStringArrayExtra("addressInfo");
					intent.putExtra("addressId", addressId);
					intent.putExtra("addressInfo", addressInfo);
					setResult(RESULT_OK, intent);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void clearData() {}

	private void addressList() {

		final View loadingView = findViewById(R.id.loading);
		loadingView.setVisibility(View.VISIBLE);

		Map<String, String> map = new HashMap<String, String>();
		// Only the first page is requested.
		map.put("nowpage", "1");

		RxHttpUtils.createApi(ApiService.class)
				.getUsrAddress(map)
				.compose(CommonTransformer.<NewAddressBean>switchSchedulers())
				.subscribe(new CommonObserver<NewAddressBean>(this) {

					@Override
					protected void onSuccess(NewAddressBean newAddressBean) {
						handleAddressListResponse(newAddressBean);
					}

					protected void handleAddressListResponse(NewAddressBean bean){
						// The spinner is hidden before any early return, so it never stays visible
						// after a response.
						loadingView.setVisibility(View.GONE);
						if (bean == null) {
							return;
						}

						if (bean.success() && !bean.getData().isEmpty()) {

									if (bean.getData().size() == 0) {
										text_no.setVisibility(View.VISIBLE);
										listview.setAdapter(null);
										return;
									}
									text_no.setVisibility(View.GONE);

									// If several entries carry the flag, the last one wins.
									for(NewAddressBean.DataBean data : bean.getData()){
										if(data.getDefaultX() == 1){
											defautAddressId = data.getAddressId();
										}
									}



									// The list is refilled in place, so the new adapter and the
									// activity keep sharing one list object.
									addressList.clear();
									addressList.addAll(bean.getData());
									addsAdapter = new AddressAdapter(context, addressList);
									listview.setAdapter(addsAdapter);

						}else{
							// A failed result and an empty one are treated the same way.
							text_no.setVisibility(View.VISIBLE);
							listview.setAdapter(null);
						}
					}

				});
	}


	public void updateAdapter() {
		addressList();
	}

	@Override
	public String getCurrentPageCode() {
		// The page code is a JSON object with a single fixed "page" value; the params are cleared
		// once they have been serialised.
		RequestParams params = new RequestParams();
		params.put("page", "06000000000");
		String json = params.formJsonString();
		params.clear();
		return json;
	}

	public class AddressAdapter extends BaseAdapter {

		LayoutInflater layoutInflater;// 动态布局映射
		Context context;
		/**
		 * This is the activity's addressList object, not a copy.
		 */
		List<NewAddressBean.DataBean> addsList;

		@Override
		public int getCount() {
			return addsList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated for each call, so a field that is skipped below keeps its
			// text from the layout.
			convertView = layoutInflater.inflate( R.layout.address_item, null);
			TextView chooseTv=(TextView)convertView.findViewById(R.id.choose_iv);
			TextView nameTv=(TextView)convertView.findViewById(R.id.name_tv);
			TextView mobileTv=(TextView)convertView.findViewById(R.id.mobile_tv);
			TextView fullAddressTv=(TextView)convertView.findViewById(R.id.full_address_tv);
			TextView bestTimeTv=(TextView)convertView.findViewById(R.id.best_time_tv);
			TextView editTv=(TextView)convertView.findViewById(R.id.edit_tv);
			TextView deleteTv=(TextView)convertView.findViewById(R.id.delete_tv);


			// A defaultX of 1 gives the selected icon and label; any other value gives the "set as
			// current" pair.
			if(addsList.get(position).getDefaultX() == 1){
				Drawable choose = getResources().getDrawable(R.drawable.comment_selecte);
				// setCompoundDrawables draws nothing unless bounds have been set, so the icon is
				// sized to its minimum dimensions first.
				choose.setBounds(0, 0, choose.getMinimumWidth(), choose.getMinimumHeight());
				chooseTv.setCompoundDrawables(choose, null, null, null);
				chooseTv.setText(R.string.current_address);
			}else {
				chooseTv.setText(R.string.set_current_address);
				Drawable choose = getResources().getDrawable(R.drawable.comment_noselecte);
				choose.setBounds(0, 0, choose.getMinimumWidth(), choose.getMinimumHeight());
				chooseTv.setCompoundDrawables(choose, null, null, null);
			}

			NewAddressBean.DataBean data = addsList.get(position);
			mobileTv.setText(data.getMobile());

			if(!Util.isEmpty(data.getConsignee())){
				nameTv.setText(String.format(getResources().getString(R.string.reject_consignee), data.getConsignee()));
			}

			if(!Util.isEmpty(data.getAddress())){
				String cityText = data.getCityText();
				if(Util.isEmpty(cityText)){
					cityText = "";
				}
				String fullAddress = data.getProvinceText() + cityText + data.getDistrictText() + data.getAddress();
				fullAddressTv.setText(String.format(getResources().getString(R.string.reject_address), fullAddress));
			}
			if(!Util.isEmpty(data.getBestTime())){
				bestTimeTv.setText(String.format(getResources().getString(R.string.reject_best_time), data.getBestTime()));
			}

			// position is fixed when the row is drawn, so it can be out of date after a deletion.
			editTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, UserAddressDetailActivity.class);
					// The detail screen's result comes back under code 200, which reloads the
					// list.
					intent.putExtra("address_id", addsList.get(position).getAddressId());
					startActivityForResult(intent, 200);
				}
			});
			deleteTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					del_dialog(position);
				}
			});
			return convertView;

		}

		public AddressAdapter(Context context,
							  List<NewAddressBean.DataBean> addsList) {
			this.context = context;
			layoutInflater = LayoutInflater.from(context);
			this.addsList = addsList;
		}

		/**
		 * The removal happens only after the user confirms in the dialog.
		 */
		private void del_dialog(final int position) {
			CommonPopDialog.create(getSupportFragmentManager())
					.setTitle("提示")
					.setBodyMessage("是否确认删除？")
					.titleIsBoldStyle(true)
					.setCancelContent(R.string.cancel)
					.setSureContent(R.string.sure)
					.setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
						@Override
						public void onClick() {
							String addressId = null;
							// The position was captured when the row was drawn and may now be past
							// the end; if so nothing is removed and addressId stays null.
							if(addsList.size() > position) {
								addressId = addsList.get(position).getAddressId();
								// Because the list is shared, this also removes the entry from the
								// activity's addressList.
								addsList.remove(position);
								notifyDataSetChanged();
							}
							if(addsList.size() == 0){
								text_no.setVisibility(View.VISIBLE);
							}
							// The server request goes out even when addressId is still null.
							del_address(addressId);
							// After the removal, position points at the item that followed the
							// deleted one. For example, deleting item 1 of 3 makes the old item 2
							// the new default candidate. Deleting the last item leaves position
							// equal to the size, so the item before it is the candidate instead.
							if(TextUtils.equals(addressId, defautAddressId)){
								//表示删除了默认地址,下面设置新的默认地址
								setDefaultAdress(position == addsList.size() ? position - 1 : position, false);
							}else{
								//非当前默认的地址，则直接设置当前的收货地址即可
								if(addressList != null && !addressList.isEmpty()){
									// When the removed address was not the default, the first
									// remaining address is reported as the selected one.
									setSelectedAddress(0);
								}
							}
						}
					})
					.show();

		}

		// 删除地址,后台操作
		private void del_address(String addressId) {

			Map<String, String> map = new HashMap<String, String>();
			map.put("address_id", addressId);

			RxHttpUtils.createApi(ApiService.class)
					.delUsrAddress(map)
					.compose(CommonTransformer.<BaseResponce>switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(NewUserAddrsActivity.this) {

						@Override
						protected void onSuccess(BaseResponce baseResponce) {
							handleDeleteResponse(baseResponce);
						}

						protected  void handleDeleteResponse(BaseResponce baseResponce){
							// A null response or a failed one falls into the reload branch.
							if (baseResponce != null && baseResponce.success()){
								Toast.makeText(context, baseResponce.getMessage(), Toast.LENGTH_SHORT).show();
								// The row was already removed locally, and the list told, before
								// this request; this redraws once more after the server confirms.
								AddressAdapter.this.notifyDataSetChanged();
							}else{
								// The server kept the address, so the list is loaded again.
								updateAdapter();
							}
						}

						@Override
						protected void onError(String errorMsg) {
							// A network error also reloads the list, which restores any row that
							// was removed only locally.
							updateAdapter();
						}

					});
		}

	}


}
