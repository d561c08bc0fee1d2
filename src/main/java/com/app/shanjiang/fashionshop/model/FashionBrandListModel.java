package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class FashionBrandListModel extends BaseBean implements Serializable {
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
