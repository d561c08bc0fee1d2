/*
 * The shop's server, a small working replacement (README, "The shop's server"): the log and statistics uploads (kept and printed), and the plain web pages that the data's URLs open.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

final class Uploads {
    private Uploads() {
    }

    static void register(ShopServer server) {
        server.on("other", "getReprotConfig", Uploads::reportConfig);
        server.on("app", "log/upload", Uploads::logFiles);
        server.on("app", "log/report", Uploads::logReport);
        server.on("app", "page", request -> statistic(request, "page"));
        server.on("app", "event", request -> statistic(request, "event"));
        server.on("app", "health", request -> statistic(request, "health"));
        server.on("app", "device", request -> statistic(request, "device"));
        server.on("app", "event/batch", Uploads::eventBatch);
        server.on("Users", "useTime", Uploads::useTime);
        server.on("Goods", "foregroundSpecial", Uploads::foreground);
    }

    /** A side page of the start (ForegroundActivity): the special sales gathered under a tag. */
    static Object foreground(Request request) {
        JSONObject foreground = request.store.find("foregrounds", "tag", request.get("tag"));
        if (foreground == null) {
            return ShopServer.refuse("专题不存在");
        }
        JSONArray items = new JSONArray();
        for (Object id : foreground.getJSONArray("specials")) {
            JSONObject special = request.store.find("specials", "spId", (String) id);
            JSONObject item = new JSONObject(true);
            item.put("specialId", special.getString("spId"));
            item.put("brandId", special.getString("brandId"));
            item.put("flashDown", foreground.getString("flashDown"));
            item.put("imgUrl", special.getString("img"));
            item.put("title", special.getString("title"));
            item.put("saleTime", Catalog.saleTime(special));
            item.put("salePoint", special.getString("salePoint"));
            item.put("wh", request.store.object("start").getString("specialWH"));
            items.add(item);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", items);
        return answer;
    }

    /** The log library's settings (intervals, levels, how long files are kept). */
    static Object reportConfig(Request request) {
        JSONObject answer = ShopServer.ok();
        answer.put("result", 1);
        answer.putAll(request.store.object("reportConfig"));
        // the app logs the failures of the API domains listed here: this server's among them
        JSONArray domains = new JSONArray();
        domains.add(request.headers.get("host"));
        answer.put("logDomainWhiteList", domains);
        return answer;
    }

    /** The log files: each a gzip of a JSON array of logs, closed by an empty object. */
    static Object logFiles(Request request) throws IOException {
        if (request.files.isEmpty()) {
            return ShopServer.refuse("没有日志文件");
        }
        int count = 0;
        for (byte[] file : request.files) {
            JSONArray logs;
            try {
                logs = JSON.parseArray(gunzip(file));
            } catch (RuntimeException | IOException e) {
                return ShopServer.refuse("日志文件无法读取");
            }
            for (Object log : logs) {
                if (log instanceof JSONObject && !((JSONObject) log).isEmpty()) {
                    keepLog(request.store, (JSONObject) log);
                    count++;
                }
            }
        }
        System.out.println("shop server: kept " + count + " logs of " + request.files.size() + " files");
        JSONObject answer = ShopServer.ok();
        answer.put("result", 1);
        return answer;
    }

    /** One log sent at once (a BI event that reports now). */
    static Object logReport(Request request) {
        if (request.params.isEmpty()) {
            return ShopServer.refuse("日志为空");
        }
        JSONObject log = new JSONObject(true);
        log.putAll(request.params);
        keepLog(request.store, log);
        JSONObject answer = ShopServer.ok();
        answer.put("result", 1);
        return answer;
    }

    private static void keepLog(Store store, JSONObject log) {
        JSONObject record = new JSONObject(true);
        record.put("logId", store.nextId("logs", "logId"));
        record.putAll(log);
        store.list("logs").add(record);
        System.out.println("shop server: log " + record.getString("logId") + " " + record.getString("logType")
                + " " + record.getString("msg") + (record.get("elementId") == null ? "" : " " + record.get("elementId")));
    }

    /** A statistics request (a page left, a click, the heartbeat, a device event): kept with its kind. */
    static Object statistic(Request request, String kind) {
        if (request.get("session_id") == null) {
            return ShopServer.refuse("缺少会话");
        }
        JSONObject record = new JSONObject(true);
        record.put("kind", kind);
        record.putAll(request.params);
        request.store.list("statistics").add(record);
        System.out.println("shop server: statistics " + kind + " " + record.getString("c_page_code"));
        return ShopServer.ok();
    }

    /** The stored events, twenty at a time: each record kept as an event. */
    static Object eventBatch(Request request) {
        JSONArray records = JSON.parseArray(request.get("event_record", "[]"));
        if (records.isEmpty()) {
            return ShopServer.refuse("没有事件");
        }
        for (Object item : records) {
            JSONObject record = new JSONObject(true);
            record.put("kind", "event");
            record.putAll((JSONObject) item);
            request.store.list("statistics").add(record);
        }
        System.out.println("shop server: statistics " + records.size() + " events");
        return ShopServer.ok();
    }

    /** A period of use: start and end in seconds. */
    static Object useTime(Request request) {
        long start = request.getInt("start_time", 0);
        long end = request.getInt("end_time", 0);
        if (start <= 0 || end < start) {
            return ShopServer.refuse("使用时长有误");
        }
        JSONObject record = new JSONObject(true);
        record.put("startTime", start);
        record.put("endTime", end);
        JSONObject user = request.user();
        record.put("userId", user == null ? "" : user.getString("userId"));
        request.store.list("useTimes").add(record);
        return ShopServer.ok();
    }

    /** A plain web page of the data (/page/<name>.html), or null for a page it doesn't have. */
    static String page(Store store, String path) {
        String name = path.substring("/page/".length()).replace(".html", "");
        JSONObject page = store.find("pages", "name", name);
        System.out.println("shop server: GET " + path + " -> " + (page == null ? 404 : 200));
        if (page == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(page.getString("title")).append("</title></head><body><h1>")
                .append(page.getString("title")).append("</h1>");
        for (Object paragraph : page.getJSONArray("paragraphs")) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        // links into the app: the app's web view opens their pages (CustomWebView, sdjj://...)
        JSONArray links = page.getJSONArray("links");
        for (int i = 0; links != null && i < links.size(); i++) {
            html.append("<p><a href=\"").append(links.getJSONObject(i).getString("href")).append("\">")
                    .append(links.getJSONObject(i).getString("text")).append("</a></p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String gunzip(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        }
    }
}
