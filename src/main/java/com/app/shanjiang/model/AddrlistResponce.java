/*
 * Returns a page of address entries: data holds the AddressData list, totals holds the count as
 * text, and the status fields come from BaseBean.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 api.php?m=Safe&a=addrlist&nowpage=1 的返回数据
 */
public class AddrlistResponce extends BaseBean {
    private String totals;
    private List<AddressData> data;

    public String getTotals() {
        return totals;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public List<AddressData> getData() {
        return data;
    }

    public void setData(List<AddressData> data) {
        this.data = data;
    }
}
