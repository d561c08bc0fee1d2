package com.ss.android.common.lib;

/**
 * Stand-in for the Toutiao analytics SDK (com.ss.android.common, not served here): the standard
 * register, login, cart and purchase events reach no analytics service, so they do nothing.
 */
public class EventUtils {

    public static void setRegister(String method, boolean isSuccess) {
    }

    public static void setLogin(String method, boolean isSuccess) {
    }

    public static void setAddCart(String contentId, String contentType, String contentName, int price, boolean isSuccess) {
    }

    public static void setPurchase(String contentId, String contentType, String contentName, int price,
                                   String currency, String paymentInfo, boolean isSuccess, int quantity) {
    }
}
