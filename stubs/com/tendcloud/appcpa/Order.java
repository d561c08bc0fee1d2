package com.tendcloud.appcpa;

/**
 * Stand-in for the TalkingData ad-attribution SDK (com.tendcloud.appcpa, not served here): an
 * order as reported (id, total in cents, currency).
 */
public class Order {
    private final String orderId;
    private final int total;
    private final String currencyType;

    private Order(String orderId, int total, String currencyType) {
        this.orderId = orderId;
        this.total = total;
        this.currencyType = currencyType;
    }

    public static Order createOrder(String orderId, int total, String currencyType) {
        return new Order(orderId, total, currencyType);
    }
}
