/*
 * The shop's server, a small working replacement (README, "The shop's server"): users and sign-in,
 * addresses, favourites, liked brands, messages, the member center and the settings.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

final class Account {
    private Account() {
    }

    static void register(ShopServer server) {
        server.on("Users", "login", Account::login);
        server.on("Users", "sendSMSCode", Account::sendCode);
        server.on("Users", "getRegVerCode", Account::sendCode);
        server.on("Users", "codeLogin", Account::codeLogin);
        server.on("Users", "autoLogin", request -> ShopServer.refuse("一键登录暂不可用，请使用手机号登录"));
        server.on("Users", "otherlogin", request -> ShopServer.refuse("第三方登录暂不可用，请使用手机号登录"));
        server.on("Users", "center", Account::center);
        server.on("Users", "centerConf", Account::centerConf);
        server.on("Users", "getVersion", Account::version);
        server.on("Message", "getSystemBoost", Account::systemBoost);
        server.on("Message", "getNoticeData", Account::noticeData);
    }

    /** The signed-in user's records of a list (each record with its userId). */
    static JSONArray mine(Request request, String list) {
        JSONArray mine = new JSONArray();
        JSONObject user = request.user();
        for (Object item : request.store.list(list)) {
            if (user != null && user.getString("userId").equals(((JSONObject) item).getString("userId"))) {
                mine.add(item);
            }
        }
        return mine;
    }

    /**
     * A text-message code for a phone number: kept in the store and printed in the server's log
     * (no message is sent), never answered.
     */
    static Object sendCode(Request request) {
        String mobile = request.get("mobile", request.get("phone", ""));
        if (!mobile.matches("1\\d{10}")) {
            return ShopServer.refuse("请输入正确的手机号");
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        JSONObject record = request.store.find("smsCodes", "mobile", mobile);
        if (record == null) {
            record = new JSONObject(true);
            record.put("mobile", mobile);
            request.store.list("smsCodes").add(record);
        }
        record.put("code", code);
        System.out.println("shop server: text message to " + mobile + ": 验证码 " + code);
        return ShopServer.ok();
    }

    /** Whether the code is the last one sent to the phone; a right code is used up. */
    static boolean codeFits(Request request, String mobile, String code) {
        JSONObject record = request.store.find("smsCodes", "mobile", mobile);
        if (record == null || code == null || !code.equals(record.getString("code"))) {
            return false;
        }
        request.store.list("smsCodes").remove(record);
        return true;
    }

    /** Sign-in with a phone and a text-message code; a phone that has no user yet registers. */
    static Object codeLogin(Request request) {
        String mobile = request.get("mobile", "");
        if (!codeFits(request, mobile, request.get("code"))) {
            return ShopServer.refuse("验证码错误");
        }
        JSONObject user = request.store.find("users", "mobile", mobile);
        if (user == null) {
            user = new JSONObject(true);
            user.put("userId", request.store.nextId("users", "userId"));
            user.put("userName", mobile);
            user.put("mobile", mobile);
            user.put("password", "");
            user.put("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
            user.put("sex", "");
            user.put("headIcon", "/img/user-" + user.getString("userId") + ".png");
            request.store.list("users").add(user);
        }
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return signedIn(user);
    }

    /** The user center: the account, its counts and the member mark. */
    static Object center(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject data = new JSONObject(true);
        data.put("account", user.getString("nickName"));
        data.put("headIcon", user.getString("headIcon"));
        data.put("memberType", user.getIntValue("memberType"));
        data.put("vipCode", user.getString("vipCode"));
        data.put("likeCount", mine(request, "favorites").size());
        data.put("brandCount", mine(request, "likedBrands").size());
        data.put("historyCount", mine(request, "history").size());
        data.put("addressCount", String.valueOf(mine(request, "addresses").size()));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** The entries of the user center, as the data file sets them. */
    static Object centerConf(Request request) {
        JSONObject answer = ShopServer.ok();
        answer.putAll(request.store.object("centerConf"));
        return answer;
    }

    /** The newest version of the app (the data file's version record). */
    static Object version(Request request) {
        JSONObject version = request.store.object("version");
        JSONObject data = new JSONObject(true);
        data.put("now", version.getString("versionName"));
        data.put("title", "发现新版本 " + version.getString("versionName"));
        data.put("remark", version.getString("content").split("\n"));
        data.put("address", version.getString("url"));
        data.put("type", version.getBooleanValue("force") ? 3 : 2); // 3: a forced update
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** The new-client gift: shown to those who have not signed in, while the data file offers one. */
    static Object systemBoost(Request request) {
        JSONObject boost = request.store.object("systemBoost");
        JSONObject answer = ShopServer.ok();
        answer.putAll(boost);
        answer.put("isShow", request.user() == null ? boost.getIntValue("isShow") : 0);
        return answer;
    }

    /** The notices that run along the home page: who lately kept which goods. */
    static Object noticeData(Request request) {
        JSONArray data = new JSONArray();
        for (Object item : request.store.list("favorites")) {
            JSONObject favorite = (JSONObject) item;
            JSONObject user = request.store.find("users", "userId", favorite.getString("userId"));
            JSONObject goods = request.store.goods(favorite.getString("goodsId"));
            if (user == null || goods == null) {
                continue;
            }
            String nick = user.getString("nickName");
            JSONObject notice = new JSONObject(true);
            notice.put("imgUrl", user.getString("headIcon"));
            notice.put("message", nick.charAt(0) + "** 收藏了 " + goods.getString("name"));
            data.add(0, notice);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** Sign-in with a phone number (or user name) and password: a new token for the user. */
    static Object login(Request request) {
        String name = request.get("user_name", "");
        String password = request.get("password", "");
        if (name.isEmpty() || password.isEmpty()) {
            return ShopServer.refuse("请输入手机号和密码");
        }
        JSONObject user = request.store.find("users", "mobile", name);
        if (user == null) {
            user = request.store.find("users", "userName", name);
        }
        if (user == null || !password.equals(user.getString("password"))) {
            return ShopServer.refuse("用户名或密码错误");
        }
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return signedIn(user);
    }

    /** The answer of a sign-in: the user's id (data), token and profile. */
    static JSONObject signedIn(JSONObject user) {
        JSONObject answer = ShopServer.ok();
        answer.put("data", user.getString("userId"));
        answer.put("userId", user.getString("userId"));
        answer.put("token", user.getString("token"));
        answer.put("userName", user.getString("userName"));
        answer.put("mobile", user.getString("mobile"));
        answer.put("nickName", user.getString("nickName"));
        answer.put("sex", user.getString("sex"));
        answer.put("headIcon", user.getString("headIcon"));
        answer.put("binding", true);
        answer.put("finish", true); // the sign-in page closes
        return answer;
    }
}
