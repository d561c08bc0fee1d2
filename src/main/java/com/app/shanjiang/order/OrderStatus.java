/*
 * Maps backend order status codes to constants that carry a display name. The codes are
 * non-contiguous strings from "-1" to "21". genderOfValue scans every constant in declaration
 * order and returns NONE for any code it does not find.
 */
package com.app.shanjiang.order;

/**
 * 订单状态
 */
public enum OrderStatus {

    NONE("-1","无"), //无
    WAIT_PAY("0", "待支付"), // 待支付
    WAIT_SEND("1", "待发货"), // 待发货
    SALE_CLOSE("2", "交易关闭"), // 交易关闭
    SENDED("5", "已发货"), // 已发货
    BUSINESS_WAIT_RECEIVED("6", "商家待收货"), //商家待收货
    BARTET_RECEIVEDED("7", "换货已收货"), //换货已收货
    BUSINESS_RECEIVEDED("8", "商家已收货"), //商家已收货
    BARTET_SENDED("9", "换货已发货"), //换货已发货
    COMPLETE("10", "交易完成"), //交易完成
    TIMEOUT_CLOSE("20", "超时关闭"), //超时关闭
    USER_CANCEL("21", "用户手动取消"); //用户手动取消

    private String statusCode;
    private String orderName;

    OrderStatus(String statusCode, String orderName) {
        this.orderName = orderName;
        this.statusCode = statusCode;
    }

    public static OrderStatus genderOfValue(String statusCode) {
        for (OrderStatus status : OrderStatus.values()) {
            // The receiver is a constant's own non-null code, so a null argument simply fails
            // every match and yields NONE instead of throwing.
            if (status.getStatusCode().equals(statusCode)) {
                return status;
            }
        }
        return NONE;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getOrderName() {
        return orderName;
    }
}
