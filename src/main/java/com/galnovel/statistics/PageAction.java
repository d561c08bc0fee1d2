package com.galnovel.statistics;

/**
 * 页面统计: 当前页面的 code(json 字符串, 如 {"page":"03600000000"}), 为空时不统计
 */
public interface PageAction {
    String getCurrentPageCode();
}
