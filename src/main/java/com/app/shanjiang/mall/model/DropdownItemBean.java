package com.app.shanjiang.mall.model;

import android.databinding.BaseObservable;
import java.io.Serializable;

public class DropdownItemBean extends BaseObservable implements Serializable {
    private String shortName;
    private boolean choose;
    private int id;
    private String name;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
