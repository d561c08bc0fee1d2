package com.app.shanjiang.model;

import java.io.Serializable;

public class MemberDialogBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
