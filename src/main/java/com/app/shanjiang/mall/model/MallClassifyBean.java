package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MallClassifyBean extends BaseBean implements Serializable {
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
