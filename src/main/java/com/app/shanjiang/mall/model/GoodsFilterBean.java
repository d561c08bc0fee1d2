/*
 * Holds the list of filter attribute types for goods; the list stays null until setAttributes is
 * called, and the getter returns it uncopied.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Mall/cateNavTypeSelection、version/Mall/mallTypeSelection 的返回数据
 */
public class GoodsFilterBean extends BaseBean {
    private List<AttributeTypeBean> attributes;

    public List<AttributeTypeBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributeTypeBean> attributes) {
        this.attributes = attributes;
    }
}
