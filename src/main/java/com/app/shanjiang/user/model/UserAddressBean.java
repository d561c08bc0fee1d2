/*
 * Wraps one address detail under data, extending BaseBean; data is null until set, so check it
 * before use.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

/**
 * 接口 version/Address/addrdetail 的返回数据
 */
public class UserAddressBean extends BaseBean {
    private UserAddressDetailBean data;

    public UserAddressDetailBean getData() {
        return data;
    }

    public void setData(UserAddressDetailBean data) {
        this.data = data;
    }
}
