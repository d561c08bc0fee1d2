package com.app.shanjiang.retail.sqliteUtils;

import java.io.Serializable;

public class DBVo implements Serializable {
    private String pid;
    private String code;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
