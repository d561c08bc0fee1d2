/*
 * Holds one response's list of logistics messages, extending BaseBean; the list is null until set.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Message/orderMessage 的返回数据
 */
public class LogisticsListBean extends BaseBean {
    private List<LogisticsBean> items;

    public List<LogisticsBean> getItems() {
        return items;
    }

    public void setItems(List<LogisticsBean> items) {
        this.items = items;
    }
}
