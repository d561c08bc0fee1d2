/*
 * Adapter contract that also supplies, for each position, a header view and a group id.
 */
package com.app.shanjiang.stickylistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 带分组头的列表适配器：相邻且headerId相同的项属于同一组，组内第一项上方显示组头
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
