/*
 * Response body for the brands of one style: one page of FashionBrandItemModel entries, plus
 * nextPage, which stays 0 when it is not set.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Trend/trendBrandItems 的返回数据
 */
public class FashionBrandListModel extends BaseBean {
    private List<FashionBrandItemModel> items;
    private int nextPage;

    public List<FashionBrandItemModel> getItems() {
        return items;
    }

    public void setItems(List<FashionBrandItemModel> items) {
        this.items = items;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
