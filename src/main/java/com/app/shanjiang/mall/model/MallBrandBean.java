package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallBrandBean implements Serializable {
    private String icon;
    private String title;
    private String items;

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

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
