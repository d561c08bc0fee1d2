/*
 * Serializable bean with five properties behind plain getters and setters: now, type, title,
 * remark and address. It holds no logic; each getter returns the stored value unchanged, so an
 * unset String reads as null and an unset type reads as 0.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private String now;
    private int type;
    private String title;
    private String remark;
    private String address;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
