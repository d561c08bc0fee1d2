/*
 * The shop's server, a small working replacement (README, "The shop's server"): the retail shops, their products, orders, earnings, bank cards and withdrawals, withdraw deposits and bargains.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class Retail {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private Retail() {
    }

    static void register(ShopServer server) {
        server.on("Retail", "isShowInviteCode", Retail::isShowInviteCode);
        server.on("Retail", "createRetailShop", Retail::createShop);
        server.on("Retail", "getRetailShopInfo", Retail::shopInfo);
        server.on("Retail", "updateShopName", Retail::updateName);
        server.on("Retail", "updateShopDesp", Retail::updateDescription);
        server.on("Retail", "getBubbles", Retail::bubbles);
        server.on("Retail", "getRetailShopProducts", Retail::shopProducts);
        server.on("Retail", "getRetailProductTypes", Retail::productTypes);
        server.on("Retail", "getSelectProducts", Retail::selectable);
        server.on("Retail", "selectProducts", Retail::select);
        server.on("Retail", "oneKeyInsertProduct", Retail::oneKeyInsert);
        server.on("Retail", "productPlusPrice", Retail::plusPrice);
        server.on("Retail", "productsPlusPrice", Retail::plusPrice);
        server.on("Retail", "removeProducts", Retail::remove);
        server.on("Retail", "getRetailInvalidProducts", Retail::invalidProducts);
        server.on("Retail", "getWxVerCode", Retail::wxCode);
        server.on("Retail", "getRetailUserInfo", Retail::userInfo);
        server.on("Retail", "getRetailOrderLists", Retail::orders);
        server.on("Retail", "getRetailOrderDetail", Retail::orderDetail);
        server.on("Retail", "getVerCode", Retail::verCode);
        server.on("Retail", "bindCard", Retail::bindCard);
        server.on("Retail", "getRetailCardInfo", Retail::cardInfo);
        server.on("Retail", "appleyMoney", Retail::withdraw);
        server.on("Order", "getWithdrawDepositDetail", Retail::withdrawDeposit);
        server.on("Goods", "bargainList", Retail::bargains);
        server.on("Brand", "likeBrandlist", Retail::juZanBrands);
        server.on("Brand", "myLikeBrand", Retail::myJuZanBrands);
        server.on("Brand", "flashBrand", Retail::juZan);
    }

    // ---- the shop ----

    /** Whether the user (user_id) must give an invite code to open a shop: while codes are asked, one whom no referrer invited. */
    static Object isShowInviteCode(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", asksCode(request.store, user) ? "1" : "0");
        return answer;
    }

    private static boolean asksCode(Store store, JSONObject user) {
        String referrer = user.getString("referrer");
        return store.object("retail").getBooleanValue("inviteCode") && (referrer == null || referrer.isEmpty());
    }

    /**
     * Opens the user's shop: for an SVIP member (memberType 3) alone, one a user, with a shop's invite code (code) if the user is
     * asked for one; a user who has one gets its id back.
     */
    static Object createShop(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        if (user.getIntValue("memberType") != 3) {
            return ShopServer.refuse("开通超级会员即可开店");
        }
        if (asksCode(request.store, user) && request.store.find("retailShops", "inviteCode", request.get("code")) == null) {
            return ShopServer.refuse("邀请码错误");
        }
        JSONObject shop = request.store.find("retailShops", "userId", user.getString("userId"));
        if (shop == null) {
            shop = new JSONObject(true);
            shop.put("shopId", request.store.nextId("retailShops", "shopId"));
            shop.put("userId", user.getString("userId"));
            shop.put("name", user.getString("nickName") + "的小店");
            shop.put("description", "");
            shop.put("avatar", user.getString("headIcon"));
            shop.put("valid", true);
            shop.put("balance", "0.00");
            shop.put("wxCode", "/img/wxcode-" + shop.getString("shopId") + ".png");
            request.store.list("retailShops").add(shop);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", shop.getString("shopId"));
        return answer;
    }

    /** The signed-in user's own shop, by the id the request names (shopId, shop_id or retailShopId). */
    private static JSONObject ownShop(Request request) {
        JSONObject user = request.user();
        String id = request.get("shopId", request.get("shop_id", request.get("retailShopId", request.headers.get("shopid"))));
        JSONObject shop = request.store.find("retailShops", "shopId", id);
        return user != null && shop != null && user.getString("userId").equals(shop.getString("userId")) ? shop : null;
    }

    private static JSONObject noShop(Request request) {
        return request.user() == null ? ShopServer.notSignedIn() : ShopServer.refuse("店铺不存在");
    }

    static Object shopInfo(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        JSONObject settings = request.store.object("retail");
        JSONObject data = new JSONObject(true);
        data.put("shopId", shop.getString("shopId"));
        data.put("shopName", shop.getString("name"));
        data.put("shopDescription", shop.getString("description"));
        data.put("avatar", shop.getString("avatar"));
        data.put("reward", money(earnings(request.store, shop.getString("shopId"), null)));
        data.put("isValid", shop.getBooleanValue("valid"));
        JSONObject wx = new JSONObject(true);
        wx.put("home", settings.getString("home"));
        wx.put("goodsDetail", settings.getString("goodsDetail"));
        data.put("wx", wx);
        JSONObject limit = new JSONObject(true);
        limit.put("shopName", settings.getIntValue("shopNameMax"));
        limit.put("shopDescription", settings.getIntValue("shopDescriptionMax"));
        limit.put("minPrice", settings.getString("minRise"));
        limit.put("maxPrice", settings.getString("maxRise"));
        data.put("limit", limit);
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    static Object updateName(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        String name = request.get("name_str", "").trim();
        int max = request.store.object("retail").getIntValue("shopNameMax");
        if (name.isEmpty()) {
            return ShopServer.refuse("店铺名称不能为空");
        }
        if (name.length() > max) {
            return ShopServer.refuse("店铺名称最多" + max + "个字");
        }
        shop.put("name", name);
        JSONObject data = new JSONObject(true);
        data.put("name", name);
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    static Object updateDescription(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        String description = request.get("desp", "").trim();
        int max = request.store.object("retail").getIntValue("shopDescriptionMax");
        if (description.length() > max) {
            return ShopServer.refuse("店铺简介最多" + max + "个字");
        }
        shop.put("description", description);
        return ShopServer.ok();
    }

    /** The notices over the shop: the latest retail orders of all shops, newest first. */
    static Object bubbles(Request request) {
        List<JSONObject> orders = sorted(request.store.list("retailOrders"));
        JSONArray items = new JSONArray();
        for (JSONObject order : orders) {
            JSONObject first = order.getJSONArray("goods").getJSONObject(0);
            JSONObject info = new JSONObject(true);
            info.put("nickname", order.getString("buyer"));
            info.put("action", "刚刚买了" + request.store.goods(first.getString("goodsId")).getString("name"));
            JSONObject item = new JSONObject(true);
            item.put("imgUrl", request.store.goods(first.getString("goodsId")).getString("img"));
            item.put("message", info.getString("nickname") + info.getString("action"));
            item.put("messageInfo", info);
            items.add(item);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", items);
        return answer;
    }

    // ---- products ----

    private static List<JSONObject> products(Store store, String shopId) {
        List<JSONObject> products = new ArrayList<>();
        for (Object item : store.list("retailProducts")) {
            if (shopId.equals(((JSONObject) item).getString("shopId"))) {
                products.add((JSONObject) item);
            }
        }
        return products;
    }

    private static JSONObject product(Store store, String shopId, String goodsId) {
        for (JSONObject product : products(store, shopId)) {
            if (product.getString("goodsId").equals(goodsId)) {
                return product;
            }
        }
        return null;
    }

    private static boolean sellable(JSONObject goods) {
        return goods.getBooleanValue("onSale") && goods.getIntValue("stock") > 0;
    }

    /** A product as the shop's lists show it: the member's price, the price added and the price sold at. */
    private static JSONObject productItem(Store store, JSONObject product) {
        JSONObject goods = store.goods(product.getString("goodsId"));
        BigDecimal price = new BigDecimal(goods.getString("price"));
        BigDecimal rise = new BigDecimal(product.getString("rise"));
        JSONObject item = new JSONObject(true);
        item.put("goodsId", goods.getString("goodsId"));
        item.put("goodsName", goods.getString("name"));
        item.put("imgUrl", goods.getString("img"));
        item.put("svipPrice", money(price));
        item.put("plusPrice", money(rise));
        item.put("shopPrice", money(price.add(rise)));
        item.put("sellPrice", money(price.add(rise)));
        item.put("price", money(price.add(rise)));
        return item;
    }

    static Object shopProducts(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        JSONArray items = new JSONArray();
        for (JSONObject product : products(request.store, shop.getString("shopId"))) {
            if (sellable(request.store.goods(product.getString("goodsId")))) {
                items.add(productItem(request.store, product));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("name", shop.getString("name"));
        data.put("list", Request.page(items, request.getInt("page", 1), request.getInt("pageSize", 20)));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    static Object invalidProducts(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        JSONArray items = new JSONArray();
        for (JSONObject product : products(request.store, shop.getString("shopId"))) {
            if (!sellable(request.store.goods(product.getString("goodsId")))) {
                items.add(productItem(request.store, product));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Request.page(items, request.getInt("page", 1), request.getInt("pageSize", 20)));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** The catalogue's top categories, from which products are chosen. */
    static Object productTypes(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray types = new JSONArray();
        for (Object item : request.store.list("categories")) {
            JSONObject type = new JSONObject(true);
            type.put("id", ((JSONObject) item).getString("catId"));
            type.put("name", ((JSONObject) item).getString("name"));
            types.add(type);
        }
        JSONObject data = new JSONObject(true);
        data.put("cateList", types);
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** The goods of a top category that can be sold, each marked whether the shop has it. */
    static Object selectable(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        List<String> children = new ArrayList<>();
        JSONObject category = request.store.find("categories", "catId", request.get("cateId"));
        if (category != null) {
            for (Object child : category.getJSONArray("childs")) {
                children.add(((JSONObject) child).getString("catId"));
            }
        }
        JSONArray items = new JSONArray();
        for (Object item : request.store.list("goods")) {
            JSONObject goods = (JSONObject) item;
            if (children.contains(goods.getString("catId")) && sellable(goods)) {
                JSONObject product = product(request.store, shop.getString("shopId"), goods.getString("goodsId"));
                JSONObject one = productItem(request.store, product != null ? product : newProduct(request.store, shop, goods));
                one.put("inShop", product != null);
                items.add(one);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Request.page(items, request.getInt("page", 1), request.getInt("pageSize", 30)));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    private static JSONObject newProduct(Store store, JSONObject shop, JSONObject goods) {
        JSONObject product = new JSONObject(true);
        product.put("shopId", shop.getString("shopId"));
        product.put("goodsId", goods.getString("goodsId"));
        product.put("rise", store.object("retail").getString("minRise") + ".00");
        return product;
    }

    /** Adds the goods of addGoodsIds to the shop and takes those of delGoodsIds off. */
    static Object select(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        List<String> add = ids(request.get("addGoodsIds", ""));
        for (String id : add) {
            if (request.store.goods(id) == null) {
                return ShopServer.refuse("商品不存在");
            }
        }
        for (String id : add) {
            if (product(request.store, shop.getString("shopId"), id) == null) {
                request.store.list("retailProducts").add(newProduct(request.store, shop, request.store.goods(id)));
            }
        }
        removeProducts(request.store, shop, ids(request.get("delGoodsIds", "")));
        return ShopServer.ok();
    }

    /** Adds the best sellers that the shop hasn't got yet; data "true" when any was added. */
    static Object oneKeyInsert(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        List<JSONObject> goods = new ArrayList<>();
        for (Object item : request.store.list("goods")) {
            if (sellable((JSONObject) item)) {
                goods.add((JSONObject) item);
            }
        }
        goods.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
        int added = 0;
        for (JSONObject one : goods.subList(0, Math.min(goods.size(), request.store.object("retail").getIntValue("oneKeyCount")))) {
            if (product(request.store, shop.getString("shopId"), one.getString("goodsId")) == null) {
                request.store.list("retailProducts").add(newProduct(request.store, shop, one));
                added++;
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", added > 0 ? "true" : "false");
        return answer;
    }

    /** Adds to the price of one product (goodsid) or of all the shop's products: type 1 in yuan, type 2 in percent of the member's price. */
    static Object plusPrice(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        BigDecimal rise;
        try {
            rise = new BigDecimal(request.get("rise", ""));
        } catch (NumberFormatException e) {
            return ShopServer.refuse("请输入加价金额");
        }
        JSONObject settings = request.store.object("retail");
        List<JSONObject> products = products(request.store, shop.getString("shopId"));
        String goodsId = request.headers.get("goodsid");
        if ("productPlusPrice".equals(request.action)) {
            JSONObject product = product(request.store, shop.getString("shopId"), goodsId);
            if (product == null) {
                return ShopServer.refuse("商品不在店铺中");
            }
            products = Arrays.asList(product);
        }
        for (JSONObject product : products) {
            BigDecimal yuan = rise;
            if ("2".equals(request.get("type"))) {
                BigDecimal price = new BigDecimal(request.store.goods(product.getString("goodsId")).getString("price"));
                yuan = price.multiply(rise).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            }
            if (yuan.compareTo(new BigDecimal(settings.getString("maxRise"))) > 0) {
                return ShopServer.refuse("加价不能超过" + settings.getString("maxRise") + "元");
            }
            product.put("rise", money(yuan));
        }
        return ShopServer.ok();
    }

    static Object remove(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        List<String> ids = ids(request.get("goodsIds", ""));
        if (ids.isEmpty()) {
            return ShopServer.refuse("请选择要移除的商品");
        }
        removeProducts(request.store, shop, ids);
        return ShopServer.ok();
    }

    private static void removeProducts(Store store, JSONObject shop, List<String> ids) {
        store.list("retailProducts").removeIf(item -> shop.getString("shopId").equals(((JSONObject) item).getString("shopId"))
                && ids.contains(((JSONObject) item).getString("goodsId")));
    }

    /** The WeChat mini-program code of the shop (or of one of its goods), a picture in base64. */
    static Object wxCode(Request request) throws IOException {
        JSONObject shop = request.store.find("retailShops", "shopId", request.get("shopId"));
        if (shop == null) {
            return ShopServer.refuse("店铺不存在");
        }
        String goodsId = request.get("goodsId");
        if (goodsId != null && request.store.goods(goodsId) == null) {
            return ShopServer.refuse("商品不存在");
        }
        String picture = goodsId == null ? shop.getString("wxCode") : "/img/wxcode-" + shop.getString("shopId") + "-" + goodsId + ".png";
        JSONObject data = new JSONObject(true);
        // The picture is one solid colour, chosen from the path's hash, so it only tells shops and
        // goods apart; unlike a WeChat mini-program code, it holds nothing that can be scanned.
        data.put("imageData", Base64.getEncoder().encodeToString(Pictures.png(picture)));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    // ---- orders and earnings ----

    private static List<JSONObject> sorted(JSONArray orders) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : orders) {
            list.add((JSONObject) item);
        }
        list.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return list;
    }

    private static List<JSONObject> shopOrders(Store store, String shopId) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : sorted(store.list("retailOrders"))) {
            if (shopId.equals(order.getString("shopId"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The shop's earning on an order: the price added, and the commission on the member's price. */
    private static BigDecimal earning(Store store, JSONObject order) {
        BigDecimal rate = new BigDecimal(store.object("retail").getString("commissionRate"));
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) item;
            BigDecimal member = new BigDecimal(store.goods(line.getString("goodsId")).getString("price"));
            BigDecimal paid = new BigDecimal(line.getString("price"));
            sum = sum.add(paid.subtract(member).add(member.multiply(rate)).multiply(new BigDecimal(line.getIntValue("num"))));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal sales(JSONObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) item;
            sum = sum.add(new BigDecimal(line.getString("price")).multiply(new BigDecimal(line.getIntValue("num"))));
        }
        return sum;
    }

    /** Earnings of the orders not cancelled, of the day or month that the time prefix names (all when null). */
    private static BigDecimal earnings(Store store, String shopId, String prefix) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject order : shopOrders(store, shopId)) {
            if (order.getIntValue("state") != 4 && (prefix == null || order.getString("time").startsWith(prefix))) {
                sum = sum.add(earning(store, order));
            }
        }
        return sum;
    }

    private static BigDecimal salesOf(Store store, String shopId, String prefix) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject order : shopOrders(store, shopId)) {
            if (order.getIntValue("state") != 4 && order.getString("time").startsWith(prefix)) {
                sum = sum.add(sales(order));
            }
        }
        return sum;
    }

    private static int count(Store store, String shopId, int state) {
        int n = 0;
        for (JSONObject order : shopOrders(store, shopId)) {
            n += order.getIntValue("state") == state ? 1 : 0;
        }
        return n;
    }

    /** The shop owner's page: balance, earnings and sales of today and this month, the orders by state, the bank card. */
    static Object userInfo(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject shop = request.store.find("retailShops", "userId", user.getString("userId"));
        if (shop == null) {
            return ShopServer.refuse("您还没有开通店铺");
        }
        Store store = request.store;
        String id = shop.getString("shopId");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JSONObject card = store.find("retailCards", "userId", user.getString("userId"));
        JSONObject data = new JSONObject(true);
        data.put("shopName", shop.getString("name"));
        data.put("shopNameDesp", shop.getString("name"));
        data.put("shopSn", "店铺编号：" + id);
        data.put("avatar", shop.getString("avatar"));
        data.put("balance", shop.getString("balance"));
        data.put("reward", money(earnings(store, id, null)));
        data.put("todaysalesPrice", money(salesOf(store, id, today)));
        data.put("todaydiffPrice", money(earnings(store, id, today)));
        data.put("monthsalesPrice", money(salesOf(store, id, today.substring(0, 7))));
        data.put("monthdiffPrice", money(earnings(store, id, today.substring(0, 7))));
        data.put("waitPay", String.valueOf(count(store, id, 1)));
        data.put("waitDeliver", String.valueOf(count(store, id, 2)));
        data.put("shipped", String.valueOf(count(store, id, 3)));
        data.put("cancel", String.valueOf(count(store, id, 4)));
        // a true *Desp hides the state's count on the page: no orders of the state, no count
        data.put("waitPayDesp", count(store, id, 1) == 0);
        data.put("waitDeliverDesp", count(store, id, 2) == 0);
        data.put("shippedDesp", count(store, id, 3) == 0);
        data.put("cancelDesp", count(store, id, 4) == 0);
        // returns of retail orders are not kept: none
        data.put("waitReturn", "0");
        data.put("successReturn", "0");
        data.put("applyReturn", "0");
        data.put("withdrawalId", card == null ? "0" : card.getString("withdrawalId"));
        data.put("minDeposit", new BigDecimal(store.object("retail").getString("minWithdraw")).intValue());
        data.put("depositRule", store.object("retail").getString("depositRule"));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    private static JSONArray orderGoods(Store store, JSONObject order) {
        JSONArray goods = new JSONArray();
        for (Object item : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) item;
            JSONObject record = store.goods(line.getString("goodsId"));
            JSONObject one = new JSONObject(true);
            one.put("goodsId", record.getString("goodsId"));
            one.put("goodsName", record.getString("name"));
            one.put("imgUrl", record.getString("img"));
            one.put("specId", line.getString("specId"));
            one.put("num", String.valueOf(line.getIntValue("num")));
            one.put("salesPrice", line.getString("price"));
            one.put("price", money(new BigDecimal(line.getString("price")).multiply(new BigDecimal(line.getIntValue("num")))));
            one.put("detailNo", order.getString("detailNo"));
            one.put("returnStatus", 0);
            one.put("returnNum", 0);
            goods.add(one);
        }
        return goods;
    }

    /** The shop's orders of a state (0 all), newest first. */
    static Object orders(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        int state = request.getInt("orderState", 0);
        JSONArray list = new JSONArray();
        for (JSONObject order : shopOrders(request.store, shop.getString("shopId"))) {
            if (state == 0 || order.getIntValue("state") == state) {
                JSONObject one = new JSONObject(true);
                one.put("orderId", order.getString("orderId"));
                one.put("detailNo", order.getString("detailNo"));
                one.put("orderSn", order.getString("orderSn"));
                one.put("orderState", order.getIntValue("state"));
                one.put("orderStateMessage", stateText(order.getIntValue("state")));
                one.put("orderTime", order.getString("time"));
                one.put("reward", money(earning(request.store, order)));
                one.put("goods", orderGoods(request.store, order));
                list.add(one);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("data", Request.page(list, request.getInt("page", 1), request.getInt("pageSize", 30)));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    private static String stateText(int state) {
        switch (state) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "已发货";
            case 4:
                return "已取消";
            default:
                return "";
        }
    }

    static Object orderDetail(Request request) {
        JSONObject shop = ownShop(request);
        if (shop == null) {
            return noShop(request);
        }
        JSONObject order = request.store.find("retailOrders", "orderId", request.get("orderId"));
        if (order == null || !shop.getString("shopId").equals(order.getString("shopId"))) {
            return ShopServer.refuse("订单不存在");
        }
        int count = 0;
        for (Object item : order.getJSONArray("goods")) {
            count += ((JSONObject) item).getIntValue("num");
        }
        JSONObject data = new JSONObject(true);
        data.put("orderState", order.getIntValue("state"));
        data.put("orderStateMessage", stateText(order.getIntValue("state")));
        data.put("price", money(sales(order)));
        data.put("countDes", "共" + count + "件商品，赏金¥" + money(earning(request.store, order)));
        data.put("showTime", "");
        JSONObject address = new JSONObject(true);
        address.put("acceptNameDes", "收货人：" + order.getString("buyer") + " " + order.getString("mobile"));
        address.put("acceptAddress", "收货地址：" + order.getString("address"));
        address.put("bestTime", order.getString("bestTime"));
        data.put("address", address);
        data.put("goods", orderGoods(request.store, order));
        data.put("orderNo", order.getString("orderNo"));
        data.put("orderSn", order.getString("orderSn"));
        data.put("detailNo", order.getString("detailNo"));
        data.put("orderTime", order.getString("time"));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    // ---- bank card and withdrawals ----

    /** The code that a real server would text to the phone: printed in the server's log, kept for bindCard. */
    static Object verCode(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        String mobile = request.get("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return ShopServer.refuse("请输入正确的手机号");
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        request.store.list("retailVerCodes").removeIf(item -> mobile.equals(((JSONObject) item).getString("mobile")));
        JSONObject record = new JSONObject(true);
        record.put("mobile", mobile);
        record.put("code", code);
        request.store.list("retailVerCodes").add(record);
        System.out.println("shop server: the code texted to " + mobile + " is " + code);
        return ShopServer.ok();
    }

    /** Binds the user's Alipay account (or changes it), once the code texted to the payee's phone matches. */
    static Object bindCard(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        String mobile = request.get("payeeMobile", "");
        JSONObject sent = request.store.find("retailVerCodes", "mobile", mobile);
        if (sent == null || !sent.getString("code").equals(request.get("code"))) {
            return ShopServer.refuse("验证码错误");
        }
        for (String field : new String[] {"payeeName", "payeeId", "payeeAccount"}) {
            if (request.get(field) == null) {
                return ShopServer.refuse("请填写完整的收款信息");
            }
        }
        JSONObject card = request.store.find("retailCards", "userId", user.getString("userId"));
        if (card == null) {
            card = new JSONObject(true);
            card.put("withdrawalId", request.store.nextId("retailCards", "withdrawalId"));
            card.put("userId", user.getString("userId"));
            request.store.list("retailCards").add(card);
        }
        card.put("payeeName", request.get("payeeName"));
        card.put("payeeMobile", mobile);
        card.put("payeeId", request.get("payeeId"));
        card.put("payeeAccount", request.get("payeeAccount"));
        request.store.list("retailVerCodes").remove(sent);
        JSONObject answer = ShopServer.ok();
        answer.put("data", card.getString("withdrawalId"));
        return answer;
    }

    private static JSONObject ownCard(Request request) {
        JSONObject user = request.user();
        JSONObject card = request.store.find("retailCards", "withdrawalId", request.get("withdrawalId"));
        return user != null && card != null && user.getString("userId").equals(card.getString("userId")) ? card : null;
    }

    static Object cardInfo(Request request) {
        JSONObject card = ownCard(request);
        if (card == null) {
            return request.user() == null ? ShopServer.notSignedIn() : ShopServer.refuse("请先绑定收款账户");
        }
        JSONObject shop = request.store.find("retailShops", "userId", card.getString("userId"));
        BigDecimal balance = new BigDecimal(shop == null ? "0" : shop.getString("balance"));
        String min = request.store.object("retail").getString("minWithdraw");
        JSONObject data = new JSONObject(true);
        data.put("payeeName", card.getString("payeeName"));
        data.put("payeeMobile", card.getString("payeeMobile"));
        data.put("payeeId", card.getString("payeeId"));
        data.put("payeeAccount", card.getString("payeeAccount"));
        data.put("amountMin", new BigDecimal(min).intValue());
        data.put("amountMinDesp", "最低提现" + new BigDecimal(min).intValue() + "元");
        // the app reads whole yuan here: it parses the balance as an int
        data.put("balance", String.valueOf(balance.setScale(0, RoundingMode.DOWN).intValue()));
        data.put("balanceDesp", "可提现余额¥" + money(balance));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** A withdrawal to the bound account: lowers the shop's balance. */
    static Object withdraw(Request request) {
        JSONObject card = ownCard(request);
        if (card == null) {
            return request.user() == null ? ShopServer.notSignedIn() : ShopServer.refuse("请先绑定收款账户");
        }
        JSONObject shop = request.store.find("retailShops", "userId", card.getString("userId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("amount", ""));
        } catch (NumberFormatException e) {
            return ShopServer.refuse("请输入提现金额");
        }
        BigDecimal balance = new BigDecimal(shop.getString("balance"));
        if (amount.compareTo(new BigDecimal(request.store.object("retail").getString("minWithdraw"))) < 0) {
            return ShopServer.refuse("提现金额不能低于" + request.store.object("retail").getString("minWithdraw") + "元");
        }
        if (amount.compareTo(balance) > 0) {
            return ShopServer.refuse("余额不足");
        }
        shop.put("balance", money(balance.subtract(amount)));
        JSONObject record = new JSONObject(true);
        record.put("id", request.store.nextId("retailWithdrawals", "id"));
        record.put("userId", card.getString("userId"));
        record.put("shopId", shop.getString("shopId"));
        record.put("withdrawalId", card.getString("withdrawalId"));
        record.put("amount", money(amount));
        record.put("time", new SimpleDateFormat(TIME).format(new Date()));
        request.store.list("retailWithdrawals").add(record);
        return ShopServer.ok();
    }

    // ---- withdraw deposits and bargains ----

    static long left(String end) {
        try {
            return Math.max(0, new SimpleDateFormat(TIME).parse(end).getTime() - System.currentTimeMillis());
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The deposit of a user's order (its number), or null. */
    static JSONObject deposit(Store store, String orderNo, String userId) {
        JSONObject deposit = store.find("withdrawDeposits", "orderNo", orderNo);
        return deposit != null && deposit.getString("userId").equals(userId) ? deposit : null;
    }

    /** What a deposit's helpers took off. */
    static BigDecimal helped(JSONObject deposit) {
        BigDecimal reduced = BigDecimal.ZERO;
        for (Object helper : deposit.getJSONArray("helpers")) {
            reduced = reduced.add(new BigDecimal(((JSONObject) helper).getString("amount")));
        }
        return reduced;
    }

    /** A deposit's status: 0 friends still help, 1 withdrawn, 2 its time ran out. */
    static int status(JSONObject deposit) {
        return deposit.getIntValue("status") == 0 && left(deposit.getString("endTime")) == 0 ? 2 : deposit.getIntValue("status");
    }

    /** The deposit of an order that friends help to withdraw: the amount, what the helpers took off, the time left. */
    static Object withdrawDeposit(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject deposit = deposit(request.store, request.get("order_number"), user.getString("userId"));
        if (deposit == null) {
            return ShopServer.refuse("提现记录不存在");
        }
        BigDecimal amount = new BigDecimal(deposit.getString("amount"));
        BigDecimal reduced = helped(deposit);
        JSONArray helpers = new JSONArray();
        for (Object item : deposit.getJSONArray("helpers")) {
            JSONObject helper = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("avatar", helper.getString("avatar"));
            one.put("nickname", helper.getString("nickname"));
            one.put("nickMask", helper.getString("nickname"));
            one.put("identity", "好友");
            one.put("amount", helper.getString("amount"));
            one.put("action", "帮你提现了¥" + helper.getString("amount"));
            helpers.add(one);
        }
        long left = left(deposit.getString("endTime"));
        int status = status(deposit);
        JSONObject data = new JSONObject(true);
        data.put("avatar", user.getString("headIcon"));
        data.put("amount", money(amount));
        data.put("amountReduce", money(reduced));
        data.put("amountFreeze", money(amount.subtract(reduced)));
        data.put("amountDescription", "已提现¥" + money(reduced));
        data.put("withdrawDepositDes", status == 1 ? "提现成功" : status == 2 ? "提现已过期" : "好友助力中");
        data.put("description", "邀请好友助力，提现到账户余额");
        data.put("butText", status == 0 ? "邀请好友帮我提现" : "去逛逛");
        data.put("link", "/page/withdraw-deposit.html");
        data.put("shareTitle", "帮我提现¥" + money(amount.subtract(reduced)));
        data.put("shareLink", "/page/withdraw-deposit.html?order=" + deposit.getString("orderNo"));
        data.put("shareIcon", user.getString("headIcon"));
        data.put("downTime", status == 0 ? left / 1000 : 0); // seconds
        data.put("status", status);
        data.put("isTimeout", status == 2 ? 1 : 0);
        data.put("outFreeze", status != 0);
        data.put("reduceArr", helpers);
        JSONObject answer = ShopServer.ok();
        answer.putAll(data);
        return answer;
    }

    /**
     * The user's bargains: status "0" still bargaining, "1" bargained and waiting for the pay,
     * "2" ended; bargain_status 1 lists the first, 2 the others, none all of them.
     */
    static Object bargains(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        String filter = request.get("bargain_status", "");
        JSONArray goods = new JSONArray();
        for (Object item : request.store.list("bargains")) {
            JSONObject bargain = (JSONObject) item;
            if (!user.getString("userId").equals(bargain.getString("userId"))) {
                continue;
            }
            String status = bargain.getString("status");
            long left = left(bargain.getString("endTime"));
            long payLeft = bargain.containsKey("payEndTime") ? left(bargain.getString("payEndTime")) : 0;
            if ("0".equals(status) && left == 0 || "1".equals(status) && payLeft == 0) {
                status = "2";
            }
            if ("1".equals(filter) && !"0".equals(status) || "2".equals(filter) && "0".equals(status)) {
                continue;
            }
            JSONObject record = request.store.goods(bargain.getString("goodsId"));
            BigDecimal price = new BigDecimal(record.getString("price"));
            JSONArray helpers = bargain.getJSONArray("helpers");
            for (Object helper : helpers) {
                price = price.subtract(new BigDecimal(((JSONObject) helper).getString("cut")));
            }
            price = price.max(new BigDecimal(bargain.getString("floorPrice")));
            JSONObject one = new JSONObject(true);
            one.put("goodsId", record.getString("goodsId"));
            one.put("goodsName", record.getString("name"));
            one.put("imgUrl", record.getString("img"));
            one.put("price", money(price));
            one.put("bargainInfo", "已有" + helpers.size() + "人帮砍，共需" + bargain.getIntValue("need") + "人");
            one.put("status", status);
            one.put("bargainTime", "0".equals(status) ? left / 1000 : 0);
            one.put("bargainPayTime", "1".equals(status) ? payLeft / 1000 : 0);
            one.put("bargainUrl", "/page/bargain.html?id=" + bargain.getString("bargainId"));
            goods.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("goods", goods);
        return answer;
    }

    // ---- 聚赞: brands that the users' likes bring into the shop ----

    private static boolean liked(Store store, JSONObject user, String brandId) {
        for (Object item : store.list("likedBrands")) {
            if (user != null && user.getString("userId").equals(((JSONObject) item).getString("userId"))
                    && brandId.equals(((JSONObject) item).getString("brandId"))) {
                return true;
            }
        }
        return false;
    }

    /** A brand as the 聚赞 grid shows it (BrandData): its likes against the likes it needs. */
    private static JSONObject juZanBrand(Store store, JSONObject user, JSONObject brand) {
        JSONObject one = new JSONObject(true);
        one.put("brandId", brand.getString("brandId"));
        one.put("brandName", brand.getString("name"));
        one.put("brandIcon", brand.getString("logo"));
        one.put("likeNum", Catalog.likes(store, brand.getString("brandId")));
        one.put("max", store.object("juZan").getIntValue("likeGoal"));
        one.put("like", liked(store, user, brand.getString("brandId")));
        one.put("isDown", false);
        return one;
    }

    /** The brands by page (nowpage): sort_type 0 the data's order, 1 the newest first, 2 the most liked first. */
    static Object juZanBrands(Request request) {
        Store store = request.store;
        List<JSONObject> brands = new ArrayList<>();
        for (Object item : store.list("brands")) {
            brands.add((JSONObject) item);
        }
        int sort = request.getInt("sort_type", 0);
        if (sort == 1) {
            brands.sort((a, b) -> b.getIntValue("brandId") - a.getIntValue("brandId"));
        } else if (sort == 2) {
            brands.sort((a, b) -> Catalog.likes(store, b.getString("brandId")) - Catalog.likes(store, a.getString("brandId")));
        }
        int page = Math.max(request.getInt("nowpage", 1), 1);
        JSONArray items = new JSONArray();
        for (Object brand : Request.page(brands, page, 10)) {
            items.add(juZanBrand(store, request.user(), (JSONObject) brand));
        }
        JSONObject answer = ShopServer.ok();
        answer.put("brands", items);
        answer.put("nextPage", page * 10 < brands.size() ? String.valueOf(page + 1) : "");
        answer.put("title", store.object("juZan").getString("banner"));
        return answer;
    }

    /** The brands that the signed-in user liked, the latest first. */
    static Object myJuZanBrands(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray items = new JSONArray();
        for (Object item : request.store.list("likedBrands")) {
            if (user.getString("userId").equals(((JSONObject) item).getString("userId"))) {
                items.add(0, juZanBrand(request.store, user, request.store.find("brands", "brandId", ((JSONObject) item).getString("brandId"))));
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("brands", items);
        return answer;
    }

    /** A like for a brand (a=add), once a user. */
    static Object juZan(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        if (!"add".equals(request.get("a"))) {
            return ShopServer.refuse("已点过赞了");
        }
        String brandId = request.get("brand_id");
        if (request.store.find("brands", "brandId", brandId) == null) {
            return ShopServer.refuse("品牌不存在");
        }
        if (liked(request.store, user, brandId)) {
            return ShopServer.refuse("已点过赞了");
        }
        JSONObject like = new JSONObject(true);
        like.put("userId", user.getString("userId"));
        like.put("brandId", brandId);
        request.store.list("likedBrands").add(like);
        JSONObject answer = ShopServer.ok();
        answer.put("message", "点赞成功");
        return answer;
    }

    // ---- helpers ----

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
