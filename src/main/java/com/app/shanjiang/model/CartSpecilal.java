/*
 * Groups cart contents under one special: its specialId, the CartEventBean promotions that apply
 * to it, and the GoodsData entries in it.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class CartSpecilal implements Serializable {
    private String specialId;
    /**
     * Both lists stay null until they are set, so an unset list shows as null and an empty one as
     * a list of size zero.
     */
    private List<CartEventBean> events;
    private List<GoodsData> goods;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public List<CartEventBean> getEvents() {
        return events;
    }

    public void setEvents(List<CartEventBean> events) {
        this.events = events;
    }

    public List<GoodsData> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsData> goods) {
        this.goods = goods;
    }
}
