package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class FashionBrandListModel extends BaseBean implements Serializable {
    private List<Object> items;
    private int nextPage;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
