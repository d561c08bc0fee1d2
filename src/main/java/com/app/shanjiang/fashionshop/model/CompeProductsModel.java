/*
 * Response body of the trend home page. It holds the banners with their ratio string, the
 * templates, the brand style rows and one goods container; every field is null until set.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.mall.model.MallBannerBean;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Trend/trendHome 的返回数据
 */
public class CompeProductsModel extends BaseBean {
    private List<MallBannerBean> banners;
    /**
     * Expected in the form "width:height", which is the form CompeProductsAdapter.setBannerRatio
     * documents.
     */
    private String bannerRatio;
    private List<MallTemplateBean.MallTemplates> templates;
    private List<TrendBrandsModel> trendBrands;
    /**
     * A single MallGoodsItemBean object, not a List.
     */
    private MallTemplateBean.MallGoodsItemBean goodsList;

    public List<MallBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<MallBannerBean> banners) {
        this.banners = banners;
    }

    public String getBannerRatio() {
        return bannerRatio;
    }

    public void setBannerRatio(String bannerRatio) {
        this.bannerRatio = bannerRatio;
    }

    public List<MallTemplateBean.MallTemplates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<MallTemplateBean.MallTemplates> templates) {
        this.templates = templates;
    }

    public List<TrendBrandsModel> getTrendBrands() {
        return trendBrands;
    }

    public void setTrendBrands(List<TrendBrandsModel> trendBrands) {
        this.trendBrands = trendBrands;
    }

    public MallTemplateBean.MallGoodsItemBean getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(MallTemplateBean.MallGoodsItemBean goodsList) {
        this.goodsList = goodsList;
    }
}
