/*
 * Adds swipe-to-close to the statistics base activity: the layout is built in onCreate and
 * attached in onPostCreate. Subclasses reach it through the getter or close the page with an
 * animated scroll.
 */
package com.galnovel.statistics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 可右滑关闭的页面统计基类: 统计与 AnalysisActivity 相同 (是一个 AnalysisActivity),
 * 页面内容放在 SwipeBackLayout 中, 从左边缘右滑关闭页面
 */
public class AnalysisSwipeBackActivity extends AnalysisActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate so that a subclass has already set its content view in onCreate
        // before the layout is attached.
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }
}
