/*
 * The shop's server, a small working replacement (README, "The shop's server"): the shopping bag, orders and their payment (which stays unpaid), logistics, returns and bask-order posts.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Buying {
    private Buying() {
    }

    static void register(ShopServer server) {
        server.on("Cart", "cartItem", Buying::cartItem);
        server.on("Order", "getPaymentType", Buying::paymentTypes);
        server.on("Order", "pickGoodsList", Buying::pickGoods);
        server.on("Safe", "addrlist", Buying::addresses);
        server.on("order", "add", Buying::addOrder);
        server.on("Order", "alipay", request -> payParams(request, "1"));
        server.on("Order", "wxpay", request -> payParams(request, "3"));
        server.on("Pay", "wap", Buying::payPage);
        server.on("Order", "getOrderList", Buying::orderList);
        server.on("Order", "getUserOrderDetail", Buying::orderDetail);
        server.on("Order", "express", Buying::express);
        server.on("Order", "cancelOrder", Buying::cancelOrder);
        server.on("Order", "delOrder", Buying::deleteOrder);
        server.on("Order", "confirmReceipt", Buying::confirmReceipt);
        server.on("Order", "returnGoodsCase", Buying::returnCauses);
        server.on("Order", "returnGoods", Buying::askForReturn);
        server.on("Order", "returnGoodsDetail", Buying::returnDetail);
        server.on("Order", "logisticsList", Buying::logisticsCompanies);
        server.on("Order", "returnGoodsDeliveryNo", Buying::returnDelivery);
        server.on("bask_order", "lists", Buying::baskLists);
        server.on("bask_order", "userList", Buying::baskLists);
        server.on("bask_order", "userLikeList", Buying::baskLists);
        server.on("bask_order", "add", Buying::addBask);
        server.on("Order", "impressList", Buying::impressions);
        server.on("Order", "baskOrder", Buying::baskable);
        server.on("Order", "baskOrder2", Buying::baskable);
        server.on("Users", "userLike", request -> like(request, true));
        server.on("Users", "userUnLike", request -> like(request, false));
        server.on("Order", "deleteShaiDan", Buying::deleteBask);
    }

    // ---- specs: a goods' colour and size ----

    /** A spec id: the goods id, then the places (from 1) of its colour and size; 1001 蓝色 M is 100122. */
    static int specId(JSONObject goods, int color, int size) {
        return goods.getIntValue("goodsId") * 100 + (color + 1) * 10 + size + 1;
    }

    /** The colour and size of a spec id of the goods, or null when the goods has no such spec. */
    static String[] spec(JSONObject goods, String specId) {
        int id;
        try {
            id = Integer.parseInt(specId);
        } catch (NumberFormatException e) {
            return null;
        }
        JSONArray colors = goods.getJSONArray("colors");
        JSONArray sizes = goods.getJSONArray("sizes");
        int color = id / 10 % 10 - 1;
        int size = id % 10 - 1;
        if (id / 100 != goods.getIntValue("goodsId") || color < 0 || color >= colors.size() || size < 0 || size >= sizes.size()) {
            return null;
        }
        return new String[]{colors.getString(color), sizes.getString(size)};
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- the bag ----

    /**
     * The lines of a request: goods_id, num and spec_id, parallel comma lists (empty places are
     * skipped). Each line holds the goods record, its spec and number; null with the refusal's
     * message in error[0] when a goods or spec is unknown.
     */
    static List<JSONObject> lines(Request request, String[] error) {
        String[] ids = request.get("goods_id", "").split(",", -1);
        String[] nums = request.get("num", "").split(",", -1);
        String[] specs = request.get("spec_id", "").split(",", -1);
        List<JSONObject> lines = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].trim().isEmpty()) {
                continue;
            }
            JSONObject goods = request.store.goods(ids[i].trim());
            String specId = i < specs.length ? specs[i].trim() : "";
            String[] spec = goods == null ? null : spec(goods, specId);
            int num;
            try {
                num = Integer.parseInt(i < nums.length ? nums[i].trim() : "");
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (spec == null || num <= 0) {
                error[0] = goods == null ? "商品不存在" : spec == null ? "请选择商品的颜色和尺码" : "商品数量有误";
                return null;
            }
            JSONObject line = new JSONObject(true);
            line.put("goodsId", goods.getString("goodsId"));
            line.put("specId", specId);
            line.put("color", spec[0]);
            line.put("size", spec[1]);
            line.put("num", num);
            // a collocation order (collocation 1): the goods after the first at their 拼单价, as Goods/collocationPrice
            line.put("price", "1".equals(request.get("collocation")) && !lines.isEmpty() ? Catalog.svipPrice(goods) : goods.getString("price"));
            lines.add(line);
        }
        return lines;
    }

    /** The special sale that lists the goods, or "0". */
    static String specialOf(Store store, String goodsId) {
        for (Object item : store.list("specials")) {
            JSONObject special = (JSONObject) item;
            if (special.getJSONArray("goods").contains(goodsId)) {
                return special.getString("spId");
            }
        }
        return "0";
    }

    /** A line as the bag and the order pages show it (GoodsData). */
    static JSONObject goodsOut(Store store, JSONObject line) {
        JSONObject goods = store.goods(line.getString("goodsId"));
        JSONObject one = new JSONObject(true);
        one.put("goodsId", goods.getString("goodsId"));
        one.put("goodsName", goods.getString("name"));
        one.put("specId", line.getIntValue("specId"));
        one.put("color", line.getString("color"));
        one.put("skusize", line.getString("size"));
        one.put("goodsNum", line.getIntValue("num"));
        one.put("stocknum", goods.getIntValue("stock"));
        one.put("buydownnum", 1);
        one.put("buyupnum", 10);
        one.put("crazyPrice", line.getString("price"));
        one.put("shopPrice", goods.getString("marketPrice"));
        one.put("img320url", goods.getString("img"));
        one.put("imgUrl", goods.getString("img"));
        one.put("isSale", goods.getBooleanValue("onSale") ? 1 : 0);
        one.put("activity", new JSONArray());
        return one;
    }

    /** The user's unpaid orders still in their pay time: their number, their goods and the seconds left of the first to end. */
    static void unpaid(Request request, JSONObject user, JSONObject answer) {
        int count = 0;
        int goodsNum = 0;
        long left = 0;
        long now = System.currentTimeMillis() / 1000;
        for (Object item : request.store.list("orders")) {
            JSONObject order = (JSONObject) item;
            long payBy = order.getLongValue("payBy");
            if (user.getString("userId").equals(order.getString("userId")) && "0".equals(order.getString("state")) && payBy > now) {
                count++;
                for (Object goods : order.getJSONArray("goods")) {
                    goodsNum += ((JSONObject) goods).getIntValue("num");
                }
                left = left == 0 ? payBy - now : Math.min(left, payBy - now);
            }
        }
        answer.put("nopayCount", count);
        answer.put("nopayGoodsNum", goodsNum);
        answer.put("payTime", String.valueOf(left));
    }

    /**
     * The bag priced (Cart/cartItem): the lines that the app sends, grouped by their special sale,
     * with the number of goods, their amount and the amount to pay. The user's bag in the store
     * becomes these lines.
     */
    static Object cartItem(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        String[] error = new String[1];
        List<JSONObject> lines = lines(request, error);
        if (lines == null) {
            return ShopServer.refuse(error[0]);
        }
        Store store = request.store;
        Map<String, JSONArray> bySpecial = new LinkedHashMap<>();
        BigDecimal amount = BigDecimal.ZERO;
        int num = 0;
        boolean onSale = true;
        for (JSONObject line : lines) {
            JSONObject goods = store.goods(line.getString("goodsId"));
            bySpecial.computeIfAbsent(specialOf(store, goods.getString("goodsId")), k -> new JSONArray()).add(goodsOut(store, line));
            amount = amount.add(new BigDecimal(line.getString("price")).multiply(BigDecimal.valueOf(line.getIntValue("num"))));
            num += line.getIntValue("num");
            onSale &= goods.getBooleanValue("onSale") && goods.getIntValue("stock") >= line.getIntValue("num");
        }
        JSONArray specials = new JSONArray();
        for (Map.Entry<String, JSONArray> entry : bySpecial.entrySet()) {
            JSONObject special = new JSONObject(true);
            special.put("specialId", entry.getKey());
            special.put("events", new JSONArray());
            special.put("goods", entry.getValue());
            specials.add(special);
        }
        JSONObject bag = store.find("bags", "userId", user.getString("userId"));
        if (bag == null) {
            bag = new JSONObject(true);
            bag.put("userId", user.getString("userId"));
            store.list("bags").add(bag);
        }
        bag.put("lines", new JSONArray(new ArrayList<>(lines)));
        JSONObject answer = ShopServer.ok();
        answer.put("num", num);
        answer.put("goodsPrice", money(amount));
        answer.put("flashPrice", "0.00");
        answer.put("couponPrice", "0.00");
        answer.put("totalPrice", money(amount));
        answer.put("isSale", onSale ? 1 : 0);
        answer.put("invoice", false);
        answer.put("boostBalance", 0);
        answer.put("activitys", new JSONArray());
        answer.put("specials", specials);
        unpaid(request, user, answer);
        return answer;
    }

    // ---- orders ----

    /** Minutes that an order may stay unpaid. */
    static final int PAY_MINUTES = 30;

    /** The user's order of the request's order_no (or order_id), or null. */
    static JSONObject myOrder(Request request, JSONObject user) {
        JSONObject order = request.store.find("orders", "orderNo", request.get("order_no", request.get("order_id")));
        return order != null && user.getString("userId").equals(order.getString("userId")) ? order : null;
    }

    /** The user's membership order (Account's memberOrders) of the request's order_no, or null. */
    static JSONObject myMemberOrder(Request request, JSONObject user) {
        JSONObject order = request.store.find("memberOrders", "orderNo", request.get("order_no"));
        return order != null && user.getString("userId").equals(order.getString("userId")) ? order : null;
    }

    /** Whether an order waits for its payment: a goods order within its pay time, a membership order not paid. */
    static boolean unpaid(JSONObject order) {
        return order.containsKey("memberType") ? !order.getBooleanValue("paid")
                : "0".equals(order.getString("state")) && order.getLongValue("payBy") > System.currentTimeMillis() / 1000;
    }

    /**
     * A new order (order/add) of the lines that the bag sends, to one of the user's addresses:
     * its amount is the goods' prices by their numbers; it waits for its payment for
     * PAY_MINUTES, and its lines leave the user's bag and the goods' stock.
     */
    static Object addOrder(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject address = null;
        for (Object item : Account.mine(request, "addresses")) {
            if (((JSONObject) item).getString("addressId").equals(request.get("address_id"))) {
                address = Account.addressOut((JSONObject) item);
            }
        }
        if (address == null) {
            return ShopServer.refuse("请先添加收货地址");
        }
        String[] error = new String[1];
        List<JSONObject> lines = lines(request, error);
        if (lines == null || lines.isEmpty()) {
            return ShopServer.refuse(lines == null ? error[0] : "请选择要购买的商品");
        }
        Store store = request.store;
        BigDecimal amount = BigDecimal.ZERO;
        for (JSONObject line : lines) {
            JSONObject goods = store.goods(line.getString("goodsId"));
            if (!goods.getBooleanValue("onSale") || goods.getIntValue("stock") < line.getIntValue("num")) {
                return ShopServer.refuse(goods.getString("name") + " 库存不足");
            }
            amount = amount.add(new BigDecimal(line.getString("price")).multiply(BigDecimal.valueOf(line.getIntValue("num"))));
        }
        for (JSONObject line : lines) {
            JSONObject goods = store.goods(line.getString("goodsId"));
            goods.put("stock", goods.getIntValue("stock") - line.getIntValue("num"));
        }
        JSONObject bag = store.find("bags", "userId", user.getString("userId"));
        if (bag != null) {
            bag.getJSONArray("lines").removeIf(item -> {
                for (JSONObject line : lines) {
                    if (line.getString("specId").equals(((JSONObject) item).getString("specId"))) {
                        return true;
                    }
                }
                return false;
            });
        }
        String id = store.nextId("orders", "orderId");
        JSONObject order = new JSONObject(true);
        order.put("orderId", id);
        order.put("orderNo", "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.put("userId", user.getString("userId"));
        order.put("state", "0");
        order.put("createdAt", System.currentTimeMillis() / 1000);
        order.put("payBy", System.currentTimeMillis() / 1000 + PAY_MINUTES * 60);
        order.put("paymentId", request.get("payment_id", "1"));
        order.put("address", address);
        order.put("goods", new JSONArray(new ArrayList<>(lines)));
        order.put("amount", money(amount));
        order.put("freight", "0.00");
        order.put("remark", request.get("remark", ""));
        order.put("invoiceTitle", request.get("invoice_title", ""));
        store.list("orders").add(order);
        JSONObject data = new JSONObject(true);
        data.put("orderNo", order.getString("orderNo"));
        data.put("orderName", orderName(store, order));
        data.put("orderAmount", order.getString("amount"));
        data.put("proxyPayUrl", "");
        data.put("payTime", String.valueOf(PAY_MINUTES * 60));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** An order's name: its first goods' name, with the number of its goods when there are more; a membership's title. */
    static String orderName(Store store, JSONObject order) {
        if (order.containsKey("memberType")) {
            return Account.offer(store, order.getString("memberType"), order.getString("yearType")).getString("title");
        }
        JSONArray goods = order.getJSONArray("goods");
        String name = store.goods(goods.getJSONObject(0).getString("goodsId")).getString("name");
        return goods.size() > 1 ? name + "等" + goods.size() + "件商品" : name;
    }

    /**
     * The pay parameters of an unpaid order, a goods order or a membership order (Order/alipay,
     * Order/wxpay): Alipay's order string or WeChat's pay request, under a new pay number. Billing
     * isn't rebuilt: nothing answers them, and the order stays unpaid.
     */
    static Object payParams(Request request, String payType) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = myOrder(request, user);
        if (order == null) {
            order = myMemberOrder(request, user);
        }
        if (order == null) {
            return ShopServer.refuse("订单不存在");
        }
        if (!unpaid(order)) {
            return ShopServer.refuse("订单已关闭或已支付");
        }
        String payNo = "P" + order.getString("orderNo") + (order.getJSONArray("payNos") == null ? 1 : order.getJSONArray("payNos").size() + 1);
        if (order.getJSONArray("payNos") == null) {
            order.put("payNos", new JSONArray());
        }
        order.getJSONArray("payNos").add(payNo);
        order.put("paymentId", payType);
        JSONObject answer = ShopServer.ok();
        answer.put("payno", payNo);
        if ("1".equals(payType)) {
            // The sign here is only the hex of the pay number's String hash, while an Alipay order
            // string with sign_type=RSA2 carries an RSA-SHA256 signature over its parameters made
            // with the merchant's private key, so this string has the shape of Alipay's but Alipay
            // would not accept it.
            answer.put("orderInfo", "out_trade_no=" + payNo + "&subject=" + orderName(request.store, order)
                    + "&total_amount=" + order.getString("amount") + "&sign_type=RSA2&sign=" + Integer.toHexString(payNo.hashCode()));
        } else {
            answer.put("appId", "YOUR_WX_APP_ID");
            answer.put("partnerId", "1900000109");
            // The prepay id is made here from the pay number, whereas WeChat Pay gives a prepay id
            // only as the answer of its own order-placing API, so the app's pay call gets one that
            // WeChat does not know.
            answer.put("prepayId", "wx" + payNo);
            answer.put("nonceStr", Integer.toHexString(order.getString("orderNo").hashCode()));
            answer.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("packageValue", "Sign=WXPay");
            // This sign is the hex of the pay number's String hash, not the signature over appId,
            // timeStamp, nonceStr, package and the rest that WeChat Pay checks before it opens
            // payment.
            answer.put("sign", Integer.toHexString(payNo.hashCode()));
        }
        return answer;
    }

    /**
     * The web pay page (PayWebViewActivity opens api.php?m=Pay&a=wap with the order number and
     * the user id) of a goods order or a membership order: its name and amount. Billing isn't
     * rebuilt: the page takes no payment, and the order stays unpaid.
     */
    static Object payPage(Request request) {
        JSONObject order = request.store.find("orders", "orderNo", request.get("order_no"));
        if (order == null) {
            order = request.store.find("memberOrders", "orderNo", request.get("order_no"));
        } else {
            expire(request.store, order);
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>网页支付</title></head><body>");
        if (order == null || !order.getString("userId").equals(request.get("user_id"))) {
            return html.append("<p>订单不存在</p></body></html>").toString();
        }
        return html.append("<h1>").append(orderName(request.store, order)).append("</h1><p>订单号：")
                .append(order.getString("orderNo")).append("</p><p>应付金额：¥").append(order.getString("amount"))
                .append("</p><p>").append(unpaid(order) ? "网页支付暂未开通，订单待付款" : "订单" + stateText(order.getString("state")))
                .append("</p></body></html>").toString();
    }

    /** The words of an order's state. */
    static String stateText(String state) {
        switch (state) {
            case "0":
                return "待付款";
            case "1":
                return "待发货";
            case "5":
                return "已发货";
            case "10":
                return "交易完成";
            case "20":
                return "超时关闭";
            case "21":
                return "已取消";
            default:
                return "交易关闭";
        }
    }

    /** An unpaid order past its pay time closes, and its goods go back to stock. */
    static void expire(Store store, JSONObject order) {
        if ("0".equals(order.getString("state")) && order.getLongValue("payBy") <= System.currentTimeMillis() / 1000) {
            close(store, order, "20");
        }
    }

    static void close(Store store, JSONObject order, String state) {
        order.put("state", state);
        for (Object item : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) item;
            JSONObject goods = store.goods(line.getString("goodsId"));
            goods.put("stock", goods.getIntValue("stock") + line.getIntValue("num"));
        }
    }

    /** The user's orders, the latest first, past pay times closed. */
    static List<JSONObject> orders(Request request, JSONObject user) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object item : request.store.list("orders")) {
            JSONObject order = (JSONObject) item;
            if (user.getString("userId").equals(order.getString("userId"))) {
                expire(request.store, order);
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(b.getLongValue("createdAt"), a.getLongValue("createdAt")));
        return orders;
    }

    /** The return request of an order's line, or null. */
    static JSONObject returnOf(Store store, JSONObject order, JSONObject line) {
        for (Object item : store.list("returns")) {
            JSONObject one = (JSONObject) item;
            if (order.getString("orderNo").equals(one.getString("orderNo")) && line.getString("specId").equals(one.getString("specId"))) {
                return one;
            }
        }
        return null;
    }

    /** Whether the user has posted a bask order of an order's line. */
    static boolean basked(Store store, JSONObject order, JSONObject line) {
        for (Object item : store.list("baskOrders")) {
            JSONObject one = (JSONObject) item;
            if (order.getString("orderNo").equals(one.getString("orderNo")) && line.getString("goodsId").equals(one.getString("goodsId"))) {
                return true;
            }
        }
        return false;
    }

    /** An order's line as the order pages show it. */
    static JSONObject lineOut(Store store, JSONObject order, JSONObject line) {
        JSONObject goods = store.goods(line.getString("goodsId"));
        JSONObject back = returnOf(store, order, line);
        JSONObject one = new JSONObject(true);
        one.put("orderNo", order.getString("orderNo"));
        one.put("goodsId", goods.getString("goodsId"));
        one.put("goodsName", goods.getString("name"));
        one.put("imgUrl", goods.getString("img"));
        one.put("specId", line.getString("specId"));
        one.put("color", line.getString("color"));
        one.put("skuSize", line.getString("size"));
        one.put("num", String.valueOf(line.getIntValue("num")));
        one.put("goodsNum", line.getIntValue("num"));
        one.put("price", line.getString("price"));
        one.put("crazyPrice", line.getString("price"));
        one.put("isSale", goods.getBooleanValue("onSale") ? 1 : 0);
        one.put("stocknum", goods.getIntValue("stock"));
        one.put("isBask", basked(store, order, line) ? "1" : "0");
        // a return is asked for the goods of an order that has been sent
        boolean sent = "5".equals(order.getString("state")) || "10".equals(order.getString("state"));
        one.put("showReturn", sent ? "1" : "0");
        one.put("returnStatus", back == null ? "0" : "3".equals(back.getString("state")) ? "2" : "1");
        one.put("returnNo", back == null ? "" : back.getString("returnNo"));
        one.put("apply", "1");
        // a return takes back what friends helped to withdraw of the order's deposit
        JSONObject deposit = Retail.deposit(store, order.getString("orderNo"), order.getString("userId"));
        one.put("boostAmount", deposit == null ? "0" : money(Retail.helped(deposit)));
        one.put("returnPrice", line.getString("price"));
        one.put("returnTotalPrice", money(new BigDecimal(line.getString("price")).multiply(BigDecimal.valueOf(line.getIntValue("num")))));
        return one;
    }

    /** An order as its list shows it. */
    static JSONObject orderOut(Store store, JSONObject order) {
        String state = order.getString("state");
        JSONObject one = new JSONObject(true);
        one.put("orderId", order.getString("orderId"));
        one.put("orderNo", order.getString("orderNo"));
        one.put("orderName", orderName(store, order));
        one.put("orderTime", order.getString("createdAt"));
        one.put("orderState", state);
        one.put("payState", "0".equals(state) || "20".equals(state) || "21".equals(state) ? "0" : "1");
        JSONObject text = new JSONObject(true);
        text.put("text", stateText(state));
        text.put("color", "10".equals(state) || "20".equals(state) || "21".equals(state) ? "#999999" : "#ff3c3c");
        one.put("stateText", text);
        int num = 0;
        JSONArray goods = new JSONArray();
        for (Object item : order.getJSONArray("goods")) {
            num += ((JSONObject) item).getIntValue("num");
            goods.add(lineOut(store, order, (JSONObject) item));
        }
        one.put("num", String.valueOf(num));
        one.put("goods", goods);
        one.put("orderAmount", order.getString("amount"));
        one.put("paymentId", order.getString("paymentId"));
        one.put("isProxyPay", "0");
        one.put("proxyPayUrl", "");
        one.put("isTimeEnd", false);
        one.put("isComplaint", "1".equals(state) || "5".equals(state) ? "1" : "0");
        one.put("afterSalePhone", store.object("start").getString("customerPhone"));
        // the help row opens the order's deposit while friends may still help, to its end time
        JSONObject deposit = Retail.deposit(store, order.getString("orderNo"), order.getString("userId"));
        boolean boost = deposit != null && Retail.status(deposit) == 0;
        one.put("isShowBoostButton", boost);
        one.put("boostButtonText", boost ? "邀请好友帮我提现¥" + money(new BigDecimal(deposit.getString("amount")).subtract(Retail.helped(deposit))) : "");
        one.put("boostExpire", boost ? (System.currentTimeMillis() + Retail.left(deposit.getString("endTime"))) / 1000 : 0);
        JSONObject delivery = order.getJSONObject("delivery");
        if (delivery != null) {
            JSONObject out = new JSONObject(true);
            out.put("deliveryName", delivery.getString("company"));
            out.put("deliveryInnerNo", delivery.getString("no"));
            out.put("text", delivery.getJSONArray("traces").getJSONObject(0).getString("text"));
            one.put("delivery", out);
        }
        return one;
    }

    /**
     * The user's orders of a tab (type: 1 all, paged by nowpage; 2 unpaid; 3 to send; 4 sent; 5 with a
     * return; 8 waiting for friends to help withdraw its deposit).
     */
    static Object orderList(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        int type = request.getInt("type", 1);
        JSONArray all = new JSONArray();
        for (JSONObject order : orders(request, user)) {
            String state = order.getString("state");
            boolean returned = false;
            for (Object line : order.getJSONArray("goods")) {
                returned |= returnOf(request.store, order, (JSONObject) line) != null;
            }
            JSONObject out = orderOut(request.store, order);
            if (type == 1 || type == 2 && "0".equals(state) || type == 3 && "1".equals(state)
                    || type == 4 && "5".equals(state) || type == 5 && returned || type == 8 && out.getBooleanValue("isShowBoostButton")) {
                all.add(out);
            }
        }
        int page = request.getInt("nowpage", 1);
        JSONObject answer = ShopServer.ok();
        answer.put("totals", String.valueOf(all.size()));
        if (type == 1) {
            answer.put("orders", Request.page(all, page, 10));
            answer.put("nextPage", page * 10 < all.size() ? page + 1 : 0);
        } else {
            answer.put("orders", all);
            answer.put("nextPage", 0);
        }
        return answer;
    }

    /** One order of the user, with its address, amounts, goods and logistics. */
    static Object orderDetail(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = myOrder(request, user);
        if (order == null) {
            return ShopServer.refuse("订单不存在");
        }
        Store store = request.store;
        expire(store, order);
        JSONObject data = orderOut(store, order);
        data.put("orderState", order.getIntValue("state"));
        data.put("num", Integer.parseInt(data.getString("num")));
        data.put("paymentId", order.getIntValue("paymentId"));
        data.put("totalPrice", order.getString("amount"));
        data.put("goodsPrice", "¥" + order.getString("amount"));
        data.put("totalDiscountFee", "¥0.00");
        JSONArray cuts = new JSONArray();
        JSONObject freight = new JSONObject(true);
        freight.put("name", "运费");
        freight.put("price", "¥" + order.getString("freight"));
        cuts.add(freight);
        data.put("cutPrice", cuts);
        JSONArray payNos = order.getJSONArray("payNos");
        data.put("payno", payNos == null ? "" : payNos.getString(payNos.size() - 1));
        data.put("payTime", Math.max(0, order.getLongValue("payBy") - System.currentTimeMillis() / 1000));
        JSONObject address = order.getJSONObject("address");
        data.put("consignee", address.getString("consignee"));
        data.put("mobile", address.getString("mobile"));
        data.put("address", address.getString("provinceText") + address.getString("cityText")
                + address.getString("districtText") + address.getString("address"));
        data.put("bestTime", address.getString("bestTime"));
        data.put("isInvoice", order.getString("invoiceTitle").isEmpty() ? 0 : 1);
        data.put("invoiceTitle", order.getString("invoiceTitle"));
        data.put("remark", order.getString("remark"));
        data.put("orderTypeText", "线上订单");
        // the order's deposit: what its helpers took off, each of them, the way to its page (tv_group_again)
        JSONObject deposit = Retail.deposit(store, order.getString("orderNo"), user.getString("userId"));
        data.put("isShowBoostInfo", deposit != null);
        if (deposit != null) {
            BigDecimal helped = Retail.helped(deposit);
            JSONObject boost = new JSONObject(true);
            boost.put("boostText", "好友已帮你提现<font color=\"#ff3c3c\">¥" + money(helped) + "</font>，共可提现¥"
                    + money(new BigDecimal(deposit.getString("amount"))));
            boost.put("boostButtonText", Retail.status(deposit) == 0 ? "邀请好友帮我提现" : "查看提现详情");
            JSONArray helpers = new JSONArray();
            for (Object item : deposit.getJSONArray("helpers")) {
                JSONObject helper = new JSONObject(true);
                helper.put("avatar", ((JSONObject) item).getString("avatar"));
                helper.put("name", "¥" + ((JSONObject) item).getString("amount"));
                helpers.add(helper);
            }
            boost.put("boostUserInfo", helpers);
            data.put("boostInfo", boost);
        }
        JSONObject group = new JSONObject(true);
        group.put("item", data.remove("goods"));
        JSONArray groups = new JSONArray();
        groups.add(group);
        data.put("goods", groups);
        data.put("isShopping", "1");
        data.put("preSalePhone", store.object("start").getString("customerPhone"));
        JSONObject delivery = order.getJSONObject("delivery");
        if (delivery != null) {
            data.remove("delivery");
            data.put("deliveryName", delivery.getString("company"));
            data.put("deliveryInnerNo", delivery.getString("no"));
            data.put("deliveryTime", delivery.getIntValue("shippedAt"));
            data.put("step", steps(delivery, "times"));
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /**
     * The logistics of the user's order sent with a delivery number (delivery_no): the carrier, the
     * time it was sent, the order's goods and the traces, the latest first; check once received.
     */
    static Object express(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = null;
        for (JSONObject one : orders(request, user)) {
            JSONObject delivery = one.getJSONObject("delivery");
            if (delivery != null && delivery.getString("no").equals(request.get("delivery_no", "").trim())) {
                order = one;
            }
        }
        if (order == null) {
            return ShopServer.refuse("没有该快递单号的物流信息");
        }
        JSONObject delivery = order.getJSONObject("delivery");
        JSONObject data = new JSONObject(true);
        data.put("check", order.containsKey("receivedAt"));
        data.put("deliveryName", delivery.getString("company"));
        data.put("deliveryInnerNo", delivery.getString("no"));
        data.put("deliveryTime", delivery.getIntValue("shippedAt"));
        JSONArray items = new JSONArray();
        for (Object item : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("img120url", request.store.goods(line.getString("goodsId")).getString("img"));
            one.put("goodsName", request.store.goods(line.getString("goodsId")).getString("name"));
            one.put("price", new BigDecimal(line.getString("price")));
            JSONObject spec = new JSONObject(true);
            spec.put("num", line.getIntValue("num"));
            one.put("spec", spec);
            items.add(one);
        }
        data.put("item", items);
        data.put("step", steps(delivery, "time"));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** A delivery's traces, the latest first, as the pages' steps: the time under timeKey, the text. */
    private static JSONArray steps(JSONObject delivery, String timeKey) {
        JSONArray steps = new JSONArray();
        for (Object item : delivery.getJSONArray("traces")) {
            JSONObject step = new JSONObject(true);
            step.put(timeKey, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((JSONObject) item).getLongValue("time") * 1000)));
            step.put("text", ((JSONObject) item).getString("text"));
            steps.add(step);
        }
        return steps;
    }

    /** Cancels an unpaid order: its goods go back to stock. */
    static Object cancelOrder(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = myOrder(request, user);
        if (order == null) {
            return ShopServer.refuse("订单不存在");
        }
        expire(request.store, order);
        if (!"0".equals(order.getString("state"))) {
            return ShopServer.refuse("订单已" + stateText(order.getString("state")) + "，不能取消");
        }
        close(request.store, order, "21");
        JSONObject answer = ShopServer.ok();
        answer.put("message", "订单已取消");
        return answer;
    }

    /** Deletes a closed or finished order from the user's list. */
    static Object deleteOrder(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = myOrder(request, user);
        if (order == null) {
            return ShopServer.refuse("订单不存在");
        }
        expire(request.store, order);
        if (!"2 10 20 21".contains(order.getString("state"))) {
            return ShopServer.refuse("订单进行中，不能删除");
        }
        request.store.list("orders").remove(order);
        JSONObject answer = ShopServer.ok();
        answer.put("message", "订单已删除");
        return answer;
    }

    /** The user has the goods of a sent order: the order is done. */
    static Object confirmReceipt(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = myOrder(request, user);
        if (order == null) {
            return ShopServer.refuse("订单不存在");
        }
        if (!"5".equals(order.getString("state"))) {
            return ShopServer.refuse("订单尚未发货");
        }
        order.put("state", "10");
        order.put("receivedAt", System.currentTimeMillis() / 1000);
        JSONObject answer = ShopServer.ok();
        answer.put("message", "已确认收货");
        return answer;
    }

    // ---- returns ----

    /** Days that a return's goods may take to be sent back. */
    static final int RETURN_DAYS = 7;

    /** The reasons that a return may give (the data file's). */
    static Object returnCauses(Request request) {
        JSONObject answer = ShopServer.ok();
        answer.put("refundCauses", request.store.list("returnCauses"));
        return answer;
    }

    /**
     * A return of some of an order line's goods (Order/returnGoods, multipart): for a sent or done
     * order, once a line; the reason's needs (words, photos) are checked. The photos are kept as
     * pictures of the server.
     */
    static Object askForReturn(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = myOrder(request, user);
        if (order == null) {
            return ShopServer.refuse("订单不存在");
        }
        if (!"5".equals(order.getString("state")) && !"10".equals(order.getString("state"))) {
            return ShopServer.refuse("订单发货后才能退货");
        }
        JSONObject line = null;
        for (Object item : order.getJSONArray("goods")) {
            if (((JSONObject) item).getString("specId").equals(request.get("spec_id"))) {
                line = (JSONObject) item;
            }
        }
        if (line == null) {
            return ShopServer.refuse("订单中没有该商品");
        }
        if (returnOf(request.store, order, line) != null) {
            return ShopServer.refuse("该商品已申请退货");
        }
        int num = request.getInt("number", 0);
        if (num < 1 || num > line.getIntValue("num")) {
            return ShopServer.refuse("退货数量有误");
        }
        JSONObject cause = request.store.find("returnCauses", "cause", request.get("cause"));
        if (cause == null) {
            return ShopServer.refuse("请选择退货原因");
        }
        String explain = request.get("explain", "");
        if (cause.getBooleanValue("mustImg") && request.files.isEmpty()
                || cause.getBooleanValue("mustTxt") && explain.length() < 2) {
            return ShopServer.refuse("请填写必选项");
        }
        String id = request.store.nextId("returns", "returnId");
        String returnNo = "R" + order.getString("orderNo").substring(2) + id;
        JSONArray images = new JSONArray();
        for (int i = 0; i < request.files.size(); i++) {
            images.add("/img/return-" + returnNo + "-" + i + ".png");
        }
        JSONObject back = new JSONObject(true);
        back.put("returnId", id);
        back.put("returnNo", returnNo);
        back.put("userId", user.getString("userId"));
        back.put("orderNo", order.getString("orderNo"));
        back.put("goodsId", line.getString("goodsId"));
        back.put("specId", line.getString("specId"));
        back.put("num", num);
        back.put("amount", money(new BigDecimal(line.getString("price")).multiply(BigDecimal.valueOf(num))));
        back.put("cause", cause.getString("cause"));
        back.put("explain", explain);
        back.put("images", images);
        back.put("state", "1");
        back.put("createdAt", System.currentTimeMillis() / 1000);
        request.store.list("returns").add(back);
        JSONObject answer = ShopServer.ok();
        answer.put("returnNo", returnNo);
        return answer;
    }

    /** The user's return of the request's return_no, or null. */
    static JSONObject myReturn(Request request, JSONObject user) {
        JSONObject back = request.store.find("returns", "returnNo", request.get("return_no"));
        return back != null && user.getString("userId").equals(back.getString("userId")) ? back : null;
    }

    /**
     * A return: its goods and amount, where to send them back (the shop's return address) and by
     * when, and its steps.
     */
    static Object returnDetail(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject back = myReturn(request, user);
        if (back == null) {
            return ShopServer.refuse("退货单不存在");
        }
        Store store = request.store;
        JSONObject order = store.find("orders", "orderNo", back.getString("orderNo"));
        JSONObject goods = store.goods(back.getString("goodsId"));
        JSONObject line = null;
        for (Object item : order.getJSONArray("goods")) {
            if (((JSONObject) item).getString("specId").equals(back.getString("specId"))) {
                line = (JSONObject) item;
            }
        }
        JSONObject shop = store.object("returnAddress");
        String state = back.getString("state");
        JSONObject answer = ShopServer.ok();
        answer.put("orderNo", back.getString("orderNo"));
        answer.put("bConsignee", shop.getString("consignee"));
        answer.put("bMobile", shop.getString("mobile"));
        answer.put("bAddress", shop.getString("address"));
        answer.put("info", "请在" + RETURN_DAYS + "天内将商品寄回，并填写快递单号");
        long left = back.getLongValue("createdAt") + RETURN_DAYS * 86400L - System.currentTimeMillis() / 1000;
        answer.put("submitTime", "1".equals(state) ? String.valueOf(Math.max(0, left)) : "");
        answer.put("showDelivery", "1".equals(state) ? 1 : 0);
        answer.put("logisticsCompanyId", back.getString("logisticsCompanyId") == null ? "" : back.getString("logisticsCompanyId"));
        answer.put("deliveryInnerNo", back.getString("deliveryNo") == null ? "" : back.getString("deliveryNo"));
        JSONArray prices = new JSONArray();
        JSONObject price = new JSONObject(true);
        price.put("name", "退款金额");
        price.put("price", "¥" + back.getString("amount"));
        prices.add(price);
        answer.put("returnPrice", prices);
        JSONObject payType = store.find("paymentTypes", "payId", order.getString("paymentId"));
        answer.put("payName", payType == null ? "" : payType.getString("payName"));
        answer.put("bestTime", order.getJSONObject("address").getString("bestTime"));
        answer.put("isInvoice", order.getString("invoiceTitle").isEmpty() ? 0 : 1);
        answer.put("invoiceTitle", order.getString("invoiceTitle"));
        answer.put("remark", back.getString("explain"));
        JSONObject item = new JSONObject(true);
        item.put("goodsId", goods.getString("goodsId"));
        item.put("goodsName", goods.getString("name"));
        item.put("imgUrl", goods.getString("img"));
        item.put("isSale", goods.getBooleanValue("onSale") ? 1 : 0);
        item.put("price", line.getString("price"));
        item.put("num", String.valueOf(back.getIntValue("num")));
        item.put("color", line.getString("color"));
        item.put("skuSize", line.getString("size"));
        answer.put("goods", item);
        JSONArray steps = new JSONArray();
        String[] names = {"提交申请", "审核通过", "寄回商品", "商家收货", "退款完成"};
        // the steps reached: asked (state 1) is passed at once, sent back (2), refunded (3)
        int reached = "1".equals(state) ? 2 : "2".equals(state) ? 3 : 5;
        for (int i = 0; i < names.length; i++) {
            JSONObject step = new JSONObject(true);
            step.put("statusName", names[i]);
            step.put("activate", i < reached ? 1 : 0);
            steps.add(step);
        }
        answer.put("status", steps);
        return answer;
    }

    /**
     * The carriers of a return (return_no, the user's): while its goods wait to be sent back, those
     * it may be sent by (the data file's); once sent, the one it was sent by.
     */
    static Object logisticsCompanies(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject back = myReturn(request, user);
        if (back == null) {
            return ShopServer.refuse("退货单不存在");
        }
        JSONArray logistics = new JSONArray();
        for (Object item : request.store.list("logisticsCompanies")) {
            if ("1".equals(back.getString("state")) || ((JSONObject) item).getString("compayId").equals(back.getString("logisticsCompanyId"))) {
                logistics.add(item);
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("logistics", logistics);
        return answer;
    }

    /** The carrier and number that a return's goods were sent back with: the return waits for the shop. */
    static Object returnDelivery(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject back = myReturn(request, user);
        if (back == null) {
            return ShopServer.refuse("退货单不存在");
        }
        if (!"1".equals(back.getString("state"))) {
            return ShopServer.refuse("退货商品已寄回");
        }
        String company = request.get("logistics_company_id", "");
        if (request.store.find("logisticsCompanies", "compayId", company) == null) {
            return ShopServer.refuse("请选择快递公司");
        }
        String no = request.get("delivery_no", "").trim();
        if (no.length() < 6) {
            return ShopServer.refuse("请填写正确的快递单号");
        }
        back.put("logisticsCompanyId", company);
        back.put("deliveryNo", no);
        back.put("state", "2");
        JSONObject answer = ShopServer.ok();
        answer.put("message", "提交成功");
        return answer;
    }

    // ---- bask orders (the buyers' photos and words on their goods) ----

    /** A bask order as the lists show it, with the reader's like. */
    static JSONObject baskOut(Store store, JSONObject post, JSONObject reader) {
        JSONObject goods = store.goods(post.getString("goodsId"));
        JSONObject author = store.find("users", "userId", post.getString("userId"));
        if (author == null) {
            author = post.getJSONObject("author");
        }
        String[] spec = spec(goods, post.getString("specId"));
        JSONArray likes = post.getJSONArray("likes");
        JSONObject one = new JSONObject(true);
        one.put("boId", post.getString("boId"));
        one.put("goodsId", goods.getString("goodsId"));
        one.put("specId", post.getString("specId"));
        one.put("goodsName", goods.getString("name"));
        one.put("pic", goods.getString("img"));
        one.put("price", goods.getString("price"));
        one.put("crazyPrice", goods.getString("price"));
        one.put("flashPrice", goods.getString("price")); // the row's price (ItemRvBaskSingle)
        one.put("shopPrice", goods.getString("marketPrice"));
        one.put("color", spec == null ? "" : spec[0]);
        one.put("skusize", spec == null ? "" : spec[1]);
        one.put("attr", spec == null ? "" : spec[0] + " " + spec[1]);
        one.put("userName", author.getString("nickName"));
        one.put("headIcon", author.getString("headIcon"));
        one.put("comment", post.getString("comment"));
        one.put("baskTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(post.getLongValue("createdAt") * 1000)));
        one.put("photo", post.getJSONArray("images"));
        one.put("thumbs", post.getJSONArray("images"));
        one.put("like", likes.size());
        one.put("praise", reader != null && likes.contains(reader.getString("userId")) ? 1 : 0);
        JSONArray impressions = new JSONArray();
        for (Object id : post.getJSONArray("impressIds")) {
            impressions.add(impressionOut(store.find("impressions", "impressId", (String) id)));
        }
        one.put("impressList", impressions);
        return one;
    }

    static JSONObject impressionOut(JSONObject impression) {
        JSONObject one = new JSONObject(true);
        one.put("impressId", impression.getString("impressId"));
        one.put("impressName", impression.getString("name"));
        one.put("flag", "1");
        return one;
    }

    /**
     * The bask orders of a list (m=bask_order): a goods' (lists, type 1, by impression), the hot
     * ones (lists, type 2: of any goods, the most liked first), a user's own (userList) or those
     * the signed-in user liked (userLikeList); pages of 10 from nowpage 0.
     */
    static Object baskLists(Request request) {
        Store store = request.store;
        JSONObject reader = request.user();
        String action = request.action;
        if (action.equals("userLikeList") && reader == null) {
            return ShopServer.notSignedIn();
        }
        String goodsId = request.get("goods_id", "");
        String impressId = request.get("impressId", "");
        boolean hot = action.equals("lists") && "2".equals(request.get("type"));
        List<JSONObject> posts = new ArrayList<>();
        for (Object item : store.list("baskOrders")) {
            JSONObject post = (JSONObject) item;
            boolean mine = action.equals("userList") && post.getString("userId").equals(request.get("user_id"))
                    || action.equals("userLikeList") && post.getJSONArray("likes").contains(reader.getString("userId"))
                    || action.equals("lists") && (hot || post.getString("goodsId").equals(goodsId))
                    && (impressId.isEmpty() || post.getJSONArray("impressIds").contains(impressId));
            if (mine) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> hot ? b.getJSONArray("likes").size() - a.getJSONArray("likes").size()
                : Long.compare(b.getLongValue("createdAt"), a.getLongValue("createdAt")));
        JSONArray list = new JSONArray();
        for (JSONObject post : posts) {
            list.add(baskOut(store, post, reader));
        }
        int page = request.getInt("nowpage", 0);
        JSONObject answer = ShopServer.ok();
        answer.put("totals", list.size());
        answer.put("baskList", Request.page(list, page + 1, 10));
        answer.put("nextPage", (page + 1) * 10 < list.size() ? String.valueOf(page + 1) : "0");
        JSONArray impressions = new JSONArray();
        for (Object item : store.list("impressions")) {
            impressions.add(impressionOut((JSONObject) item));
        }
        answer.put("impressList", impressions);
        answer.put("catTypeList", new JSONArray());
        return answer;
    }

    /** The impressions that a bask order of the goods (goods_id) may choose: those of its category (catIds) or of any. */
    static Object impressions(Request request) {
        JSONObject goods = request.store.goods(request.get("goods_id"));
        if (goods == null) {
            return ShopServer.refuse("商品不存在或已下架");
        }
        JSONArray impressions = new JSONArray();
        for (Object item : request.store.list("impressions")) {
            JSONArray catIds = ((JSONObject) item).getJSONArray("catIds");
            if (catIds == null || catIds.contains(goods.getString("catId"))) {
                impressions.add(impressionOut((JSONObject) item));
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("impressList", impressions);
        return answer;
    }

    /**
     * The user's goods that may be basked (Order/baskOrder, baskOrder2): those of the done orders
     * not basked yet; goods_id, when given, comes first (the goods that the page shows chosen).
     */
    static Object baskable(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        Store store = request.store;
        String goodsId = request.get("goods_id", "0");
        JSONArray list = new JSONArray();
        for (JSONObject order : orders(request, user)) {
            for (Object item : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) item;
                if ("10".equals(order.getString("state")) && !basked(store, order, line)) {
                    JSONObject goods = store.goods(line.getString("goodsId"));
                    JSONObject one = new JSONObject(true);
                    one.put("goodsId", goods.getString("goodsId"));
                    one.put("specId", line.getString("specId"));
                    one.put("goodsName", goods.getString("name"));
                    one.put("pic", goods.getString("img"));
                    one.put("price", line.getString("price"));
                    one.put("shopPrice", goods.getString("marketPrice"));
                    one.put("color", line.getString("color"));
                    one.put("skusize", line.getString("size"));
                    one.put("orderTime", order.getString("createdAt"));
                    one.put("orderNo", order.getString("orderNo"));
                    list.add(goodsId.equals(line.getString("goodsId")) ? 0 : list.size(), one);
                }
            }
        }
        int index = request.getInt("index", 0);
        JSONObject answer = ShopServer.ok();
        answer.put("totals", list.size());
        answer.put("availableCount", list.size());
        answer.put("baskList", Request.page(list, index / 10 + 1, 10));
        return answer;
    }

    /**
     * A new bask order (m=bask_order&a=add, posted with its words and photos by the sign-in's
     * user_id; the old post carries no token) of a goods of the user's done order: order_no's, or
     * without it (a goods picked on 选择晒单商品) the done order holding the goods not basked yet.
     * The chosen goods is its spec_id: the post's goods_id is the one the page was opened for.
     */
    static Object addBask(Request request) {
        JSONObject user = request.store.find("users", "userId", request.get("user_id"));
        if (user == null || user.getString("token") == null || user.getString("token").isEmpty()) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = null;
        JSONObject line = null;
        String orderNo = request.get("order_no");
        String spec = request.get("spec_id");
        for (Object one : request.store.list("orders")) {
            JSONObject each = (JSONObject) one;
            if (user.getString("userId").equals(each.getString("userId")) && (orderNo == null || orderNo.equals(each.getString("orderNo")))) {
                for (Object item : each.getJSONArray("goods")) {
                    JSONObject goods = (JSONObject) item;
                    if ((spec == null ? goods.getString("goodsId").equals(request.get("goods_id")) : spec.equals(goods.getString("specId")))
                            && (line == null || "10".equals(each.getString("state")) && !basked(request.store, each, goods))) {
                        order = each;
                        line = goods;
                    }
                }
            }
        }
        if (line == null || !"10".equals(order.getString("state"))) {
            return ShopServer.refuse("只能晒已完成订单的商品");
        }
        if (basked(request.store, order, line)) {
            return ShopServer.refuse("该商品已晒单");
        }
        String comment = request.get("comment", "").trim();
        if (comment.length() < 5) {
            return ShopServer.refuse("晒单内容至少5个字");
        }
        String id = request.store.nextId("baskOrders", "boId");
        JSONArray images = new JSONArray();
        for (int i = 1; request.get("image" + i) != null; i++) {
            images.add("/img/bask-" + id + "-" + i + ".png");
        }
        JSONArray impressIds = new JSONArray();
        for (String impressId : request.get("impressId", "").split(",")) {
            if (request.store.find("impressions", "impressId", impressId) != null) {
                impressIds.add(impressId);
            }
        }
        JSONObject post = new JSONObject(true);
        post.put("boId", id);
        post.put("userId", user.getString("userId"));
        post.put("goodsId", line.getString("goodsId"));
        post.put("specId", line.getString("specId"));
        post.put("orderNo", order.getString("orderNo"));
        post.put("comment", comment);
        post.put("images", images);
        post.put("impressIds", impressIds);
        post.put("likes", new JSONArray());
        post.put("createdAt", System.currentTimeMillis() / 1000);
        request.store.list("baskOrders").add(post);
        JSONObject answer = ShopServer.ok();
        JSONObject data = new JSONObject(true);
        data.put("boId", id);
        answer.put("data", data);
        return answer;
    }

    /** The signed-in user likes a bask order, or likes it no more. */
    static Object like(Request request, boolean like) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject post = request.store.find("baskOrders", "boId", request.get("bo_id"));
        if (post == null) {
            return ShopServer.refuse("晒单不存在");
        }
        JSONArray likes = post.getJSONArray("likes");
        likes.remove(user.getString("userId"));
        if (like) {
            likes.add(user.getString("userId"));
        }
        return ShopServer.ok();
    }

    /** Deletes a bask order of the user's own. */
    static Object deleteBask(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject post = request.store.find("baskOrders", "boId", request.get("bo_id"));
        if (post == null || !user.getString("userId").equals(post.getString("userId"))) {
            return ShopServer.refuse("晒单不存在");
        }
        request.store.list("baskOrders").remove(post);
        JSONObject answer = ShopServer.ok();
        answer.put("message", "晒单已删除");
        return answer;
    }

    /** The addresses that an order may go to (the user's, Account's records), the default one marked. */
    static Object addresses(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray data = new JSONArray();
        for (Object item : Account.mine(request, "addresses")) {
            JSONObject one = Account.addressOut((JSONObject) item);
            one.put("defaultAddress", String.valueOf(one.get("default")));
            data.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("totals", String.valueOf(data.size()));
        answer.put("data", Request.page(data, request.getInt("nowpage", 1), 20));
        return answer;
    }

    /** The pay types that the order page offers (the data file's). */
    static Object paymentTypes(Request request) {
        JSONObject answer = ShopServer.ok();
        answer.put("data", request.store.list("paymentTypes"));
        return answer;
    }

    /** Goods picked for an empty bag: those on sale, the best sellers first. */
    static Object pickGoods(Request request) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object item : request.store.list("goods")) {
            if (((JSONObject) item).getBooleanValue("onSale")) {
                goods.add((JSONObject) item);
            }
        }
        goods.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
        JSONArray picked = new JSONArray();
        for (JSONObject one : goods.subList(0, Math.min(6, goods.size()))) {
            JSONObject item = new JSONObject(true);
            item.put("goodsId", one.getString("goodsId"));
            item.put("goodsName", one.getString("name"));
            item.put("crazyPrice", one.getString("price"));
            item.put("shopPrice", one.getString("marketPrice"));
            item.put("imgUrl", one.getString("img"));
            item.put("stocknum", one.getIntValue("stock"));
            item.put("saleNum", "已售" + one.getIntValue("sales") + "件");
            picked.add(item);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("pickGoodsList", picked);
        return answer;
    }
}
