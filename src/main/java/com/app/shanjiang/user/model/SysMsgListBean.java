/*
 * Wraps a system-message response: a list of SystemMsgBean items, null until set, on top of the
 * BaseBean fields.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

import java.util.List;

/**
 * 系统消息
 */

public class SysMsgListBean extends BaseBean {

    private List<SystemMsgBean> items;

    public List<SystemMsgBean> getItems() {
        return items;
    }

    public void setItems(List<SystemMsgBean> items) {
        this.items = items;
    }
}
