/*
 * Takes no input and returns nothing, so implementers gather heartbeat data themselves.
 */
package com.galnovel.statistics.http;

/**
 * 心跳请求
 */
public interface HealthBeatAction {
    void healthHeatAction();
}
