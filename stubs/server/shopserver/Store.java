/*
 * The shop's server, a small working replacement (README, "The shop's server"): the in-memory
 * store, seeded from the one data file shop.json. Every part keeps its records here, as lists of
 * JSON objects under a name, and changes them as the requests ask.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Store {
    private JSONObject data;

    Store() {
        reset();
    }

    /** Back to the data file's records. */
    public synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("/shop.json")) {
            if (in == null) {
                throw new IllegalStateException("shop.json is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            data = JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list under a name (an empty one is made the first time). */
    public synchronized JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The object under a name (an empty one is made the first time). */
    public synchronized JSONObject object(String name) {
        JSONObject object = data.getJSONObject(name);
        if (object == null) {
            object = new JSONObject(true);
            data.put(name, object);
        }
        return object;
    }

    /** The record of a list whose field has the value, or null. */
    public synchronized JSONObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        for (Object item : list(name)) {
            JSONObject record = (JSONObject) item;
            if (value.equals(record.getString(field))) {
                return record;
            }
        }
        return null;
    }

    /** A new id for a list: one above the highest number that its records hold in the field. */
    public synchronized String nextId(String name, String field) {
        long max = 0;
        for (Object item : list(name)) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) item).getString(field)));
            } catch (NumberFormatException | NullPointerException e) {
                // not a number: not counted
            }
        }
        return String.valueOf(max + 1);
    }

    /** A goods of the catalogue by its id, or null. */
    public JSONObject goods(String goodsId) {
        return find("goods", "goodsId", goodsId);
    }
}
