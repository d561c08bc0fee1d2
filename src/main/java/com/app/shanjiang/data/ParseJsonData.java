/*
 * Converts server responses into the arrays and objects of the data package. JSONObject input is
 * read key by key with the org.json opt getters, so a missing key gives an empty string, 0, false
 * or the stated default instead of throwing. Response beans are copied field by field, with
 * numeric strings parsed through toInt and toFloat. Nested lists and objects of model types are
 * handed to fastjson by turning the org.json fragment back into text. For missing input,
 * parseDataClassify, parseDataOrderSpecials, parseDataImages and the style and member parsers
 * return null; the others return empty results; and the show-order parsers leave the caller's list
 * as it was.
 */
package com.app.shanjiang.data;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CartSpecilal;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.model.HomeGoodsBean;
import com.app.shanjiang.model.HomeMemberBean;
import com.app.shanjiang.model.HomeResponce;
import com.app.shanjiang.model.HomeStyleBean;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.model.TypeSelectionResponce;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧接口返回的 JSON 解析成 data 包里的数据对象。键名与字段名相同，缺少的键取默认值。
 */
public class ParseJsonData {

    /**
     * 分类：data 数组，每项带 childs 子分类
     */
    public static DataClassify[] parseDataClassify(JSONObject json) {
        // Returns null, not an empty array, when data is missing, so callers must check for null.
        return parseClassifys(json.optJSONArray("data"));
    }

