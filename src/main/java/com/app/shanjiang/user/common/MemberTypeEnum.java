/*
 * Maps NON, VIP and SVIP to 1, 2 and 3; getValue returns the boxed number.
 */
package com.app.shanjiang.user.common;

/**
 * 会员类型，值与服务端 member_type 一致
 */
public enum MemberTypeEnum {
    NON(1),
    VIP(2),
    SVIP(3),;

    private Integer value;

    MemberTypeEnum(int key) {
        this.value = key;
    }

    public Integer getValue() {
        return this.value;
    }
}
