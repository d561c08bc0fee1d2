/*
 * The shop's server, a small working replacement (README, "The shop's server"): users and sign-in,
 * addresses, favourites, liked brands, messages, the member center and the settings.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class Account {
    private Account() {
    }

    static void register(ShopServer server) {
        server.on("Users", "login", Account::login);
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
        return answer;
    }
}
