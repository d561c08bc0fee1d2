/*
 * Holds member data: an explanation text, a member price, a discount and the fields t1, t2 and t3,
 * all as strings, plus a numeric member type. It is Serializable so it can be put into an Intent
 * or Bundle whole.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {
    private String memberExplain;
    private String memberPrice;
    private String t3;
    private String t1;
    private String t2;
    private String discount;
    /**
     * An int, so it reads 0 when never set, and a missing type cannot be told apart from a type
     * sent as 0.
     */
    private int memberType;

    public String getMemberExplain() {
        return memberExplain;
    }

    public void setMemberExplain(String memberExplain) {
        this.memberExplain = memberExplain;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
}
