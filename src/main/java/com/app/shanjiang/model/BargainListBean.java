/*
 * Returns the bargain list: goods holds the BargainBean entries, and the status fields come from
 * BaseBean.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 version/Goods/bargainList 的返回数据
 */
public class BargainListBean extends BaseBean {
    private List<BargainBean> goods;

    public List<BargainBean> getGoods() {
        return goods;
    }

    public void setGoods(List<BargainBean> goods) {
        this.goods = goods;
    }
}
