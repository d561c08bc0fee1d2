/*
 * A click callback with one method, which a layout can bind to directly.
 */
package com.app.shanjiang.listener;

import android.view.View;

/**
 * 布局里 android:onClick="@{listener::onClick}" 绑定的点击回调
 */
public interface ViewOnClickListener {
    void onClick(View view);
}
