/*
 * Binds a list of SortModel rows, each showing an optional brand icon and a name, and groups them
 * by the first character of their sort letters. The same group id drives both the in-list headers
 * and getSideBarList, which records where each letter's run begins.
 */
package com.app.shanjiang.stickylistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.sortview.SideBarEntity;
import com.app.shanjiang.sortview.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的列表(数据需已按PinyinComparator排好序)，组头为首字母
 */
public class StickyLvAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    private List<SortModel> list;
    /**
     * Applies from the next bind; when false, getView hides the icon and skips loading it.
     */
    private boolean showIcon = true;

    public StickyLvAdapter(Context context, List<SortModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * 每个字母及其第一项的位置，给SideBar用
     */
    public List<SideBarEntity> getSideBarList() {
        List<SideBarEntity> entities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Emits one entry at the start of each run, e.g. sort letters A,A,B,C give
            // (A,0),(B,2),(C,3). Unsorted data would list a letter more than once.
            if (i == 0 || getHeaderId(i) != getHeaderId(i - 1)) {
                entities.add(new SideBarEntity(list.get(i).getSortLetters(), i));
            }
        }
        return entities;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sticky_lv_item, parent, false);
        }
        SortModel model = list.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.sticky_lv_icon);
        // Visibility is set on every bind because a recycled row keeps the state of its last item.
        icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        if (showIcon) {
            APIManager.loadImage(model.getBrandIcon(), icon);
        }
        ((TextView) convertView.findViewById(R.id.sticky_lv_name)).setText(model.getName());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sticky_lv_header, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getSortLetters());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The first character's code is the id, e.g. "B" gives 66, so the sort letters must be
        // non-empty.
        return list.get(position).getSortLetters().charAt(0);
    }
}
