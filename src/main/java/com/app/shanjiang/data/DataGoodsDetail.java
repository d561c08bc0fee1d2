/*
 * Groups two arrays of DataGoodsNorms for one goods item with its price text, proposal string and
 * collocation goods list.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import java.io.Serializable;
import java.util.List;

public class DataGoodsDetail implements Serializable {
    public DataGoodsNorms[] mainNormses;
    public String goodsPrice;
    public DataGoodsNorms[] normses;
    public String proposal;
    public List<CollocationGoodsDetailBean> collocationGoods;
}
