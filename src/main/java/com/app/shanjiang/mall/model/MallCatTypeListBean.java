/*
 * Wraps a list of MallCatTypeBean categories; it is null until set, and the getter returns the
 * stored list, so edits made through it change this bean.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Mall/mallCatType、version/Mall/saleTopCatType 的返回数据
 */
public class MallCatTypeListBean extends BaseBean {
    private List<MallCatTypeBean> catTypes;

    public List<MallCatTypeBean> getCatTypes() {
        return catTypes;
    }

    public void setCatTypes(List<MallCatTypeBean> catTypes) {
        this.catTypes = catTypes;
    }
}
