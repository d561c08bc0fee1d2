/*
 * Lists the retail order list filters, each with an integer code from 0 to 5, and maps codes back
 * to constants from either an int or its decimal string. Being Serializable lets a constant travel
 * as an Intent extra.
 */
package com.app.shanjiang.retail;

import java.io.Serializable;

public enum RetailOrderQueryType implements Serializable {

    ALL_ORDER(0),       //所有订单
    WAITPAY(1),      //待付款
    WAITSEND(2),        //待发货
    SEND(3),             //已发货
    CANCEL(4),          //已取消(超时、主动)
    REJECT(5);        //已拒收

    /**
     * Scans values() in order. Any code outside 0 to 5 falls back to ALL_ORDER rather than null.
     */
    public static RetailOrderQueryType genderOfValue(int value) {
        RetailOrderQueryType[] retailOrderQueryTypes = values();
        for (RetailOrderQueryType retailOrderQueryType : retailOrderQueryTypes) {
            if (retailOrderQueryType.getValue().equals(value)) {
                return retailOrderQueryType;
            }
        }
        return ALL_ORDER;
    }

    private int OrderQueryType;

    public Integer getValue() {
        return OrderQueryType;
    }

    RetailOrderQueryType(int sex) {
        OrderQueryType = sex;
    }

    /**
     * Matches the decimal text of each code, so "3" gives SEND. Unlike genderOfValue, an unknown
     * or null string returns null, so callers must handle that.
     */
    public static RetailOrderQueryType getOrderQueryType(String type) {

        if (ALL_ORDER.getValue().toString().equals(type)) {       //所有订单

            return ALL_ORDER;

        } else if (WAITPAY.getValue().toString().equals(type)) {      //待付款

            return WAITPAY;
        } else if (SEND.getValue().toString().equals(type)) {             //已发货

            return SEND;
        } else if (WAITSEND.getValue().toString().equals(type)) {        //待发货

            return WAITSEND;

        } else if (CANCEL.getValue().toString().equals(type)) {          //已取消(超时、主动)

            return CANCEL;
        } else if (REJECT.getValue().toString().equals(type)) {        //已拒收

            return REJECT;

        } else {

            return null;
        }

    }
}