    /**
     * Recurses into childs at each level. An entry that is not an object still fills its slot with
     * an empty DataClassify whose fields are null. Missing string keys become empty strings,
     * except fontColor, which stays null; for example, {"catId":"3"} yields catId "3", catName ""
     * and fontColor null.
     */
    private static DataClassify[] parseClassifys(JSONArray array) {
        if (array == null) {
            return null;
        }
        DataClassify[] classifys = new DataClassify[array.length()];
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            DataClassify classify = new DataClassify();
            if (obj != null) {
                classify.catId = obj.optString("catId");
                classify.catName = obj.optString("catName");
                classify.catIcon = obj.optString("catIcon");
                classify.catPressIcon = obj.optString("catPressIcon");
                classify.catPressName = obj.optString("catPressName");
                classify.fontColor = obj.optString("fontColor", null);
                classify.childs = parseClassifys(obj.optJSONArray("childs"));
            }
            classifys[i] = classify;
        }
        return classifys;
    }

    /**
     * 筛选条件：每种属性一项，属性值的 id、名称和选中时的名称各成一个数组
     */
    public static DataFilter[] parseDataFilter(TypeSelectionResponce response) {
        // response must be non-null; a null data list gives an empty array.
        List<TypeSelectionResponce.AttrType> types = response.getData();
        if (types == null) {
            return new DataFilter[0];
        }
        DataFilter[] filters = new DataFilter[types.size()];
        for (int i = 0; i < types.size(); i++) {
            TypeSelectionResponce.AttrType type = types.get(i);
            DataFilter filter = new DataFilter();
            filter.name = type.getName();
            filter.type = type.getType();
            filter.isMultiple = type.isMultiple();
            filter.isLinkage = type.isLinkage();
            List<TypeSelectionResponce.AttrValue> values = type.getValues();
            // A type with no values still gets three zero-length arrays rather than null, so
            // callers can read their length directly.
            int size = values == null ? 0 : values.size();
            filter.typeId = new String[size];
            filter.typeName = new String[size];
            filter.typePressName = new String[size];
            for (int j = 0; j < size; j++) {
                filter.typeId[j] = values.get(j).getTypeId();
                filter.typeName[j] = values.get(j).getTypeName();
                filter.typePressName[j] = values.get(j).getTypePressName();
            }
            filters[i] = filter;
        }
        return filters;
    }

    /**
     * 专场商品列表
     */
    public static DataGoods[] parseSpecialDataGoods(SpecialGoodsResponce response) {
        List<SpecialGoodsResponce.GoodData> data = response.getData();
        if (data == null) {
            return new DataGoods[0];
        }
        DataGoods[] goods = new DataGoods[data.size()];
        for (int i = 0; i < data.size(); i++) {
            goods[i] = parseSpecialDataGoodsItem(data.get(i));
        }
        return goods;
    }

    /**
     * Prices and stock arrive as strings and go through toFloat and toInt, so null or malformed
     * text becomes 0. For example, a crazyPrice of "59.9" gives a gsLowPrice of 59.9, and a
     * stocknum of "abc" gives a gsStockNum of 0. Here gsImgSmallUrl is taken from img320url and
     * gsImgUrl2 from imgUrl.
     */
    public static DataGoods parseSpecialDataGoodsItem(SpecialGoodsResponce.GoodData item) {
        DataGoods goods = new DataGoods();
        goods.gsId = item.getGoodsId();
        goods.gsName = item.getGoodsName();
        goods.gsImgSmallUrl = item.getImg320url();
        goods.gsImgUrl2 = item.getImgUrl();
        goods.gsLowPrice = toFloat(item.getCrazyPrice());
        goods.gsHighPrice = toFloat(item.getShopPrice());
        goods.flashPrice = item.getFlashPrice();
        goods.svipPrice = item.getSvipPrice();
        goods.gsSaleType = item.getSaleType();
        goods.gsStockNum = toInt(item.getStocknum());
        goods.gsDiscount = item.getDiscount();
        goods.iconLabel = item.getIconLabel();
        goods.subtractPrice = item.getSubtractPrice();
        goods.salePoints = item.getSalePoint();
        goods.buyPrice = item.getBuyPrice();
        goods.priceLabel = item.getPriceLabel();
        goods.priceColor = item.getPriceColor();
        goods.pointColor = item.getPointColor();
        goods.bottomIcon = item.getBottomIcon();
        goods.discountInfo = item.getDiscountInfo();
        return goods;
    }

    /**
     * 收藏等列表里的一件商品
     */
    public static DataGoods parseDataGoodsItem(JSONObject obj) {
        DataGoods goods = new DataGoods();
        goods.gsId = obj.optString("goodsId");
        // The name comes from goodsName when that key exists and from name otherwise; for example,
        // {"name":"Cap"} gives gsName "Cap", and with neither key present it is "".
        goods.gsName = obj.has("goodsName") ? obj.optString("goodsName") : obj.optString("name");
        goods.gsImgSmallUrl = obj.optString("img120url");
        // img320url, the price strings and specId default to null when absent, while goodsId and
        // img120url default to empty strings.
        goods.gsImgUrl2 = obj.optString("img320url", null);
        // A missing or non-numeric price becomes 0.
        goods.gsLowPrice = (float) obj.optDouble("crazyPrice", 0);
        goods.gsHighPrice = (float) obj.optDouble("shopPrice", 0);
        goods.flashPrice = obj.optString("flashPrice", null);
        goods.svipPrice = obj.optString("svipPrice", null);
        goods.cutPrice = obj.optString("cutPrice", null);
        goods.gsSaleType = obj.optInt("saleType");
        goods.gsStockNum = obj.optInt("stocknum");
        goods.specId = obj.optString("specId", null);
        return goods;
    }

    /**
     * 专场列表：response 的 data 数组
     */
    public static DataSpeciallist[] parseDataSpeciallist(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        // A missing data array yields an empty result.
        return parseSpeciallist(data == null ? new JSONArray() : data);
    }

    public static DataSpeciallist[] parseDataSpeciallist(com.alibaba.fastjson.JSONArray data) {
        try {
            // The fastjson array is written out as text and reparsed with org.json, so both
            // overloads share parseSpeciallist. Null becomes an empty array, and text that
            // org.json rejects yields an empty result.
            return parseSpeciallist(new JSONArray(data == null ? "[]" : data.toString()));
        } catch (JSONException e) {
            return new DataSpeciallist[0];
        }
    }

    /**
     * Keeps one slot per array entry; an entry that is not an object leaves a DataSpeciallist
     * whose fields are not set here.
     */
    private static DataSpeciallist[] parseSpeciallist(JSONArray array) {
        DataSpeciallist[] list = new DataSpeciallist[array.length()];
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            DataSpeciallist item = new DataSpeciallist();
            if (obj != null) {
                item.type = obj.optInt("type");
                item.linkId = obj.optString("linkId");
                item.imgUrl = obj.optString("imgUrl");
                item.spId = obj.optString("spId");
                item.spTitle = obj.optString("spTitle");
                item.topImg = obj.optString("topImg");
                item.saleTime = obj.optString("saleTime");
                item.wh = obj.optString("wh");
                item.salePoint = obj.optString("salePoint");
                item.share_title = obj.optString("share_title");
                item.share_content = obj.optString("share_content");
                item.title = obj.optString("title");
                item.activeUrl = obj.optString("activeUrl");
                item.viewType = obj.optString("viewType");
                item.cornerIcon = obj.optString("cornerIcon");
                item.is_visible_url = obj.optBoolean("is_visible_url");
                item.wxMini = obj.optBoolean("wxMini");
                item.wxMiniPath = obj.optString("wxMiniPath");
                item.isWapShare = obj.optBoolean("isWapShare");
                JSONArray goods = obj.optJSONArray("goods");
                // goods is parsed by fastjson into HomeGoodsBean objects. emptyGoods is true when
                // the key is missing or the list has no items.
                item.goods = goods == null ? null : JSON.parseArray(goods.toString(), HomeGoodsBean.class);
                item.emptyGoods = item.goods == null || item.goods.isEmpty();
            }
            list[i] = item;
        }
        return list;
    }

    /**
     * 首页底部的分类标签：types 数组
     */
    public static DataHomeType[] parseDataHomeTypes(JSONObject home) {
        JSONArray array = home.optJSONArray("types");
        if (array == null) {
            return new DataHomeType[0];
        }
        DataHomeType[] types = new DataHomeType[array.length()];
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            DataHomeType type = new DataHomeType();
            if (obj != null) {
                type.catId = obj.optString("catId");
                type.catName = obj.optString("catName");
                type.type = obj.optInt("type");
                type.icon = obj.optString("icon");
                type.pressIcon = obj.optString("pressIcon");
            }
            // position is the array index even for entries that are not objects, so it always
            // matches the slot.
            type.position = i;
            types[i] = type;
        }
        return types;
    }

    public static List<HomeResponce.Templates> parseDataTemplates(JSONObject home) {
        return parseList(home, "templates", HomeResponce.Templates.class);
    }

    public static List<HomeResponce.BrandBean> parseDataBrands(JSONObject home) {
        return parseList(home, "brands", HomeResponce.BrandBean.class);
    }

    public static HomeStyleBean parseDataHomeStyle(JSONObject home) {
        return parseObject(home, "style", HomeStyleBean.class);
    }

    public static HomeMemberBean parseDataMemberBean(JSONObject home) {
        return parseObject(home, "member", HomeMemberBean.class);
    }

    /**
     * A missing key gives an empty list from parseList and null from parseObject. Template and
     * brand callers can therefore iterate directly, while style and member callers must check for
     * null.
     */
    private static <T> List<T> parseList(JSONObject json, String key, Class<T> clazz) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? new ArrayList<T>() : JSON.parseArray(array.toString(), clazz);
    }

    private static <T> T parseObject(JSONObject json, String key, Class<T> clazz) {
        JSONObject obj = json.optJSONObject(key);
        return obj == null ? null : JSON.parseObject(obj.toString(), clazz);
    }

    /**
     * 我的晒单：data 的 list 数组
     */
    public static void parseDataShowMyOrderItem(List<DataShowOrderItem> list, JSONObject data) {
        // Entries are appended to the caller's list, which is not cleared first, so repeated calls
        // accumulate.
        parseShowOrderItems(list, data.optJSONArray("list"));
    }

    /**
     * 晒单：type 为 2 时是全部晒单（listAll），否则是该商品的晒单（listGoods）
     */
    public static void parseDataShowOrderItem(List<DataShowOrderItem> list, JSONObject data, int type) {
        // For example, type 2 reads listAll, and 1, 0 or any other value reads listGoods.
        parseShowOrderItems(list, data.optJSONArray(type == 2 ? "listAll" : "listGoods"));
    }

    /**
     * Unlike the other array parsers, this one skips non-object entries instead of keeping them as
     * blanks, and a missing array leaves the list unchanged.
     */
    private static void parseShowOrderItems(List<DataShowOrderItem> list, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            DataShowOrderItem item = new DataShowOrderItem();
            item.shId = obj.optString("shId");
            item.goodsName = obj.optString("goodsName");
            item.status_text = obj.optString("status_text");
            item.skusize = obj.optString("skusize");
            item.color = obj.optString("color");
            item.time = obj.optString("time");
            item.comment = obj.optString("comment");
            item.favNum = obj.optInt("favNum");
            item.thumbs = toStrings(obj.optJSONArray("thumbs"));
            item.pics = toStrings(obj.optJSONArray("pics"));
            JSONObject gs = obj.optJSONObject("gs");
            // The nested goods object follows the same rules as parseDataGoodsItem; without it, gs
            // stays null.
            item.gs = gs == null ? null : parseDataGoodsItem(gs);
            list.add(item);
        }
    }

    /**
     * 确认订单里按专场分组的商品规格
     */
    public static SpecialDataNorms[] parseDataOrderSpecials(CartItemResponce response) {
        // Returns null when specials is missing, while a special without goods gets an empty
        // goodsNorms array.
        List<CartSpecilal> specials = response.getSpecials();
        if (specials == null) {
            return null;
        }
        SpecialDataNorms[] norms = new SpecialDataNorms[specials.size()];
        for (int i = 0; i < specials.size(); i++) {
            CartSpecilal special = specials.get(i);
            SpecialDataNorms norm = new SpecialDataNorms();
            norm.specialId = special.getSpecialId();
            norm.events = special.getEvents();
            List<GoodsData> goods = special.getGoods();
            int size = goods == null ? 0 : goods.size();
            norm.goodsNorms = new DataGoodsNorms[size];
            for (int j = 0; j < size; j++) {
                norm.goodsNorms[j] = parseGoodsNorms(goods.get(j));
            }
            norms[i] = norm;
        }
        return norms;
    }

    /**
     * Turns one GoodsData into a DataGoodsNorms with exactly one attr built from the same spec. On
     * it, getPrice(specId) returns crazyPrice, and getFlashPrice returns the parsed flash price
     * when it is above 0 and crazyPrice otherwise. colors and sizes hold the single value, or are
     * empty when that value is null.
     */
    private static DataGoodsNorms parseGoodsNorms(GoodsData data) {
        DataGoodsNorms norms = new DataGoodsNorms();
        norms.goods_id = data.getGoodsId();
        norms.goods_name = data.getGoodsName();
        // The spec id is kept both as text on the norms and as an int on its attr.
        norms.specId = String.valueOf(data.getSpecId());
        norms.img320url = data.getImg320url();
        norms.color = data.getColor();
        norms.skusize = data.getSkusize();
        norms.goodsNum = data.getGoodsNum();
        norms.stock_num = data.getStocknum();
        norms.buyup_num = data.getBuyupnum();
        norms.buydown_num = data.getBuydownnum();
        norms.crazyPrice = toFloat(data.getCrazyPrice());
        norms.activity = data.getActivity();
        DataGoodsNormsAttr attr = new DataGoodsNormsAttr();
        attr.specId = data.getSpecId();
        attr.color = data.getColor();
        attr.size = data.getSkusize();
        attr.stockNum = data.getStocknum();
        attr.price = norms.crazyPrice;
        attr.flashPrice = toFloat(data.getFlashPrice());
        norms.attrs = new DataGoodsNormsAttr[]{attr};
        norms.colors = data.getColor() == null ? new String[0] : new String[]{data.getColor()};
        norms.sizes = data.getSkusize() == null ? new String[0] : new String[]{data.getSkusize()};
        return norms;
    }

    /**
     * 商品图片：imgUrl 数组，没有时为 null
     */
    public static DataImages parseDataImages(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        // imgUrl is read from the data object when one exists and from the top level otherwise.
        // For example, {"data":{"imgUrl":["a"]}} and {"imgUrl":["a"]} both give ["a"], while a
        // data object without imgUrl gives null even if the top level has one.
        JSONArray array = (data != null ? data : json).optJSONArray("imgUrl");
        if (array == null) {
            return null;
        }
        DataImages images = new DataImages();
        images.imgUrl = toStrings(array);
        return images;
    }

    /**
     * Null in gives null out. Each element is converted with optString, so numbers become their
     * text form.
     */
    private static String[] toStrings(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] strings = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            strings[i] = array.optString(i);
        }
        return strings;
    }

    /**
     * Any parse failure, including null input, returns 0, so a real 0 cannot be told apart from a
     * missing value.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Follows the same rule as toInt: null or malformed text such as "1,5" gives 0, while "12.50"
     * gives 12.5.
     */
    private static float toFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
