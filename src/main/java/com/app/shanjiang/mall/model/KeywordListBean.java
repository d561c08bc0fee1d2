/*
 * Wraps a list of KeywordBean entries that stays null until setKeywords runs; the getter hands
 * back the stored list itself.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Mall/guessKeyword、version/Mall/hotKeyword 的返回数据
 */
public class KeywordListBean extends BaseBean {
    private List<KeywordBean> keywords;

    public List<KeywordBean> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeywordBean> keywords) {
        this.keywords = keywords;
    }
}
