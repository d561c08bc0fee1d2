package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class AddrlistResponce extends BaseBean implements Serializable {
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
