package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;

public class MemberPayInfoBean extends BaseBean implements Serializable {
    private MemberPayDetailBean memberInfo;

    public MemberPayDetailBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberPayDetailBean memberInfo) {
        this.memberInfo = memberInfo;
    }
}
