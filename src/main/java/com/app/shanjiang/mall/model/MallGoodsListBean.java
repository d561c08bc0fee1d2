/*
 * Holds one page of a goods list: its MallGoodsInfoBean entries, a header image URL, a title, a
 * follow flag and the paging values nextPage and totals.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Home/goodsList、version/Mall/cateGoodsList、version/Mall/goodsSaleTop 等的返回数据
 */
public class MallGoodsListBean extends BaseBean {
    private boolean follow;
    private String heardImageUrl;
    private String title;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<MallGoodsInfoBean> goodsList;
    /**
     * nextPage and totals are plain ints that read 0 until set. This bean never checks them
     * against the size of goodsList, so paging logic must take them as sent.
     */
    private int nextPage;
    private int totals;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getHeardImageUrl() {
        return heardImageUrl;
    }

    public void setHeardImageUrl(String heardImageUrl) {
        this.heardImageUrl = heardImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MallGoodsInfoBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MallGoodsInfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }
}
