/*
 * Observable address record: numeric province and city codes, a district string, their display
 * texts, the full area name, consignee, address, mobile, best delivery time and a default marker.
 * Consignee, address, mobile, best time and full area name notify data binding when set, so a
 * bound edit form shows changes made in code; the other fields do not.
 */
package com.app.shanjiang.user.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;
import java.io.Serializable;

public class UserAddressDetailBean extends BaseObservable implements Serializable {
    /**
     * Province and city are int codes but district is a string, so code that compares or sends
     * them must handle the two kinds.
     */
    private int province;
    private int city;
    private String district;
    private String consignee;
    private String address;
    private String mobile;
    private String bestTime;
    /**
     * defaultValue is a string marker that sends no change notice, so a bound view will not see
     * updates to it.
     */
    private String defaultValue;
    private String fullAreaName;
    /**
     * These texts are stored apart from the codes and never derived from them here, so setting
     * province does not change provinceText.
     */
    private String provinceText;
    private String cityText;
    private String districtText;

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Bindable
    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
        notifyPropertyChanged(BR.consignee);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    @Bindable
    public String getBestTime() {
        return bestTime;
    }

    public void setBestTime(String bestTime) {
        this.bestTime = bestTime;
        notifyPropertyChanged(BR.bestTime);
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Bindable
    public String getFullAreaName() {
        return fullAreaName;
    }

    /**
     * fullAreaName is not rebuilt from provinceText, cityText and districtText; callers set it
     * themselves.
     */
    public void setFullAreaName(String fullAreaName) {
        this.fullAreaName = fullAreaName;
        notifyPropertyChanged(BR.fullAreaName);
    }

    public String getProvinceText() {
        return provinceText;
    }

    public void setProvinceText(String provinceText) {
        this.provinceText = provinceText;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public String getDistrictText() {
        return districtText;
    }

    public void setDistrictText(String districtText) {
        this.districtText = districtText;
    }
}
