/*
 * The shop's server, a small working replacement (README, "The shop's server"): users and sign-in,
 * addresses, favourites, liked brands, messages, the member center and the settings.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Holds only static handlers: register ties each one to a module and action of the ShopServer.
 * Each handler takes a Request, reads and changes records in request.store, and returns the answer
 * object built by ShopServer.ok, refuse or notSignedIn. The private constructor means the class is
 * never instantiated.
 */
final class Account {
    private Account() {
    }

    /**
     * Ties each module and action name to its handler. Several actions share one handler:
     * sendSMSCode and getRegVerCode both send a code, addAddress and editAddress both go to
     * saveAddress (which tells them apart by request.action), and getTempMember and tempMember
     * both answer from tempMember.
     */
    static void register(ShopServer server) {
        server.on("Users", "login", Account::login);
        server.on("Users", "sendSMSCode", Account::sendCode);
        server.on("Users", "getRegVerCode", Account::sendCode);
        server.on("Users", "codeLogin", Account::codeLogin);
        // One-tap sign-in and third-party sign-in are refused on every call, and the refusal text
        // points the user to phone sign-in.
        server.on("Users", "autoLogin", request -> ShopServer.refuse("一键登录暂不可用，请使用手机号登录"));
        server.on("Users", "otherlogin", request -> ShopServer.refuse("第三方登录暂不可用，请使用手机号登录"));
        server.on("Users", "center", Account::center);
        server.on("Users", "getUserInfo", Account::preference);
        server.on("Users", "centerConf", Account::centerConf);
        server.on("Users", "getVersion", Account::version);
        server.on("Message", "getSystemBoost", Account::systemBoost);
        server.on("Message", "getNoticeData", Account::noticeData);
        server.on("Users", "getUserStockInfo", Account::stockInfo);
        server.on("Users", "reg", Account::register);
        server.on("Users", "checkFindpass", Account::checkFindPass);
        server.on("Users", "findpass", Account::findPass);
        server.on("Users", "editPass", Account::editPass);
        server.on("Users", "bindingMobile", Account::bindMobile);
        server.on("Message", "systemMsgCount", Account::messageCounts);
        // The three trade-message actions share tradeMessages and differ only in the kind string
        // matched against each message's "kind" field.
        server.on("Message", "orderMessage", request -> tradeMessages(request, "logistics"));
        server.on("Message", "returnOrderMessage", request -> tradeMessages(request, "return"));
        server.on("Message", "compensateMessage", request -> tradeMessages(request, "compensate"));
        server.on("Message", "returnSysMessage", Account::systemMessages);
        server.on("Message", "readMessage", Account::readMessage);
        server.on("Message", "readedNews", Account::readAll);
        server.on("Users", "getFavoriteGoodsList", Account::favorites);
        server.on("Users", "delFavorite", Account::deleteFavorite);
        server.on("Brand", "getFavoriteBrandList", Account::likedBrands);
        // Cancelling a liked brand is handled by Catalog.likeBrand with false, not by this class.
        server.on("Brand", "cancelFavoriteBrand", request -> Catalog.likeBrand(request, false));
        server.on("Users", "getHistoryTrail", Account::history);
        server.on("Users", "clearHistory", Account::clearHistory);
        server.on("Member", "getMemberCenter", Account::memberCenter);
        server.on("Member", "getPayMember", Account::memberPrice);
        server.on("Member", "getTempMember", Account::tempMember);
        server.on("Member", "tempMember", Account::tempMember);
        server.on("Users", "userType", Account::userType);
        server.on("Order", "createUserOrder", Account::memberOrder);
        server.on("Users", "referrerMobile", Account::referrer);
        server.on("Users", "feedback", Account::feedback);
        server.on("Users", "userOff", Account::userOff);
        server.on("Order", "complaint", Account::complaint);
        server.on("Address", "getUsrAddress", Account::addresses);
        server.on("Address", "addrdetail", Account::address);
        server.on("Address", "addAddress", Account::saveAddress);
        server.on("Address", "editAddress", Account::saveAddress);
        server.on("Address", "delUsrAddress", Account::deleteAddress);
    }

