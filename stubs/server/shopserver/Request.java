/*
 * The shop's server, a small working replacement (README, "The shop's server"): one request,
 * whichever form asks: version/<Module>/<action> or api.php?m=<Module>&a=<action>.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    public final String module;
    public final String action;
    /** The query, the form fields and the text parts of a multipart body, by name. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The files of a multipart body, by part name (a name may come more than once). */
    public final List<String> fileNames = new ArrayList<>();
    public final List<byte[]> files = new ArrayList<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Store store;

    Request(String method, String module, String action, Store store) {
        this.method = method;
        this.module = module;
        this.action = action;
        this.store = store;
    }

    public String get(String name) {
        return get(name, null);
    }

    public String get(String name, String otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The signed-in user: the user whose id and token the request carries, or null. */
    public JSONObject user() {
        String id = get("user_id");
        String token = get("token", headers.get("token"));
        if (id == null || token == null) {
            return null;
        }
        JSONObject user = store.find("users", "userId", id);
        return user != null && token.equals(user.getString("token")) ? user : null;
    }

    /** One page of a list: page numbers start at 1 (0 is read as 1). */
    public static JSONArray page(List<?> all, int page, int size) {
        JSONArray one = new JSONArray();
        int from = (Math.max(page, 1) - 1) * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            one.add(all.get(i));
        }
        return one;
    }

    // ---- parsing ----

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Reads a multipart/form-data body: text parts into params, file parts into files. */
    void parseMultipart(byte[] body, String boundary) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, marker, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // the CRLF before the next marker
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headEnd + 4, Math.max(0, contentEnd - headEnd - 4));
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) {
                fileNames.add(name);
                files.add(content.toByteArray());
            } else if (name != null) {
                params.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + key.length());
        return end < 0 ? null : head.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
