package com.galnovel.statistics.bean;

import java.io.Serializable;

/**
 * 上传到统计服务器的数据体的基类
 */
public class BaseUploadEvent implements Serializable {
}
