package com.tendcloud.appcpa;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TalkingData ad-attribution SDK (com.tendcloud.appcpa, not served here): an
 * order as reported, a JSON object of its id, total in cents and currency, under the keys the app
 * reads back.
 */
public class Order extends JSONObject {
    public static final String keyOrderId = "keyOrderId";
    public static final String keyTotalPrice = "keyTotalPrice";
    public static final String keyCurrencyType = "keyCurrencyType";

    public static Order createOrder(String orderId, int total, String currencyType) {
        Order order = new Order();
        try {
            order.put(keyOrderId, orderId);
            order.put(keyTotalPrice, total);
            order.put(keyCurrencyType, currencyType);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return order;
    }
}
