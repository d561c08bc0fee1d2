/*
 * Holds one page of show-off data: the remaining count, the total of selectable goods, a next-page
 * token, the impression and category lists and the BaskModel items. impressList and catTypeList
 * share the CatTypeModel type, so a screen can mark picks in either list through its choose state.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;

import java.util.List;

public class ShowOrderModel extends BaseBean {

    /**
     * availableCount : "可用晒单次数"
     * totals : "可供选择的商品总数"
     * nextPage : "下页索引"
     * impressList : ["印象"]
     * catTypeList : ["第一阶类目(暂时为宝贝)"]
     * baskList :["商品"]
     */

    private int availableCount;
    /**
     * Here totals is an int and nextPage a string, the reverse of OrderListModel. Paging code
     * written for one model cannot read the other's fields unchanged.
     */
    private int totals;
    private String nextPage;
    private List<CatTypeModel> impressList;
    private List<CatTypeModel> catTypeList;
    private List<BaskModel> baskList;

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<CatTypeModel> getImpressList() {
        return impressList;
    }

    public void setImpressList(List<CatTypeModel> impressList) {
        this.impressList = impressList;
    }

    public List<CatTypeModel> getCatTypeList() {
        return catTypeList;
    }

    public void setCatTypeList(List<CatTypeModel> catTypeList) {
        this.catTypeList = catTypeList;
    }

    public List<BaskModel> getBaskList() {
        return baskList;
    }

    public void setBaskList(List<BaskModel> baskList) {
        this.baskList = baskList;
    }

}
