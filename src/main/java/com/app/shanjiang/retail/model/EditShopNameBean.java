/*
 * Serializable response holder with an int result, which reads zero unless set, and a nested data
 * object carrying the shop name.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

/**
 * 接口 version/Retail/updateShopName 的返回数据
 */
public class EditShopNameBean implements Serializable {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the name string, which stays null until set.
     */
    public static class DataBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
