package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class BrandFavModel extends BaseBean implements Serializable {
    private List<Object> items;
    private String nextPage;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
