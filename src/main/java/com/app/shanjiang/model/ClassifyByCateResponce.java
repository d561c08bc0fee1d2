/*
 * Returns a category page. It holds a brand link, two image blocks named hot and crazyBuy, the
 * list entries as a raw fastjson JSONArray, an int total and a next-page string, with the status
 * fields coming from BaseBean.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

/**
 * 接口 version/Goods/specialListByCate 的返回数据
 */
public class ClassifyByCateResponce extends BaseBean {
    private BrandBean brand;
    private ClassifyByCateResponce.HotData hot;
    private ClassifyByCateResponce.CrazyBuyData crazyBuy;
    /**
     * The entries are left as an untyped fastjson JSONArray, so each element must be converted
     * before use, for example with getJSONObject(i) or toJavaList.
     */
    private com.alibaba.fastjson.JSONArray data;
    private int totals;
    private String nextPage;

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public ClassifyByCateResponce.HotData getHot() {
        return hot;
    }

    public void setHot(ClassifyByCateResponce.HotData hot) {
        this.hot = hot;
    }

    public ClassifyByCateResponce.CrazyBuyData getCrazyBuy() {
        return crazyBuy;
    }

    public void setCrazyBuy(ClassifyByCateResponce.CrazyBuyData crazyBuy) {
        this.crazyBuy = crazyBuy;
    }

    public com.alibaba.fastjson.JSONArray getData() {
        return data;
    }

    public void setData(com.alibaba.fastjson.JSONArray data) {
        this.data = data;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * HotData and CrazyBuyData have identical public fields but are distinct types, so a value of
     * one cannot be assigned to the other without copying each field.
     */
    public static class HotData implements Serializable {

        /**
         * These public int fields default to 0 when unset, so an unset icon size reads as 0 by 0.
         */
        public int iconW;
        public int iconH;
        public String imgUrl;
        public String linkId;
        public int type;

    }

    public static class CrazyBuyData implements Serializable {

        public int iconW;
        public int iconH;
        public String imgUrl;
        public String linkId;
        public int type;

    }

    public static class BrandBean implements Serializable {

        public String brandUrl;

    }
}
