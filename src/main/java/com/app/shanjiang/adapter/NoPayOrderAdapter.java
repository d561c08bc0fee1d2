/*
 * Lists unpaid orders using CommonAdapter's template steps: buildConvertView inflates a row,
 * buildHolder caches its views, and bindViewData fills them through setView and wires a row click.
 * A click opens OtherPaySuccessActivity for proxy-pay orders and UserOrderDetailActivity for all
 * others. notifyDataSetChanged(list) replaces the data and redraws.
 */
package com.app.shanjiang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.OtherPaySuccessActivity;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.OrderListData;
import com.app.shanjiang.tool.CommImageLoader;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

public class NoPayOrderAdapter extends CommonAdapter<OrderListData> {

	/**
	 * Static, so each new adapter replaces the list seen by every instance.
	 */
	static ArrayList<Boolean> isSelected;
	/**
	 * Instance initializers run after the superclass constructor, so this reads the context set
	 * there.
	 */
	CommImageLoader imgLoad = new CommImageLoader(context, 66);

	public NoPayOrderAdapter(Context context, List<OrderListData> listData) {
		super(context, listData);
		isSelected = new ArrayList<Boolean>();
	}

	/**
	 * Sets the new data before redrawing, so the redraw reads the new list.
	 */
	public void notifyDataSetChanged(List<OrderListData> orderListData) {
		setListData(orderListData);
		this.notifyDataSetChanged();
	}


	/**
	 * For null data or a null album this returns before touching waitPayText and nameText, so a
	 * recycled row keeps its earlier values.
	 */
	private void setView(OrderListData orderlistdata, OrderViewHolder holder) {
		if (orderlistdata == null) {
			return;
		}
		if (orderlistdata.getAlbum() == null) {
			return;
		}
		for (int i = 0; i < orderlistdata.getAlbum().size(); i++) {
			ImageView iv = new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// Screen metrics are read once per image; the context must be an Activity for the
			// cast.
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			// 屏幕宽度
			int screenWidth = dm.widthPixels;
			// Below 1080 pixels wide, thumbnails are 38dp square with a 3dp margin and padding;
			// otherwise they are 42dp with 5dp.
			if(screenWidth < 1080){
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(Util.dip2px(context, 38), Util.dip2px(context, 38));
				ll.rightMargin = Util.dip2px(context, 3);
				iv.setLayoutParams(ll);
				iv.setPadding(Util.dip2px(context, 3),Util.dip2px(context, 3),Util.dip2px(context, 3),Util.dip2px(context, 3));
			}else{
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(Util.dip2px(context, 42), Util.dip2px(context, 42));
				ll.rightMargin = Util.dip2px(context, 5);
				iv.setLayoutParams(ll);
				iv.setPadding(Util.dip2px(context, 5),Util.dip2px(context, 5),Util.dip2px(context, 5),Util.dip2px(context, 5));
			}
			iv.setBackgroundResource(R.drawable.corners_bg_pic);
			// The URL is stored as the view's tag and loaded only when it is non-empty; otherwise
			// the view shows just its background.
			if (!Util.isEmpty(orderlistdata.getAlbum().get(i).getImg640url())) {
				iv.setTag(orderlistdata.getAlbum().get(i).getImg640url());
				imgLoad.DisplayImage(orderlistdata.getAlbum().get(i).getImg640url(), null, iv);
			}
			// Only indices 0 to 5 are attached. An album of 8 builds 8 views but adds 6.
			if(i<6){
			    holder.imageContainer.addView(iv);	
			}
		}
		// The badge shows only when isProxyPay is exactly "1".
		if(!TextUtils.isEmpty(orderlistdata.getIsProxyPay()) && orderlistdata.getIsProxyPay().equals("1")){
			holder.waitPayText.setVisibility(View.VISIBLE);
		}else{
			holder.waitPayText.setVisibility(View.GONE);
		}
		// The text combines the order amount and the item count, for example 59 and 3 give
		// "共59元,3件商品".
		holder.nameText.setText("共" + orderlistdata.getOrderAmount() + "元,"
			+ orderlistdata.getNum() + "件商品");
	}

	class OrderViewHolder {
		private LinearLayout imageContainer;
		private LinearLayout mainLayout;
		private TextView nameText,waitPayText;
	}



	@Override
	public View buildConvertView(LayoutInflater inflater, int position) {
		return inflater.inflate(R.layout.userorder_nopay_item, null);
	}

	@Override
	public Object buildHolder(View convertView, int position) {
		OrderViewHolder holder = new OrderViewHolder();
		holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.layout_main);
		holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.layout_iv);
		holder.nameText = (TextView) convertView.findViewById(R.id.text_name);
		holder.waitPayText = (TextView) convertView.findViewById(R.id.text_wait_other_pay);
		return holder;
	}

	@Override
	public void bindViewData(Object holder, List<OrderListData> listData,
			int position) {
		OrderViewHolder mHolder = (OrderViewHolder) holder;
		final OrderListData data = listData.get(position);
		setView(data, mHolder);
		// The listener captures this row's data, so it is rebuilt on every bind of a recycled row.
		mHolder.mainLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Proxy-pay orders also pass proxyPayUrl. Both branches send the same order extras
				// and an empty goods_name.
				if(!TextUtils.isEmpty(data.getIsProxyPay()) && data.getIsProxyPay().equals("1")){
					Intent intent = new Intent(context, OtherPaySuccessActivity.class);
					intent.putExtra("proxyPayUrl", data.getProxyPayUrl());
					intent.putExtra("order_no", data.getOrderNo());
					intent.putExtra("order_id", data.getOrderId());
					intent.putExtra("goods_id", data.getGoodsId());
					intent.putExtra("goods_name", "");
					intent.putExtra("payamount", data.getOrderAmount());
					context.startActivity(intent);
				}else{
					Intent intent = new Intent(context, UserOrderDetailActivity.class);
					intent.putExtra("order_no", data.getOrderNo());
					intent.putExtra("order_id", data.getOrderId());
					intent.putExtra("goods_id", data.getGoodsId());
					intent.putExtra("goods_name", "");
					intent.putExtra("payamount", data.getOrderAmount());
					context.startActivity(intent);
				}
			}
		});
	  }
	}
