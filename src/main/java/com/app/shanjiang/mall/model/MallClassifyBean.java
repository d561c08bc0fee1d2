/*
 * Combines two parts of a classify page: a list of hot category groups, each a
 * MallHotCatTypeListBean, and one MallHotBrandListBean of hot brands. Both stay null until set.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Mall/mallClassify 的返回数据
 */
public class MallClassifyBean extends BaseBean {
    private List<MallHotCatTypeListBean> hotCatTypes;
    private MallHotBrandListBean hotBrands;

    public List<MallHotCatTypeListBean> getHotCatTypes() {
        return hotCatTypes;
    }

    public void setHotCatTypes(List<MallHotCatTypeListBean> hotCatTypes) {
        this.hotCatTypes = hotCatTypes;
    }

    public MallHotBrandListBean getHotBrands() {
        return hotBrands;
    }

    public void setHotBrands(MallHotBrandListBean hotBrands) {
        this.hotBrands = hotBrands;
    }
}
