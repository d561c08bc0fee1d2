/*
 * Takes no arguments, so implementers build the public parameters themselves on each call.
 */
package com.galnovel.statistics.http;

/**
 * 公共参数的请求: 初始化及每次换新会话时执行
 */
public interface RequestActionPublic {
    void actionPublic();
}
