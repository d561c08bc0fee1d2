package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;

public class UserAddressBean extends BaseBean implements Serializable {
    private UserAddressDetailBean data;

    public UserAddressDetailBean getData() {
        return data;
    }

    public void setData(UserAddressDetailBean data) {
        this.data = data;
    }
}
