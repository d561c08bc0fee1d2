/*
 * Response wrapper whose only added field is a nested DataBean object, null until set.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

/**
 * 接口 version/Users/getVersion 的返回数据
 */
public class VersionInfoResponce extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload. remark is a String array that stays null until set, and type is an int that
     * reads 0 when unset. getRemark returns the stored array itself, so changing its elements
     * changes this object.
     */
    public static class DataBean implements Serializable {

        private String now;
        private String[] remark;
        private String title;
        private String address;
        private int type;

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String[] getRemark() {
            return remark;
        }

        public void setRemark(String[] remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
