/*
 * A callback that gets the clicked view together with that item's data of type T.
 */
package com.app.shanjiang.listener;

import android.view.View;

/**
 * 列表条目里某个 view 的点击回调，带上该条目的数据
 */
public interface OnViewItemClickListener<T> {
    void onItemViewClick(View view, T data);
}
