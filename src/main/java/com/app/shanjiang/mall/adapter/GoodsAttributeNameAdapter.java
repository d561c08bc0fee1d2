/*
 * Fills the value grid of one filter attribute. getCount caps the cells at COLLAPSED_COUNT unless
 * the adapter was built spread, and there is no setter, so a new adapter is needed to switch
 * views. Each cell's highlight comes from the host GridView's checked positions, not from
 * AttributeName.selected.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.AttributeName;

import java.util.List;

/**
 * 筛选属性的可选值。收起时只显示前COLLAPSED_COUNT项(超过时右侧有展开箭头)，展开后显示全部；
 * 子类提供所在的GridView，选中状态取自它的选中项
 */
public abstract class GoodsAttributeNameAdapter extends BaseAdapter {

    private static final int COLLAPSED_COUNT = 9;

    private Context mContext;
    private List<AttributeName> datas;
    private boolean isSpread;

    public GoodsAttributeNameAdapter(Context context, List<AttributeName> datas, boolean isSpread) {
        this.mContext = context;
        this.datas = datas;
        this.isSpread = isSpread;
    }

    @Override
    public int getCount() {
        int size = datas == null ? 0 : datas.size();
        // Example: 12 values collapsed give 9 cells, spread give 12; a null list gives 0.
        return isSpread ? size : Math.min(size, COLLAPSED_COUNT);
    }

    @Override
    public AttributeName getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout params of the item's root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_goods_name_filter, null);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.item_gv_filter_text);
        nameTv.setText(getItem(position).getName());
        // getGridView must return the non-null grid this adapter is set on, since it is called for
        // every cell; a checked position gets the selected background and title color.
        if (getGridView().isItemChecked(position)) {
            nameTv.setBackgroundResource(R.drawable.order_item_bg_sele);
            nameTv.setTextColor(mContext.getResources().getColor(R.color.title_color));
        } else {
            nameTv.setBackgroundResource(R.drawable.order_item_bg_notsele);
            nameTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
        }
        return convertView;
    }

    /**
     * 返回本适配器所在的GridView，getView读取它的选中项
     */
    public abstract GridView getGridView();
}
