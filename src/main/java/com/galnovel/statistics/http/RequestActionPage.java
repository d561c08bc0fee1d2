/*
 * Passes inTime as a long with the page's RequestParams; implementers return nothing.
 */
package com.galnovel.statistics.http;

/**
 * 页面统计的请求: 离开页面时带上停留时间与页面参数
 */
public interface RequestActionPage {
    void action(long inTime, RequestParams params);
}
