package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class KeywordListBean extends BaseBean implements Serializable {
    private List<KeywordBean> keywords;

    public List<KeywordBean> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeywordBean> keywords) {
        this.keywords = keywords;
    }
}
