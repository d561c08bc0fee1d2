/*
 * Serializable holder for one entry of the list that RenewwalsBean keeps. It has five String
 * fields with plain getters and setters and no checks, so each value arrives exactly as the parser
 * or caller sets it.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class ReNewListBean implements Serializable {
    private String memberType;
    private String yearType;
    /**
     * Kept as text, so any formatting or symbols pass through unchanged. A caller that needs a
     * number must parse it itself.
     */
    private String price;
    private String explain;
    private String btnText;

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getYearType() {
        return yearType;
    }

    public void setYearType(String yearType) {
        this.yearType = yearType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
