package com.app.shanjiang.user.model;

import java.io.Serializable;

public class BindingUserModel implements Serializable {
    private android.databinding.ObservableField<String> phone;
    private android.databinding.ObservableField<String> vCode;
    private android.databinding.ObservableField<String> recommendPhone;
    private android.databinding.ObservableField<String> password;

    public android.databinding.ObservableField<String> getPhone() {
        return phone;
    }

    public void setPhone(android.databinding.ObservableField<String> phone) {
        this.phone = phone;
    }

    public android.databinding.ObservableField<String> getVCode() {
        return vCode;
    }

    public void setVCode(android.databinding.ObservableField<String> vCode) {
        this.vCode = vCode;
    }

    public android.databinding.ObservableField<String> getRecommendPhone() {
        return recommendPhone;
    }

    public void setRecommendPhone(android.databinding.ObservableField<String> recommendPhone) {
        this.recommendPhone = recommendPhone;
    }

    public android.databinding.ObservableField<String> getPassword() {
        return password;
    }

    public void setPassword(android.databinding.ObservableField<String> password) {
        this.password = password;
    }
}
