/*
 * Wraps a single payTime value in a nested DataBean under data, with the status fields coming from
 * BaseBean.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

/**
 * 接口 version/Order/countByNopay 的返回数据
 */
public class CountByNopayResponce extends BaseBean {
    private CountByNopayResponce.DataBean data;

    public CountByNopayResponce.DataBean getData() {
        return data;
    }

    public void setData(CountByNopayResponce.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * This is a boxed Integer, so it stays null when absent, and unboxing it into an int then
         * throws NullPointerException.
         */
        private Integer payTime;

        public Integer getPayTime() {
            return payTime;
        }

        public void setPayTime(Integer payTime) {
            this.payTime = payTime;
        }

    }
}
