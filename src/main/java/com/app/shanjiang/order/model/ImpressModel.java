/*
 * Wraps a response whose payload is a list of CatTypeModel impression entries, added to the fields
 * inherited from BaseBean.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;

import java.util.List;

public class ImpressModel extends BaseBean {
    /**
     * impressList : ["印象"]
     */

    private List<CatTypeModel> impressList;

    public List<CatTypeModel> getImpressList() {
        return impressList;
    }

    public void setImpressList(List<CatTypeModel> impressList) {
        this.impressList = impressList;
    }
}
