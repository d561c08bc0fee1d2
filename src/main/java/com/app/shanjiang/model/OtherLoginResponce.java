package com.app.shanjiang.model;

import java.io.Serializable;

public class OtherLoginResponce extends BaseBean implements Serializable {
    private LoginResponce data;

    public LoginResponce getData() {
        return data;
    }

    public void setData(LoginResponce data) {
        this.data = data;
    }
}
