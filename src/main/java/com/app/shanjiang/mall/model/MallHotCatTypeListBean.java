/*
 * Groups MallCatTypeBean categories under a title and icon, with a top flag that reads false until
 * set. MallClassifyBean holds a list of these, and MallClassifyTransBean has fields with the same
 * names for carrying one group as a row.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;
import java.util.List;

public class MallHotCatTypeListBean implements Serializable {
    private String title;
    private String icon;
    private boolean top;
    private List<MallCatTypeBean> items;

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

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public List<MallCatTypeBean> getItems() {
        return items;
    }

    public void setItems(List<MallCatTypeBean> items) {
        this.items = items;
    }
}
