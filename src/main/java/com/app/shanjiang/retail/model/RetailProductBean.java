/*
 * Models the shop-products response. The outer bean carries a result code and a message, DataBean
 * adds a name, image data and the product list, and each ListBean is one product. The outer beans
 * are Serializable, while ListBean is Parcelable so single products can pass between Android
 * components in a Parcel. ListBean writes its fields in a fixed order, and its Parcel constructor
 * reads them back in that same order, so the two methods must change together.
 */
package com.app.shanjiang.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Retail/getRetailShopProducts 的返回数据
 */
public class RetailProductBean implements Serializable {
    /**
     * Primitive, so a response that leaves it out reads as 0.
     */
    private int result;
    private RetailProductBean.DataBean data;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public RetailProductBean.DataBean getData() {
        return data;
    }

    public void setData(RetailProductBean.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String imageData;
        private List<RetailProductBean.DataBean.ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageData() {
            return imageData;
        }

        public void setImageData(String imageData) {
            this.imageData = imageData;
        }

        public List<RetailProductBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<RetailProductBean.DataBean.ListBean> list) {
            this.list = list;
        }

        /**
         * One product entry. ShareProductBean also holds one of these as its product.
         */
        public static class ListBean implements Parcelable {

            private String goodsId;
            private String goodsName;
            private String svipPrice;
            private String plusPrice;
            private String imgUrl;
            /**
             * A new ListBean has this flag set to false, and it travels through the Parcel
             * together with the server fields.
             */
            private boolean select;
            private String shopPrice;
            private String sellPrice;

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

            public String getSvipPrice() {
                return svipPrice;
            }

            public void setSvipPrice(String svipPrice) {
                this.svipPrice = svipPrice;
            }

            public String getPlusPrice() {
                return plusPrice;
            }

            public void setPlusPrice(String plusPrice) {
                this.plusPrice = plusPrice;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            /**
             * No-argument constructor for building a product field by field through the setters.
             */
            public ListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no
             * field names, so any mismatch silently puts values into the wrong fields. For
             * example, swapping svipPrice and plusPrice in only one method would swap those two
             * prices after every round trip.
             */
            protected ListBean(Parcel in) {
                goodsId = in.readString();
                goodsName = in.readString();
                svipPrice = in.readString();
                plusPrice = in.readString();
                imgUrl = in.readString();
                // The flag travels as a byte: it is written as 1 or 0, and any non-zero byte reads
                // back as true.
                select = in.readByte() != 0;
                shopPrice = in.readString();
                sellPrice = in.readString();
            }

            /**
             * Ignores flags. Null strings round-trip, because Parcel.writeString accepts null and
             * readString returns it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goodsId);
                dest.writeString(goodsName);
                dest.writeString(svipPrice);
                dest.writeString(plusPrice);
                dest.writeString(imgUrl);
                dest.writeByte((byte) (select ? 1 : 0));
                dest.writeString(shopPrice);
                dest.writeString(sellPrice);
            }

            @Override
            public int describeContents() {
                // Returns 0 because a product carries no file descriptors.
                return 0;
            }

            /**
             * Android finds this field by name to rebuild a ListBean from a Parcel, so it must
             * stay public, static and final and keep this name.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of nulls sized for the Parcel framework to fill.
                    return new ListBean[size];
                }
            };

        }

    }
}
