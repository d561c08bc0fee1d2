/*
 * Serializable holder of a user's membership data: user name, an int member type, member and
 * non-member explanation texts, a discount and a validity time, all with plain accessors.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {
    private String userName;
    /**
     * An int code whose values are not defined here; it is 0 until set.
     */
    private int memberType;
    private String memberExplain;
    /**
     * Discount and validity time are strings, so no parsing or arithmetic happens in this class.
     */
    private String discount;
    private String nonMemberExplain;
    private String validityTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getNonMemberExplain() {
        return nonMemberExplain;
    }

    public void setNonMemberExplain(String nonMemberExplain) {
        this.nonMemberExplain = nonMemberExplain;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }
}
