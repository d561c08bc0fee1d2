/*
 * Wraps a full LoginResponce as its data field, which stays null until set.
 */
package com.app.shanjiang.model;

/**
 * 接口 version/Users/otherlogin 的返回数据
 */
public class OtherLoginResponce extends BaseBean {
    private LoginResponce data;

    public LoginResponce getData() {
        return data;
    }

    public void setData(LoginResponce data) {
        this.data = data;
    }
}
