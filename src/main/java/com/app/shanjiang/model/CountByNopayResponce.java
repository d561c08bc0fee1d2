package com.app.shanjiang.model;

import java.io.Serializable;

public class CountByNopayResponce extends BaseBean implements Serializable {
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
