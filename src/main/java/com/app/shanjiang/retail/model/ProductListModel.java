/*
 * Extends BaseBean with a data object whose only content is a list of ProductListDataModel items.
 */
package com.app.shanjiang.retail.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Retail/getSelectProducts 的返回数据
 */
public class ProductListModel extends BaseBean {
    private ProductListModel.DataBean data;

    public ProductListModel.DataBean getData() {
        return data;
    }

    public void setData(ProductListModel.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; an empty list and a missing list are different values here.
         */
        private List<ProductListDataModel> list;

        public List<ProductListDataModel> getList() {
            return list;
        }

        public void setList(List<ProductListDataModel> list) {
            this.list = list;
        }

    }
}
