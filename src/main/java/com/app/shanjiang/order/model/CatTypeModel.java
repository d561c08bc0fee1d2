/*
 * Carries one category or impression entry, with a choose state that a list screen can toggle. It
 * is Serializable so it can be passed whole, and its flag string is read back only as a boolean.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.util.StringUtils;

import java.io.Serializable;

public class CatTypeModel implements Serializable {

    private String catId; //"宝贝"
    private String catName;
    private String flag; //1：已显示晒单入口 2：未显示晒单入口"
    private String impressId; //"印象ID"必传
    private String impressName; //"印象描述 如：尺码合适"
    private boolean isChoose;

    /**
     * True only for the exact string "1". Null, empty, "2" or any other value gives false, so the
     * raw flag string cannot be recovered through this getter.
     */
    public boolean getFlag() {
        return !StringUtils.isEmpty(flag) && flag.equals("1");
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getImpressId() {
        return impressId;
    }

    public void setImpressId(String impressId) {
        this.impressId = impressId;
    }

    public String getImpressName() {
        return impressName;
    }

    public void setImpressName(String impressName) {
        this.impressName = impressName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
