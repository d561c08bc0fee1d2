package com.galnovel.statistics;

/**
 * 页面的事件统计: 按操作码给出事件 code
 */
public interface EventAction {
    String getEventCode(int opcode);
}
