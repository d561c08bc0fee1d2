/*
 * Serializable holder for one yearly member plan: its name, type, member type, current and
 * original price, discount and general explanation, and a return tips text, with no logic beyond
 * getters and setters.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class MemberYearTypeBean implements Serializable {

    private String svipReturnTipsText;
    private int memberType;//会员类型
    private String yearName;//名字
    private String yearType;//类型
    private String price;//价格
    private String originalPrice;//原价
    private String discountExplain;
    private String explain;

    public String getSvipReturnTipsText() {
        return svipReturnTipsText;
    }

    public void setSvipReturnTipsText(String svipReturnTipsText) {
        this.svipReturnTipsText = svipReturnTipsText;
    }

    /**
     * Returns 0 when the field was never set, since an int cannot be null.
     */
    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getYearType() {
        return yearType;
    }

    public void setYearType(String yearType) {
        this.yearType = yearType;
    }

    /**
     * Price and original price stay as strings; nothing here parses or compares them, so callers
     * doing arithmetic must parse them and handle empty or null values.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountExplain() {
        return discountExplain;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
