/*
 * Holds one response's list of return-order messages, extending BaseBean; items is null until set.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Message/returnOrderMessage 的返回数据
 */
public class ReturnOrderMessageListBean extends BaseBean {
    private List<ReturnOrderMessageBean> items;

    public List<ReturnOrderMessageBean> getItems() {
        return items;
    }

    public void setItems(List<ReturnOrderMessageBean> items) {
        this.items = items;
    }
}
