/*
 * Carries a list of PayData entries, each an int payId with a payName String, on top of BaseBean.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Order/getPaymentType 的返回数据
 */
public class PayTypeResponce extends BaseBean {
    /**
     * Null until set; the getter returns the stored list itself, so the reader must handle a null
     * or empty list.
     */
    private List<PayTypeResponce.PayData> data;

    public List<PayTypeResponce.PayData> getData() {
        return data;
    }

    public void setData(List<PayTypeResponce.PayData> data) {
        this.data = data;
    }

    public static class PayData implements Serializable {

        /**
         * Reads 0 when absent, the same as an explicit 0.
         */
        private int payId;
        private String payName;

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

    }
}
