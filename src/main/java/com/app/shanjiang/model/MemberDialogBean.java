/*
 * Wraps a single DataBean of seven Strings, a discount and a price each with their own prefix and
 * suffix plus a symbol, behind one data field. It implements Serializable directly rather than
 * extending BaseBean.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class MemberDialogBean implements Serializable {
    /**
     * Null until set, so readers must check it before touching any DataBean field.
     */
    private MemberDialogBean.DataBean data;

    public MemberDialogBean.DataBean getData() {
        return data;
    }

    public void setData(MemberDialogBean.DataBean data) {
        this.data = data;
    }

    /**
     * Every part is kept as text, discount and price included, so the caller joins and formats
     * them; nothing here combines the prefix, value and suffix.
     */
    public static class DataBean implements Serializable {

        private String discountPrefix;
        private String discount;
        private String discountSuffix;
        private String pricePrefix;
        private String symbol;
        private String price;
        private String priceSuffix;

        public String getDiscountPrefix() {
            return discountPrefix;
        }

        public void setDiscountPrefix(String discountPrefix) {
            this.discountPrefix = discountPrefix;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountSuffix() {
            return discountSuffix;
        }

        public void setDiscountSuffix(String discountSuffix) {
            this.discountSuffix = discountSuffix;
        }

        public String getPricePrefix() {
            return pricePrefix;
        }

        public void setPricePrefix(String pricePrefix) {
            this.pricePrefix = pricePrefix;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceSuffix() {
            return priceSuffix;
        }

        public void setPriceSuffix(String priceSuffix) {
            this.priceSuffix = priceSuffix;
        }

    }
}
