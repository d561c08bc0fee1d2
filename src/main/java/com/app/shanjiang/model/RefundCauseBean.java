/*
 * Response wrapper that adds one list of CauseBean entries to the fields inherited from BaseBean.
 * The list stays null until a setter fills it.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 version/Order/returnGoodsCase 的返回数据
 */
public class RefundCauseBean extends BaseBean {
    private List<CauseBean> refundCauses;

    public List<CauseBean> getRefundCauses() {
        return refundCauses;
    }

    public void setRefundCauses(List<CauseBean> refundCauses) {
        this.refundCauses = refundCauses;
    }
}
