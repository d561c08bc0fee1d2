/*
 * Adds a list of CatsResponce entries and a sex value to BaseBean. Sex is a String, so any code it
 * carries is compared as text.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 version/Users/getUserInfo 的返回数据
 */
public class UserPreferenceBean extends BaseBean {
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
