/*
 * Extends BaseBean with one page of favorites: the FavData list, totals and nowpage held as
 * strings, and an int flag.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.BaseBean;
import java.util.ArrayList;

public class FavInfo extends BaseBean {
    /**
     * data stays null until it is set, so code that iterates it needs a null check.
     */
    private ArrayList<FavData> data;
    private String totals;
    private int flag;
    private String nowpage;

    public ArrayList<FavData> getData() {
        return data;
    }

    public void setData(ArrayList<FavData> data) {
        this.data = data;
    }

    public String getTotals() {
        return totals;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getNowpage() {
        return nowpage;
    }

    public void setNowpage(String nowpage) {
        this.nowpage = nowpage;
    }
}
