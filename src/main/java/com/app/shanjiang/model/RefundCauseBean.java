package com.app.shanjiang.model;

import java.io.Serializable;

public class RefundCauseBean extends BaseBean implements Serializable {
    private String refundCauses;

    public String getRefundCauses() {
        return refundCauses;
    }

    public void setRefundCauses(String refundCauses) {
        this.refundCauses = refundCauses;
    }
}
