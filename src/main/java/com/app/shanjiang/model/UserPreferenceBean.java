package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class UserPreferenceBean extends BaseBean implements Serializable {
    private List<CatsResponce> cats;
    private String sex;

    public List<CatsResponce> getCats() {
        return cats;
    }

    public void setCats(List<CatsResponce> cats) {
        this.cats = cats;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
