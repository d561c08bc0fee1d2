/*
 * Response body that carries the attribute groups of the trend filter as a list of
 * AttributeTypeBean, which is null until set.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Trend/trendTypeSelection 的返回数据
 */
public class BrandFilterModel extends BaseBean {
    private List<AttributeTypeBean> attributes;

    public List<AttributeTypeBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributeTypeBean> attributes) {
        this.attributes = attributes;
    }
}
