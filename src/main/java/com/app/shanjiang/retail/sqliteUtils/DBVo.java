/*
 * Holds a pair of strings, the key pid and the value code, set by the constructor and exposed
 * through getters only.
 */
package com.app.shanjiang.retail.sqliteUtils;

/**
 * 本地缓存的一条小程序码：pid 为商品 id（店铺码为 "shopId" + 店铺 id），code 为图片数据
 */
public class DBVo {

    private String pid;

    private String code;

    public DBVo(String pid, String code) {
        this.pid = pid;
        this.code = code;
    }

    public String getPid() {
        return pid;
    }

    public String getCode() {
        return code;
    }
}
