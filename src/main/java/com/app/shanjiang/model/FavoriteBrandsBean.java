/*
 * Returns the favorite-brand page in three parts: a list of brands, one current sale section and a
 * list of preheat sections, with the status fields coming from BaseBean. The single saleSpecial
 * and each preheatSpecial entry share the SaleSpecialBean type. The specials inside
 * SaleSpecialBean are ForegroundItemBean entries, the same element type as ForegroundBean.data.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Brand/getFavoriteBrandList 的返回数据
 */
public class FavoriteBrandsBean extends BaseBean {
    private List<FavoriteBrandsBean.BrandItemBean> brands;
    /**
     * This is one object rather than a list, unlike preheatSpecial, and it stays null when absent,
     * so check it before reading its specials.
     */
    private FavoriteBrandsBean.SaleSpecialBean saleSpecial;
    private List<FavoriteBrandsBean.SaleSpecialBean> preheatSpecial;

    public List<FavoriteBrandsBean.BrandItemBean> getBrands() {
        return brands;
    }

    public void setBrands(List<FavoriteBrandsBean.BrandItemBean> brands) {
        this.brands = brands;
    }

    public FavoriteBrandsBean.SaleSpecialBean getSaleSpecial() {
        return saleSpecial;
    }

    public void setSaleSpecial(FavoriteBrandsBean.SaleSpecialBean saleSpecial) {
        this.saleSpecial = saleSpecial;
    }

    public List<FavoriteBrandsBean.SaleSpecialBean> getPreheatSpecial() {
        return preheatSpecial;
    }

    public void setPreheatSpecial(List<FavoriteBrandsBean.SaleSpecialBean> preheatSpecial) {
        this.preheatSpecial = preheatSpecial;
    }

    public static class BrandItemBean implements Serializable {

        private String brandId;
        private String brandName;
        private String imgUrl;
        /**
         * This is a primitive boolean, so a brand with no down value reads false.
         */
        private boolean down;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isDown() {
            return down;
        }

        public void setDown(boolean down) {
            this.down = down;
        }

    }

    /**
     * Groups specials under one heading: an icon and a title for the section, and the list of
     * ForegroundItemBean entries beneath it.
     */
    public static class SaleSpecialBean implements Serializable {

        /**
         * The list is null when not set and can be empty when set, so both cases need handling
         * before taking the first special.
         */
        private List<ForegroundItemBean> specials;
        private String icon;
        private String title;

        public List<ForegroundItemBean> getSpecials() {
            return specials;
        }

        public void setSpecials(List<ForegroundItemBean> specials) {
            this.specials = specials;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
