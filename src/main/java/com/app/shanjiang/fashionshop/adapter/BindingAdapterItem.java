package com.app.shanjiang.fashionshop.adapter;

/**
 * 多布局列表(CompeProductsAdapter)的一项：按自己的布局显示
 */
public interface BindingAdapterItem {

    /**
     * @return 该项使用的布局，同时作为viewType
     */
    int getLayoutId();
}
