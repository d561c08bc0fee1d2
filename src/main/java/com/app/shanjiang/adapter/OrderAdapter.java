/*
 * Binds a list of order records to rows, inflating a fresh row on every getView call and filling
 * its thumbnail strip, status text, item count and date through setView. getView overwrites the
 * row widget fields before calling setView, so setView always works on the row being built.
 * Tapping a row, or its delivery section when orderType is 2, opens the order detail screen with
 * the order's identifiers in the intent. The delete icon posts the order number to the server. On
 * a result of 1 it removes the matching order from the shared list, refreshes, and shows the
 * empty-state layout once the list is empty.
 */
package com.app.shanjiang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.OrderListData;
import com.app.shanjiang.tool.CommImageLoader;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 用户订单管理适配器
 */
public class OrderAdapter extends BaseAdapter{
	/**
	 * Backing list read by every adapter method and changed in place by del_order;
	 * notifyDataSetChanged(List,int) swaps in a new list reference.
	 */
	List<OrderListData> ordsList;
	Context context;
	LayoutInflater layoutInflater;
	CommImageLoader imgLoad;
	/**
	 * Display mode chosen by the caller: 0 shows the status and the delete-or-arrow toggle, and 2
	 * also shows the delivery section; other values leave the status, name and date views as
	 * inflated.
	 */
	int orderType;
	int flag;
	/**
	 * Static, so one list is shared by every instance; each constructor call replaces it with an
	 * empty list, and the static accessors let other code read or swap it.
	 */
	static ArrayList<Boolean> isSelected;
	int payTime;
	/**
	 * no_layout and item_manage belong to the host screen; the adapter shows the first and hides
	 * the second when the list is empty.
	 */
	LinearLayout no_layout;
	ImageView item_manage;
	/**
	 * Set by setView from the most recently bound order and read by the delete listener at click
	 * time.
	 */
	int order_state;
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delivery_layout:
				break;

