package com.app.shanjiang.model;

import java.io.Serializable;

/**
 * Common fields of every API response: result is "1" on success, message the server's text
 * and subCode the detail code ("-1000": the token has expired).
 */
public class BaseBean implements Serializable {
    protected String result;
    protected String message;
    protected String subCode;
    protected String pageCode;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

/**
 * 接口调用成功：result 为 "1"
 */
public boolean success() {
    return "1".equals(result);
}

/**
 * 已处理过的请求（如重复设置提醒）：result 为 "2"
 */
public boolean goSuccess() {
    return "2".equals(result);
}

/**
 * 事件上报接口的成功：result 为 "0"
 */
public boolean uploadEventSuccess() {
    return "0".equals(result);
}
}
