/*
 * The shop's server, a small working replacement (README, "The shop's server"): the catalogue
 * (home, special sales, goods) and the start data, answered from the store.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Catalog {
    private Catalog() {
    }

    static void register(ShopServer server) {
        server.on("other", "start", Catalog::start);
        server.on("other", "getStartData", Catalog::start);
        server.on("Goods", "home", Catalog::home);
    }

    /** The start data: the shop's settings of the data file. */
    static Object start(Request request) {
        JSONObject answer = ShopServer.ok();
        answer.putAll(request.store.object("start"));
        return answer;
    }

    /** The home page: banners, templates, the category tabs, the brands and the special sales with their goods. */
    static Object home(Request request) {
        Store store = request.store;
        JSONObject answer = ShopServer.ok();
        answer.put("banners", store.list("banners"));
        JSONArray types = new JSONArray();
        for (Object item : store.list("categories")) {
            JSONObject cat = (JSONObject) item;
            JSONObject type = new JSONObject(true);
            type.put("catId", cat.getString("catId"));
            type.put("catName", cat.getString("name"));
            type.put("type", 7);
            type.put("icon", cat.getString("icon"));
            types.add(type);
        }
        answer.put("types", types);
        JSONArray templates = new JSONArray();
        for (Object item : store.list("templates")) {
            JSONObject template = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("title", template.getString("title"));
            one.put("tType", template.getIntValue("tType"));
            one.put("item", template.getJSONArray("items"));
            templates.add(one);
        }
        answer.put("templates", templates);
        JSONArray brands = new JSONArray();
        for (Object item : store.list("brands")) {
            JSONObject brand = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("brandId", brand.getString("brandId"));
            one.put("brandName", brand.getString("name"));
            one.put("imgUrl", brand.getString("logo"));
            brands.add(one);
        }
        answer.put("brands", brands);
        JSONArray specials = new JSONArray();
        for (Object item : store.list("specials")) {
            specials.add(special(store, (JSONObject) item));
        }
        int page = request.getInt("nowpage", request.getInt("page", 1));
        answer.put("data", Request.page(specials, page, 10));
        answer.put("totals", specials.size());
        answer.put("sex", store.object("start").getString("sex"));
        return answer;
    }

    /** A special sale as the lists show it: its picture, title and the first of its goods. */
    static JSONObject special(Store store, JSONObject special) {
        JSONObject one = new JSONObject(true);
        one.put("type", 2);
        one.put("viewType", "1"); // a picture with the goods bar under it
        one.put("linkId", special.getString("spId"));
        one.put("spId", special.getString("spId"));
        one.put("spTitle", special.getString("title"));
        one.put("title", special.getString("title"));
        one.put("imgUrl", special.getString("img"));
        one.put("topImg", special.getString("topImg"));
        one.put("saleTime", special.getString("saleTime"));
        one.put("salePoint", special.getString("salePoint"));
        one.put("wh", store.object("start").getString("specialWH"));
        JSONArray goods = new JSONArray();
        for (Object id : special.getJSONArray("goods")) {
            JSONObject record = store.goods((String) id);
            JSONObject item = new JSONObject(true);
            item.put("goodsId", record.getString("goodsId"));
            item.put("img640url", record.getString("img"));
            item.put("price", record.getString("price"));
            item.put("type", 1);
            goods.add(item);
        }
        one.put("goods", goods);
        return one;
    }
}
