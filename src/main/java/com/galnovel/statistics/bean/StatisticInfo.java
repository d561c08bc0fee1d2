package com.galnovel.statistics.bean;

import java.io.Serializable;

/**
 * BI 埋点信息: 由页面的 getStatisticInfo 生成, 经 LogReportAPI.saveBILogInfo 写入日志
 */
public class StatisticInfo implements Serializable {
    /**
     * 埋点元素
     */
    public String elementId;
    /**
     * 埋点所在页面
     */
    public String pageName;
    /**
     * 设备标识
     */
    public String uuid;
    /**
     * 日志等级, 见 LogLevel
     */
    public String logLevel;
    /**
     * 是否已填好基础信息, 没有的不上报
     */
    public boolean hasBaseInfo;
    /**
     * 是否立即上报(不进入队列)
     */
    public boolean reportNow;
}
