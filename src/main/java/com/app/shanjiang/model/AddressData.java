/*
 * Holds one address entry as eight String fields with plain accessors. Province, city and district
 * are kept as separate display texts, apart from the street address and the consignee and mobile
 * fields.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class AddressData implements Serializable {
    /**
     * This is a String rather than a boolean, so marking the default address depends on comparing
     * its text, and an unset value is null rather than false.
     */
    private String defaultAddress;
    private String addressId;
    private String consignee;
    /**
     * The region parts are stored separately, so joining provinceText, cityText, districtText and
     * address in that order builds the full text; under plain string concatenation any null part
     * prints as "null".
     */
    private String cityText;
    private String provinceText;
    private String districtText;
    private String address;
    private String mobile;

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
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
}
