/*
 * One selectable value of a filter attribute: its display name, the id of its type and a selected
 * flag. It is Serializable, so it and lists of it can be written with standard Java serialization.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class AttributeName implements Serializable {
    private String typeId;
    private boolean selected;
    private String name;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
