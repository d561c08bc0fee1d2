/*
 * Models the product-category response: the outer bean carries a result code and a message, and
 * DataBean holds a list of CateListBean categories, each with a name and an id. CateListBean is
 * Parcelable so one category can be handed across Android components. It writes name and then id,
 * and reads them back in that order.
 */
package com.app.shanjiang.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Retail/getRetailProductTypes 的返回数据
 */
public class RetailProductTypeBean implements Serializable {
    private String message;
    /**
     * Primitive, so it reads as 0 when the response leaves it out.
     */
    private int result;
    private RetailProductTypeBean.DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public RetailProductTypeBean.DataBean getData() {
        return data;
    }

    public void setData(RetailProductTypeBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; callers must check it before iterating.
         */
        private List<RetailProductTypeBean.DataBean.CateListBean> cateList;

        public List<RetailProductTypeBean.DataBean.CateListBean> getCateList() {
            return cateList;
        }

        public void setCateList(List<RetailProductTypeBean.DataBean.CateListBean> cateList) {
            this.cateList = cateList;
        }

        public static class CateListBean implements Parcelable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public CateListBean() {
            }

            /**
             * Must read name before id to match writeToParcel. Both fields are Strings, so
             * reversing the order here alone would still compile and would just swap the two
             * values.
             */
            protected CateListBean(Parcel in) {
                name = in.readString();
                id = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(id);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are carried.
                return 0;
            }

            /**
             * The Parcel framework looks up this field by name, so keep it public, static and
             * final.
             */
            public static final Creator<CateListBean> CREATOR = new Creator<CateListBean>() {
                @Override
                public CateListBean createFromParcel(Parcel in) {
                    return new CateListBean(in);
                }

                @Override
                public CateListBean[] newArray(int size) {
                    // Returns an array of nulls for the framework to fill.
                    return new CateListBean[size];
                }
            };

        }

    }
}
