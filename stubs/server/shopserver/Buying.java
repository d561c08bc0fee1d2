/*
 * The shop's server, a small working replacement (README, "The shop's server"): the shopping bag, orders and their payment (which stays unpaid), logistics, returns and bask-order posts.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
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
