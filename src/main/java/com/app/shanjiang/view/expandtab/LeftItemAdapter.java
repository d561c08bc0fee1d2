/*
 * The parent list of the category filter. FliterItemAdapter draws the rows as a single-choice
 * parent list with no check marks, and each row also shows an arrow when the DataClassify at the
 * same index has children.
 */
package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataClassify;

import java.util.List;

/**
 * 分类筛选的父列表：有子分类的项右侧显示箭头
 */
public class LeftItemAdapter extends FliterItemAdapter {

    private DataClassify[] mClassifys;

    public LeftItemAdapter(Context context, List<String> listData, DataClassify[] classifys) {
        super(context, listData, false, false, false);
        mClassifys = classifys;
    }

    public void updateDataClassify(DataClassify[] classifys) {
        mClassifys = classifys;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A null array, or a position past its end, shows no arrow. The list and the array are
        // matched only by index, and updateDataClassify does not redraw.
        boolean hasChilds = mClassifys != null && position < mClassifys.length
                && mClassifys[position].childs != null && mClassifys[position].childs.length > 0;
        ImageView arrow = (ImageView) view.findViewById(R.id.expand_tab_item_arrow);
        arrow.setImageResource(R.drawable.collection_down);
        arrow.setVisibility(hasChilds ? View.VISIBLE : View.GONE);
        return view;
    }
}
