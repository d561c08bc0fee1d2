/*
 * Maps numeric order-list query codes to constants. genderOfValue takes an int and falls back to
 * ALL_ORDER when nothing matches. getOrderQueryType takes the code as a string and returns null
 * when nothing matches.
 */
package com.app.shanjiang.order;

import java.io.Serializable;

public enum OrderQueryType implements Serializable{

    ALL_ORDER(1), // 所有订单
    WAITPAY(2), // 待支付订单
    WAITSEND(3), // 待发货订单
    WAITRECEIVE(4), // 待收货订单
    REJECT(5), // 退货订单
    /**
     * WAIT_HELP uses code 8. Codes 6 and 7 have no constant, so genderOfValue(6) returns
     * ALL_ORDER.
     */
    WAIT_HELP(8);

    private int value;

    public static OrderQueryType genderOfValue(int val) {
        for (OrderQueryType type : OrderQueryType.values()) {
            // getValue returns an Integer, and equals boxes val, so constants are matched by
            // numeric value.
            if (type.getValue().equals(val)) {
                return type;
            }
        }
        return ALL_ORDER;
    }

    public Integer getValue() {
        return value;
    }

    OrderQueryType(int value) {
        this.value = value;
    }

    public static OrderQueryType getOrderQueryType(String str) {


        // Each code is compared as its decimal string, so "8" returns WAIT_HELP, while null, "08"
        // or " 8" match nothing and the method returns null.
        if (ALL_ORDER.getValue().toString().equals(str)) {
            return ALL_ORDER;
        } else if (WAITPAY.getValue().toString().equals(str)) {
            return WAITPAY;
        }else if (WAIT_HELP.getValue().toString().equals(str)) {
            return WAIT_HELP;
        } else if (WAITSEND.getValue().toString().equals(str)) {
            return WAITSEND;
        } else if (WAITRECEIVE.getValue().toString().equals(str)) {
            return WAITRECEIVE;
        } else if (REJECT.getValue().toString().equals(str)) {
            return REJECT;
        }
        return null;
    }


}
