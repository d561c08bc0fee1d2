/*
 * Serializable data holder with an int type, a boolean receive flag and five String fields. It has
 * plain accessors and no logic.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class SpecialCouponBean implements Serializable {
    /**
     * Primitive int that reads 0 when unset; the values it can take are not defined in this class.
     */
    private int type;
    private String price;
    private String explain;
    private String icon;
    /**
     * A second icon string kept beside icon. Which one is shown is decided outside this class.
     */
    private String pressIcon;
    /**
     * False until set, including when the source omits it.
     */
    private boolean receive;
    private String couponId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPressIcon() {
        return pressIcon;
    }

    public void setPressIcon(String pressIcon) {
        this.pressIcon = pressIcon;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
