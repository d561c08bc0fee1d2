/*
 * Pairs one product from the shop-products list with an image string. It is built either empty and
 * then filled through the setters, or in one step by the two-argument constructor.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class ShareProductBean implements Serializable {
    private String imageStr;
    private RetailProductBean.DataBean.ListBean product;

    public ShareProductBean() {
    }

    /**
     * The arguments come as product then image, the reverse of the field order, so check the order
     * at call sites.
     */
    public ShareProductBean(RetailProductBean.DataBean.ListBean product, String imageStr) {
        this.product = product;
        this.imageStr = imageStr;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public RetailProductBean.DataBean.ListBean getProduct() {
        return product;
    }

    public void setProduct(RetailProductBean.DataBean.ListBean product) {
        this.product = product;
    }
}
