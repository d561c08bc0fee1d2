/*
 * Base ListView adapter over a List<T> that is never null, because null input becomes an empty
 * list. getView creates the row view and its holder through the subclass hooks only for new rows,
 * and keeps the holder in the row's tag. On every call, new row or recycled, it passes the holder,
 * the list and the position to bindViewData.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用ListView适配器：子类只需创建条目View(buildConvertView)、ViewHolder(buildHolder)并绑定数据(bindViewData)，
 * ViewHolder保存在条目View的tag里随条目复用
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> listData;
    private LayoutInflater inflater;

    public CommonAdapter(Context context, List<T> listData) {
        this.context = context;
        // The given list is held as is, so items the caller adds show up after
        // notifyDataSetChanged.
        this.listData = listData == null ? new ArrayList<T>() : listData;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 替换数据，需再调用notifyDataSetChanged刷新
     */
    public void setListData(List<T> listData) {
        this.listData = listData == null ? new ArrayList<T>() : listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        if (convertView == null) {
            convertView = buildConvertView(inflater, position);
            holder = buildHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            // Recycled rows skip both build hooks; the tag must hold whatever buildHolder
            // returned.
            holder = convertView.getTag();
        }
        // Runs for new and recycled rows alike, so bindViewData must set every field that differs
        // between rows.
        bindViewData(holder, listData, position);
        return convertView;
    }

    public abstract View buildConvertView(LayoutInflater inflater, int position);

    public abstract Object buildHolder(View convertView, int position);

    public abstract void bindViewData(Object holder, List<T> listData, int position);
}
