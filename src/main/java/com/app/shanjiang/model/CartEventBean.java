/*
 * Describes one cart promotion event. It holds title, label and prompt texts, a show flag, and two
 * lists of EventCouponBean entries named coupons and options.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class CartEventBean implements Serializable {
    /**
     * coupons and options have the same element type but are separate lists, and either one stays
     * null when not set, so iterate only after a null check.
     */
    private List<EventCouponBean> coupons;
    private String title;
    private List<EventCouponBean> options;
    /**
     * The flag defaults to false, so an event whose show value was never set reads as hidden.
     */
    private boolean show;
    private String label;
    private String prompt;

    public List<EventCouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<EventCouponBean> coupons) {
        this.coupons = coupons;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EventCouponBean> getOptions() {
        return options;
    }

    public void setOptions(List<EventCouponBean> options) {
        this.options = options;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
