package com.app.shanjiang.retail.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ProductListModel extends BaseBean implements Serializable {
    private List<ProductListDataModel> data;

    public List<ProductListDataModel> getData() {
        return data;
    }

    public void setData(List<ProductListDataModel> data) {
        this.data = data;
    }
}
