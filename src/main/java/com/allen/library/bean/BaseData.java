/*
 * Generic response wrapper holding a numeric code, a message and a payload of type T; it only
 * stores and returns what is set, with no rule about which code means success.
 */
package com.allen.library.bean;

import java.io.Serializable;

/**
 * describe：统一的响应数据体
 */
public class BaseData<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
