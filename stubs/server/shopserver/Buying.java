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
        server.on("Order", "getOrderList", Buying::orderList);
        server.on("Order", "getUserOrderDetail", Buying::orderDetail);
        server.on("Order", "cancelOrder", Buying::cancelOrder);
        server.on("Order", "delOrder", Buying::deleteOrder);
        server.on("Order", "confirmReceipt", Buying::confirmReceipt);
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
            line.put("price", goods.getString("price"));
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
        one.put("crazyPrice", goods.getString("price"));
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
            amount = amount.add(new BigDecimal(goods.getString("price")).multiply(BigDecimal.valueOf(line.getIntValue("num"))));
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

    /** An order's name: its first goods' name, with the number of its goods when there are more. */
    static String orderName(Store store, JSONObject order) {
        JSONArray goods = order.getJSONArray("goods");
        String name = store.goods(goods.getJSONObject(0).getString("goodsId")).getString("name");
        return goods.size() > 1 ? name + "等" + goods.size() + "件商品" : name;
    }

    /**
     * The pay parameters of an unpaid order (Order/alipay, Order/wxpay): Alipay's order string or
     * WeChat's pay request, under a new pay number. Billing isn't rebuilt: nothing answers them,
     * and the order stays unpaid.
     */
    static Object payParams(Request request, String payType) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = myOrder(request, user);
        if (order == null) {
            return ShopServer.refuse("订单不存在");
        }
        if (!"0".equals(order.getString("state")) || order.getLongValue("payBy") <= System.currentTimeMillis() / 1000) {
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
            answer.put("orderInfo", "out_trade_no=" + payNo + "&subject=" + orderName(request.store, order)
                    + "&total_amount=" + order.getString("amount") + "&sign_type=RSA2&sign=" + Integer.toHexString(payNo.hashCode()));
        } else {
            answer.put("appId", "YOUR_WX_APP_ID");
            answer.put("partnerId", "1900000109");
            answer.put("prepayId", "wx" + payNo);
            answer.put("nonceStr", Integer.toHexString(order.getString("orderNo").hashCode()));
            answer.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("packageValue", "Sign=WXPay");
            answer.put("sign", Integer.toHexString(payNo.hashCode()));
        }
        return answer;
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
        one.put("returnStatus", back == null ? "0" : "2".equals(back.getString("state")) ? "2" : "1");
        one.put("returnNo", back == null ? "" : back.getString("returnNo"));
        one.put("apply", "1");
        one.put("boostAmount", "0");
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

    /** The user's orders of a tab (type: 1 all, paged by nowpage; 2 unpaid; 3 to send; 4 sent; 5 with a return). */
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
            if (type == 1 || type == 2 && "0".equals(state) || type == 3 && "1".equals(state)
                    || type == 4 && "5".equals(state) || type == 5 && returned) {
                all.add(orderOut(request.store, order));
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
        data.put("isShowBoostInfo", false);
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
            JSONArray steps = new JSONArray();
            for (Object item : delivery.getJSONArray("traces")) {
                JSONObject step = new JSONObject(true);
                step.put("times", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((JSONObject) item).getLongValue("time") * 1000)));
                step.put("text", ((JSONObject) item).getString("text"));
                steps.add(step);
            }
            data.put("step", steps);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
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
