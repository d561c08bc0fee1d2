/*
 * Holds a goods item's spec choices, with per-spec detail in attrs. The int-keyed getters look up
 * the attr whose specId matches and fall back when it is missing: prices fall back to crazyPrice,
 * and color and size fall back to null. The String price field and its accessors are separate, and
 * getPrice(int) never consults them.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.GoodsData;
import java.io.Serializable;
import java.util.List;

public class DataGoodsNorms implements Serializable {
    public String[] colors;
    public String[] sizes;
    public DataGoodsNormsAttr[] attrs;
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
    public int stock_num;
    public int buyup_num;
    public boolean collocation;
    public List<GoodsData.ActivityCoupon> activity;
    public String state;
    public float crazyPrice;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

/**
 * 规格 specId 的价格，没有该规格或规格无价格时为商品价 crazyPrice
 */
public float getPrice(int specId) {
    DataGoodsNormsAttr attr = getAttr(specId);
    // A price of 0 or below counts as unset. For example, attrs holding specId 5 with price 0 and
    // a crazyPrice of 99.0 make getPrice(5) return 99.0, and getPrice(7) also returns 99.0 when no
    // attr has id 7.
    return attr != null && attr.price > 0 ? attr.price : crazyPrice;
}

/**
 * 规格 specId 的闪购价，没有时为商品价 crazyPrice
 */
public float getFlashPrice(int specId) {
    DataGoodsNormsAttr attr = getAttr(specId);
    return attr != null && attr.flashPrice > 0 ? attr.flashPrice : crazyPrice;
}

/**
 * 规格 specId 的颜色，没有该规格时为 null
 */
public String getColor(int specId) {
    DataGoodsNormsAttr attr = getAttr(specId);
    return attr == null ? null : attr.color;
}

/**
 * 规格 specId 的尺码，没有该规格时为 null
 */
public String getSize(int specId) {
    DataGoodsNormsAttr attr = getAttr(specId);
    return attr == null ? null : attr.size;
}

/**
 * A linear scan that returns the first matching attr and skips null entries; with null attrs every
 * lookup misses.
 */
private DataGoodsNormsAttr getAttr(int specId) {
    if (attrs != null) {
        for (DataGoodsNormsAttr attr : attrs) {
            if (attr != null && attr.specId == specId) {
                return attr;
            }
        }
    }
    return null;
}
}
