/*
 * Models the mall home page as one tree: a banner list with its ratio, two brand sections of the
 * same type (brands and downBrands), a list of template blocks and one goods block. Each
 * MallTemplates block has an int tType, a title, an event code, a list of MallTemplateItemBean and
 * a slot for a BrandTemplatesViewModel. MallGoodsItemBean holds a goods section header and its
 * MallGoodsBean entries, whose fields other than position and goodsTotal are all strings.
 * MallTemplateDataBean has flat fields with many of the same names, such as tType, hideSeparate,
 * goodsTotal and saleType.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.fashionshop.viewmodel.BrandTemplatesViewModel;
import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Mall/getMallHome 的返回数据
 */
public class MallTemplateBean implements Serializable {
    private List<MallBannerBean> banners;
    /**
     * Text, and null until set; sizing the banner from it means parsing it first.
     */
    private String bannerRatio;
    /**
     * brands and downBrands share the MallBrandBean type, so only the field used tells the two
     * sections apart.
     */
    private MallBrandBean brands;
    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this bean.
     */
    private List<MallTemplateBean.MallTemplates> templates;
    private MallBrandBean downBrands;
    /**
     * A single goods block, not a list; its entries sit in its own items list.
     */
    private MallTemplateBean.MallGoodsItemBean goods;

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

    public MallBrandBean getBrands() {
        return brands;
    }

    public void setBrands(MallBrandBean brands) {
        this.brands = brands;
    }

    public List<MallTemplateBean.MallTemplates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<MallTemplateBean.MallTemplates> templates) {
        this.templates = templates;
    }

    public MallBrandBean getDownBrands() {
        return downBrands;
    }

    public void setDownBrands(MallBrandBean downBrands) {
        this.downBrands = downBrands;
    }

    public MallTemplateBean.MallGoodsItemBean getGoods() {
        return goods;
    }

    public void setGoods(MallTemplateBean.MallGoodsItemBean goods) {
        this.goods = goods;
    }

    /**
     * One template block of the home page. Because it is a static nested class, it needs no outer
     * MallTemplateBean to be built.
     */
    public static class MallTemplates implements Serializable {

        /**
         * Reads 0 until set. Its accessors are getTType and setTType, while MallTemplateDataBean
         * names the matching ones gettType and settType, so copying between them uses different
         * method names.
         */
        private int tType;
        /**
         * Java serialization writes this field along with the block. It succeeds only while the
         * field is null or holds an object that is itself Serializable; otherwise
         * NotSerializableException is thrown.
         */
        private BrandTemplatesViewModel brandTempViewModel;
        private String title;
        private List<MallTemplateItemBean> item;
        private String eventCode;

        public int getTType() {
            return tType;
        }

        public void setTType(int tType) {
            this.tType = tType;
        }

        public BrandTemplatesViewModel getBrandTempViewModel() {
            return brandTempViewModel;
        }

        public void setBrandTempViewModel(BrandTemplatesViewModel brandTempViewModel) {
            this.brandTempViewModel = brandTempViewModel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MallTemplateItemBean> getItem() {
            return item;
        }

        public void setItem(List<MallTemplateItemBean> item) {
            this.item = item;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

    }

    /**
     * The goods section of the home page: the header fields icon, title, hideSeparate and
     * faShionShop, plus its MallGoodsBean entries. Both flags read false until set.
     */
    public static class MallGoodsItemBean implements Serializable {

        private String icon;
        private boolean hideSeparate;
        private String title;
        private boolean faShionShop;
        private List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> items;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isHideSeparate() {
            return hideSeparate;
        }

        public void setHideSeparate(boolean hideSeparate) {
            this.hideSeparate = hideSeparate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isFaShionShop() {
            return faShionShop;
        }

        public void setFaShionShop(boolean faShionShop) {
            this.faShionShop = faShionShop;
        }

        public List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> getItems() {
            return items;
        }

        public void setItems(List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> items) {
            this.items = items;
        }

        /**
         * One goods entry of the section; position and goodsTotal are ints that read 0 until set,
         * and every other field is a string.
         */
        public static class MallGoodsBean implements Serializable {

            private int position;
            private int goodsTotal;
            /**
             * Text here, while MallGoodsInfoBean and MallTemplateDataBean keep goodsId as an int.
             * Moving it over needs Integer.parseInt: "1024" gives 1024, and an empty string throws
             * NumberFormatException.
             */
            private String goodsId;
            private String goodsName;
            /**
             * Text here. MallTemplateDataBean.setStocknum(String) takes it as is and yields 0 for
             * null or empty text, so "15" becomes 15 and "" becomes 0.
             */
            private String stocknum;
            private String label;
            private String discount;
            private String saleType;
            /**
             * Four prices (crazy, flash, shop, svip) are held as separate strings, each null until
             * set, and none is derived from another.
             */
            private String crazyPrice;
            private String flashPrice;
            private String shopPrice;
            private String saleNum;
            private String svipPrice;
            private String imgUrl;

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getGoodsTotal() {
                return goodsTotal;
            }

            public void setGoodsTotal(int goodsTotal) {
                this.goodsTotal = goodsTotal;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getStocknum() {
                return stocknum;
            }

            public void setStocknum(String stocknum) {
                this.stocknum = stocknum;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getSaleType() {
                return saleType;
            }

            public void setSaleType(String saleType) {
                this.saleType = saleType;
            }

            public String getCrazyPrice() {
                return crazyPrice;
            }

            public void setCrazyPrice(String crazyPrice) {
                this.crazyPrice = crazyPrice;
            }

            public String getFlashPrice() {
                return flashPrice;
            }

            public void setFlashPrice(String flashPrice) {
                this.flashPrice = flashPrice;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(String saleNum) {
                this.saleNum = saleNum;
            }

            public String getSvipPrice() {
                return svipPrice;
            }

            public void setSvipPrice(String svipPrice) {
                this.svipPrice = svipPrice;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

        }

    }
}
