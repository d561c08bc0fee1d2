package com.app.shanjiang.model;

import java.io.Serializable;

public class HeaderFooterBean implements Serializable {
    private int layout;
    private String object;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
