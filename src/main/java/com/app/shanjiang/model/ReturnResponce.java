package com.app.shanjiang.model;

import java.io.Serializable;

public class ReturnResponce extends BaseBean implements Serializable {
    private String returnNo;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }
}
