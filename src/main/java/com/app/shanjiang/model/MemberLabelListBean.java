/*
 * Serializable bean for one member label, holding an icon string and a label name, each exposed
 * through a plain getter and setter without any checks.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class MemberLabelListBean implements Serializable {
    private String icon;
    private String labelName;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
