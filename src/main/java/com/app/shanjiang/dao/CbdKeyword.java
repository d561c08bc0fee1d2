/*
 * Plain data holder for one search history row; CbdKeywordDao orders and expires rows by time.
 */
package com.app.shanjiang.dao;

/**
 * 搜索历史关键字（表 CBD_KEYWORD），time 为最近一次搜索的时间（毫秒）。
 */
public class CbdKeyword {

    private Long id;
    private String keyword;
    /**
     * A primitive long because the TIME column is NOT NULL; search history is sorted and pruned by
     * this value.
     */
    private long time;

    public CbdKeyword() {
    }

    public CbdKeyword(Long id, String keyword, long time) {
        this.id = id;
        this.keyword = keyword;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
