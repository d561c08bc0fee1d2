package com.app.shanjiang.data;

import java.io.Serializable;
import java.util.List;

public class DataGoodsDetail implements Serializable {
    public DataGoodsNorms[] mainNormses;
    public String goodsPrice;
    public String[] normses;
    public String proposal;
    public List<Object> collocationGoods;
}
