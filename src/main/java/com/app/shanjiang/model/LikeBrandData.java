/*
 * Carries a page of brands as a list of BrandData, a title, and the next-page value as a String,
 * on top of BaseBean.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 version/Brand/likeBrandlist、version/Brand/myLikeBrand 的返回数据
 */
public class LikeBrandData extends BaseBean {
    private String nextPage;
    /**
     * Null until set; the getter hands back the stored list itself, not a copy.
     */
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
