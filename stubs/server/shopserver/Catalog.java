/*
 * The shop's server, a small working replacement (README, "The shop's server"): the catalogue
 * (home, special sales, goods) and the start data, answered from the store.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class Catalog {
    private Catalog() {
    }

    static void register(ShopServer server) {
        server.on("other", "start", Catalog::start);
        server.on("other", "getStartData", Catalog::start);
        server.on("Goods", "home", Catalog::home);
        server.on("Goods", "getHomeSearchKey", Catalog::homeSearchKey);
        server.on("Message", "getNotice", Catalog::notice);
        server.on("Spread", "active", Catalog::spreadActive);
        server.on("other", "getFloatWindowInfo", Catalog::floatWindow);
        server.on("Mall", "getMallHome", Catalog::mallHome);
        server.on("Mall", "mallClick", Catalog::mallClick);
        server.on("Mall", "mallBannerClick", Catalog::mallBannerClick);
        server.on("Mall", "mallCatType", Catalog::mallCatType);
        server.on("Mall", "mallClassify", Catalog::mallClassify);
        server.on("Mall", "mallTypeSelection", Catalog::typeSelection);
        server.on("Mall", "cateNavTypeSelection", Catalog::typeSelection);
        server.on("Home", "goodsList", Catalog::categoryGoods);
        server.on("Mall", "cateGoodsList", Catalog::categoryGoods);
        server.on("Mall", "saleTopCatType", Catalog::saleTopCatType);
        server.on("Mall", "goodsSaleTop", Catalog::goodsSaleTop);
        server.on("Mall", "hotKeyword", Catalog::hotKeyword);
        server.on("Mall", "guessKeyword", Catalog::guessKeyword);
        server.on("ResembleGoods", "goodsList", Catalog::guessLike);
        server.on("Goods", "getGoodsList", Catalog::search);
        server.on("Goods", "goodsList", Catalog::specialGoods);
        server.on("Goods", "specialBaseInfo", Catalog::shopInfo);
        server.on("Goods", "specialList", Catalog::shopSpecials);
        server.on("Home", "classifyList", Catalog::specialClassify);
        server.on("Goods", "specialListByCate", Catalog::categorySpecials);
        server.on("Mall", "typeSelection", Catalog::specialTypeSelection);
        server.on("Safe", "goodsInfo", Catalog::goodsInfo);
        server.on("goods", "secondDetail", Catalog::secondDetail);
        server.on("Users", "lookImage", Catalog::lookImage);
        server.on("Goods", "collocationPrice", Catalog::collocationPrice);
        server.on("Trend", "trendHome", Catalog::trendHome);
        server.on("Trend", "trendBrandItems", Catalog::trendBrandItems);
        server.on("Trend", "trendBrand", Catalog::likedBrands);
        server.on("Trend", "getTrendGoodsList", Catalog::brandGoods);
        server.on("Trend", "trendTypeSelection", Catalog::typeSelection);
        server.on("Trend", "trendScene", Catalog::brandScenes);
        server.on("Brand", "brandAdd", request -> likeBrand(request, true));
        server.on("Brand", "addBrand", request -> likeBrand(request, true));
        server.on("Brand", "brandCancel", request -> likeBrand(request, false));
        server.on("Brand", "cancelBrand", request -> likeBrand(request, false));
    }

    // ---- goods: who they fit, how they are filtered, sorted and shown ----

    /**
     * Whether a record (goods or brand) fits the app's sex tab: the app's ids are 0 men, 1 women,
     * 2 all; the data's are 1 men, 2 women, 0 both.
     */
    static boolean fitsSex(JSONObject record, String appSex) {
        String sex = record.getString("sex");
        if ("0".equals(appSex)) {
            return !"2".equals(sex);
        }
        if ("1".equals(appSex)) {
            return !"1".equals(sex);
        }
        return true;
    }

    /** A category and its sub-categories' ids (a sub-category: itself), or null for an unknown id. */
    static List<String> categoryIds(Store store, String catId) {
        for (Object item : store.list("categories")) {
            JSONObject cat = (JSONObject) item;
            List<String> ids = new ArrayList<>();
            ids.add(cat.getString("catId"));
            for (Object child : cat.getJSONArray("childs")) {
                ids.add(((JSONObject) child).getString("catId"));
            }
            if (cat.getString("catId").equals(catId)) {
                return ids;
            }
            if (ids.contains(catId)) {
                return Arrays.asList(catId);
            }
        }
        return null;
    }

    /** The category record (top or sub) of an id, or null. */
    static JSONObject category(Store store, String catId) {
        for (Object item : store.list("categories")) {
            JSONObject cat = (JSONObject) item;
            if (cat.getString("catId").equals(catId)) {
                return cat;
            }
            for (Object child : cat.getJSONArray("childs")) {
                if (((JSONObject) child).getString("catId").equals(catId)) {
                    return (JSONObject) child;
                }
            }
        }
        return null;
    }

    /**
     * The goods that the list requests ask for: of the categories (null: all), the sex tab, with
     * the keyword in their name, brand or category, the filters (attr_type/attr_type_id: 1 brand,
     * 2 size, 3 price range; minimum_price, highest_price; show_stock 0: none sold out) and the sort (sort_type: 0
     * the data's order, 1 sales, 2 price up, 3 price down, 4 discount).
     */
    static List<JSONObject> findGoods(Request request, List<String> catIds, String keyword) {
        Store store = request.store;
        String sex = request.get("sex", "2");
        BigDecimal min = decimal(request.get("minimum_price"));
        BigDecimal max = decimal(request.get("highest_price"));
        String[] types = request.get("attr_type", "").split("\\|", -1);
        String[] values = request.get("attr_type_id", "").split("\\|", -1);
        for (int i = 0; i < types.length && i < values.length; i++) {
            if ("3".equals(types[i]) && values[i].contains("-")) {
                String[] range = values[i].split("-", -1);
                min = decimal(range[0]);
                max = decimal(range[1]);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object item : store.list("goods")) {
            JSONObject goods = (JSONObject) item;
            if (catIds != null && !catIds.contains(goods.getString("catId")) || !fitsSex(goods, sex)) {
                continue;
            }
            if (keyword != null && !matches(store, goods, keyword)) {
                continue;
            }
            if ("0".equals(request.get("show_stock")) && goods.getIntValue("stock") <= 0) {
                continue;
            }
            BigDecimal price = goods.getBigDecimal("price");
            if (min != null && price.compareTo(min) < 0 || max != null && price.compareTo(max) > 0) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && i < values.length; i++) {
                if (values[i].isEmpty()) {
                    continue;
                }
                List<String> chosen = Arrays.asList(values[i].split(","));
                if ("1".equals(types[i])) {
                    fits &= chosen.contains(goods.getString("brandId"));
                } else if ("2".equals(types[i])) {
                    boolean any = false;
                    for (Object size : goods.getJSONArray("sizes")) {
                        any |= chosen.contains(size);
                    }
                    fits &= any;
                }
            }
            if (fits) {
                found.add(goods);
            }
        }
        switch (request.getInt("sort_type", 0)) {
            case 1:
                found.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
                break;
            case 2:
                found.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")));
                break;
            case 3:
                found.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")).reversed());
                break;
            case 4:
                found.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")
                        .divide(g.getBigDecimal("marketPrice"), 4, BigDecimal.ROUND_HALF_UP)));
                break;
            default:
                break;
        }
        return found;
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether a keyword names the goods, its brand or its category. */
    static boolean matches(Store store, JSONObject goods, String keyword) {
        String word = keyword.trim();
        if (word.isEmpty()) {
            return false;
        }
        JSONObject brand = store.find("brands", "brandId", goods.getString("brandId"));
        JSONObject cat = category(store, goods.getString("catId"));
        return goods.getString("name").contains(word)
                || brand != null && brand.getString("name").contains(word)
                || cat != null && (cat.getString("name").contains(word) || word.contains(cat.getString("name")));
    }

    /** A goods as the goods lists show it (MallGoodsInfoBean, SearchGoodData, the mall's goods). */
    static JSONObject goodsRow(JSONObject goods) {
        JSONObject row = new JSONObject(true);
        row.put("goodsId", goods.getString("goodsId"));
        row.put("goodsName", goods.getString("name"));
        row.put("crazyPrice", goods.getString("price"));
        row.put("shopPrice", goods.getString("marketPrice"));
        row.put("svipPrice", "会员¥" + svipPrice(goods));
        row.put("discount", goods.getBigDecimal("price").multiply(BigDecimal.TEN)
                .divide(goods.getBigDecimal("marketPrice"), 1, BigDecimal.ROUND_HALF_UP).toPlainString());
        row.put("stocknum", goods.getIntValue("stock"));
        row.put("saleOver", goods.getIntValue("stock") <= 0);
        row.put("lowStock", goods.getIntValue("stock") > 0 && goods.getIntValue("stock") < 10);
        row.put("saleNum", "已售" + goods.getIntValue("sales") + "件");
        row.put("imgUrl", goods.getString("img"));
        return row;
    }

    /** The members' discount in 折 (tenths of the price): the member's price, and what the member center states. */
    static final String MEMBER_DISCOUNT = "9";

    /** The member's price: the price at the members' discount. */
    static String svipPrice(JSONObject goods) {
        return goods.getBigDecimal("price").multiply(new BigDecimal(MEMBER_DISCOUNT)).movePointLeft(1).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static JSONArray goodsRows(List<?> goods) {
        JSONArray rows = new JSONArray();
        for (Object one : goods) {
            rows.add(goodsRow((JSONObject) one));
        }
        return rows;
    }

    /** One page of goods rows into a list answer: goodsList, totals, nextPage (0: no more). */
    static JSONObject goodsPage(List<JSONObject> goods, int page, int size) {
        JSONObject answer = ShopServer.ok();
        answer.put("goodsList", goodsRows(Request.page(goods, page, size)));
        answer.put("totals", goods.size());
        answer.put("nextPage", Math.max(page, 1) * size < goods.size() ? Math.max(page, 1) + 1 : 0);
        return answer;
    }

    /** A brand as the brand rows show it (MallBrandItemBean). */
    static JSONObject brandRow(JSONObject brand) {
        JSONObject row = new JSONObject(true);
        row.put("brandId", brand.getString("brandId"));
        row.put("brandName", brand.getString("name"));
        row.put("imgUrl", brand.getString("logo"));
        row.put("likeNum", brand.getIntValue("likeNum"));
        return row;
    }

    // ---- the mall ----

    /** The mall's home of a sex tab: banners, the brands, the templates and the goods by sales. */
    static Object mallHome(Request request) {
        Store store = request.store;
        String sex = request.get("sex", "2");
        JSONObject answer = ShopServer.ok();
        JSONArray banners = new JSONArray();
        for (Object item : store.list("banners")) {
            JSONObject banner = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("bannerId", banner.getString("bannerId"));
            one.put("bannerImg", banner.getString("bannerImg"));
            one.put("imgUrl", banner.getString("bannerImg"));
            one.put("type", banner.getIntValue("type"));
            one.put("link", banner.getString("link"));
            banners.add(one);
        }
        answer.put("banners", banners);
        answer.put("bannerRatio", "750:280");
        JSONObject brands = new JSONObject(true);
        brands.put("title", "品牌推荐");
        JSONArray brandRows = new JSONArray();
        for (Object item : store.list("brands")) {
            if (fitsSex((JSONObject) item, sex)) {
                brandRows.add(brandRow((JSONObject) item));
            }
        }
        JSONObject more = new JSONObject(true); // the last cell opens the 聚赞 page of all brands
        more.put("brandName", "更多品牌");
        more.put("more", true);
        brandRows.add(more);
        brands.put("items", brandRows);
        answer.put("brands", brands);
        answer.put("templates", templates(store, "mallTemplates"));
        List<JSONObject> goods = findGoods(request, null, null);
        goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
        JSONObject hot = new JSONObject(true);
        hot.put("title", "热销单品");
        hot.put("items", goodsRows(goods));
        answer.put("goods", hot);
        return answer;
    }

    /** The templates of a list of the data file (mallTemplates, trendTemplates), as the pages read them. */
    static JSONArray templates(Store store, String name) {
        JSONArray templates = new JSONArray();
        for (Object item : store.list(name)) {
            JSONObject template = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("title", template.getString("title"));
            one.put("tType", template.getIntValue("tType"));
            one.put("item", template.getJSONArray("items"));
            templates.add(one);
        }
        return templates;
    }

    /** A tap on the mall's tab: kept with its user (none when signed out) and time. */
    static Object mallClick(Request request) {
        request.store.list("mallClicks").add(click(request));
        return ShopServer.ok();
    }

    /** A tap on a mall banner (brannrId, as the app spells it): kept like the tab's; an unknown banner is refused. */
    static Object mallBannerClick(Request request) {
        String bannerId = request.get("brannrId");
        if (request.store.find("banners", "bannerId", bannerId) == null) {
            return ShopServer.refuse("广告不存在");
        }
        JSONObject click = click(request);
        click.put("bannerId", bannerId);
        request.store.list("mallBannerClicks").add(click);
        return ShopServer.ok();
    }

    private static JSONObject click(Request request) {
        JSONObject user = request.user();
        JSONObject click = new JSONObject(true);
        click.put("userId", user == null ? "" : user.getString("userId"));
        click.put("time", System.currentTimeMillis() / 1000);
        return click;
    }

    /**
     * The fashion shop's goods (from_trend 1): those of the brands of its brand styles; null for
     * the mall (all goods).
     */
    static List<String> trendBrandIds(Request request) {
        if (!"1".equals(request.get("from_trend"))) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (Object style : request.store.list("brandStyles")) {
            ids.addAll(((JSONObject) style).getJSONArray("brands").toJavaList(String.class));
        }
        return ids;
    }

    /** The categories' tabs: the top categories (from the fashion shop, those holding its goods). */
    static Object mallCatType(Request request) {
        JSONObject answer = ShopServer.ok();
        JSONArray types = new JSONArray();
        List<String> trend = trendBrandIds(request);
        for (Object item : request.store.list("categories")) {
            List<String> catIds = categoryIds(request.store, ((JSONObject) item).getString("catId"));
            boolean holds = trend == null;
            for (Object goods : request.store.list("goods")) {
                holds |= trend != null && trend.contains(((JSONObject) goods).getString("brandId"))
                        && catIds.contains(((JSONObject) goods).getString("catId"));
            }
            if (holds) {
                types.add(catType((JSONObject) item));
            }
        }
        answer.put("catTypes", types);
        return answer;
    }

    private static JSONObject catType(JSONObject cat) {
        JSONObject type = new JSONObject(true);
        type.put("catId", cat.getIntValue("catId"));
        type.put("catName", cat.getString("name"));
        type.put("imgUrl", cat.getString("icon"));
        return type;
    }

    /** A top category's page: its sub-categories and the brands that have goods in it for the sex. */
    static Object mallClassify(Request request) {
        Store store = request.store;
        String catId = request.get("catId", request.get("cat_id"));
        JSONObject cat = store.find("categories", "catId", catId);
        if (cat == null) {
            return ShopServer.refuse("分类不存在");
        }
        JSONObject answer = ShopServer.ok();
        JSONObject hot = new JSONObject(true);
        hot.put("title", "热门分类");
        hot.put("top", true);
        JSONArray items = new JSONArray();
        for (Object child : cat.getJSONArray("childs")) {
            items.add(catType((JSONObject) child));
        }
        hot.put("items", items);
        JSONArray hotCatTypes = new JSONArray();
        hotCatTypes.add(hot);
        answer.put("hotCatTypes", hotCatTypes);
        List<String> brandIds = new ArrayList<>();
        for (JSONObject goods : findGoods(request, categoryIds(store, catId), null)) {
            if (!brandIds.contains(goods.getString("brandId"))) {
                brandIds.add(goods.getString("brandId"));
            }
        }
        JSONObject brands = new JSONObject(true);
        brands.put("title", "热门品牌");
        JSONArray brandRows = new JSONArray();
        long now = System.currentTimeMillis() / 1000;
        for (String brandId : brandIds) {
            // a tile (item_hot_brand): the likes against the 聚赞 goal, the brand's lowest discount and the seconds left of its sale
            JSONObject row = brandRow(store.find("brands", "brandId", brandId));
            row.put("likeNum", likes(store, brandId));
            row.put("max", store.object("juZan").getIntValue("likeGoal"));
            BigDecimal lowest = null;
            for (Object item : store.list("goods")) {
                if (brandId.equals(((JSONObject) item).getString("brandId"))) {
                    BigDecimal discount = goodsRow((JSONObject) item).getBigDecimal("discount");
                    lowest = lowest == null || discount.compareTo(lowest) < 0 ? discount : lowest;
                }
            }
            row.put("cutPrice", "低至" + lowest + "折");
            JSONObject sale = brandSpecial(store, brandId);
            boolean open = sale != null && sale.getLongValue("openTime") <= now && now <= sale.getLongValue("closeTime");
            row.put("saleTime", open ? String.valueOf(sale.getLongValue("closeTime") - now) : "");
            brandRows.add(row);
        }
        brands.put("items", brandRows);
        answer.put("hotBrands", brands);
        return answer;
    }

    /**
     * The filters of a goods list (a category's, a template's or a search's): the brands and sizes
     * of its goods, and price ranges. Each row starts with 全部.
     */
    static Object typeSelection(Request request) {
        Store store = request.store;
        String catId = request.get("cat_id", request.get("nav_id"));
        List<String> catIds = catId == null ? null : categoryIds(store, catId);
        String keyword = request.get("keyword");
        List<JSONObject> goods = findGoods(request, catIds, keyword);
        JSONObject special = store.find("specials", "spId", request.get("special_id"));
        String ofBrand = request.get("brand_id");
        if (special != null || ofBrand != null) {
            goods.removeIf(one -> special != null ? !special.getJSONArray("goods").contains(one.getString("goodsId"))
                    : !ofBrand.equals(one.getString("brandId")));
        }
        List<String> brandIds = new ArrayList<>();
        List<String> sizes = new ArrayList<>();
        for (JSONObject one : goods) {
            if (!brandIds.contains(one.getString("brandId"))) {
                brandIds.add(one.getString("brandId"));
            }
            for (Object size : one.getJSONArray("sizes")) {
                if (!sizes.contains(size)) {
                    sizes.add((String) size);
                }
            }
        }
        JSONArray attributes = new JSONArray();
        JSONArray brandNames = new JSONArray();
        for (String brandId : brandIds) {
            brandNames.add(attributeName(brandId, store.find("brands", "brandId", brandId).getString("name")));
        }
        attributes.add(attributeType("1", "品牌", brandNames, true));
        JSONArray sizeNames = new JSONArray();
        for (String size : sizes) {
            sizeNames.add(attributeName(size, size));
        }
        attributes.add(attributeType("2", "尺码", sizeNames, true));
        JSONArray prices = new JSONArray();
        for (String range : new String[]{"0-100", "100-200", "200-500"}) {
            prices.add(attributeName(range, range.replace("-", "~") + "元"));
        }
        attributes.add(attributeType("3", "价格", prices, false));
        JSONObject answer = ShopServer.ok();
        answer.put("attributes", attributes);
        return answer;
    }

    /** The filters of a special sale's or a brand's goods, in the form the special sale page reads. */
    static Object specialTypeSelection(Request request) {
        JSONArray data = new JSONArray();
        for (Object item : ((JSONObject) typeSelection(request)).getJSONArray("attributes")) {
            JSONObject attribute = (JSONObject) item;
            JSONObject type = new JSONObject(true);
            type.put("name", attribute.getString("name"));
            type.put("type", attribute.getIntValue("type"));
            type.put("multiple", attribute.getBooleanValue("multiple"));
            JSONArray values = new JSONArray();
            for (Object name : attribute.getJSONArray("attr")) {
                JSONObject value = new JSONObject(true);
                value.put("typeId", ((JSONObject) name).getString("typeId"));
                value.put("typeName", ((JSONObject) name).getString("name"));
                values.add(value);
            }
            type.put("values", values);
            data.add(type);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    private static JSONObject attributeName(String typeId, String name) {
        JSONObject one = new JSONObject(true);
        one.put("typeId", typeId);
        one.put("name", name);
        return one;
    }

    private static JSONObject attributeType(String type, String name, JSONArray names, boolean multiple) {
        JSONArray attr = new JSONArray();
        attr.add(attributeName("", "全部"));
        attr.addAll(names);
        JSONObject one = new JSONObject(true);
        one.put("type", type);
        one.put("name", name);
        one.put("multiple", multiple);
        one.put("attr", attr);
        return one;
    }

    /** A category's goods (cat_id or nav_id), filtered and sorted, by page (nowpage). */
    static Object categoryGoods(Request request) {
        Store store = request.store;
        String catId = request.get("cat_id", request.get("nav_id"));
        List<String> catIds = categoryIds(store, catId);
        if (catIds == null) {
            return ShopServer.refuse("分类不存在");
        }
        JSONObject answer = goodsPage(findGoods(request, catIds, null), request.getInt("nowpage", 1), 10);
        answer.put("title", category(store, catId).getString("name"));
        return answer;
    }

    /** The sale-top tabs: a top category's sub-categories, or the top categories. */
    static Object saleTopCatType(Request request) {
        Store store = request.store;
        JSONObject cat = store.find("categories", "catId", request.get("cat_id"));
        JSONArray types = new JSONArray();
        for (Object item : cat == null ? store.list("categories") : cat.getJSONArray("childs")) {
            types.add(catType((JSONObject) item));
        }
        JSONObject answer = ShopServer.ok();
        answer.put("catTypes", types);
        return answer;
    }

    /** A category's goods ranked by sales: the first twenty. */
    static Object goodsSaleTop(Request request) {
        List<String> catIds = categoryIds(request.store, request.get("cat_id"));
        if (catIds == null) {
            return ShopServer.refuse("分类不存在");
        }
        List<JSONObject> goods = findGoods(request, catIds, null);
        goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
        return goodsPage(goods, 1, 20);
    }

    // ---- special sales ----

    /**
     * A special sale's goods (special_id) or a brand's (brand_id), filtered by a category of
     * them (cat_id) and sorted as the lists are, by page (nowpage): the sale's head (title, top
     * picture, selling point, times in seconds) and its goods.
     */
    static Object specialGoods(Request request) {
        Store store = request.store;
        if (request.get("supplierId") != null) {
            return shopGoods(request);
        }
        String specialId = request.get("special_id");
        String brandId = request.get("brand_id");
        JSONObject special = specialId == null ? null : store.find("specials", "spId", specialId);
        JSONObject brand = brandId == null ? null : store.find("brands", "brandId", brandId);
        if (special == null && brand == null) {
            return ShopServer.refuse("专场不存在");
        }
        List<String> ids = new ArrayList<>();
        if (special != null) {
            ids.addAll(special.getJSONArray("goods").toJavaList(String.class));
        } else {
            for (Object item : store.list("goods")) {
                if (brandId.equals(((JSONObject) item).getString("brandId"))) {
                    ids.add(((JSONObject) item).getString("goodsId"));
                }
            }
        }
        String catId = request.get("cat_id");
        List<String> catIds = catId == null ? null : categoryIds(store, catId);
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject one : findGoods(request, catIds, null)) {
            if (ids.contains(one.getString("goodsId"))) {
                goods.add(one);
            }
        }
        int page = Math.max(request.getInt("nowpage", 1), 1);
        JSONObject answer = ShopServer.ok();
        JSONObject sale = special != null ? special : brandSpecial(store, brandId);
        answer.put("currentTime", System.currentTimeMillis() / 1000);
        answer.put("openTime", sale == null ? 0 : sale.getLongValue("openTime"));
        answer.put("closeTime", sale == null ? 0 : sale.getLongValue("closeTime"));
        if (special != null) {
            answer.put("specialId", special.getString("spId"));
            answer.put("brandId", special.getString("brandId"));
            answer.put("title", special.getString("title"));
            answer.put("topImg", special.getString("topImg"));
            answer.put("imgUrl", special.getString("img"));
            answer.put("salePoint", special.getString("salePoint"));
            answer.put("shareTitle", special.getString("title"));
            answer.put("shareContent", special.getString("salePoint"));
        } else {
            answer.put("brandId", brand.getString("brandId"));
            answer.put("title", brand.getString("name"));
            answer.put("brandIcon", brand.getString("logo"));
            answer.put("salePoint", brand.getString("story"));
            answer.put("likeNum", brand.getIntValue("likeNum"));
            answer.put("maxNum", 100);
        }
        JSONArray rows = new JSONArray();
        for (Object item : Request.page(goods, page, 10)) {
            JSONObject one = (JSONObject) item;
            JSONObject row = goodsRow(one);
            row.put("img320url", one.getString("img"));
            row.put("svipPrice", svipPrice(one)); // the page puts "¥ " before it
            row.put("saleType", 1);
            row.put("specialId", specialId);
            rows.add(row);
        }
        answer.put("data", rows);
        answer.put("totals", goods.size());
        answer.put("nowpage", page * 10 < goods.size() ? String.valueOf(page + 1) : "");
        return answer;
    }

    /** The categories of a special sale's or a brand's goods, each under its top category. */
    static Object specialClassify(Request request) {
        Store store = request.store;
        JSONObject special = store.find("specials", "spId", request.get("special_id"));
        String brandId = request.get("brand_id");
        List<String> subIds = new ArrayList<>();
        for (Object item : store.list("goods")) {
            JSONObject goods = (JSONObject) item;
            boolean in = special != null ? special.getJSONArray("goods").contains(goods.getString("goodsId"))
                    : goods.getString("brandId").equals(brandId);
            if (in && !subIds.contains(goods.getString("catId"))) {
                subIds.add(goods.getString("catId"));
            }
        }
        JSONArray data = new JSONArray();
        for (Object item : store.list("categories")) {
            JSONObject cat = (JSONObject) item;
            JSONArray childs = new JSONArray();
            for (Object child : cat.getJSONArray("childs")) {
                if (subIds.contains(((JSONObject) child).getString("catId"))) {
                    childs.add(classify((JSONObject) child, null));
                }
            }
            if (!childs.isEmpty()) {
                data.add(classify(cat, childs));
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    private static JSONObject classify(JSONObject cat, JSONArray childs) {
        JSONObject one = new JSONObject(true);
        one.put("catId", cat.getString("catId"));
        one.put("catName", cat.getString("name"));
        one.put("catIcon", cat.getString("icon"));
        if (childs != null) {
            one.put("childs", childs);
        }
        return one;
    }

    // ---- a shop's page (supplierId: a shop of the data) ----

    /** The goods of a shop, in the data's order. */
    static List<JSONObject> shopGoodsOf(Store store, String shopId) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object item : store.list("goods")) {
            if (((JSONObject) item).getString("shopId").equals(shopId)) {
                goods.add((JSONObject) item);
            }
        }
        return goods;
    }

    /** A shop's head (ShopBaseInfo): its logo, name, the number of its goods and their sales; an unknown shop is refused. */
    static Object shopInfo(Request request) {
        JSONObject shop = request.store.find("shops", "shopId", request.get("supplierId"));
        if (shop == null) {
            return ShopServer.refuse("店铺不存在");
        }
        int sales = 0;
        List<JSONObject> goods = shopGoodsOf(request.store, shop.getString("shopId"));
        for (JSONObject one : goods) {
            sales += one.getIntValue("sales");
        }
        JSONObject info = new JSONObject(true);
        info.put("avtar", shop.getString("logo"));
        info.put("name", shop.getString("name"));
        info.put("goodsNum", String.valueOf(goods.size()));
        info.put("sales", String.valueOf(sales));
        // no licenseUrl: the data holds no licence page of a shop, so the name row opens nothing
        JSONObject answer = ShopServer.ok();
        answer.put("info", info);
        return answer;
    }

    /** A shop's goods (SpecialGoods), by page (page from 1, pageSize): a page past the last is empty. */
    static Object shopGoods(Request request) {
        JSONObject shop = request.store.find("shops", "shopId", request.get("supplierId"));
        if (shop == null) {
            return ShopServer.refuse("店铺不存在");
        }
        JSONArray list = new JSONArray();
        for (Object item : Request.page(shopGoodsOf(request.store, shop.getString("shopId")),
                request.getInt("page", 1), Math.max(request.getInt("pageSize", 20), 1))) {
            JSONObject goods = (JSONObject) item;
            JSONObject row = goodsRow(goods);
            JSONObject one = new JSONObject(true);
            one.put("goodsId", goods.getString("goodsId"));
            one.put("goodsName", goods.getString("name"));
            one.put("imgUrl", goods.getString("img"));
            one.put("discount", row.getString("discount")); // the row puts 闪折 after it
            one.put("flashPrice", goods.getString("price"));
            one.put("shopPrice", goods.getString("marketPrice"));
            one.put("vipPrice", svipPrice(goods));
            one.put("stock", String.valueOf(goods.getIntValue("stock")));
            list.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("list", list);
        return answer;
    }

    /**
     * The special sales of a shop's goods (SpecialSpec): each with its picture, title, lowest
     * discount and open and close times, and the server's time (t).
     */
    static Object shopSpecials(Request request) {
        Store store = request.store;
        JSONObject shop = store.find("shops", "shopId", request.get("supplierId"));
        if (shop == null) {
            return ShopServer.refuse("店铺不存在");
        }
        JSONArray list = new JSONArray();
        for (Object item : store.list("specials")) {
            JSONObject special = (JSONObject) item;
            BigDecimal lowest = null;
            for (Object id : special.getJSONArray("goods")) {
                JSONObject goods = store.goods((String) id);
                if (goods.getString("shopId").equals(shop.getString("shopId"))) {
                    BigDecimal discount = goodsRow(goods).getBigDecimal("discount");
                    lowest = lowest == null || discount.compareTo(lowest) < 0 ? discount : lowest;
                }
            }
            if (lowest == null) {
                continue;
            }
            JSONObject one = new JSONObject(true);
            one.put("linkId", special.getString("spId"));
            one.put("type", "2"); // a special sale (CommJumpPage)
            one.put("title", special.getString("title"));
            one.put("imgUrl", special.getString("img"));
            one.put("wh", store.object("start").getString("specialWH"));
            one.put("minDiscount", lowest.toPlainString() + "折");
            one.put("openTime", special.getLongValue("openTime"));
            one.put("closeTime", special.getLongValue("closeTime"));
            list.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("list", list);
        answer.put("t", System.currentTimeMillis() / 1000);
        return answer;
    }

    // ---- goods detail ----

    /** A goods of the detail page (DataGoods): its name, prices and pictures; an unknown id is refused. */
    static Object goodsInfo(Request request) {
        JSONObject goods = request.store.goods(request.get("goods_id"));
        if (goods == null) {
            return ShopServer.refuse("商品不存在或已下架");
        }
        JSONObject data = new JSONObject(true);
        data.put("gsId", goods.getString("goodsId"));
        data.put("gsName", goods.getString("name"));
        data.put("gsLowPrice", goods.getBigDecimal("price"));
        data.put("gsHighPrice", goods.getBigDecimal("marketPrice"));
        data.put("gsImgUrl2", goods.getString("img"));
        data.put("gsImgSmallUrl", goods.getString("img"));
        data.put("gsStockNum", goods.getIntValue("stock"));
        data.put("discountInfo", goodsRow(goods).getString("discount") + "折 · 会员价¥" + svipPrice(goods)
                + " · " + (goods.getIntValue("stock") > 0 ? "库存" + goods.getIntValue("stock") + "件" : "已售罄"));
        data.put("agreement", false);
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** A goods' large pictures (DataImages.imgUrl); an unknown id is refused. */
    static Object lookImage(Request request) {
        JSONObject goods = request.store.goods(request.get("goods_id"));
        if (goods == null) {
            return ShopServer.refuse("商品不存在或已下架");
        }
        JSONObject answer = ShopServer.ok();
        answer.put("imgUrl", goods.getJSONArray("imgs"));
        return answer;
    }

    /**
     * A goods' specs (DataGoodsNorms: each colour and size, its spec id as the bag reads it and the
     * stock, none while sold out or off sale) and its collocation goods with theirs.
     */
    static Object secondDetail(Request request) {
        Store store = request.store;
        JSONObject goods = store.goods(request.get("goods_id"));
        if (goods == null) {
            return ShopServer.refuse("商品不存在或已下架");
        }
        JSONObject data = new JSONObject(true);
        data.put("goodsPrice", goods.getString("price"));
        data.put("proposal", "");
        JSONArray main = new JSONArray();
        main.add(norms(goods, false));
        data.put("mainNormses", main);
        JSONArray normses = new JSONArray();
        JSONArray collocationGoods = new JSONArray();
        for (Object id : goods.getJSONArray("collocation")) {
            JSONObject other = store.goods((String) id);
            if (other == null) {
                continue;
            }
            normses.add(norms(other, true));
            JSONObject bean = new JSONObject(true);
            bean.put("goodsId", other.getString("goodsId"));
            bean.put("imgUrl", other.getString("img"));
            bean.put("crazyPrice", other.getString("price"));
            bean.put("markupPrice", "+" + svipPrice(other) + "拼单价"); // with the goods, at the member's price
            bean.put("proposal", other.getString("name"));
            bean.put("buy", other.getIntValue("stock") > 0 && other.getBooleanValue("onSale"));
            collocationGoods.add(bean);
        }
        data.put("normses", normses);
        data.put("collocationGoods", collocationGoods);
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /**
     * The price of a goods bought with its collocation goods (goods_id, spec_id and num, the goods
     * first, comma-joined): the goods at its price, each collocation goods at the member's price;
     * couponPrice is what that saves. An unknown goods is refused.
     */
    static Object collocationPrice(Request request) {
        String[] ids = request.get("goods_id", "").split(",");
        String[] nums = request.get("num", "").split(",");
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal saved = BigDecimal.ZERO;
        for (int i = 0; i < ids.length; i++) {
            JSONObject goods = request.store.goods(ids[i].trim());
            if (goods == null) {
                return ShopServer.refuse("商品不存在或已下架");
            }
            BigDecimal num = new BigDecimal(i < nums.length && nums[i].trim().matches("\\d+") ? nums[i].trim() : "1");
            BigDecimal price = goods.getBigDecimal("price");
            BigDecimal paid = i == 0 ? price : new BigDecimal(svipPrice(goods));
            total = total.add(paid.multiply(num));
            saved = saved.add(price.subtract(paid).multiply(num));
        }
        JSONObject answer = ShopServer.ok();
        answer.put("totalPrice", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        answer.put("couponPrice", saved.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return answer;
    }

    private static JSONObject norms(JSONObject goods, boolean collocation) {
        int stock = goods.getBooleanValue("onSale") ? goods.getIntValue("stock") : 0;
        JSONObject norms = new JSONObject(true);
        norms.put("goods_id", goods.getString("goodsId"));
        norms.put("goods_name", goods.getString("name"));
        norms.put("img320url", goods.getString("img"));
        norms.put("crazyPrice", goods.getBigDecimal("price"));
        norms.put("price", goods.getString("price"));
        norms.put("stock_num", stock);
        norms.put("buydown_num", 1); // bought one to ten at a time, as the bag's lines
        norms.put("buyup_num", 10);
        norms.put("collocation", collocation);
        norms.put("colors", goods.getJSONArray("colors"));
        norms.put("sizes", goods.getJSONArray("sizes"));
        JSONArray attrs = new JSONArray();
        for (int c = 0; c < goods.getJSONArray("colors").size(); c++) {
            for (int z = 0; z < goods.getJSONArray("sizes").size(); z++) {
                JSONObject attr = new JSONObject(true);
                attr.put("color", goods.getJSONArray("colors").getString(c));
                attr.put("size", goods.getJSONArray("sizes").getString(z));
                attr.put("specId", Buying.specId(goods, c, z));
                attr.put("stockNum", stock);
                attr.put("price", goods.getBigDecimal("price"));
                attr.put("smallImgUrl", goods.getString("img"));
                attrs.add(attr);
            }
        }
        norms.put("attrs", attrs);
        return norms;
    }

    // ---- the fashion shop: brand styles, brands, their goods, liked brands ----

    /** The likes of a brand (likedBrands of all users). */
    static int likes(Store store, String brandId) {
        int likes = 0;
        for (Object item : store.list("likedBrands")) {
            if (brandId.equals(((JSONObject) item).getString("brandId"))) {
                likes++;
            }
        }
        return likes;
    }

    /** The sales of a brand's goods. */
    static int brandSales(Store store, String brandId) {
        int sales = 0;
        for (Object item : store.list("goods")) {
            if (brandId.equals(((JSONObject) item).getString("brandId"))) {
                sales += ((JSONObject) item).getIntValue("sales");
            }
        }
        return sales;
    }

    /** A brand as the fashion shop's lists show it (FashionBrandItemModel). */
    static JSONObject fashionBrand(Store store, JSONObject brand, String style) {
        JSONObject one = new JSONObject(true);
        one.put("brandId", brand.getString("brandId"));
        one.put("brandName", brand.getString("name"));
        one.put("brandIcon", brand.getString("logo"));
        one.put("imgUrl", brand.getString("logo"));
        one.put("saleNum", "已售" + brandSales(store, brand.getString("brandId")) + "件");
        one.put("number", likes(store, brand.getString("brandId")) + "人喜欢");
        one.put("style", style);
        return one;
    }

    /** The fashion shop's home: the banners, its entries, each brand style with its brands, and goods by sales. */
    static Object trendHome(Request request) {
        Store store = request.store;
        JSONObject answer = ShopServer.ok();
        JSONObject mall = (JSONObject) mallHome(request);
        answer.put("banners", mall.getJSONArray("banners"));
        answer.put("bannerRatio", mall.getString("bannerRatio"));
        answer.put("templates", templates(store, "trendTemplates")); // its entries open its pages (from_trend)
        JSONArray styles = new JSONArray();
        for (Object item : store.list("brandStyles")) {
            JSONObject style = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("brandStyleId", style.getString("brandStyleId"));
            one.put("title", style.getString("title"));
            JSONArray brands = new JSONArray();
            for (Object id : style.getJSONArray("brands")) {
                brands.add(fashionBrand(store, store.find("brands", "brandId", (String) id), style.getString("title")));
            }
            one.put("items", brands);
            styles.add(one);
        }
        answer.put("trendBrands", styles);
        JSONObject goods = mall.getJSONObject("goods");
        goods.put("title", "潮流单品");
        JSONArray items = new JSONArray();
        for (Object row : goods.getJSONArray("items")) {
            JSONObject one = (JSONObject) row;
            one.put("stocknum", String.valueOf(one.getIntValue("stocknum")));
            items.add(one);
        }
        goods.put("items", items);
        answer.put("goodsList", goods);
        return answer;
    }

    /**
     * A brand style's brands by page (nowpage), in the order sort_type asks: 0 the data's, 1 and
     * 2 by the sales of their goods, 3 by their likes.
     */
    static Object trendBrandItems(Request request) {
        Store store = request.store;
        JSONObject style = store.find("brandStyles", "brandStyleId", request.get("brand_style_id"));
        if (style == null) {
            return ShopServer.refuse("品牌风格不存在");
        }
        List<JSONObject> brands = new ArrayList<>();
        for (Object id : style.getJSONArray("brands")) {
            brands.add(store.find("brands", "brandId", (String) id));
        }
        int sort = request.getInt("sort_type", 0);
        if (sort == 1 || sort == 2) {
            brands.sort(Comparator.comparingInt((JSONObject b) -> brandSales(store, b.getString("brandId"))).reversed());
        } else if (sort == 3) {
            brands.sort(Comparator.comparingInt((JSONObject b) -> likes(store, b.getString("brandId"))).reversed());
        }
        int page = Math.max(request.getInt("nowpage", 1), 1);
        JSONArray items = new JSONArray();
        for (Object brand : Request.page(brands, page, 10)) {
            items.add(fashionBrand(store, (JSONObject) brand, style.getString("title")));
        }
        JSONObject answer = ShopServer.ok();
        answer.put("items", items);
        answer.put("nextPage", page * 10 < brands.size() ? page + 1 : 0);
        return answer;
    }

    /** The signed-in user's liked brands, the latest first, by page. */
    static Object likedBrands(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        Store store = request.store;
        List<JSONObject> brands = new ArrayList<>();
        for (Object item : store.list("likedBrands")) {
            JSONObject liked = (JSONObject) item;
            if (user.getString("userId").equals(liked.getString("userId"))) {
                brands.add(0, store.find("brands", "brandId", liked.getString("brandId")));
            }
        }
        int page = Math.max(request.getInt("nowpage", 1), 1);
        JSONArray items = new JSONArray();
        for (Object brand : Request.page(brands, page, 10)) {
            items.add(fashionBrand(store, (JSONObject) brand, ""));
        }
        JSONObject answer = ShopServer.ok();
        answer.put("items", items);
        answer.put("nextPage", page * 10 < brands.size() ? page + 1 : 0);
        return answer;
    }

    /** Likes (or no longer likes) a brand for the signed-in user. */
    static Object likeBrand(Request request, boolean like) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        String brandId = request.get("brand_id");
        if (request.store.find("brands", "brandId", brandId) == null) {
            return ShopServer.refuse("品牌不存在");
        }
        JSONArray liked = request.store.list("likedBrands");
        liked.removeIf(item -> user.getString("userId").equals(((JSONObject) item).getString("userId"))
                && brandId.equals(((JSONObject) item).getString("brandId")));
        if (like) {
            JSONObject one = new JSONObject(true);
            one.put("userId", user.getString("userId"));
            one.put("brandId", brandId);
            liked.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("message", like ? "已喜欢" : "已取消喜欢");
        return answer;
    }

    /** A brand's goods (brand_id), of a scene (scene_id: a category) if asked, filtered and sorted, by page. */
    static Object brandGoods(Request request) {
        Store store = request.store;
        JSONObject brand = store.find("brands", "brandId", request.get("brand_id"));
        if (brand == null) {
            return ShopServer.refuse("品牌不存在");
        }
        String scene = request.get("scene_id");
        List<JSONObject> goods = findGoods(request, scene == null ? null : categoryIds(store, scene), null);
        goods.removeIf(one -> !brand.getString("brandId").equals(one.getString("brandId")));
        JSONObject answer = goodsPage(goods, request.getInt("nowpage", 1), 10);
        answer.put("title", brand.getString("name"));
        answer.put("heardImageUrl", brand.getString("logo"));
        JSONObject user = request.user();
        boolean follow = false;
        for (Object item : store.list("likedBrands")) {
            follow |= user != null && user.getString("userId").equals(((JSONObject) item).getString("userId"))
                    && brand.getString("brandId").equals(((JSONObject) item).getString("brandId"));
        }
        answer.put("follow", follow);
        return answer;
    }

    /** A brand's scenes: 全部, then the categories of its goods. */
    static Object brandScenes(Request request) {
        Store store = request.store;
        List<String> catIds = new ArrayList<>();
        for (Object item : store.list("goods")) {
            JSONObject goods = (JSONObject) item;
            if (goods.getString("brandId").equals(request.get("brand_id")) && !catIds.contains(goods.getString("catId"))) {
                catIds.add(goods.getString("catId"));
            }
        }
        JSONArray scenes = new JSONArray();
        JSONObject all = new JSONObject(true);
        all.put("sceneId", "");
        all.put("sceneName", "全部");
        scenes.add(all);
        for (String catId : catIds) {
            JSONObject scene = new JSONObject(true);
            scene.put("sceneId", catId);
            scene.put("sceneName", category(store, catId).getString("name"));
            scenes.add(scene);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("sceneList", scenes);
        return answer;
    }

    // ---- search ----

    static JSONArray keywords(List<?> words) {
        JSONArray keywords = new JSONArray();
        for (Object word : words) {
            JSONObject one = new JSONObject(true);
            one.put("name", word);
            keywords.add(one);
        }
        return keywords;
    }

    /** The hot keywords that find goods of the sex tab (sex: 0 men, 1 women, 2 or none all). */
    static Object hotKeyword(Request request) {
        List<Object> words = new ArrayList<>();
        for (Object word : request.store.list("hotKeywords")) {
            if (!findGoods(request, null, (String) word).isEmpty()) {
                words.add(word);
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("keywords", keywords(words));
        return answer;
    }

    /**
     * The guesses for what is typed: the guessed keywords that hold it, then the names of the
     * goods that hold it, the typed part marked with em.
     */
    static Object guessKeyword(Request request) {
        String typed = request.get("keyword", "").trim();
        List<String> guesses = new ArrayList<>();
        if (!typed.isEmpty()) {
            for (Object word : request.store.list("guessKeywords")) {
                if (((String) word).contains(typed)) {
                    guesses.add((String) word);
                }
            }
            for (Object item : request.store.list("goods")) {
                String name = ((JSONObject) item).getString("name");
                if (name.contains(typed) && !guesses.contains(name)) {
                    guesses.add(name);
                }
            }
        }
        List<String> marked = new ArrayList<>();
        for (String guess : guesses.subList(0, Math.min(10, guesses.size()))) {
            marked.add(guess.replace(typed, "<em>" + typed + "</em>"));
        }
        JSONObject answer = ShopServer.ok();
        answer.put("keywords", keywords(marked));
        return answer;
    }

    /** The goods that the search page guesses one likes: those on sale (from the fashion shop, of its brands), by sales. */
    static Object guessLike(Request request) {
        List<JSONObject> goods = new ArrayList<>();
        List<String> trend = trendBrandIds(request);
        for (Object item : request.store.list("goods")) {
            if (((JSONObject) item).getBooleanValue("onSale") && (trend == null || trend.contains(((JSONObject) item).getString("brandId")))) {
                goods.add((JSONObject) item);
            }
        }
        goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
        return goodsPage(goods, request.getInt("nowpage", 1), 10);
    }

    /** A search: the goods whose name, brand or category holds the keyword, by page (nowpage). */
    static Object search(Request request) {
        String keyword = request.get("keyword", "").trim();
        if (keyword.isEmpty()) {
            return ShopServer.refuse("请输入搜索内容");
        }
        List<JSONObject> goods = findGoods(request, null, keyword);
        int page = Math.max(request.getInt("nowpage", 1), 1);
        JSONObject answer = ShopServer.ok();
        answer.put("goods", goodsRows(Request.page(goods, page, 10)));
        answer.put("totals", goods.size());
        answer.put("nextPage", page * 10 < goods.size() ? String.valueOf(page + 1) : "");
        return answer;
    }

    /** The search box's word on the home page: the first hot keyword. */
    static Object homeSearchKey(Request request) {
        JSONObject answer = ShopServer.ok();
        JSONArray hot = request.store.list("hotKeywords");
        answer.put("defaultKeyword", hot.isEmpty() ? "" : hot.getString(0));
        return answer;
    }

    /** The home notice: the data file's notice in words. */
    static Object notice(Request request) {
        JSONObject answer = ShopServer.ok();
        JSONObject notice = request.store.object("notice");
        if (!notice.isEmpty()) {
            answer.put("words", notice);
        }
        return answer;
    }

    /** A device's first start through a channel: kept once. */
    static Object spreadActive(Request request) {
        String device = request.get("device_id");
        if (device == null) {
            return ShopServer.refuse("缺少设备号");
        }
        if (request.store.find("activations", "deviceId", device) == null) {
            JSONObject one = new JSONObject(true);
            one.put("deviceId", device);
            one.put("channel", request.get("channel", ""));
            request.store.list("activations").add(one);
        }
        return ShopServer.ok();
    }

    /** The float on the home page: the new user's red packet, for those not signed in. */
    static Object floatWindow(Request request) {
        JSONObject answer = ShopServer.ok();
        JSONObject packet = request.store.object("floatWindow");
        answer.put("type", packet.getIntValue("type"));
        answer.put("actionUrl", packet.getString("actionUrl"));
        answer.put("amount", request.user() == null ? packet.getIntValue("amount") : 0);
        return answer;
    }

    /** The start data: the shop's settings of the data file; isBinding "1" asks a signed-in user with no phone to bind one. */
    static Object start(Request request) {
        JSONObject answer = ShopServer.ok();
        answer.putAll(request.store.object("start"));
        JSONObject user = request.user();
        answer.put("isBinding", user != null && (user.getString("mobile") == null || user.getString("mobile").isEmpty()) ? "1" : "0");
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

    /** A category's page of the home's tabs (cat_id): the special sales that have goods in the category, a page of 10 (nowpage). */
    static Object categorySpecials(Request request) {
        Store store = request.store;
        List<String> catIds = categoryIds(store, request.get("cat_id"));
        if (catIds == null) {
            return ShopServer.refuse("分类不存在");
        }
        JSONArray specials = new JSONArray();
        for (Object item : store.list("specials")) {
            JSONObject special = (JSONObject) item;
            for (Object id : special.getJSONArray("goods")) {
                if (catIds.contains(store.goods((String) id).getString("catId"))) {
                    specials.add(special(store, special));
                    break;
                }
            }
        }
        int page = Math.max(request.getInt("nowpage", 1), 1);
        JSONObject answer = ShopServer.ok();
        answer.put("data", Request.page(specials, page, 10));
        answer.put("totals", specials.size());
        answer.put("nextPage", page * 10 < specials.size() ? String.valueOf(page + 1) : "");
        return answer;
    }

    /** A brand's special sale (the first of the data's), or null. */
    static JSONObject brandSpecial(Store store, String brandId) {
        return store.find("specials", "brandId", brandId);
    }

    /** A sale's time as the lists say it, from its open and close times (seconds): 即将开始, the days left, 今日结束 or 已结束. */
    static String saleTime(JSONObject special) {
        long now = System.currentTimeMillis() / 1000;
        long left = special.getLongValue("closeTime") - now;
        return now < special.getLongValue("openTime") ? "即将开始" : left < 0 ? "已结束" : left < 86400 ? "今日结束" : left / 86400 + "天后结束";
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
        one.put("saleTime", saleTime(special));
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
