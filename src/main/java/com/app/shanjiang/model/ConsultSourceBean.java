/*
 * Holds four values with plain accessors: shopId as a String, vipLevel as an int, and groupId and
 * staffId as longs.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class ConsultSourceBean implements Serializable {
    private String shopId;
    private int vipLevel;
    /**
     * The long ids default to 0 when unset, so 0 cannot be told apart from an id that was never
     * given.
     */
    private long groupId;
    private long staffId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }
}
