/*
 * Groups hot brand items (MallBrandItemBean) under a title and icon, matching MallBrandBean field
 * for field. MallClassifyBean holds one of these, and items stays null until set.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;
import java.util.List;

public class MallHotBrandListBean implements Serializable {
    private String title;
    private String icon;
    private List<MallBrandItemBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<MallBrandItemBean> getItems() {
        return items;
    }

    public void setItems(List<MallBrandItemBean> items) {
        this.items = items;
    }
}
