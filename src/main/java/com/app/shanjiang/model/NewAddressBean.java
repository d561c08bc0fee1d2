/*
 * Carries a list of DataBean address records on top of BaseBean; each record holds an id, a
 * consignee, a mobile, a street address, a best-time string, an int default marker, and a
 * province, city and district each paired with a matching Text String. The fastjson JSONField
 * annotation on defaultX is what ties that field to the server key, so removing it would break the
 * mapping. Records are independent of each other, and nothing here stops more than one from
 * carrying a nonzero default marker.
 */
package com.app.shanjiang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Address/getUsrAddress 的返回数据
 */
public class NewAddressBean extends BaseBean {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<NewAddressBean.DataBean> data;

    public List<NewAddressBean.DataBean> getData() {
        return data;
    }

    public void setData(List<NewAddressBean.DataBean> data) {
        this.data = data;
    }

    /**
     * defaultX reads 0 when the key is absent, the same as an explicit 0.
     */
    public static class DataBean implements Serializable {

        // 服务器字段名为 default（Java 关键字）
        @JSONField(name = "default")
        private int defaultX;
        private String addressId;
        private String consignee;
        /**
         * province, city and district each have a separate Text field that is set on its own;
         * nothing here keeps each pair consistent.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * Stored as given, with no format check.
         */
        private String mobile;
        /**
         * A free-form String; no format is checked here.
         */
        private String bestTime;
        private String cityText;
        private String provinceText;
        private String districtText;

        public int getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(int defaultX) {
            this.defaultX = defaultX;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBestTime() {
            return bestTime;
        }

        public void setBestTime(String bestTime) {
            this.bestTime = bestTime;
        }

        public String getCityText() {
            return cityText;
        }

        public void setCityText(String cityText) {
            this.cityText = cityText;
        }

        public String getProvinceText() {
            return provinceText;
        }

        public void setProvinceText(String provinceText) {
            this.provinceText = provinceText;
        }

        public String getDistrictText() {
            return districtText;
        }

        public void setDistrictText(String districtText) {
            this.districtText = districtText;
        }

    }
}
