/*
 * The shop's server, a small working replacement (README, "The shop's server"): the app's hosts
 * can't be reached here, so this server answers the paths that the app asks, on this machine.
 * One router, one handler a module's action, whichever form asks: ApiService's
 * version/<Module>/<action> or JsonRequest's api.php?m=<Module>&a=<action>. Answers are computed
 * from the request and the in-memory store (Store, seeded from shop.json); pictures under /img/
 * are plain one-colour PNGs. Each part registers its handlers in its own class.
 *
 *   java -cp <test class path> shopserver.ShopServer [port]
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public final class ShopServer {
    /** Paths whose answers point at this server: the data file writes them without a host. */
    private static final String[] OWN_PATHS = {"/img/", "/page/"};

    private static ShopServer running;

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new TreeMap<>();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        Catalog.register(this);
        Account.register(this);
        Buying.register(this);
        Retail.register(this);
        Uploads.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // one request at a time: the store needs no other lock
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "shop-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server on the port once in this JVM; a later call returns the same one. */
    public static synchronized ShopServer start(int port) throws IOException {
        if (running == null) {
            running = new ShopServer(port);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server on http://127.0.0.1:" + server.port() + "/ answers:");
        for (String route : server.handlers.keySet()) {
            System.out.println("  " + route);
        }
        System.out.println("  /img/<name>.png (a one-colour picture), /t (the server's time)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers the handler of a module's action (the module's case doesn't matter). */
    public void on(String module, String action, Handler handler) {
        handlers.put(module.toLowerCase() + "/" + action, handler);
    }

    // ---- answers ----

    /** A success: result "1". */
    public static JSONObject ok() {
        JSONObject answer = new JSONObject(true);
        answer.put("result", "1");
        answer.put("message", "");
        return answer;
    }

    /** A refusal: result "0" and the message that the app shows. */
    public static JSONObject refuse(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", "0");
        answer.put("message", message);
        return answer;
    }

    /** The request carries no signed-in user: subCode "-1000", the app's token-expired code. */
    public static JSONObject notSignedIn() {
        JSONObject answer = refuse("请先登录");
        answer.put("subCode", "-1000");
        return answer;
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", Pictures.png(path));
                return;
            }
            if (path.equals("/t")) {
                send(exchange, 200, "application/json", ("{\"result\":" + System.currentTimeMillis() / 1000 + "}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/page/")) {
                String page = Uploads.page(store, path);
                send(exchange, page == null ? 404 : 200, "text/html;charset=UTF-8",
                        (page == null ? "<html><body>页面不存在</body></html>" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = new TreeMap<>();
            Request.parseQuery(uri.getRawQuery(), query);
            String module;
            String action;
            if (path.startsWith("/version/")) {
                String[] parts = path.substring("/version/".length()).split("/");
                module = parts[0];
                action = parts.length > 1 ? parts[1] : "";
            } else if (!query.containsKey("m") && path.indexOf('/', 1) > 0) {
                // the libraries' uploads (app/log/upload, app/event/batch ...): the first step is the module
                module = path.substring(1, path.indexOf('/', 1));
                action = path.substring(path.indexOf('/', 1) + 1);
            } else {
                module = query.getOrDefault("m", "");
                action = query.getOrDefault("a", "");
            }
            Request request = new Request(exchange.getRequestMethod(), module, action, store);
            request.params.putAll(query);
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            readBody(exchange, request);
            Handler handler = handlers.get(module.toLowerCase() + "/" + action);
            Object answer;
            int status = 200;
            if (handler == null) {
                status = 404;
                answer = refuse("no handler for " + module + "/" + action);
            } else {
                synchronized (store) {
                    answer = handler.answer(request);
                }
            }
            String text = answer instanceof String ? (String) answer
                    : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            for (String own : OWN_PATHS) {
                text = text.replace("\"" + own, "\"" + host + own);
            }
            JSONObject user = request.user();
            System.out.println("shop server: " + exchange.getRequestMethod() + " " + module + "/" + action
                    + (user == null ? "" : " (user " + user.getString("userId") + ")") + " -> " + status + " "
                    + (text.length() > 160 ? text.substring(0, 160) + "..." : text));
            send(exchange, status, text.startsWith("<html") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8",
                    text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=UTF-8",
                    JSON.toJSONString(refuse(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || bytes.size() == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            Request.parseQuery(new String(bytes.toByteArray(), StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/")) {
            int at = type.indexOf("boundary=");
            if (at >= 0) {
                request.parseMultipart(bytes.toByteArray(), type.substring(at + "boundary=".length()).replace("\"", ""));
            }
        } else if (type.contains("json")) {
            Object json = JSON.parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            if (json instanceof JSONObject) {
                for (Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
                    request.params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
