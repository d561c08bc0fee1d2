package com.app.shanjiang.data;

import com.app.shanjiang.model.GoodsData;
import java.io.Serializable;
import java.util.List;

public class DataGoodsNorms implements Serializable {
    public String[] colors;
    public String[] sizes;
    public List<DataGoodsNormsAttr> attrs;
    public String color;
    public String skusize;
    public int goodsNum;
    public String markupPirce;
    public String chooseSpecImagUrl;
    public String img320url;
    private String price;
    public String goods_name;
    public String goods_id;
    public String specId;
    public int buydown_num;
    public String stock_num;
    public int buyup_num;
    public boolean collocation;
    public List<GoodsData.ActivityCoupon> activity;
    public String state;
    public String crazyPrice;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
