/*
 * Extends BaseBean with the goods list of history items, which is null until set.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Users/clearHistory、version/Users/getHistoryTrail 的返回数据
 */
public class HistoryData extends BaseBean {
    private List<HistoryInfo> goods;

    public List<HistoryInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<HistoryInfo> goods) {
        this.goods = goods;
    }
}
