package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CompensateMessageListBean extends BaseBean implements Serializable {
    private List<CompensateMessageBean> items;

    public List<CompensateMessageBean> getItems() {
        return items;
    }

    public void setItems(List<CompensateMessageBean> items) {
        this.items = items;
    }
}
