/*
 * Persists the signed-in user's profile and session data in one private SharedPreferences file
 * named by USER, reached through a lazily created singleton. Every accessor falls back to the
 * application instance from MainApp when given a null Context, and every write commits
 * synchronously. The login token is the only field stored encrypted: setToken and setUserInfo pass
 * it through encrypt with the key field, and getToken reverses it through decrypt. getUserInfo
 * exposes the stored values as a UserInfoBean that rereads preferences on each call, while
 * createUserInfo wraps a LoginResponce in the same interface, which setUserInfo accepts.
 */
package com.app.shanjiang.user.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.model.UserInfoBean;
import com.app.shanjiang.util.AESCrypt;
import com.orhanobut.logger.Logger;

import java.security.GeneralSecurityException;

public class UserInfoCache {

    /**
     * Preference key for the VIP level int, used by setUserInfo, clearCache and the VIP level
     * getter and setter.
     */
    public static final String SHAREDPRE_KEY_VIPLEVEL = "vipLevel";
    /**
     * Preference key under which setLotteryComplete stores its boolean and getLoteryComplete reads
     * it, defaulting to false.
     */
    public static final String SHAREDPRE_KEY_EXPERENCE_VIP = "experenceVip";

    /**
     * Name of the private SharedPreferences file that holds every value read or written in this
     * class.
     */
    public static final String USER = "com.app.shanjiang.main.user";
    /**
     * Turned into a string and passed to AESCrypt for both encrypting and decrypting the token, so
     * tokens stored under a different key no longer decrypt to their original value.
     */
    public char[] key = new char[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D'};

    /**
     * Holder idiom: the JVM loads InstanceHolder, and so creates the single instance, only on the
     * first call here, with class loading giving thread safety without explicit locks.
     */
    public static UserInfoCache getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        static final UserInfoCache instance = new UserInfoCache();
    }

    /**
     * Logged in means a non-empty stored user id; getUserId returns "" both when nothing was ever
     * stored and after clearCache removes the id, so both count as logged out.
     */
    public boolean isLogin(Context context) {
        UserInfoBean infoBean = getUserInfo(context == null ? MainApp.getAppInstance() : context);
        if (infoBean != null) {
            return infoBean.getUserId() != null && !"".equals(infoBean.getUserId());
        }
        return false;
    }

