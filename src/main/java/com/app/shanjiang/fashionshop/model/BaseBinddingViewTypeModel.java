package com.app.shanjiang.fashionshop.model;

/**
 * 多布局列表的一项：数据和它用的布局（layoutId 即 viewType）
 */
public class BaseBinddingViewTypeModel<T> {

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

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
