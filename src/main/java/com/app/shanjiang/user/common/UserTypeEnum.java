/*
 * Maps the stored integer user type to UNKNOWN (-1), NEW (0) or OLD (1), returning NEW for any
 * other code.
 */
package com.app.shanjiang.user.common;

public enum UserTypeEnum {
    UNKNOWN(-1),
    NEW(0),
    OLD(1),;

    private Integer value;

    UserTypeEnum(int key) {
        this.value = key;
    }

    public static UserTypeEnum genderOfValue(int key) {
        for (UserTypeEnum genderType : UserTypeEnum.values()) {
            if (genderType.getValue().equals(key)) {
                return genderType;
            }
        }
        return NEW;
    }

    public Integer getValue() {
        return this.value;
    }
}
