package com.app.shanjiang.model;

import java.io.Serializable;

public class CommonFilterModel implements Serializable {
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
