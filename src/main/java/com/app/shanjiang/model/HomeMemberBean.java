/*
 * Groups an integer member type, an icon string, a font colour string and a list of
 * MemberLabelListBean labels, with plain accessors and Java serialization.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class HomeMemberBean implements Serializable {
    private int memberType;
    private String memberIcon;
    /**
     * Null until set; the getter returns this same list, so a caller that edits it changes this
     * bean's contents too.
     */
    private List<MemberLabelListBean> labelList;
    private String textFontColor;

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }

    public List<MemberLabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<MemberLabelListBean> labelList) {
        this.labelList = labelList;
    }

    public String getTextFontColor() {
        return textFontColor;
    }

    public void setTextFontColor(String textFontColor) {
        this.textFontColor = textFontColor;
    }
}
