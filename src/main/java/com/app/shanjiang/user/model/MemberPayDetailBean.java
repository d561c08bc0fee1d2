/*
 * Holds a member price as a string, extending BaseBean; it is null until set.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

public class MemberPayDetailBean extends BaseBean {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
