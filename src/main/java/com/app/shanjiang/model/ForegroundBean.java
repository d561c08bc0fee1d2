/*
 * Returns a list of specials under data, each one a ForegroundItemBean, with the status fields
 * coming from BaseBean.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 version/Goods/foregroundSpecial 的返回数据
 */
public class ForegroundBean extends BaseBean {
    private List<ForegroundItemBean> data;

    public List<ForegroundItemBean> getData() {
        return data;
    }

    public void setData(List<ForegroundItemBean> data) {
        this.data = data;
    }
}
