/*
 * Lists return orders, one row each, holding the return number, the state, two price lines built
 * from the total price and one goods view. Each getView call inflates a new row and holder instead
 * of reusing convertView, and rebuilds the goods view inside the row's dynamic layout. The data
 * list is shared with the caller, not copied; addOrdsList changes it without a refresh, while
 * clearData also refreshes. Tapping the goods view opens the return detail for that order's return
 * number.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.ReturnGoodsResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderAdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    List<ReturnGoodsResponce.OrdersData> ordsList;
    OrderViewHolder holder;
    boolean isCommit = true;
    
    //	视图容器
    static class OrderViewHolder {
        LinearLayout dynamicLayout;
        TextView orderNo;
        TextView orderState;
        TextView totalPrice;
        TextView dealPrice;

        OrderViewHolder() {

        }
    }



    public ReturnOrderAdapter(Context context, List<ReturnGoodsResponce.OrdersData> ordlist) {
        // A null context falls back to the application context, so the inflater and string lookups
        // still work.
        if (context == null) {
            this.context = MainApp.getAppInstance().getApplicationContext();
        } else {
            this.context = context;
        }
        layoutInflater = LayoutInflater.from(this.context);
        // The caller's list is kept by reference, so changes made on either side show in both;
        // only a null list is replaced by a new empty one.
        this.ordsList = ordlist == null ? new ArrayList<ReturnGoodsResponce.OrdersData>() : ordlist;
    }

    public int getCount() {
        return ordsList.size();
    }

    public ReturnGoodsResponce.OrdersData getItem(int position) {
        // Positions outside the list throw, as the list's get does.
        return ordsList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public List<ReturnGoodsResponce.OrdersData> getOrdsList() {
        return ordsList;
    }

    /**
     * Appends without notifying, so the caller must call notifyDataSetChanged to show the new
     * orders. A null list is ignored.
     */
    public void addOrdsList(List<ReturnGoodsResponce.OrdersData> ordsList) {
        if (ordsList != null) {
            this.ordsList.addAll(ordsList);
        }
    }

    public void clearData() {
        if (this.ordsList != null) {
            this.ordsList.clear();
        }

        // Refreshes even when the list was already empty.
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating with a null root drops the root layout params declared in the layout file.
        convertView = layoutInflater.inflate(R.layout.return_goods_item, null);

        OrderViewHolder holder = new OrderViewHolder();

        holder.dynamicLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_layout);
        holder.orderState = (TextView) convertView.findViewById(R.id.order_state);
        holder.orderNo = (TextView) convertView.findViewById(R.id.tv_orderno);
        holder.totalPrice = (TextView) convertView.findViewById(R.id.tv_total_price);
        holder.dealPrice = (TextView) convertView.findViewById(R.id.deal_price_tv);

        // The list must hold no null entries, since the next line reads from this order.
        final ReturnGoodsResponce.OrdersData gorder = getItem(position);
        holder.orderNo.setText(gorder.getReturnNo());
        holder.orderState.setText(gorder.getState());

        // Both price lines use the same total price with different format strings; the deal price
        // is drawn plain and the promotion line in the highlight colour.
        String dealPrice = String.format(context.getString(R.string.return_deal_price), gorder.getTotalPrice());
        setTextViewSpannabel(holder.dealPrice, dealPrice, false);
        String promotionPrice = String.format(context.getString(R.string.return_allPromotionPrice), gorder.getTotalPrice());
        setTextViewSpannabel(holder.totalPrice, promotionPrice, true);
        updateGoodsView(holder.dynamicLayout, gorder);

        convertView.setTag(holder);
        return convertView;
    }

    /**
     * The yen sign is drawn at 8dp and the text after it at 13dp. With highlight, colour runs from the
     * sign to the end. For example, "Total ¥120" has the sign at index 6 and "120" at 13dp. If the
     * sign is missing, indexOf is -1, setSpan throws, and the error is logged. The text is then
     * never set.
     */
    private void setTextViewSpannabel(TextView textView, String str, boolean highlight) {
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            int indexOf = str.indexOf("\u00a5");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), indexOf, indexOf + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (highlight) {
                // EXCLUSIVE_INCLUSIVE lets the colour grow with text inserted at the end of the
                // span.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f20")),
                        indexOf, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Applied last, this sizes every character after the sign, so the sign stays at 8dp.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), indexOf + 1,
                    str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBuilder);
        } catch (Exception e) {
            Logger.e("ReturnOrderAdapter setTextViewSpannabel Error ", e.getMessage());
        }
    }

    private void updateGoodsView(LinearLayout dynamicLayout, final ReturnGoodsResponce.OrdersData order) {

        // The layout is emptied first, so the row ends with exactly one goods view whatever it
        // held before.
        dynamicLayout.removeAllViews();
        // goods must be non-null, because every field below is read from it.
        ReturnGoodsResponce.OrdersGoods goods = order.getGoods();
        LinearLayout goodView = (LinearLayout) View.inflate(context, R.layout.userorder_gs_view, null);
        goodView.setBackgroundResource(R.drawable.divide_line);
        dynamicLayout.addView(goodView);
        ImageView goodImage = (ImageView) goodView.findViewById(R.id.imageView1);

        TextView goodName = (TextView) goodView.findViewById(R.id.goods_name_tv);
        TextView goodPrice = (TextView) goodView.findViewById(R.id.goods_price_tv);

        View txt_unsale = goodView.findViewById(R.id.txt_unsale);
        // Sets the background's alpha to 76 of 255, so that background is drawn mostly
        // transparent.
        txt_unsale.getBackground().setAlpha(76);

        View gsline = goodView.findViewById(R.id.gs_line);
        gsline.setVisibility(View.GONE);

        goodName.setText(Util.isEmpty(goods.getGoodsName()) ? "" : goods.getGoodsName());
        goodName.invalidate();
        APIManager.loadUrlImage(goods.getImgUrl(), goodImage);
        // The price string is parsed with Float.valueOf, so a null or non-numeric price throws and
        // the row is not built. The yuan string is appended after the formatted number.
        goodPrice.setText(Util.floatTrans(Float.valueOf(goods.getPrice()).floatValue()) + context.getString(R.string.gs_yuan));
        TextView goodNum = (TextView) goodView.findViewById(R.id.goods_num_tv);
        goodNum.setText(goods.getNum());

        // The size and colour views are shown only for non-empty values; otherwise they keep the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(goods.getSkuSize())) {
            TextView tv_size = (TextView) goodView.findViewById(R.id.goods_size_tv);
            tv_size.setVisibility(View.VISIBLE);
            tv_size.setText(goods.getSkuSize());
        }
        if (!TextUtils.isEmpty(goods.getColor())) {
            TextView tv_color = (TextView) goodView.findViewById(R.id.goods_color_tv);
            tv_color.setVisibility(View.VISIBLE);
            tv_color.setText(goods.getColor());
        }
        goodView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // order is final, so the listener captures this row's order and loads the detail
                // by its return number.
                Util.loadReturnDetailData(context, order.getReturnNo());
            }
        });

    }

}
