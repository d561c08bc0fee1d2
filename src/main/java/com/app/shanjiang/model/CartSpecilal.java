package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class CartSpecilal implements Serializable {
    private String specialId;
    private String events;
    private List<GoodsData> goods;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getEvents() {
        return events;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public List<GoodsData> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsData> goods) {
        this.goods = goods;
    }
}
