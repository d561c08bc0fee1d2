/*
 * Persists cookies per host in a private SharedPreferences file. The constructor reads every
 * stored host entry back into an in-memory map, and each save or expiry rewrites that host's entry
 * as newline-joined cookie strings. The map is the working copy: loadForRequest reads only from
 * it, and both CookieJar methods are synchronized on the store.
 */
package com.allen.library.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * describe：使用 SharedPreferences 持久化 cookie, 按域名保存, 过期的 cookie 不再带出
 */
public class SPCookieStore implements CookieJar {

    private static final String COOKIE_PREFS = "rxhttp_cookie";
    private static final String SEPARATOR = "\n";

    private final SharedPreferences cookiePrefs;
    /**
     * Keyed by host, then by name@domain, so a newer cookie with the same name and domain replaces
     * the older one.
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public SPCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String host = entry.getKey();
            // A URL is rebuilt from the stored host so Cookie.parse has a request URL to check
            // against; a host that fails to parse still gets an empty map.
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            Map<String, Cookie> hostCookies = new HashMap<>();
            if (url != null && entry.getValue() instanceof String) {
                // A host whose cookies were all session cookies is stored as an empty string. That
                // splits into one empty line, which Cookie.parse rejects, so the map stays empty.
                for (String line : ((String) entry.getValue()).split(SEPARATOR)) {
                    Cookie cookie = Cookie.parse(url, line);
                    if (cookie != null) {
                        hostCookies.put(getCookieToken(cookie), cookie);
                    }
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        for (Cookie cookie : list) {
            hostCookies.put(getCookieToken(cookie), cookie);
        }
        // The whole host map is written back each time, not just the new cookies.
        save(url.host(), hostCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            return result;
        }
        boolean removed = false;
        for (Iterator<Cookie> it = hostCookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are removed from memory during the loop, and the host entry is
            // rewritten only if at least one was removed.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
                removed = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (removed) {
            save(url.host(), hostCookies);
        }
        return result;
    }

    private void save(String host, Map<String, Cookie> hostCookies) {
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : hostCookies.values()) {
            // 会话 cookie 不落盘
            if (cookie.persistent()) {
                sb.append(cookie.toString()).append(SEPARATOR);
            }
        }
        // apply writes asynchronously, so the file may lag behind the in-memory map for a moment.
        cookiePrefs.edit().putString(host, sb.toString()).apply();
    }
}
