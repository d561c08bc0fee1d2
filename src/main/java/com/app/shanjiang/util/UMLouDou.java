/*
 * Sends Umeng custom events for topic page views, topic goods views and payments through
 * MobclickAgent.onEventValue. All methods fill one static parameter map, clearing it first, so
 * each event carries only the keys set in that call.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送通用的事件上传统计
 */
public class UMLouDou {
    private static String SPECIAL_PAGE_SHOW = "special_page_show";//进入专题的数量、来源
    private static String GOODS_PAGE_SHOW = "goods_page_show";//进入专题商品详情数量、来源
    private static String CART_PAGE_SHOW = "cart_page_show";//购物车展示数量
    private static String ORDER_PAGE_SHOW = "order_page_show";//购物车去结算单数
    private static String PAY_ORDER_SHOW = "pay_order_show";//支付总单数
    private static String PAY_SUCCESS_SHOW = "pay_success_show";//支付成功数

    /**
     * Shared by every method; its contents hold only until the next call clears it.
     */
    private static Map<String, String> eventParams = new HashMap<>();


    /**
     * 统计进入专题的数量、来源
     */
    public static void specialPageShow(Context context, String sourece) {
        eventParams.clear();
        // An empty or null source is reported as "首页" instead.
        if (!TextUtils.isEmpty(sourece)) {
            eventParams.put("source", sourece);
        } else {
            eventParams.put("source", "首页");
        }
        MobclickAgent.onEventValue(context, SPECIAL_PAGE_SHOW, eventParams, 10);
    }

    /**
     * 统计进入专题商品详情数量、来源
     */
    public static void goodsPageShow(Context context, String sourece) {
        eventParams.clear();
        // An empty or null source defaults to "专题列表".
        if (!TextUtils.isEmpty(sourece)) {
            eventParams.put("source", sourece);
        } else {
            eventParams.put("source", "专题列表");
        }
        MobclickAgent.onEventValue(context, GOODS_PAGE_SHOW, eventParams, 20);
    }

    /**
     * 购物车展示数量
     */
    public static void cartPageShow(Context context) {
    }

    /**
     * 购物车去结算单数
     */
    public static void orderPageShow(Context context) {
    }

    /**
     * 支付总单数
     */
    public static void payOrderShow(Context context, String prieceType, String pageName) {
        eventParams.clear();
        // The price type is sent under "source" and the page name under "payType".
        eventParams.put("source", prieceType);
        eventParams.put("payType", pageName);
        MobclickAgent.onEventValue(context, PAY_ORDER_SHOW, eventParams, 50);
    }

    public static void paySuccessShow(Context context, String pageName) {
        eventParams.clear();
        // Only the payment key is sent; no source is recorded for successful payments.
        eventParams.put("payType", pageName);
        MobclickAgent.onEventValue(context, PAY_SUCCESS_SHOW, eventParams, 60);
    }

}
