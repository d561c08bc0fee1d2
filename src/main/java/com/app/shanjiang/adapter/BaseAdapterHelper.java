/*
 * Wraps one list row for an adapter's getView. When convertView is null it inflates the layout
 * (through DataBindingUtil when isBinding is set) and stores itself as the row's tag. When a row
 * is recycled it reads that tag back and only updates the position. Child views are looked up by
 * id once and cached, so the chained setters reuse the lookup each time the row is bound again.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * QuickAdapter的条目帮助类：持有条目View并缓存其子View，随条目View(tag)一起复用
 */
public class BaseAdapterHelper {

    /**
     * View id to child view cache; it lives as long as the row view, because the helper is reused
     * together with that view.
     */
    private final SparseArray<View> views;
    private final View convertView;
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position, boolean isBinding) {
        this.position = position;
        this.views = new SparseArray<View>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // 数据绑定布局通过DataBindingUtil加载，convert里可用DataBindingUtil.bind(getView())取到绑定
        this.convertView = isBinding
                ? DataBindingUtil.inflate(inflater, layoutId, parent, false).getRoot()
                : inflater.inflate(layoutId, parent, false);
        // get() casts this tag back to a helper, so the row view's tag must not be replaced by
        // other code.
        convertView.setTag(this);
    }

    /**
     * convertView为null时新建条目，否则复用其tag里的helper
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId,
                                        int position, boolean isBinding) {
        if (convertView == null) {
            return new BaseAdapterHelper(context, parent, layoutId, position, isBinding);
        }
        // A recycled row keeps the layout it was inflated with; layoutId and isBinding are ignored
        // here, so the convertView must come from the same layout.
        BaseAdapterHelper existingHelper = (BaseAdapterHelper) convertView.getTag();
        existingHelper.position = position;
        return existingHelper;
    }

    /**
     * 取条目内的子View，找过的缓存起来
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id missing from the layout yields null, which reads back from the SparseArray as
            // absent, so such an id is searched again on each call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getView() {
        return convertView;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setBackgroundResources(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
