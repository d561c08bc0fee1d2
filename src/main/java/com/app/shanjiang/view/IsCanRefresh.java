/*
 * Single-method callback that returns whether refresh may start.
 */
package com.app.shanjiang.view;

/**
 * PullToRefreshView 询问页面当前是否允许刷新（加载更多）
 */
public interface IsCanRefresh {
    boolean isCanRefresh();
}
