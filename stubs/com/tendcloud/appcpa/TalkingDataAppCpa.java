package com.tendcloud.appcpa;

import android.content.Context;

/**
 * Stand-in for the TalkingData ad-attribution SDK (com.tendcloud.appcpa, not served here): the
 * registration, order and payment reports reach no attribution service, so they do nothing.
 */
public class TalkingDataAppCpa {

    public static void init(Context context, String appId, String channelId) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onPlaceOrder(String accountId, Order order) {
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currencyType, String payType) {
    }
}
