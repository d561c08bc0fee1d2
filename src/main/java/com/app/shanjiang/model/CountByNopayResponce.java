package com.app.shanjiang.model;

import java.io.Serializable;

public class CountByNopayResponce extends BaseBean implements Serializable {
    private CountByNopayResponce.DataBean data;

    public CountByNopayResponce.DataBean getData() {
        return data;
    }

    public void setData(CountByNopayResponce.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private Integer payTime;

        public Integer getPayTime() {
            return payTime;
        }

        public void setPayTime(Integer payTime) {
            this.payTime = payTime;
        }

    }
}
