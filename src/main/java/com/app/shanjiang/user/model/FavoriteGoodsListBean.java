/*
 * Holds one page of favorite goods as parsed from a response: the item list, a total kept as text,
 * and the next page number.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

import java.util.List;

public class FavoriteGoodsListBean extends BaseBean{
    private String totals;
    private List<FavoriteGoodsBean> data;
    private String nextPage;

    public String getTotals() {
        return totals;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    /**
     * Null or empty text gives 0, "3" gives 3, and non-numeric text throws NumberFormatException.
     */
    public int getNextPage() {
        if (nextPage != null && !"".equals(nextPage)) {
            return Integer.parseInt(nextPage);
        }
        return 0;
    }

    public List<FavoriteGoodsBean> getData() {
        return data;
    }

    public void setData(List<FavoriteGoodsBean> data) {
        this.data = data;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
