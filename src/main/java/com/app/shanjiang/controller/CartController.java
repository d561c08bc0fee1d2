/*
 * Builds the parameter map for a cart or order request from state held by MainApp: goods from its
 * order list, promotion flags, and the event coupons the user picked. getRequestBagMap joins these
 * values into comma-separated strings and calls getSelectedCoupons to append coupon ids after the
 * promotion ids in the same builders. comparatorPromotions resets and sorts a promotion list, and
 * showShare toggles a share label from a "0" or "1" flag.
 */
package com.app.shanjiang.controller;

import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.CartEventBean;
import com.app.shanjiang.model.DataPromotion;
import com.app.shanjiang.model.EventCouponBean;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartController {

    /**
     * Appends to the caller's builders instead of returning a value. Each event adds at most its
     * first chosen coupon, always with check '1' and a trailing comma. For example, events
     * choosing coupons 12 and 34 give activityId "12,34," and activityCheck "1,1,", in the key
     * order of the events map.
     */
    public static void getSelectedCoupons(StringBuilder activityId,
                                          StringBuilder activityCheck) {
        // 优惠券活动
        Map<String, List<CartEventBean>> eventsMap = MainApp.getAppInstance().getEvents();
        if ((eventsMap != null) && !eventsMap.isEmpty()) {
            for (String key : eventsMap.keySet()) {
                List<CartEventBean> eventList = eventsMap.get(key);
                if (eventList != null && !eventList.isEmpty()) {
                    for (CartEventBean eb : eventList) {
                        List<EventCouponBean> couponList = eb.getCoupons();
                        if (couponList != null && !couponList.isEmpty()) {
                            for (EventCouponBean ecb : couponList) {
                                if (ecb.isUserChoose()) { // 选中的活动优惠券
                                    activityId.append(ecb.getCouponId()).append(',');
                                    activityCheck.append('1').append(',');
                                    // The break leaves only the coupon loop, so the next event is
                                    // still checked.
                                    break;// 一组优惠券只能选择一个
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    public static Map<String, String> getRequestBagMap(boolean isShop, boolean isBargain,
                                                       boolean isCollocation, ArrayList<DataPromotion> arrayList,
                                                       SpecialDataNorms[] SpecialDataNorms, String couponId, String user_cntl,
                                                       int order_type, int boostBalance) {
        StringBuilder goods_id = new StringBuilder();
        StringBuilder num = new StringBuilder();
        StringBuilder spec_id = new StringBuilder();
        // isBargain decides which order list MainApp returns.
        List<OrderItem> orderItems = MainApp.getAppInstance().getOrderGoodsList(isBargain);
        int length = orderItems.size();
        for (int i = 0; i < length; i++) {
            OrderItem orderItem = orderItems.get(i);
            // With isShop every item is sent; otherwise only items marked isSele are sent.
            if (isShop || orderItem.isSele) {
                goods_id.append(orderItem.gsId);
                num.append(orderItem.num);
                spec_id.append(orderItem.specId);
                // The comma depends on the index in the full list, not among the items sent. For
                // example, with A and B selected and C not, goods_id becomes "A,B,".
                if (i < length - 1) {
                    goods_id.append(',');
                    num.append(',');
                    spec_id.append(',');
                }
            }
        }
        StringBuilder activity_id = new StringBuilder();
        StringBuilder check  = new StringBuilder();
        // Promotions and coupons are added only for non-shop requests; a shop request sends
        // activity_id and check as empty strings.
        if (!isShop) {
            if (arrayList != null && !arrayList.isEmpty()) {
                for (DataPromotion dataPromotion : arrayList) {
                    activity_id.append(dataPromotion.activityId);
                    activity_id.append(',');
                    // A promotion is sent as '1' if the user selected it or if it is enabled, so
                    // an enabled promotion always counts as checked.
                    check.append((dataPromotion.isSele || "1".equals(dataPromotion.enable)) ? '1' : '0');
                    check.append(',');
                }
            }
            // 优惠券
            getSelectedCoupons(activity_id, check);
        }
        Map<String, String> postMap = new HashMap<>();
        postMap.put("goods_id", goods_id.toString());
        postMap.put("num", num.toString());
        postMap.put("spec_id", spec_id.toString());
        postMap.put("activity_id", activity_id.toString());
        postMap.put("check", check.toString());
        postMap.put("user_cntl", user_cntl);
        // add_cart and coupon_code are put only when non-empty, so those keys are left out rather
        // than sent blank.
        String addCart = MainApp.getAppInstance().getAddCart();
        if (!Util.isEmpty(addCart)){
            postMap.put("add_cart",addCart);
        }
        if (couponId != null && couponId.length() > 0) {
            postMap.put("coupon_code", couponId);
        }
        // bargain is left out for collocation requests, while collocation itself is always sent as
        // "1" or "0".
        if (!isCollocation) {
            postMap.put("bargain", (isBargain ? "1" : "0"));
        }
        postMap.put("collocation", (isCollocation ? "1" : "0"));
        postMap.put("user_hash", JsonRequest.getParamsUserHash());
        // Both ints are sent as decimal strings, e.g. order_type 2 becomes "2".
        postMap.put("order_type", "" + order_type);
        postMap.put("boost_balance", "" + boostBalance);
        return postMap;
    }
    public static void comparatorPromotions(ArrayList<DataPromotion> arrayList) {
        if (arrayList == null || 0 == arrayList.size()) {
            return;
        }
        // isSele is first reset to match enable, dropping any earlier user choice.
        for (DataPromotion dataPromotion : arrayList) {
            dataPromotion.isSele = "1".equals(dataPromotion.enable);
        }
        Collections.sort(arrayList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByGroup((DataPromotion) o1, (DataPromotion) o2);
            }

            public int compareByGroup(DataPromotion p1, DataPromotion p2) {
                Integer group = p1.group;
                // Comparing p2 to p1 sorts groups in descending order, e.g. 1, 3, 2 becomes 3, 2,
                // 1. Collections.sort is stable, so equal groups keep their list order.
                return Integer.valueOf(p2.group).compareTo(group);
            }
        });
    }

    /**
     * 显示
     *
     * @param share
     */
    public static void showShare(String share,TextView view ){
        // "0" hides the view but keeps its space, and "1" shows it; any other value, null
        // included, leaves the visibility as it is.
        if ("0".equals(share)) {
            view.setVisibility(View.INVISIBLE);
        } else if ("1".equals(share)) {
            view.setVisibility(View.VISIBLE);
        }
    }


}
