package com.app.shanjiang.data;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;

public class HistoryData extends BaseBean implements Serializable {
    private String goods;

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }
}
