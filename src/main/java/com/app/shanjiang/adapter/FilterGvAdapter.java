/*
 * GridView adapter over an array of option names. A position is shown as selected when the
 * selectPosition list contains it; selected and unselected cells each get their own background and
 * text colour. updateData swaps both inputs and refreshes.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;

import java.util.List;

/**
 * 筛选条件的可选项，selectPosition中的位置显示为选中
 */
public class FilterGvAdapter extends BaseAdapter {

    private Context context;
    private String[] typeName;
    private List<Integer> selectPosition;

    /**
     * Both references are kept as given, so a caller that edits selectPosition and then calls
     * notifyDataSetChanged sees the highlights follow.
     */
    public FilterGvAdapter(Context context, String[] typeName, List<Integer> selectPosition) {
        this.context = context;
        this.typeName = typeName;
        this.selectPosition = selectPosition;
    }

    public void updateData(String[] typeName, List<Integer> selectPosition) {
        this.typeName = typeName;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array means no cells, and a null selectPosition means nothing is selected.
        return typeName == null ? 0 : typeName.length;
    }

    @Override
    public String getItem(int position) {
        return typeName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // applied by the inflater.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_goods_name_filter, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_gv_filter_text);
        textView.setText(typeName[position]);
        // position is boxed to an Integer, so the list must hold Integer indices. Both branches
        // set both the background and the colour, so a recycled cell never keeps the previous
        // state.
        if (selectPosition != null && selectPosition.contains(position)) {
            textView.setBackgroundResource(R.drawable.order_item_bg_sele);
            textView.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            textView.setBackgroundResource(R.drawable.order_item_bg_notsele);
            textView.setTextColor(context.getResources().getColor(R.color.main_text_color));
        }
        return convertView;
    }
}
