package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class BargainListBean extends BaseBean implements Serializable {
    private List<BargainBean> goods;

    public List<BargainBean> getGoods() {
        return goods;
    }

    public void setGoods(List<BargainBean> goods) {
        this.goods = goods;
    }
}
