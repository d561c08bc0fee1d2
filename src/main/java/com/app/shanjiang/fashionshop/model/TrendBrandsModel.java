/*
 * Data for one brand style row: its id, title and brand items, plus the BrandStyleViewModel that
 * CompeProductsAdapter sets on the row's binding and then passes this model to through setData.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel;
import java.io.Serializable;
import java.util.List;

public class TrendBrandsModel implements Serializable {
    /**
     * Must be non-null before the row binds, because CompeProductsAdapter calls
     * getViewModel().setData without a null check.
     */
    private BrandStyleViewModel viewModel;
    private String brandStyleId;
    private String title;
    private List<FashionBrandItemModel> items;

    public BrandStyleViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(BrandStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public String getBrandStyleId() {
        return brandStyleId;
    }

    public void setBrandStyleId(String brandStyleId) {
        this.brandStyleId = brandStyleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FashionBrandItemModel> getItems() {
        return items;
    }

    public void setItems(List<FashionBrandItemModel> items) {
        this.items = items;
    }
}
