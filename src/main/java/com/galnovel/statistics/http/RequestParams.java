/*
 * Collects string pairs in insertion order and renders them as one JSON object through fastjson;
 * toString gives the same text.
 */
package com.galnovel.statistics.http;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 统计请求的参数, 按放入的顺序保存, 可转成 json 字符串
 */
public class RequestParams {

    private final Map<String, String> urlParams = new LinkedHashMap<>();

    /**
     * A null key or value is skipped silently, and a repeated key replaces the value but keeps its
     * first position.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public String get(String key) {
        return urlParams.get(key);
    }

    public boolean empty() {
        return urlParams.isEmpty();
    }

    public void clear() {
        urlParams.clear();
    }

    /**
     * 如 {"page":"03600000000"}
     */
    public String formJsonString() {
        return JSON.toJSONString(urlParams);
    }

    @Override
    public String toString() {
        return formJsonString();
    }
}
