/*
 * Wraps the order-list response: BaseBean supplies the shared response fields, and the inner
 * DataBean holds the list of RetailOrderDataModel entries, so callers reach it as
 * getData().getData().
 */
package com.app.shanjiang.retail.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Retail/getRetailOrderLists 的返回数据
 */
public class RetailOrderModel extends BaseBean {
    /**
     * Stays null until setData is called, so callers must check it before reaching the list.
     */
    private RetailOrderModel.DataBean data;

    public RetailOrderModel.DataBean getData() {
        return data;
    }

    public void setData(RetailOrderModel.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<RetailOrderDataModel> data;

        public List<RetailOrderDataModel> getData() {
            return data;
        }

        public void setData(List<RetailOrderDataModel> data) {
            this.data = data;
        }

    }
}
