/*
 * Implementers send one event whose keys and values come in RequestParams.
 */
package com.galnovel.statistics.http;

/**
 * 单个事件统计的请求
 */
public interface RequestActionEvent {
    void actionEvent(RequestParams params);
}
