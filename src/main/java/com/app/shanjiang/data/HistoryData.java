package com.app.shanjiang.data;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class HistoryData extends BaseBean implements Serializable {
    private List<HistoryInfo> goods;

    public List<HistoryInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<HistoryInfo> goods) {
        this.goods = goods;
    }
}
