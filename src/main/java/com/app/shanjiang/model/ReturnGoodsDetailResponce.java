/*
 * Response model that pairs flat String and int fields with four nested static Serializable
 * classes: one goods record, plus lists of status entries, step entries and name/price pairs.
 * Every class only holds data through getters and setters, so values are whatever the JSON mapping
 * or caller sets. Int flags read 0 and object or list fields read null when nothing sets them. The
 * three b-prefixed fields have getters with a lowercase letter after get and setters with an
 * uppercase one after set. Reflection-based mappers derive property names from accessor names, so
 * keep both spellings as they are.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Order/returnGoodsDetail 的返回数据
 */
public class ReturnGoodsDetailResponce extends BaseBean {
    /**
     * Identifier-like values are Strings, so leading zeros or very long values pass through
     * without numeric conversion.
     */
    private String logisticsCompanyId;
    private String deliveryInnerNo;
    private String orderNo;
    private String bConsignee;
    private String bMobile;
    private String bAddress;
    private String info;
    /**
     * Raw text; no date parsing or time-zone handling happens here.
     */
    private String submitTime;
    /**
     * Each entry is a name and a price, both text, so any totals are computed outside this class.
     */
    private List<ReturnGoodsDetailResponce.ReturnPriceBean> returnPrice;
    private String payName;
    private String bestTime;
    /**
     * An int rather than a boolean; it reads 0 when unset, so 0 is also what a missing key looks
     * like.
     */
    private int isInvoice;
    private String invoiceTitle;
    private String remark;
    /**
     * A single nested record, not a list; null until set.
     */
    private ReturnGoodsDetailResponce.ReturnGoodsData goods;
    private List<ReturnGoodsDetailResponce.StatusData> status;
    /**
     * An int flag that reads 0 when unset, the same as an explicit 0.
     */
    private int showDelivery;
    /**
     * Ordered list of time/text pairs; the order is whatever the list was filled with, since
     * nothing here sorts it.
     */
    private List<ReturnGoodsDetailResponce.StepData> step;

    public String getLogisticsCompanyId() {
        return logisticsCompanyId;
    }

    public void setLogisticsCompanyId(String logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    public String getDeliveryInnerNo() {
        return deliveryInnerNo;
    }

    public void setDeliveryInnerNo(String deliveryInnerNo) {
        this.deliveryInnerNo = deliveryInnerNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Getter spelled getbConsignee while the setter below is setBConsignee; change both together
     * or neither.
     */
    public String getbConsignee() {
        return bConsignee;
    }

    public void setBConsignee(String bConsignee) {
        this.bConsignee = bConsignee;
    }

    public String getbMobile() {
        return bMobile;
    }

    public void setBMobile(String bMobile) {
        this.bMobile = bMobile;
    }

    public String getbAddress() {
        return bAddress;
    }

    public void setBAddress(String bAddress) {
        this.bAddress = bAddress;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public List<ReturnGoodsDetailResponce.ReturnPriceBean> getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(List<ReturnGoodsDetailResponce.ReturnPriceBean> returnPrice) {
        this.returnPrice = returnPrice;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getBestTime() {
        return bestTime;
    }

    public void setBestTime(String bestTime) {
        this.bestTime = bestTime;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ReturnGoodsDetailResponce.ReturnGoodsData getGoods() {
        return goods;
    }

    public void setGoods(ReturnGoodsDetailResponce.ReturnGoodsData goods) {
        this.goods = goods;
    }

    public List<ReturnGoodsDetailResponce.StatusData> getStatus() {
        return status;
    }

    public void setStatus(List<ReturnGoodsDetailResponce.StatusData> status) {
        this.status = status;
    }

    public int getShowDelivery() {
        return showDelivery;
    }

    public void setShowDelivery(int showDelivery) {
        this.showDelivery = showDelivery;
    }

    public List<ReturnGoodsDetailResponce.StepData> getStep() {
        return step;
    }

    public void setStep(List<ReturnGoodsDetailResponce.StepData> step) {
        this.step = step;
    }

    /**
     * One entry of the status list: an int activate value, a boolean showStatus and a name. They
     * default to 0, false and null.
     */
    public static class StatusData implements Serializable {

        private int activate;
        private boolean showStatus;
        private String statusName;

        public int getActivate() {
            return activate;
        }

        public void setActivate(int activate) {
            this.activate = activate;
        }

        public boolean isShowStatus() {
            return showStatus;
        }

        public void setShowStatus(boolean showStatus) {
            this.showStatus = showStatus;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

    }

    /**
     * The single goods record of this response. Price and num are Strings, so no arithmetic
     * happens here; isSale is an int that reads 0 when unset.
     */
    public static class ReturnGoodsData implements Serializable {

        private String goodsName;
        private int isSale;
        private String imgUrl;
        private String price;
        private String num;
        private String skuSize;
        private String color;
        private String goodsId;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

        public String getSkuSize() {
            return skuSize;
        }

        public void setSkuSize(String skuSize) {
            this.skuSize = skuSize;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

    }

    /**
     * One step entry. Time is kept as raw text, so any ordering or formatting of steps is left to
     * whoever reads the list.
     */
    public static class StepData implements Serializable {

        private String time;
        private String text;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

    /**
     * A label and a price, both as text.
     */
    public static class ReturnPriceBean implements Serializable {

        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
