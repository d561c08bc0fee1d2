/*
 * Abstract adapter that shows complaint type strings in a grid, one TextView per item. Each item
 * is styled as selected or not by asking the GridView from getGridView whether that position is
 * checked, so the subclass must return the grid this adapter is attached to. The list passed to
 * the constructor is kept by reference.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.R;

import java.util.List;

/**
 * 投诉类型，子类提供所在的GridView，选中状态取自GridView的选中项(可多选)
 */
public abstract class AngryTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> types;

    public AngryTypeAdapter(Context context, List<String> types) {
        this.mContext = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid instead of throwing.
        return types == null ? 0 : types.size();
    }

    @Override
    public String getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only its text and styling are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.angry_type_item, parent, false);
        }
        TextView typeTv = (TextView) convertView.findViewById(R.id.angry_type_text);
        typeTv.setText(getItem(position));
        // The adapter keeps no selection of its own, so the colors change only when the grid
        // redraws this item after its checked items change.
        if (getGridView().isItemChecked(position)) {
            typeTv.setBackgroundResource(R.drawable.order_item_bg_sele);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.title_color));
        } else {
            typeTv.setBackgroundResource(R.drawable.order_item_bg_notsele);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
        }
        return convertView;
    }

    /**
     * 返回本适配器所在的GridView，getView读取它的选中项
     */
    public abstract GridView getGridView();
}
