/*
 * Carries the member-center response: protocol and stipulation text, the user's member info, the
 * flash entry info, discount text and image, an sVipCode value, and the list of member plans with
 * month and price. It is a plain holder with one getter and setter per field and no logic of its
 * own.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes memberInfo, flashInfo and each MemberTypeBean in the list, so
 * those types must be Serializable whenever the fields are non-null.
 */
public class MemberCenterBean extends BaseBean implements Serializable {

    private String stipulation;
    private String memberProtocol;//会员协议
    private MemberInfoBean memberInfo;//用户信息
    private MemberFlashInfoBean flashInfo;//闪电购入口信息
    private String sVipCode;
    private String svipDiscountText;
    private String svipDiscountImg;
    private List<MemberTypeBean> memberTypeList;//会员月份及金额

    public String getSvipDiscountText() {
        return svipDiscountText;
    }

    public void setSvipDiscountText(String svipDiscountText) {
        this.svipDiscountText = svipDiscountText;
    }

    public String getSvipDiscountImg() {
        return svipDiscountImg;
    }

    public void setSvipDiscountImg(String svipDiscountImg) {
        this.svipDiscountImg = svipDiscountImg;
    }

    public String getsVipCode() {
        return sVipCode;
    }

    public void setsVipCode(String sVipCode) {
        this.sVipCode = sVipCode;
    }

    public String getStipulation() {
        return stipulation;
    }

    public void setStipulation(String stipulation) {
        this.stipulation = stipulation;
    }

    public String getMemberProtocol() {
        return memberProtocol;
    }

    public void setMemberProtocol(String memberProtocol) {
        this.memberProtocol = memberProtocol;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public MemberFlashInfoBean getFlashInfo() {
        return flashInfo;
    }

    public void setFlashInfo(MemberFlashInfoBean flashInfo) {
        this.flashInfo = flashInfo;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public List<MemberTypeBean> getMemberTypeList() {
        return memberTypeList;
    }

    public void setMemberTypeList(List<MemberTypeBean> memberTypeList) {
        this.memberTypeList = memberTypeList;
    }
}
