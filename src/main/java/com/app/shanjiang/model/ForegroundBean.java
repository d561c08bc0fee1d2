package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class ForegroundBean extends BaseBean implements Serializable {
    private List<ForegroundItemBean> data;

    public List<ForegroundItemBean> getData() {
        return data;
    }

    public void setData(List<ForegroundItemBean> data) {
        this.data = data;
    }
}
