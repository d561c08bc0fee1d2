/*
 * Passes the two times as longs, in the order in, then out.
 */
package com.galnovel.statistics.http;

/**
 * 会话变化的通知: 回到前台的时间与退到后台的时间
 */
public interface RequestSessionIdChange {
    void onSessionIdChanged(long inTime, long outTime);
}
