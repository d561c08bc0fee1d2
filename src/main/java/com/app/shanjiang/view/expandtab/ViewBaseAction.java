package com.app.shanjiang.view.expandtab;

/**
 * 筛选下拉框中的视图在弹出、收起时由ExpandTabView回调
 */
public interface ViewBaseAction {

    /**
     * 菜单弹出
     */
    void show();

    /**
     * 菜单收起
     */
    void hide();
}
