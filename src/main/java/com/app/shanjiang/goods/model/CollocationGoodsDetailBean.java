/*
 * Holds one collocation goods entry: its goods id, image URL, source, two prices, a proposal text
 * and a buy flag, all as strings except the flag. It is Serializable so that the goods detail page
 * can pass it to the collocation page as the "collocation_item" Intent extra.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class CollocationGoodsDetailBean implements Serializable {
    private String goodsId;
    private String imgUrl;
    private String source;
    /**
     * markupPrice and crazyPrice stay strings as received; nothing here parses or compares them.
     */
    private String markupPrice;
    private String proposal;
    private String crazyPrice;
    /**
     * False until setBuy(true) or the parsed data sets it.
     */
    private boolean buy;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMarkupPrice() {
        return markupPrice;
    }

    public void setMarkupPrice(String markupPrice) {
        this.markupPrice = markupPrice;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }
}
