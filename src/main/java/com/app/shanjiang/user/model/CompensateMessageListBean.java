/*
 * Wraps the compensation message entries of one response in a list, extending BaseBean; items
 * stays null until set, so check it before iterating.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Message/compensateMessage 的返回数据
 */
public class CompensateMessageListBean extends BaseBean {
    private List<CompensateMessageBean> items;

    public List<CompensateMessageBean> getItems() {
        return items;
    }

    public void setItems(List<CompensateMessageBean> items) {
        this.items = items;
    }
}
