/*
 * Wraps a response listing plain GoodsModel items to pick from, alongside the fields inherited
 * from BaseBean.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.goods.model.GoodsModel;
import com.app.shanjiang.model.BaseBean;

import java.util.List;

public class PickGoodsListModel extends BaseBean {

    private List<GoodsModel> pickGoodsList;

    public List<GoodsModel> getPickGoodsList() {
        return pickGoodsList;
    }

    public void setPickGoodsList(List<GoodsModel> pickGoodsList) {
        this.pickGoodsList = pickGoodsList;
    }
}
