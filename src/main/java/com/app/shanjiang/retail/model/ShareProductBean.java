package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class ShareProductBean implements Serializable {
    private String imageStr;
    private com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean product;

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean getProduct() {
        return product;
    }

    public void setProduct(com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean product) {
        this.product = product;
    }
}
