package com.app.logreport.utils;

/**
 * Title: StatisticUtils
 * Description: BI 埋点的公共信息
 */
public class StatisticUtils {
    /**
     * 最近一次上报的 BI 埋点所在页面
     */
    public static String FIRST_PAGE = "";
}
