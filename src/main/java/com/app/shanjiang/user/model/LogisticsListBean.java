package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class LogisticsListBean extends BaseBean implements Serializable {
    private List<LogisticsBean> items;

    public List<LogisticsBean> getItems() {
        return items;
    }

    public void setItems(List<LogisticsBean> items) {
        this.items = items;
    }
}
