package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class LikeBrandData extends BaseBean implements Serializable {
    private String nextPage;
    private List<BrandData> brands;
    private String title;

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<BrandData> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandData> brands) {
        this.brands = brands;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
