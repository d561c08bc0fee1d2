/*
 * Generic list entry that pairs a payload with the layout id that renders it; the adapters return
 * getLayoutId as the view type, and CompeProductsAdapter also uses it to choose column spans.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.fashionshop.adapter.BindingAdapterItem;

/**
 * 多布局列表的一项：数据和它用的布局（layoutId 即 viewType）
 */
public class BaseBinddingViewTypeModel<T> implements BindingAdapterItem {

    private T data;
    private int layoutId;

    public BaseBinddingViewTypeModel(T data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
