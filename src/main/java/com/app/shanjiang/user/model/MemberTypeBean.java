/*
 * Describes one membership kind: its int type code, name, explanation and the list of year options
 * under it.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;
import java.util.List;

public class MemberTypeBean implements Serializable {
    /**
     * List of MemberYearTypeBean entries; it is null until set, and the setter keeps the given
     * list itself, not a copy, so later changes to that list show here.
     */
    private List<MemberYearTypeBean> yearTypeList;
    private int memberType;
    private String memberExplain;
    private String memberName;

    public List<MemberYearTypeBean> getYearTypeList() {
        return yearTypeList;
    }

    public void setYearTypeList(List<MemberYearTypeBean> yearTypeList) {
        this.yearTypeList = yearTypeList;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getMemberExplain() {
        return memberExplain;
    }

    public void setMemberExplain(String memberExplain) {
        this.memberExplain = memberExplain;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
