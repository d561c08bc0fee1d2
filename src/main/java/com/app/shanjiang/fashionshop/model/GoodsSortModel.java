/*
 * Serializable sort option with a title, an item value, a sort name and a description. The
 * two-argument constructor fills only title and item and leaves sortDesc and sortName null.
 * Because it is Serializable, it can be put into a Bundle.
 */
package com.app.shanjiang.fashionshop.model;

import java.io.Serializable;

public class GoodsSortModel implements Serializable {
    private String sortDesc;
    private String sortName;
    private String title;
    private String item;

    public GoodsSortModel() {
    }

    public GoodsSortModel(String title, String item) {
        this.title = title;
        this.item = item;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public void setSortDesc(String sortDesc) {
        this.sortDesc = sortDesc;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
