/*
 * Holds one entry of a dropdown list: an id, a name, a value and a short name, plus a chosen flag
 * that data-binding layouts can observe.
 */
package com.app.shanjiang.mall.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;
import java.io.Serializable;

public class DropdownItemBean extends BaseObservable implements Serializable {
    private String shortName;
    private boolean choose;
    private int id;
    private String name;
    private String value;

    public DropdownItemBean() {
    }

    /**
     * Sets the three core fields; shortName stays null and choose stays false until they are set.
     */
    public DropdownItemBean(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Bindable
    public boolean isChoose() {
        return choose;
    }

    /**
     * Only this setter fires a change event, through BR.choose, so bound views track choose.
     * Changes to the other fields reach a view only when it rebinds.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
        notifyPropertyChanged(BR.choose);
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
