/*
 * Nests a MemberPayDetailBean under memberInfo; callers reach the price as
 * getMemberInfo().getPrice(), so memberInfo must be non-null first.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

/**
 * 接口 version/Member/getPayMember 的返回数据
 */
public class MemberPayInfoBean extends BaseBean {
    private MemberPayDetailBean memberInfo;

    public MemberPayDetailBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberPayDetailBean memberInfo) {
        this.memberInfo = memberInfo;
    }
}
