/*
 * Holds the phone, verification code, recommender phone and password of a binding form as
 * observable fields, so data binding can push edits into them and read them back.
 */
package com.app.shanjiang.user.model;

import android.databinding.ObservableField;
import java.io.Serializable;

public class BindingUserModel implements Serializable {
    /**
     * Each field starts as an empty ObservableField, so get() returns null until set; a setter
     * swaps the whole holder, and since this class sends no change notice, views bound to the old
     * holder are not told of the swap.
     */
    private ObservableField<String> phone = new ObservableField<>();
    private ObservableField<String> vCode = new ObservableField<>();
    private ObservableField<String> recommendPhone = new ObservableField<>();
    private ObservableField<String> password = new ObservableField<>();

    public ObservableField<String> getPhone() {
        return phone;
    }

    public void setPhone(ObservableField<String> phone) {
        this.phone = phone;
    }

    public ObservableField<String> getVCode() {
        return vCode;
    }

    public void setVCode(ObservableField<String> vCode) {
        this.vCode = vCode;
    }

    public ObservableField<String> getRecommendPhone() {
        return recommendPhone;
    }

    public void setRecommendPhone(ObservableField<String> recommendPhone) {
        this.recommendPhone = recommendPhone;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public void setPassword(ObservableField<String> password) {
        this.password = password;
    }
}
