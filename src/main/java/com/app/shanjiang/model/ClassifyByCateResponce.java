package com.app.shanjiang.model;

import java.io.Serializable;

public class ClassifyByCateResponce extends BaseBean implements Serializable {
    private String brand;
    private ClassifyByCateResponce.HotData hot;
    private ClassifyByCateResponce.CrazyBuyData crazyBuy;
    private String data;
    private String totals;
    private String nextPage;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTotals() {
        return totals;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public static class HotData implements Serializable {

        public String iconW;
        public String iconH;
        public String imgUrl;
        public String linkId;
        public String type;

    }

    public static class CrazyBuyData implements Serializable {

        public String iconW;
        public String iconH;
        public String imgUrl;
        public String linkId;
        public String type;

    }
}