    /** The signed-in user's records of a list (each record with its userId). */
    static JSONArray mine(Request request, String list) {
        // The result keeps the store's order. With no signed-in user it stays empty, because the
        // user check fails for every record.
        JSONArray mine = new JSONArray();
        JSONObject user = request.user();
        for (Object item : request.store.list(list)) {
            // A record without a userId never matches, because equals(null) is false.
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
        // Reads "mobile" first; only when that is absent does it read "phone", and "" when both
        // are absent.
        String mobile = request.get("mobile", request.get("phone", ""));
        // Needs exactly 11 digits starting with 1. For example, 13800138000 passes, while 12345
        // and 23800138000 are refused.
        if (!mobile.matches("1\\d{10}")) {
            return ShopServer.refuse("请输入正确的手机号");
        }
        // nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits, so 42 becomes
        // "000042".
        String code = String.format("%06d", new Random().nextInt(1000000));
        // Keeps one record per phone. A second request overwrites the code, so only the latest
        // code sent can pass codeFits.
        JSONObject record = request.store.find("smsCodes", "mobile", mobile);
        if (record == null) {
            record = new JSONObject(true);
            record.put("mobile", mobile);
            request.store.list("smsCodes").add(record);
        }
        record.put("code", code);
        // The log line is the only place the code appears.
        System.out.println("shop server: text message to " + mobile + ": 验证码 " + code);
        return ShopServer.ok();
    }

    /** Whether the code is the last one sent to the phone; a right code is used up. */
    static boolean codeFits(Request request, String mobile, String code) {
        // Gives false when no code was sent, when the code is missing or when it differs from the
        // stored one. In those cases the record stays, so the user can try again.
        JSONObject record = request.store.find("smsCodes", "mobile", mobile);
        if (record == null || code == null || !code.equals(record.getString("code"))) {
            return false;
        }
        // Deleting the record on a match means the same code cannot pass twice.
        request.store.list("smsCodes").remove(record);
        return true;
    }

    /** Sign-in with a phone and a text-message code; a phone that has no user yet registers. */
    static Object codeLogin(Request request) {
        // The code is checked before the user is looked up, so a wrong code never creates a user.
        String mobile = request.get("mobile", "");
        if (!codeFits(request, mobile, request.get("code"))) {
            return ShopServer.refuse("验证码错误");
        }
        JSONObject user = request.store.find("users", "mobile", mobile);
        if (user == null) {
            // A phone with no user gets one here, without a password. Such a user cannot use
            // password login, because login refuses an empty password.
            user = newUser(request, mobile);
        }
        // A fresh UUID with its hyphens removed (32 hex characters) replaces any token the user
        // held before.
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return signedIn(user);
    }

    /** A new user of a phone, without a password. */
    static JSONObject newUser(Request request, String mobile) {
        // JSONObject(true) is fastjson's ordered object, so the fields keep the order in which
        // they are put.
        JSONObject user = new JSONObject(true);
        user.put("userId", request.store.nextId("users", "userId"));
        user.put("userName", mobile);
        user.put("mobile", mobile);
        user.put("password", "");
        // Masks the middle digits: 13800138000 becomes "138****8000". The phone needs at least
        // seven characters, or substring throws.
        user.put("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        user.put("sex", "");
        user.put("headIcon", "/img/user-" + user.getString("userId") + ".png");
        // The user is added to the store only after every field is set.
        request.store.list("users").add(user);
        return user;
    }

    /** Registers a phone with its code and a password: a new user, signed in. */
    static Object register(Request request) {
        // The checks run in order: phone not yet taken, password length, then the code. Because
        // the code is checked last, it is used up only when the registration goes through.
        String mobile = request.get("user_name", "");
        String password = request.get("password", "");
        if (request.store.find("users", "mobile", mobile) != null) {
            return ShopServer.refuse("该手机号已注册，请直接登录");
        }
        if (password.length() < 6) {
            return ShopServer.refuse("密码至少 6 位");
        }
        if (!codeFits(request, mobile, request.get("code"))) {
            return ShopServer.refuse("验证码错误");
        }
        JSONObject user = newUser(request, mobile);
        // Replaces the empty password that newUser set.
        user.put("password", password);
        // Stores "" when no referrer phone is given. The referrer handler treats "" as having no
        // referrer.
        user.put("referrer", request.get("referrer_phone", ""));
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return signedIn(user).fluentPut("uid", user.getString("userId")); // the sign-up form reads the id as uid
    }

    /** Whether a phone has a user whose password can be reset. */
    static Object checkFindPass(Request request) {
        if (request.store.find("users", "mobile", request.get("mobile", "")) == null) {
            return ShopServer.refuse("该手机号尚未注册");
        }
        return ShopServer.ok();
    }

    /** Resets the password of a phone's user with the code texted to it. */
    static Object findPass(Request request) {
        // As in register, the code is checked last, so it is used up only when the reset happens.
        String mobile = request.get("user_name", "");
        JSONObject user = request.store.find("users", "mobile", mobile);
        if (user == null) {
            return ShopServer.refuse("该手机号尚未注册");
        }
        if (request.get("password", "").length() < 6) {
            return ShopServer.refuse("密码至少 6 位");
        }
        if (!codeFits(request, mobile, request.get("code"))) {
            return ShopServer.refuse("验证码错误");
        }
        // The stored token is left unchanged here, unlike in editPass.
        user.put("password", request.get("password"));
        JSONObject answer = ShopServer.ok();
        answer.put("message", "密码已重置，请用新密码登录");
        return answer;
    }

    /** Changes the signed-in user's password, given the old one. */
    static Object editPass(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        // Compares the stored password with oldpassword. If oldpassword is missing, equals(null)
        // is false and the request is refused.
        if (!user.getString("password").equals(request.get("oldpassword"))) {
            return ShopServer.refuse("原密码错误");
        }
        if (request.get("password", "").length() < 6) {
            return ShopServer.refuse("密码至少 6 位");
        }
        user.put("password", request.get("password"));
        // Empties the stored token, so the token the client holds no longer equals it. The answer
        // text asks the user to sign in again.
        user.put("token", "");
        JSONObject answer = ShopServer.ok();
        answer.put("message", "密码已修改，请重新登录");
        return answer;
    }

    /** Binds a phone, proved by the code texted to it, to a user who has none (a user name's account). */
    static Object bindMobile(Request request) {
        // The user comes from the user_id parameter, not from the signed-in token.
        String mobile = request.get("phone_no", "");
        JSONObject user = request.store.find("users", "userId", request.get("user_id"));
        if (user == null) {
            return ShopServer.refuse("用户不存在");
        }
        // A phone that already belongs to any user is refused before its code is checked, so the
        // code is not used up.
        if (request.store.find("users", "mobile", mobile) != null) {
            return ShopServer.refuse("该手机号已绑定其他账号");
        }
        if (!codeFits(request, mobile, request.get("code"))) {
            return ShopServer.refuse("验证码错误");
        }
        user.put("mobile", mobile);
        // A referrer_phone that is sent replaces the user's referrer, even one already set. When
        // it is absent, the current referrer is kept.
        user.put("referrer", request.get("referrer_phone", user.getString("referrer")));
        JSONObject answer = ShopServer.ok();
        answer.put("message", "绑定成功");
        return answer;
    }

    /** Sets the signed-in user's referrer: another user's phone, once. */
    static Object referrer(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        String phone = request.get("phone_no", "");
        JSONObject referrer = request.store.find("users", "mobile", phone);
        // Refuses a phone that belongs to no user, and refuses the signed-in user's own record.
        if (referrer == null || referrer == user) {
            return ShopServer.refuse("推荐人手机号未注册");
        }
        // A referrer can be added only once. An empty string, as register stores, counts as none.
        if (user.getString("referrer") != null && !user.getString("referrer").isEmpty()) {
            return ShopServer.refuse("您已添加过推荐人");
        }
        user.put("referrer", phone);
        JSONObject answer = ShopServer.ok();
        answer.put("message", "推荐人添加成功");
        return answer;
    }

    /** The signed-in user asks for the account to be closed: kept as a request, the account stays. */
    static Object userOff(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        // Only sets a flag on the record. The token and the account stay usable.
        user.put("offRequested", true);
        JSONObject answer = ShopServer.ok();
        answer.put("message", "注销申请已提交，我们将在7个工作日内处理");
        return answer;
    }

    /** Keeps a feedback (store list "feedback"), with the user when one is signed in. */
    static Object feedback(Request request) {
        // The content must be at least two characters after trimming, so " a " (one character once
        // trimmed) is refused. An opinion_type must also be present.
        String content = request.get("msg_content", "").trim();
        if (content.length() < 2 || request.get("opinion_type") == null) {
            return ShopServer.refuse("请选择反馈类型并填写反馈内容");
        }
        JSONObject user = request.user();
        JSONObject feedback = new JSONObject(true);
        // A guest's feedback is stored with userId "", so mine lists it for no user.
        feedback.put("userId", user == null ? "" : user.getString("userId"));
        feedback.put("type", request.get("opinion_type"));
        feedback.put("content", content);
        feedback.put("qq", request.get("qq", ""));
        feedback.put("mobile", request.get("mobile", ""));
        feedback.put("orderIds", request.get("orderIds", ""));
        request.store.list("feedback").add(feedback);
        JSONObject answer = ShopServer.ok();
        answer.put("message", "感谢您的反馈");
        return answer;
    }

    /** Keeps a complaint about one of the user's orders (store list "complaints"), with the names of its pictures. */
    static Object complaint(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject order = request.store.find("orders", "orderNo", request.get("order_no"));
        // An order of another user gets the same "not found" answer as an order that does not
        // exist.
        if (order == null || !user.getString("userId").equals(order.getString("userId"))) {
            return ShopServer.refuse("订单不存在");
        }
        if (request.get("type") == null || request.get("content", "").trim().length() < 2) {
            return ShopServer.refuse("请选择投诉类型并填写投诉信息");
        }
        JSONObject complaint = new JSONObject(true);
        complaint.put("userId", user.getString("userId"));
        complaint.put("orderNo", order.getString("orderNo"));
        complaint.put("type", request.get("type"));
        complaint.put("content", request.get("content").trim());
        // Stores request.fileNames.size(), the number of uploaded pictures.
        complaint.put("pictures", request.fileNames.size());
        request.store.list("complaints").add(complaint);
        return ShopServer.ok();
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
        // getIntValue gives 0 when memberType is absent.
        data.put("memberType", user.getIntValue("memberType"));
        data.put("vipCode", user.getString("vipCode"));
        data.put("likeCount", mine(request, "favorites").size());
        data.put("brandCount", mine(request, "likedBrands").size());
        data.put("historyCount", mine(request, "history").size());
        // addressCount is sent as a string, while the other counts are numbers.
        data.put("addressCount", String.valueOf(mine(request, "addresses").size()));
        Buying.unpaid(request, user, data); // the home frame's badge reads nopayCount
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** The preference that the home page's sex icon asks for: the signed-in user's sex (none for a guest) and the top categories. */
    static Object preference(Request request) {
        JSONObject user = request.user();
        JSONArray cats = new JSONArray();
        // The categories are listed for guests too. Only sex depends on the user.
        for (Object item : request.store.list("categories")) {
            JSONObject cat = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            one.put("catId", cat.getString("catId"));
            one.put("catName", cat.getString("name"));
            cats.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("sex", user == null ? "" : user.getString("sex"));
        answer.put("cats", cats);
        return answer;
    }

    /** The entries of the user center, as the data file sets them. */
    static Object centerConf(Request request) {
        JSONObject answer = ShopServer.ok();
        // putAll copies every top-level key of the stored centerConf into the answer. A key there
        // with the same name as one that ok() put replaces it.
        answer.putAll(request.store.object("centerConf"));
        return answer;
    }

    /** The newest version of the app (the data file's version record). */
    static Object version(Request request) {
        JSONObject version = request.store.object("version");
        JSONObject data = new JSONObject(true);
        data.put("now", version.getString("versionName"));
        data.put("title", "发现新版本 " + version.getString("versionName"));
        // Turns the text into an array of lines: "a\nb" becomes ["a", "b"].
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
        // A signed-in user always gets 0. A guest gets the stored value, or 0 when it is absent.
        answer.put("isShow", request.user() == null ? boost.getIntValue("isShow") : 0);
        return answer;
    }

    /** The notices that run along the home page: who lately kept which goods. */
    static Object noticeData(Request request) {
        JSONArray data = new JSONArray();
        // Goes through every user's favourites, not only the signed-in user's. It skips those
        // whose user or goods no longer exists.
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
            // Keeps only the first character of the nickname: "138****8000" becomes "1** 收藏了 "
            // followed by the goods name.
            notice.put("message", nick.charAt(0) + "** 收藏了 " + goods.getString("name"));
            // Inserting at 0 reverses the store order, so the favourite stored last comes first.
            data.add(0, notice);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** The notices over the mall and the order page: who lately bought which goods (paid orders, newest first). */
    static Object stockInfo(Request request) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object item : request.store.list("orders")) {
            // Only orders whose state is "1", "5" or "10" are listed.
            if (Arrays.asList("1", "5", "10").contains(((JSONObject) item).getString("state"))) {
                orders.add((JSONObject) item);
            }
        }
        // Sorts by createdAt, newest first. A missing createdAt counts as 0, so such orders go
        // last.
        orders.sort((a, b) -> Long.compare(b.getLongValue("createdAt"), a.getLongValue("createdAt")));
        JSONArray data = new JSONArray();
        for (JSONObject order : orders) {
            JSONObject user = request.store.find("users", "userId", order.getString("userId"));
            // Names each order by the goods of its first goods line.
            JSONObject goods = request.store.goods(order.getJSONArray("goods").getJSONObject(0).getString("goodsId"));
            JSONObject info = new JSONObject(true);
            info.put("avatar", user.getString("headIcon"));
            info.put("nickname", user.getString("nickName").charAt(0) + "**");
            info.put("action", "购买了 " + goods.getString("name"));
            // The notice carries both the flat imgUrl and message and the same facts under
            // messageInfo.
            JSONObject notice = new JSONObject(true);
            notice.put("imgUrl", info.getString("avatar"));
            notice.put("message", info.getString("nickname") + " " + info.getString("action"));
            notice.put("messageInfo", info);
            data.add(notice);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** Sign-in with a phone number (or user name) and password: a new token for the user. */
    static Object login(Request request) {
        String name = request.get("user_name", "");
        String password = request.get("password", "");
        // Both fields are required. This also keeps out users created by code sign-in, whose
        // password is "".
        if (name.isEmpty() || password.isEmpty()) {
            return ShopServer.refuse("请输入手机号和密码");
        }
        // The name is tried as a phone first, then as a user name. For users made by newUser both
        // fields hold the phone, so either lookup finds them.
        JSONObject user = request.store.find("users", "mobile", name);
        if (user == null) {
            user = request.store.find("users", "userName", name);
        }
        if (user == null || !password.equals(user.getString("password"))) {
            return ShopServer.refuse("用户名或密码错误");
        }
        // Each successful login issues a new token in place of the one before.
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return signedIn(user);
    }

    /** The answer of a sign-in: the user's id (data), token and profile. */
    static JSONObject signedIn(JSONObject user) {
        JSONObject answer = ShopServer.ok();
        // data and userId carry the same id.
        answer.put("data", user.getString("userId"));
        answer.put("userId", user.getString("userId"));
        answer.put("token", user.getString("token"));
        answer.put("userName", user.getString("userName"));
        answer.put("mobile", user.getString("mobile"));
        answer.put("nickName", user.getString("nickName"));
        answer.put("sex", user.getString("sex"));
        answer.put("headIcon", user.getString("headIcon"));
        // True only when the user has a non-empty phone.
        answer.put("binding", user.getString("mobile") != null && !user.getString("mobile").isEmpty());
        answer.put("finish", true); // the sign-in page closes
        return answer;
    }

    // ---- addresses ----

    /** The regions' names by id, from the app's own region file (assets/regions.txt: id, parent id, name). */
    private static Map<String, String> regions;

    /**
     * Loads regions.txt once, on the first call. The method is synchronized, so concurrent first
     * calls share one load. Because regions is set before the file is read, a failed load leaves
     * an empty map, and later calls answer null for every id.
     */
    static synchronized String region(String id) {
        if (regions == null) {
            regions = new HashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Account.class.getResourceAsStream("/regions.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // Splits into at most three fields, so a name may contain spaces. In a line of
                    // id, parent id and name, the first field is the key and the third is the
                    // value. Lines with fewer than three fields are skipped.
                    String[] fields = line.split(" ", 3);
                    if (fields.length == 3) {
                        regions.put(fields[0], fields[2]);
                    }
                }
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("regions.txt is not on the class path", e);
            }
        }
        return id == null ? null : regions.get(id);
    }

    /** An address as the app's beans read it: the region ids with their names, the default mark. */
    static JSONObject addressOut(JSONObject record) {
        JSONObject one = new JSONObject(true);
        one.put("addressId", record.getString("addressId"));
        one.put("consignee", record.getString("consignee"));
        one.put("mobile", record.getString("mobile"));
        one.put("province", record.getString("province"));
        one.put("city", record.getString("city"));
        one.put("district", record.getString("district"));
        // Each name is looked up by id and is null when the id is not in regions.txt.
        one.put("provinceText", region(record.getString("province")));
        // a municipality's city part (市辖区, 县) is left out of its address
        one.put("cityText", "110000 120000 310000 500000".contains(record.getString("province")) ? "" : region(record.getString("city")));
        one.put("districtText", region(record.getString("district")));
        one.put("address", record.getString("address"));
        one.put("bestTime", record.getString("bestTime"));
        // Turns the stored boolean into 1 or 0.
        one.put("default", record.getBooleanValue("isDefault") ? 1 : 0);
        return one;
    }

    /** The signed-in user's addresses, the default one first. */
    static Object addresses(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray data = new JSONArray();
        for (Object item : mine(request, "addresses")) {
            JSONObject record = (JSONObject) item;
            // Default records go to index 0 and the others are appended. Example: A, B (default),
            // C gives [A], then [B, A], then [B, A, C]. If several were marked default, the last
            // one would come first.
            data.add(record.getBooleanValue("isDefault") ? 0 : data.size(), addressOut(record));
        }
        JSONObject answer = ShopServer.ok();
        // The ordered list goes to Request.page with nowpage (1 when absent) and a size of 20.
        answer.put("data", Request.page(data, request.getInt("nowpage", 1), 20));
        return answer;
    }

    /**
     * Looks only among the signed-in user's addresses, so an address_id of another user gives
     * null, as does a missing one.
     */
    static JSONObject myAddress(Request request) {
        for (Object item : mine(request, "addresses")) {
            if (((JSONObject) item).getString("addressId").equals(request.get("address_id"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** One address of the user, for its edit page. */
    static Object address(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject record = myAddress(request);
        if (record == null) {
            return ShopServer.refuse("收货地址不存在");
        }
        JSONObject data = addressOut(record);
        // JSONObject.remove returns the removed value, so "default" is renamed to "defaultValue"
        // with the same 1 or 0.
        data.put("defaultValue", data.remove("default"));
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        return answer;
    }

    /** Adds an address (addAddress) or changes one (editAddress, by address_id); "default" 1 makes it the one default. */
    static Object saveAddress(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        // Both actions share this handler; only the action name decides whether a record is
        // created.
        boolean adding = "addAddress".equals(request.action);
        JSONObject record = adding ? new JSONObject(true) : myAddress(request);
        if (record == null) {
            return ShopServer.refuse("收货地址不存在");
        }
        // Each field falls back to the record's current value, so an edit may send only what
        // changed. A new record has no values, so a field it leaves out is null and is refused
        // below.
        String consignee = request.get("consignee", record.getString("consignee"));
        String mobile = request.get("mobile", record.getString("mobile"));
        String province = request.get("province", record.getString("province"));
        String city = request.get("city", record.getString("city"));
        String district = request.get("district", record.getString("district"));
        String address = request.get("address", record.getString("address"));
        if (consignee == null || address == null || mobile == null || !mobile.matches("1\\d{10}")) {
            return ShopServer.refuse("请填写收货人、手机号和详细地址");
        }
        // A missing region id is null, and region(null) gives null, so it is refused here too.
        if (region(province) == null || region(city) == null || region(district) == null) {
            return ShopServer.refuse("请选择省市区");
        }
        // Read before a new record is added, so for an add it holds only the earlier addresses and
        // an empty list means this is the first one. For an edit it includes the record itself.
        JSONArray mine = mine(request, "addresses");
        if (adding) {
            record.put("addressId", request.store.nextId("addresses", "addressId"));
            record.put("userId", user.getString("userId"));
            record.put("isDefault", false);
            // The record joins the store before its fields are set. Being the same object, it
            // carries the puts that follow.
            request.store.list("addresses").add(record);
        }
        record.put("consignee", consignee);
        record.put("mobile", mobile);
        record.put("province", province);
        record.put("city", city);
        record.put("district", district);
        record.put("address", address);
        // best_time is optional: the current value is kept, or null for a new record.
        record.put("bestTime", request.get("best_time", record.getString("bestTime")));
        // Example: with A (default) and B, adding C with default 1 clears A and B and marks C. A
        // first address becomes the default even without the flag. An edit without the flag leaves
        // isDefault as it was.
        if ("1".equals(request.get("default")) || mine.isEmpty()) {
            for (Object item : mine) {
                ((JSONObject) item).put("isDefault", false);
            }
            record.put("isDefault", true);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", record.getString("addressId"));
        return answer;
    }

    /** Deletes an address of the user; when it was the default, the first one left becomes the default. */
    static Object deleteAddress(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject record = myAddress(request);
        if (record == null) {
            return ShopServer.refuse("收货地址不存在");
        }
        request.store.list("addresses").remove(record);
        // Read after the removal. The first remaining address in store order takes the default;
        // with none left, nothing is marked.
        JSONArray left = mine(request, "addresses");
        if (record.getBooleanValue("isDefault") && !left.isEmpty()) {
            left.getJSONObject(0).put("isDefault", true);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("message", "删除成功");
        return answer;
    }

    // ---- messages ----

    /** Whether the user has read the message (store list "messageReads": userId, messageId). */
    static boolean read(Request request, String messageId) {
        // Uses request.user() directly, so the caller must have checked for a signed-in user
        // first; every handler here that calls this does so.
        String userId = request.user().getString("userId");
        for (Object item : request.store.list("messageReads")) {
            JSONObject mark = (JSONObject) item;
            if (userId.equals(mark.getString("userId")) && messageId.equals(mark.getString("messageId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks first, so marking the same message twice adds no second mark.
     */
    static void markRead(Request request, String messageId) {
        if (!read(request, messageId)) {
            JSONObject mark = new JSONObject(true);
            mark.put("userId", request.user().getString("userId"));
            mark.put("messageId", messageId);
            request.store.list("messageReads").add(mark);
        }
    }

    /** The user's trade messages of a kind (logistics, return, compensate), each with its read mark, the latest first. */
    static Object tradeMessages(Request request, String kind) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray items = new JSONArray();
        for (Object item : mine(request, "messages")) {
            JSONObject message = (JSONObject) item;
            if (kind.equals(message.getString("kind"))) {
                // The read flag goes on a clone, so the stored message is left unchanged.
                JSONObject one = (JSONObject) message.clone();
                one.put("read", read(request, message.getString("messageId")));
                // Inserting at 0 reverses the store order, so the message stored last comes first.
                items.add(0, one);
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("items", items);
        return answer;
    }

    /** The system messages (to every user), each with the user's read mark. */
    static Object systemMessages(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray items = new JSONArray();
        for (Object item : request.store.list("systemMessages")) {
            JSONObject message = (JSONObject) item;
            JSONObject one = new JSONObject(true);
            // System ids get an "s" prefix, so they share messageReads with trade ids: msgId "3"
            // is marked as "s3".
            one.put("messageId", "s" + message.getString("msgId"));
            one.put("title", message.getString("title"));
            one.put("content", message.getString("content"));
            one.put("time", message.getString("time"));
            one.put("url", message.getString("url"));
            // System messages carry isRead as 1 or 0, while trade messages carry read as a
            // boolean.
            one.put("isRead", read(request, "s" + message.getString("msgId")) ? 1 : 0);
            items.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("items", items);
        return answer;
    }

    /** The message center's kinds with their unread counts: trade (1), system (2), and the activities page (0). */
    static Object messageCounts(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        // Counts the user's unread messages of all three trade kinds together.
        int trade = 0;
        for (Object item : mine(request, "messages")) {
            trade += read(request, ((JSONObject) item).getString("messageId")) ? 0 : 1;
        }
        int system = 0;
        for (Object item : request.store.list("systemMessages")) {
            system += read(request, "s" + ((JSONObject) item).getString("msgId")) ? 0 : 1;
        }
        JSONArray news = new JSONArray();
        news.add(messageKind(1, "交易消息", trade, "/img/msg-trade.png", ""));
        news.add(messageKind(2, "系统消息", system, "/img/msg-system.png", ""));
        // The activities count is always 0. Its link is activityUrl of the stored "start" object.
        news.add(messageKind(0, "活动消息", 0, "/img/msg-activity.png", request.store.object("start").getString("activityUrl")));
        JSONObject answer = ShopServer.ok();
        answer.put("news", news);
        return answer;
    }

    /**
     * Builds one entry of the news list.
     */
    static JSONObject messageKind(int type, String name, int number, String icon, String url) {
        JSONObject kind = new JSONObject(true);
        kind.put("type", type);
        kind.put("name", name);
        kind.put("number", number);
        kind.put("icon", icon);
        kind.put("url", url);
        return kind;
    }

    /** Marks one message of the user's (or a system message) read. */
    static Object readMessage(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        String id = request.get("message_id", "");
        // An id starting with "s" is known when a system message with the rest of the id exists:
        // "s3" looks for msgId "3".
        boolean known = id.startsWith("s") && request.store.find("systemMessages", "msgId", id.substring(1)) != null;
        for (Object item : mine(request, "messages")) {
            // The id is also known when it matches one of the user's own messages, so another
            // user's message ids are refused.
            known |= id.equals(((JSONObject) item).getString("messageId"));
        }
        if (!known) {
            return ShopServer.refuse("消息不存在");
        }
        markRead(request, id);
        return ShopServer.ok();
    }

    /** Marks all the user's messages read. */
    static Object readAll(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        // Marks every message of the user and every system message, with the same "s" prefix that
        // systemMessages uses.
        for (Object item : mine(request, "messages")) {
            markRead(request, ((JSONObject) item).getString("messageId"));
        }
        for (Object item : request.store.list("systemMessages")) {
            markRead(request, "s" + ((JSONObject) item).getString("msgId"));
        }
        return ShopServer.ok();
    }

    // ---- favourites, liked brands, history ----

    /** The user's favourite goods (store list "favorites": userId, goodsId, time), the latest first. */
    static Object favorites(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray data = new JSONArray();
        for (Object item : mine(request, "favorites")) {
            JSONObject favorite = (JSONObject) item;
            JSONObject goods = request.store.goods(favorite.getString("goodsId"));
            if (goods == null) {
                continue;
            }
            JSONObject one = new JSONObject(true);
            // collectId is the goods id, which deleteFavorite then matches against its "id"
            // parameter.
            one.put("collectId", favorite.getString("goodsId"));
            one.put("goodsId", goods.getString("goodsId"));
            one.put("name", goods.getString("name"));
            one.put("imgUrl", goods.getString("img"));
            one.put("crazyPrice", goods.getString("price"));
            // A goods counts as on sale only when its onSale flag is set and its stock is above 0.
            boolean onSale = goods.getBooleanValue("onSale") && goods.getIntValue("stock") > 0;
            one.put("status", onSale ? "1" : "0");
            one.put("statusText", onSale ? "在售" : "已下架");
            // Keeps the first ten characters of the stored time, which needs at least ten
            // characters.
            one.put("saleTime", favorite.getString("time").substring(0, 10));
            data.add(0, one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("data", data);
        // Everything comes in one page, so totals is the list's size and nextPage is empty.
        answer.put("totals", String.valueOf(data.size()));
        answer.put("nextPage", "");
        return answer;
    }

    /** Removes a goods (by its id) from the user's favourites. */
    static Object deleteFavorite(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        // Searches only the user's own favourites and removes the first match, then stops.
        for (Object item : mine(request, "favorites")) {
            if (((JSONObject) item).getString("goodsId").equals(request.get("id"))) {
                request.store.list("favorites").remove(item);
                return ShopServer.ok();
            }
        }
        return ShopServer.refuse("该商品不在收藏中");
    }

    /** The brands the user likes (store list "likedBrands": userId, brandId). */
    static Object likedBrands(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray brands = new JSONArray();
        for (Object item : mine(request, "likedBrands")) {
            JSONObject brand = request.store.find("brands", "brandId", ((JSONObject) item).getString("brandId"));
            if (brand == null) {
                continue;
            }
            // likeNum counts the likes of the brand by every user in the store, not only this one.
            int likes = 0;
            for (Object other : request.store.list("likedBrands")) {
                likes += brand.getString("brandId").equals(((JSONObject) other).getString("brandId")) ? 1 : 0;
            }
            JSONObject one = new JSONObject(true);
            one.put("brandId", brand.getString("brandId"));
            one.put("brandName", brand.getString("name"));
            one.put("imgUrl", brand.getString("logo"));
            one.put("brandIcon", brand.getString("logo"));
            // Every listed brand is liked by this user, so the like flags are fixed at true and
            // down at false.
            one.put("down", false);
            one.put("like", true);
            one.put("isLike", true);
            one.put("likeNum", likes);
            brands.add(one);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("brands", brands);
        answer.put("title", "我关注的品牌");
        answer.put("nextPage", "");
        return answer;
    }

    /** The goods the user looked at (store list "history": userId, goodsId, time), the latest first. */
    static Object history(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONArray goods = new JSONArray();
        for (Object item : mine(request, "history")) {
            JSONObject record = request.store.goods(((JSONObject) item).getString("goodsId"));
            if (record != null) {
                JSONObject one = new JSONObject(true);
                one.put("goodsId", record.getString("goodsId"));
                one.put("goodsName", record.getString("name"));
                one.put("imgUrl", record.getString("img"));
                one.put("price", record.getString("price"));
                // Inserting at 0 reverses the store order, so the look stored last comes first.
                // Goods that no longer exist are skipped.
                goods.add(0, one);
            }
        }
        JSONObject answer = ShopServer.ok();
        answer.put("goods", goods);
        return answer;
    }

    /**
     * Removes only the signed-in user's history records; other users' records stay.
     */
    static Object clearHistory(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        request.store.list("history").removeAll(mine(request, "history"));
        return ShopServer.ok();
    }

    // ---- member center ----

    /** The member card of the user (memberType 1: none, 2: VIP, 3: SVIP) and the memberships on offer (the data file's memberCenter), the first on a non-member's card. */
    static Object memberCenter(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        // The first stored offer supplies the non-member text and the stipulation, so memberCenter
        // must hold at least one offer.
        JSONObject offer = request.store.list("memberCenter").getJSONObject(0);
        // An absent or 0 memberType is shown as 1.
        int memberType = Math.max(1, user.getIntValue("memberType"));
        JSONObject info = new JSONObject(true);
        info.put("memberType", memberType);
        // a VIP's or SVIP's text is a pattern that the app fills with the discount, a non-member's is shown as it is
        String explain = "会员尊享全场{0}折";
        info.put("memberExplain", memberType > 1 ? explain : MessageFormat.format(explain, Catalog.MEMBER_DISCOUNT));
        info.put("discount", Catalog.MEMBER_DISCOUNT);
        info.put("nonMemberExplain", "开通" + offer.getString("title") + "，" + String.join("、", offer.getJSONArray("rights").toJavaList(String.class)));
        info.put("validityTime", user.getString("memberUntil"));
        JSONArray types = new JSONArray();
        for (Object item : request.store.list("memberCenter")) {
            JSONObject membership = (JSONObject) item;
            JSONObject year = new JSONObject(true);
            year.put("memberType", membership.getIntValue("memberType"));
            year.put("yearType", membership.getString("yearType"));
            year.put("yearName", membership.getString("title"));
            year.put("price", membership.getString("price"));
            // originalPrice is the same as price, so no markdown shows.
            year.put("originalPrice", membership.getString("price"));
            // The number of days becomes text: 365 gives "365天".
            year.put("explain", membership.getIntValue("days") + "天");
            year.put("svipReturnTipsText", membership.getString("returnTip"));
            JSONObject type = new JSONObject(true);
            type.put("memberType", membership.getIntValue("memberType"));
            type.put("memberName", membership.getString("memberName"));
            type.put("memberExplain", String.join("、", membership.getJSONArray("rights").toJavaList(String.class)));
            // Each stored offer becomes its own member type with a one-item year list, so two
            // offers of one memberType show as two types.
            JSONArray years = new JSONArray();
            years.add(year);
            type.put("yearTypeList", years);
            types.add(type);
        }
        JSONObject answer = ShopServer.ok();
        answer.put("memberInfo", info);
        answer.put("memberTypeList", types);
        // The first offer's rights are joined with <br> into one text.
        answer.put("stipulation", String.join("<br>", offer.getJSONArray("rights").toJavaList(String.class)));
        answer.put("memberProtocol", "/page/member.html");
        answer.put("sVipCode", "");
        answer.put("svipDiscountText", "");
        answer.put("svipDiscountImg", "");
        return answer;
    }

    /** The user's type (0: new, 1: old, once an order of theirs stands) and member level (0: none, 1: VIP, 2: SVIP, from memberType). */
    static Object userType(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject answer = ShopServer.ok();
        // Any stored order of the user counts, whatever its state.
        answer.put("userType", mine(request, "orders").isEmpty() ? 0 : 1);
        // memberType 1, 2 and 3 map to 0, 1 and 2. An absent memberType reads as 0, which Math.max
        // raises to 1, so it gives 0.
        answer.put("vipLevel", Math.max(1, user.getIntValue("memberType")) - 1);
        return answer;
    }

    /**
     * The renewal of a temporary membership (the member center's and, after the experience-VIP
     * page, the home page's): the shop gives none here, membership is only ever paid, so no user
     * has one to renew.
     */
    static Object tempMember(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject answer = ShopServer.ok();
        // The answer is the same for every signed-in user: no renewal and an empty list.
        answer.put("renew", false);
        answer.put("renewList", new JSONArray());
        return answer;
    }

    /** The membership on offer of a member type and a year type, or null. */
    static JSONObject offer(Store store, String memberType, String yearType) {
        for (Object item : store.list("memberCenter")) {
            JSONObject offer = (JSONObject) item;
            // Both strings must match, and the first stored match wins. A missing request value
            // never matches, because equals(null) is false.
            if (offer.getString("memberType").equals(memberType) && offer.getString("yearType").equals(yearType)) {
                return offer;
            }
        }
        return null;
    }

    /** The price of the membership chosen. */
    static Object memberPrice(Request request) {
        if (request.user() == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject offer = offer(request.store, request.get("member_type"), request.get("year_type"));
        if (offer == null) {
            return ShopServer.refuse("该会员类型不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("price", offer.getString("price"));
        info.put("message", "开通" + offer.getString("title") + "，需支付 ¥" + offer.getString("price"));
        JSONObject answer = ShopServer.ok();
        answer.put("memberInfo", info);
        return answer;
    }

    /**
     * An order for the membership chosen (store list "memberOrders"): its payment goes the way of
     * every payment here, which never becomes paid, so the user stays no member.
     */
    static Object memberOrder(Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return ShopServer.notSignedIn();
        }
        JSONObject offer = offer(request.store, request.get("member_type"), request.get("year_type"));
        if (offer == null) {
            return ShopServer.refuse("该会员类型不存在");
        }
        JSONObject order = new JSONObject(true);
        // The order number is "M" followed by System.currentTimeMillis().
        order.put("orderNo", "M" + System.currentTimeMillis());
        order.put("userId", user.getString("userId"));
        order.put("memberType", offer.getIntValue("memberType"));
        order.put("yearType", offer.getString("yearType"));
        order.put("amount", offer.getString("price"));
        // The order is stored unpaid, and nothing in this handler changes the user's memberType.
        order.put("paid", false);
        request.store.list("memberOrders").add(order);
        JSONObject answer = ShopServer.ok();
        answer.put("orderNo", order.getString("orderNo"));
        return answer;
    }
}
