/*
 * Holds the result of a log upload request: an int result code and a message, with isSuccess
 * reading the code.
 */
package com.app.logreport.beans;

import java.io.Serializable;

/**
 * Title: ResponseBean
 * Description: 日志上报接口的返回结果, result 为 1 表示成功
 */
public class ResponseBean implements Serializable {

    private int result;

    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        // Only the value 1 counts as success; an unset result stays 0 and reads as failure.
        return result == 1;
    }
}
