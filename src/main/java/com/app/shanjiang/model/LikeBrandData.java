package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class LikeBrandData extends BaseBean implements Serializable {
    private String nextPage;
    private List<Object> brands;
    private String title;

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<Object> getBrands() {
        return brands;
    }

    public void setBrands(List<Object> brands) {
        this.brands = brands;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
