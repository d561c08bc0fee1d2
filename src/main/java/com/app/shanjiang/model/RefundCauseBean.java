package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class RefundCauseBean extends BaseBean implements Serializable {
    private List<CauseBean> refundCauses;

    public List<CauseBean> getRefundCauses() {
        return refundCauses;
    }

    public void setRefundCauses(List<CauseBean> refundCauses) {
        this.refundCauses = refundCauses;
    }
}
