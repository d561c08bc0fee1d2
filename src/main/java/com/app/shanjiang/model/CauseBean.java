/*
 * Describes one selectable cause with its text, a description, and two flags for whether text and
 * an image are required.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class CauseBean implements Serializable {
    private String desc;
    private String cause;
    /**
     * Both flags default to false, so a cause with neither flag set requires neither text nor an
     * image.
     */
    private boolean mustTxt;
    private boolean mustImg;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public boolean isMustTxt() {
        return mustTxt;
    }

    public void setMustTxt(boolean mustTxt) {
        this.mustTxt = mustTxt;
    }

    public boolean isMustImg() {
        return mustImg;
    }

    public void setMustImg(boolean mustImg) {
        this.mustImg = mustImg;
    }
}
