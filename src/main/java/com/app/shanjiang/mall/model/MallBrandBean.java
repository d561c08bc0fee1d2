/*
 * Groups brand items under a section heading made of an icon and a title. It has the same three
 * fields as MallHotBrandListBean; the items list is null until set and is returned uncopied.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;
import java.util.List;

public class MallBrandBean implements Serializable {
    private String icon;
    private String title;
    private List<MallBrandItemBean> items;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MallBrandItemBean> getItems() {
        return items;
    }

    public void setItems(List<MallBrandItemBean> items) {
        this.items = items;
    }
}
