/*
 * Base for image list adapters. getView sends new rows to initView with a null view and recycled
 * rows to rebuildView, which by default calls initView with the old view; updateView then runs for
 * both. Subclasses supply dataProvider, and clear() empties that list in place.
 */
package com.app.shanjiang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 图片列表适配器的基类：新建条目走initView，复用条目走rebuildView(默认重新initView)，之后都经updateView，
 * dataProvider()把列表数据交给页面判断是否为空、是否可加载更多
 */
public abstract class ImageLoaderAdapter extends BaseAdapter {

    /** 商品图高宽比(普通、闪购) */
    protected float hh_ww = 1.0f;
    protected float hh_ww_f = 1.0f;
    /** 双列商品的列宽、图片高度(普通、闪购)，由子类按屏幕宽度算出 */
    protected int gsw;
    protected int gs_height;
    protected int gs_height_f;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? initView(position, null, parent)
                : rebuildView(position, convertView, parent);
        updateView(position, view);
        return view;
    }

    public abstract View initView(int position, View convertView, ViewGroup parent);

    public View rebuildView(int position, View convertView, ViewGroup parent) {
        // Passes the recycled view on, so a subclass initView must handle both a null and a
        // non-null convertView.
        return initView(position, convertView, parent);
    }

    /**
     * 条目建好或复用后调用，子类在这里统一设置条目的样式(如背景)
     */
    public void updateView(int position, View view) {
    }

    public abstract List dataProvider();

    /**
     * 清空数据(dataProvider返回的列表本身)
     */
    public void clear() {
        List data = dataProvider();
        if (data != null) {
            // Empties the list in place and does not notify; callers refresh the adapter
            // themselves.
            data.clear();
        }
    }
}
