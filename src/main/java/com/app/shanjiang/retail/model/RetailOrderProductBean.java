/*
 * Holds one product line of a retail order as getter/setter state with no logic. It keeps the
 * goods and spec ids, name and image, prices and quantity as text, and the return fields as ints.
 * It is Serializable, so Java serialization can copy it whole.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class RetailOrderProductBean implements Serializable {
    /**
     * The return fields are primitive ints, so a value that was never set reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int returnStatus;
    private String returnNo;
    /**
     * returnNum is an int while num is a String, so comparing the returned count with the ordered
     * count means parsing num first.
     */
    private int returnNum;
    private int data;
    private String goodsId;
    private String specId;
    /**
     * Both prices are kept as text, not numbers. Any arithmetic has to parse them first, and a
     * null or non-numeric value will fail at that step.
     */
    private String salesPrice;
    private String price;
    private String num;
    private String detailNo;
    private String imgUrl;
    private String goodsName;

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(String detailNo) {
        this.detailNo = detailNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
