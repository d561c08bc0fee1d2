package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ReturnOrderMessageListBean extends BaseBean implements Serializable {
    private List<ReturnOrderMessageBean> items;

    public List<ReturnOrderMessageBean> getItems() {
        return items;
    }

    public void setItems(List<ReturnOrderMessageBean> items) {
        this.items = items;
    }
}
