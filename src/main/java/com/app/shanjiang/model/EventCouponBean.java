/*
 * Holds one coupon choice of a cart event: its id, its title, and whether the user has chosen it.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class EventCouponBean implements Serializable {
    /**
     * This defaults to false, so a coupon counts as unchosen until the flag is set.
     */
    private boolean userChoose;
    private String couponId;
    private String title;

    public boolean isUserChoose() {
        return userChoose;
    }

    public void setUserChoose(boolean userChoose) {
        this.userChoose = userChoose;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