    /**
     * Stored outside setUserInfo and clearCache, so this value is kept when the cache is cleared.
     */
    public void setUserLoginType(Context context, String type) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("loginType", type).commit();
    }

    /**
     * Returns "-1" until a login type has been set.
     */
    public String getUserLoginType(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("loginType", "-1");
    }

    /**
     * Returns a live view, not a snapshot: each getter reads preferences at call time, so values
     * reflect any write made after this bean was created.
     */
    public UserInfoBean getUserInfo(final Context context) {
        return new UserInfoBean() {
            @Override
            public String getUserId() {
                return UserInfoCache.getInstance().getUserId(context);
            }

            @Override
            public String getToken() {
                return UserInfoCache.getInstance().getToken(context);
            }

            @Override
            public boolean binding() {
                return UserInfoCache.getInstance().isBinding(context);
            }

            @Override
            public String getUserName() {
                return UserInfoCache.getInstance().getUserName(context);
            }

            @Override
            public UserTypeEnum getUserType() {
                return UserInfoCache.getInstance().getUserType(context);
            }

            @Override
            public boolean autoLogin() {
                return UserInfoCache.getInstance().autoLogin(context);
            }

            @Override
            public String getNickName() {
                // Always null here; the stored nick_name value is read through getNikeName
                // instead.
                return null;
            }

            @Override
            public String getAvatar() {
                return UserInfoCache.getInstance().getAvater(context);
            }

            @Override
            public String getSharePrice() {
                return UserInfoCache.getInstance().getSharePrice(context);
            }

            @Override
            public String getMyStock() {
                return UserInfoCache.getInstance().getMyStock(context);
            }

            @Override
            public String getMyWealth() {
                return UserInfoCache.getInstance().getMyWealth(context);
            }

            // Level is stored per user, so this first reads the current user id and then looks up
            // level_ plus that id; with no stored id it reads the key level_ itself.
            @Override
            public String getLevel() {
                return UserInfoCache.getLevel(context, UserInfoCache.getInstance().getUserId(context));
            }

            @Override
            public int getVipLevel() {
                return UserInfoCache.getInstance().getVipLevel(context);
            }
        };
    }

    /**
     * Snapshot adapter over a login response: every getter forwards to the response object and
     * nothing touches preferences.
     */
    public UserInfoBean createUserInfo(final LoginResponce responce) {
        return new UserInfoBean() {
            @Override
            public String getUserId() {
                return responce.getUserId();
            }

            @Override
            public String getToken() {
                return responce.getToken();
            }

            @Override
            public boolean binding() {
                return responce.isBinding();
            }

            @Override
            public String getUserName() {
                return responce.getUserName();
            }

            @Override
            public String getNickName() {
                return responce.getNickName();
            }

            @Override
            public boolean autoLogin() {
                return responce.isAutoLogin();
            }

            // The raw int goes through genderOfValue, so 1 gives OLD while an unrecognised code
            // such as 7 gives NEW.
            @Override
            public UserTypeEnum getUserType() {
                return UserTypeEnum.genderOfValue(responce.getUserType());
            }

            @Override
            public String getAvatar() {
                return responce.getHeadIcon();
            }

            @Override
            public String getSharePrice() {
                return responce.getSharePrice();
            }

            @Override
            public String getMyStock() {
                return responce.getMyStock();
            }

            @Override
            public String getMyWealth() {
                return responce.getMyWealth();
            }

            @Override
            public String getLevel() {
                return responce.getLevel();
            }

            @Override
            public int getVipLevel() {
                return responce.getVipLevel();
            }
        };
    }

    /**
     * All fields go through one editor and one commit, so they are written together. Anything
     * thrown while building the edit, such as a null user id in the level_ concat or a null user
     * type, skips the commit and the MainApp token update and is only logged.
     */
    public void setUserInfo(Context context, UserInfoBean infoBean) {
        try {
            Context appContext = context == null ? MainApp.getAppInstance() : context;
            String userId=infoBean.getUserId();
            // The token is the only value stored encrypted; the level is stored under level_ plus
            // the user id, so user 42 gives the key level_42.
            appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit()
                    .putString("mkf_user_id",userId )
                    .putString("user_name", infoBean.getUserName())
                    .putString("token", encrypt(String.valueOf(key), infoBean.getToken()))
                    .putInt("userType", infoBean.getUserType().getValue())
                    .putString("avater", infoBean.getAvatar())
                    .putString("sharePrice", infoBean.getSharePrice())
                    .putString("myStock", infoBean.getMyStock())
                    .putString("myWealth", infoBean.getMyWealth())
                    .putString("nick_name", infoBean.getNickName())
                    .putString("level_".concat(userId), infoBean.getLevel())
                    .putBoolean("isLoginUpdate", infoBean.autoLogin())
                    .putBoolean("binding", infoBean.binding())
                    .putInt(SHAREDPRE_KEY_VIPLEVEL, infoBean.getVipLevel())
                    .commit();
            // Runs only after the commit has been reached, and receives the plain token rather
            // than the encrypted form stored above.
            MainApp.getAppInstance().setToken(infoBean.getToken());
        } catch (Exception e) {
            Logger.e("setUserInfo error" + e.getMessage());
        }
    }

    /**
     * Putting a null string removes that key, so later getters fall back to their defaults;
     * userType becomes -1, which getUserType maps to UNKNOWN rather than to the NEW it returns
     * when nothing is stored.
     */
    public void clearCache(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        try {
            appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit()
                    .putString("mkf_user_id", null)
                    .putString("token", null)
                    .putBoolean("isLoginUpdate", false)
                    .putBoolean("binding", false)
                    .putString("avater", null)
                    .putString("user_name", null)
                    .putString("nick_name", null)
                    .putString("sharePrice", null)
                    .putString("myStock", null)
                    .putString("myWealth", null)
                    .putInt("userType", -1)
                    .putInt(SHAREDPRE_KEY_VIPLEVEL, 0)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns "" rather than null when no id is stored; isLogin and getTrackUserId rely on that
     * empty default.
     */
    public String getUserId(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("mkf_user_id", "");
    }

    public void setUserId(Context context, String userId) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("mkf_user_id", userId).commit();
    }


    /**
     * A missing token reads as "", which decrypt turns back into "" without calling AESCrypt.
     */
    public String getToken(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        String token = appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("token", "");
        return decrypt(String.valueOf(key), token);
    }

    /**
     * A null or empty token is stored as "" by encrypt, and an encryption failure also stores ""
     * after logging.
     */
    public void setToken(Context context, String token) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        String tokencrypt = encrypt(String.valueOf(key), token);
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("token", tokencrypt).commit();
    }

    /**
     * Substitutes the fixed id 0000 when no user id is stored, so callers always get a non-empty
     * string.
     */
    public String getTrackUserId(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        String user_id = getUserId(appContext);
        if (TextUtils.isEmpty(user_id)) {
            user_id = "0000";
        }
        return user_id;
    }

    public String getUserName(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("user_name", "");
    }

    public void setUseName(Context context, String userName) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("user_name", userName).commit();
    }

    public String getNikeName(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("nick_name", "");
    }

    public void setNikeName(Context context, String nickName) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("nick_name", nickName).commit();
    }

    /**
     * Reads the isLoginUpdate key, which setUserInfo fills from the bean's autoLogin value and
     * clearCache resets to false.
     */
    public boolean autoLogin(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getBoolean("isLoginUpdate", false);
    }

    public void setAutoLogin(Context context, boolean auto) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putBoolean("isLoginUpdate", auto).commit();
    }

    public boolean isBinding(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getBoolean("binding", false);
    }

    public void setBingding(Context context, boolean add) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putBoolean("binding", add).commit();
    }

    public String getAvater(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("avater", "");
    }

    public void setAvater(Context context, String avater) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("avater", avater).commit();
    }

    /**
     * Static because the key depends only on the given user id: level_ plus userId, e.g. level_42;
     * a null userId makes concat throw before anything is written.
     */
    public static void setLevel(Context context, String userId, String level) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("level_".concat(userId), level).commit();
    }

    public static String getLevel(Context context, String userId) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("level_".concat(userId), "");
    }


    /**
     * Written only by setSex; setUserInfo and clearCache never touch this key.
     */
    public String getSex(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("sex", "");
    }

    public void setSex(Context context, String sex) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("sex", sex).commit();
    }

    /**
     * The default 0 maps to NEW when nothing is stored, while the -1 written by clearCache maps to
     * UNKNOWN.
     */
    public UserTypeEnum getUserType(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        int typeKey = appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getInt("userType", 0);
        return UserTypeEnum.genderOfValue(typeKey);
    }

    public void setUserType(Context context, int userType) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putInt("userType", userType).commit();
    }

    /**
     * Defaults to 0 when unset, the same value clearCache writes.
     */
    public int getVipLevel(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getInt(SHAREDPRE_KEY_VIPLEVEL, 0);
    }

    public void setVipLevel(Context context, int vipLevel) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putInt(SHAREDPRE_KEY_VIPLEVEL, vipLevel).commit();
    }

    /**
     * Stored under SHAREDPRE_KEY_EXPERENCE_VIP, a key that setUserInfo and clearCache never write.
     */
    public void setLotteryComplete(Context context, boolean isComplete) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putBoolean(SHAREDPRE_KEY_EXPERENCE_VIP, isComplete).commit();
    }

    public boolean getLoteryComplete(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getBoolean(SHAREDPRE_KEY_EXPERENCE_VIP, false);
    }

    /**
     * sharePrice, myStock and myWealth are kept as strings exactly as given, with "" as the
     * default; no parsing happens here.
     */
    public String getSharePrice(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("sharePrice", "");
    }

    public void setSharePrice(Context context, String sharePrice) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("sharePrice", sharePrice).commit();
    }

    public String getMyStock(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("myStock", "");
    }

    public void setMyStock(Context context, String myStock) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("myStock", myStock).commit();
    }

    public String getMyWealth(Context context) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        return appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).getString("myWealth", "");
    }

    public void setMyWealth(Context context, String myWealth) {
        Context appContext = context == null ? MainApp.getAppInstance() : context;
        appContext.getSharedPreferences(USER, Activity.MODE_PRIVATE).edit().putString("myWealth", myWealth).commit();
    }

    /**
     * Empty input short-circuits to "" so an absent token never reaches AESCrypt; a
     * GeneralSecurityException is logged and also yields "", so callers cannot tell a failed
     * decryption from no stored token.
     */
    private static String decrypt(String key, String desstr) {
        if (TextUtils.isEmpty(desstr)) {
            return "";
        }
        String decryptStr = "";
        try {
            decryptStr = AESCrypt.decrypt(String.valueOf(key), desstr);
        } catch (GeneralSecurityException e) {
            Logger.e("解密　SYUserInfoCache AESCrypt.decrypt ERROR ", e);
        }
        return decryptStr;
    }

    /**
     * Mirrors decrypt: empty input and a GeneralSecurityException both return "", so a failed
     * encryption leads callers to store an empty token.
     */
    private static String encrypt(String key, String desstr) {
        if (TextUtils.isEmpty(desstr)) {
            return "";
        }
        String decryptStr = "";
        try {
            decryptStr = AESCrypt.encrypt(String.valueOf(key), desstr);
        } catch (GeneralSecurityException e) {
            Logger.e("加密　SYUserInfoCache AESCrypt.encrypt ERROR ", e);
        }
        return decryptStr;
    }
}
