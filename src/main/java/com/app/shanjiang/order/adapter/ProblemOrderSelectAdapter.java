/*
 * Fills a list adapter with orders picked for a problem report. Each row shows the order number, a
 * coloured state label, a styled price, the goods count and one inflated child per selected good.
 * Rows are inflated by buildConvertView and wrapped in a SelectViewHolder that caches their child
 * views. bindViewData then fills them with the item at the given position.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.CommonAdapter;
import com.app.shanjiang.databinding.ItemSelectOrderGoodsViewBinding;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ProblemOrderSelectAdapter extends CommonAdapter<OrderListDataModel> {

    public ProblemOrderSelectAdapter(Context context, List<OrderListDataModel> data) {
        super(context, data);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater, int position) {
        // Inflated with no parent, so the root layout's layout attributes have no parent to
        // resolve against.
        return View.inflate(context,R.layout.item_problem_order_select,null);
    }

    @Override
    public Object buildHolder(View convertView,int position) {
        return new SelectViewHolder(convertView);
    }

    @Override
    public void bindViewData(Object holder, List<OrderListDataModel> data, int position) {
        // The item is read through getItem rather than the passed data list. A null item returns
        // early, leaving the row's views as last bound.
        OrderListDataModel item = (OrderListDataModel) getItem(position);
        if (item == null){
            return;
        }
        SelectViewHolder mHolder = (SelectViewHolder) holder;
        mHolder.orderNo.setText(item.getOrderNo());
        mHolder.orderState.setText(item.getStateText().getText());

        // Here the styled text is returned and then set, so the price is shown even if styling
        // fails part-way.
        String formatMoney = String.format(context.getString(R.string.money), item.getOrderAmount());
        mHolder.goodsPriceTv.setText(setTextViewSpannabel(context,formatMoney));
        try {
            // An unreadable or null colour string throws in Color.parseColor; it is logged and the
            // label keeps its current colour.
            mHolder.orderState.setTextColor(Color.parseColor(item.getStateText().getColor()));//StateText color
        } catch (Exception e) {
            Logger.e(e.getMessage()+"parseColor error ");
            e.printStackTrace();
        }
        // The goods count from getNum fills the order_goods_number format.
        String goodsNumTvDefault = String.format(context.getString(R.string.order_goods_number), item.getNum());
        mHolder.goodsNumTv.setText(goodsNumTvDefault);

        // Only the selected goods from getSeleGoods are listed; the container is cleared first
        // because converted rows keep their previous children.
        List<OrderGoodsModel> goods = item.getSeleGoods();
        mHolder.goodsItemsLayout.removeAllViews();
        if (goods != null && !goods.isEmpty()) {
            int goodsSize = goods.size();
            for (OrderGoodsModel goodModel: goods){
                ItemSelectOrderGoodsViewBinding itemOrderGoodsViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_order_goods_view, mHolder.goodsItemsLayout, true);
                itemOrderGoodsViewBinding.setModel(goodModel);

                // The divider shows for every good unless there is exactly one.
                itemOrderGoodsViewBinding.gsLine.setVisibility(View.VISIBLE);
                if (goodsSize == 1) {
                    itemOrderGoodsViewBinding.gsLine.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the price with spans: ¥ at 8dp, the title colour from ¥ to the end, 13dp up to the
     * first '.' and 10dp after it. For "¥3.20" that gives 8dp "¥", 13dp "3" and 10dp "20". If a
     * span fails, for example with no ¥ so flag is -1, the error is logged and the builder is
     * returned with the spans already set.
     */
    private SpannableStringBuilder setTextViewSpannabel(Context context,String msg) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
        try {
            int flag = msg.indexOf("\u00a5");
            //设置第一个字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), flag, flag + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //字体颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_color)), flag, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            //如果存在.
            if(msg.contains(".")){
                int posa = msg.indexOf(".");
                //第二字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), flag + 1, posa, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //第3字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), posa + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                //第二字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), flag + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            Logger.e("setTextViewSpannabel on ERROR ",e);
        }
        return spannableString;
    }

    /**
     * Holds a row's child views, looked up once per inflated row; as an inner non-static class,
     * each holder references its adapter.
     */
    private class SelectViewHolder{
        TextView orderNo,orderState,goodsPriceTv,goodsNumTv;
        LinearLayout goodsItemsLayout;

        public SelectViewHolder(View view) {
            orderNo = view.findViewById(R.id.order_no);
            orderState = view.findViewById(R.id.order_state);
            goodsPriceTv = view.findViewById(R.id.goods_price_tv);
            goodsNumTv = view.findViewById(R.id.goods_num_tv);
            goodsItemsLayout = view.findViewById(R.id.goods_items_layout);
        }
    }
}