			default:
				break;
			}
		}
	};
	/**
	 * The context must be an Activity, because setView casts it to read the window's display
	 * metrics.
	 */
	public OrderAdapter(Context context,List<OrderListData> ordsList,LinearLayout no_layout,ImageView item_manage,int orderType)
	{
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
		this.ordsList = ordsList;
		this.no_layout = no_layout;
		this.item_manage = item_manage;
		imgLoad = new CommImageLoader(this.context, 66);
		isSelected = new ArrayList<Boolean>();
		this.orderType = orderType;
	}


	@Override
	public int getCount() {
		return ordsList.size();
	}
	@Override
	public Object getItem(int item) {
		return ordsList.get(item);
	}
	@Override
	public long getItemId(int id) {
		// The position is returned as the id, so ids shift when an order is removed.
		return id;
	}
	/**
	 * Views of the row being built; getView reassigns them on each call and setView reads them.
	 */
	LinearLayout layout_main;
	ImageView item_check;
	LinearLayout layout_iv;
	TextView item_status;
	TextView item_name;
	TextView item_total;
	TextView item_date;
	TextView item_price;
	ImageView item_right;
	ImageView item_good;
	ImageView item_delete;
	TextView delivery_type;
	TextView delivery_text;

	TextView top_bg;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call builds a new row and the fields below point into
		// it.
		View view = layoutInflater.inflate(R.layout.userorder_item, null);
		layout_main = (LinearLayout)view.findViewById(R.id.layout_main);
		layout_iv = (LinearLayout)view.findViewById(R.id.layout_iv);
		item_check = (ImageView)view.findViewById(R.id.iv_check);
		item_status = (TextView)view.findViewById(R.id.text_status);
		item_name = (TextView)view.findViewById(R.id.text_name);
		item_total = (TextView)view.findViewById(R.id.textView2);
		item_date = (TextView)view.findViewById(R.id.textView3);
		item_price = (TextView)view.findViewById(R.id.textView4);
		item_right = (ImageView)view.findViewById(R.id.img_right);
		item_delete = (ImageView)view.findViewById(R.id.img_delete);
		delivery_type = (TextView)view.findViewById(R.id.delivery_type);
		delivery_text = (TextView)view.findViewById(R.id.delivery_text);
		// Captured as final so the click listeners open the order that was bound to this row.
		final OrderListData woyo = ordsList.get(position);
		setView(woyo);
		if(orderType == 2){
			final OrderListData.OrderListDelivery delivery = ordsList.get(position).getDelivery();
			// A null delivery hides the delivery section for this row.
			if(delivery!=null){
				view.findViewById(R.id.delivery_layout).setVisibility(View.VISIBLE);
				delivery_type.setText(delivery.getDeliveryName());
				delivery_text.setText(delivery.getText());
				// Unlike the row click, this intent adds isShowScoll as true and reads the amount
				// from ordsList by position at click time.
				view.findViewById(R.id.delivery_layout).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, UserOrderDetailActivity.class);
						intent.putExtra("order_no", woyo.getOrderNo());
						intent.putExtra("order_id", woyo.getOrderId());
						intent.putExtra("goods_id", woyo.getGoodsId());
						intent.putExtra("goods_name", "");
						intent.putExtra("isShowScoll", true);
						intent.putExtra("payamount", ordsList.get(position).getOrderAmount());
						context.startActivity(intent);
					}
				});
			}else{
				view.findViewById(R.id.delivery_layout).setVisibility(View.GONE);
			}
		}
		item_delete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				String order_no = null;
				// The size check covers a position that no longer exists after an earlier delete;
				// order_no then stays null and is passed to del_order as is.
				if (ordsList.size() > position) {
					order_no = ordsList.get(position).getOrderNo();
					notifyDataSetChanged();
				}
				del_order(order_no,position,order_state);
			}
		});
		view.findViewById(R.id.layout_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserOrderDetailActivity.class);
				intent.putExtra("order_no", woyo.getOrderNo());
				intent.putExtra("order_id", woyo.getOrderId());
				intent.putExtra("goods_id", woyo.getGoodsId());
				intent.putExtra("goods_name", "");
				intent.putExtra("payamount", woyo.getOrderAmount());
				context.startActivity(intent);
			}
		});
		return view;
	}
	public static ArrayList<Boolean> getIsSelected() {
		return isSelected;
	}
	public static void setIsSelected(ArrayList<Boolean> isSelected) {
		OrderAdapter.isSelected = isSelected;
	}
	/**
	 * Applies one order to the row views looked up by getView, so it must run after those lookups.
	 */
	private void setView(OrderListData order)
	{
		if(ordsList.size() == 0){
			no_layout.setVisibility(View.VISIBLE);
			item_manage.setVisibility(View.GONE);
		}
		// Every album entry gets a view and an image load, but only indices 0 to 5 are added, so
		// an album of 8 shows 6 thumbnails.
		for (int i = 0; i < order.getAlbum().size(); i++) {
			ImageView ig = new ImageView(context);
			ig.setScaleType(ImageView.ScaleType.FIT_XY);
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager manager = ((Activity)context).getWindowManager();
			manager.getDefaultDisplay().getMetrics(dm);
			// Screens narrower than 1080 px get 38 dp tiles with 3 dp margin and padding; wider
			// screens get 42 dp tiles with 5 dp.
			if(dm.widthPixels < 1080){
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Util.dip2px(context, 38),
						Util.dip2px(context, 38));
				lp.rightMargin = Util.dip2px(context, 3);
				ig.setLayoutParams(lp);
				ig.setPadding(Util.dip2px(context, 3), Util.dip2px(context, 3), Util.dip2px(context, 3), Util.dip2px(context, 3));
			}else{
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Util.dip2px(context, 42),
						Util.dip2px(context, 42));
				lp.rightMargin = Util.dip2px(context, 5);
				ig.setLayoutParams(lp);
				ig.setPadding(Util.dip2px(context, 5), Util.dip2px(context, 5), Util.dip2px(context, 5), Util.dip2px(context, 5));
			}
			ig.setBackgroundResource(R.drawable.corners_bg_pic);
			// An empty URL leaves the tile showing only its rounded background.
			if (!Util.isEmpty(order.getAlbum().get(i).getImg120url())) {
				ig.setTag(order.getAlbum().get(i).getImg120url());
				imgLoad.DisplayImage(order.getAlbum().get(i).getImg120url(),
						null, ig);
			}
			if(i<6){
				layout_iv.addView(ig);
			}
		}
		// getOrderState must hold an integer string, since parseInt throws NumberFormatException
		// otherwise.
		order_state = Integer.parseInt(order.getOrderState());
		if (orderType == 0) {
			item_check.setVisibility(View.GONE);
			layout_main.setPadding(Util.dip2px(context, 10), 0, 0, 0);
			item_status.setVisibility(View.VISIBLE);
			// Color.parseColor throws IllegalArgumentException when the color string is not
			// recognized.
			if(order.getStateText() != null){
				item_status.setText("[" + order.getStateText().getText() + "] ");
				item_status.setTextColor(Color.parseColor(order.getStateText().getColor()));
			}
			// The count is followed by the "件商品" suffix, so 3 gives "3件商品".
			item_name.setText(order.getNum() + "件商品");
			if (!Util.isEmpty(order.getOrderTime())) {
				item_date.setText(order.getOrderTime());
			}
			// Only when the app's change flag is 1 do states 2, 10, 20 and 21 swap the arrow for
			// the delete icon; any other state, or any other flag value, keeps the arrow.
			if (MainApp.getAppInstance().getChange() == 1) {
				if (order_state == 2) {
					item_right.setVisibility(View.GONE);
					item_delete.setVisibility(View.VISIBLE);
				} else if (order_state == 10) {
					item_right.setVisibility(View.GONE);
					item_delete.setVisibility(View.VISIBLE);
				} else if (order_state == 20) {
					item_right.setVisibility(View.GONE);
					item_delete.setVisibility(View.VISIBLE);
				} else if (order_state == 21) {
					item_right.setVisibility(View.GONE);
					item_delete.setVisibility(View.VISIBLE);
				} else {
					item_right.setVisibility(View.VISIBLE);
					item_delete.setVisibility(View.GONE);
				}
			} else {
				item_right.setVisibility(View.VISIBLE);
				item_delete.setVisibility(View.GONE);
			}

		}else if (orderType == 2) {
			item_check.setVisibility(View.GONE);
			layout_main.setPadding(Util.dip2px(context, 10), 0, 0, 0);
			if(order.getStateText() != null){
				item_status.setText("[" + order.getStateText().getText() + "] ");
				item_status.setTextColor(Color.parseColor(order.getStateText().getColor()));
			}
			item_name.setText(order.getNum() + "件商品");
			if (!Util.isEmpty(order.getOrderTime())) {
				item_date.setText(order.getOrderTime());
			}
		}
	}

	/**
	 * Posts order_no to delOrder with schedulers switched by CommonTransformer; the response is
	 * JSON carrying result and message.
	 */
	private void del_order(final String order_no,final int position,int order_state) {
		Map<String, String> params = new HashMap<>();
		params.put("order_no",order_no);
		RxHttpUtils.createApi(ApiService.class).delOrder(params)
				.compose(CommonTransformer.<String>switchSchedulers())
				.subscribe(new CommonObserver<String>(context) {
					@Override
					protected void onSuccess(String data) {
						handleResponse(data);
					}

					protected void handleResponse(String response) {
						// A missing key or malformed body throws, and the empty catch ends
						// handling, so the later steps are skipped.
						try {
							JSONObject jsonObject = new JSONObject(response);
							int result = jsonObject.getInt("result");
							if(result==1){
								// The order is matched by its number rather than by position,
								// because earlier deletions may have shifted positions.
								for (int i = 0; i < ordsList.size(); i++) {
									if (order_no != null && order_no.equals(ordsList.get(i).getOrderNo())) {
										ordsList.remove(i);
										break;
									}
								}
							}
							// The server message is shown whether or not the delete succeeded.
							Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
							notifyDataSetChanged();
							if(ordsList.size() == 0){
								no_layout.setVisibility(View.VISIBLE);
								item_manage.setVisibility(View.GONE);
							}
						} catch (Exception e) {
						}
					}
				});
	}

	/**
	 * Keeps the caller's list reference rather than copying it, and stores yun in payTime.
	 */
	public void notifyDataSetChanged(List<OrderListData> lists,int yun) {
		ordsList = lists;
		payTime = yun;
		this.notifyDataSetChanged();
	}

}
