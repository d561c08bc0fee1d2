/*
 * Stores per-user flags, profile strings, counters, invoice fields and timing values in Android
 * SharedPreferences, as static getter and setter pairs that meet on shared keys. Most pairs use
 * the file "com.app.shanjiang.main.user". The notice-show, user-center guide, timestamp and
 * start/end time pairs use "com.app.shanjiang", and the special size pair uses
 * "com.app.shanjiang.main.config". Every method that takes a Context falls back to
 * MainApp.getAppInstance() when it is null. Some methods use SharedPreferences directly and write
 * with commit(), which writes synchronously; the rest go through SpUtil.getParam/setParam. Both
 * routes can touch one key: "mkf_user_id" is written by setUser_id through SpUtil and read
 * directly by getNowDayAndUserid.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.Util;

/**
 * Shared preference setting
 *
 */
public class SharedSetting {
    /**
     * Reads the day stored for one user under "day_" plus the user id, so each id gets its own
     * slot; for example, userid "42" reads key "day_42". Returns "" when nothing is stored, and a
     * null userid becomes the key "day_null" through string concatenation.
     */
    public static String getNowDay(Context context, String userid) {
        if(context == null)context= MainApp.getAppInstance();
        SharedPreferences pref = context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_APPEND);

        return pref.getString("day_" + userid, "");
    }

    /**
     * Writes the slot that getNowDay reads, using the same "day_" + userid key; commit() blocks
     * until the value is written, and its boolean result is ignored.
     */
    public static void setNowDay(Context context, String day, String userid) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putString("day_" + userid, day).commit();
    }

    /**
     * Builds "<formatted day>/<user id>" from Util.getFormatDay() and the "mkf_user_id" value,
     * which setUser_id writes through SpUtil. When no id is stored the result ends in a bare
     * slash.
     */
    public static String getNowDayAndUserid(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        String user_id = "";
        user_id += context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getString("mkf_user_id", "");

        return Util.getFormatDay() + "/" + user_id;
    }

    /**
     * Returns the int stored under "isGetCoin", or 0 when it was never set.
     */
    public static int getCoinStatus(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getInt("isGetCoin", 0);
    }

    public static void setCoinStatus(Context context, int status) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putInt("isGetCoin", status).commit();
    }

    /**
     * Returns the string under "showAnim" as written by setShowAnim, or "" when unset.
     */
    public static String getShowAnim(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getString("showAnim", "");
    }

    public static void setShowAnim(Context context, String url) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putString("showAnim", url).commit();
    }

    /**
     * The coin count is stored and returned as a string, not a number, and is "" when unset.
     */
    public static String getCoinNum(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getString("coinNum", "");
    }

    public static void setCoinNum(Context context, String status) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putString("coinNum", status).commit();
    }

    /**
     * Key shared by setFirstOpen and isFirstOpen, so the writer and the reader cannot drift onto
     * different keys.
     */
    private static final String IS_FIRST_OPEN = "isFirstOpen";

    public static void setFirstOpen(Context context, boolean firstOpen) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putBoolean(IS_FIRST_OPEN, firstOpen).commit();
    }

    /**
     * Defaults to true, so a fresh install reports a first open until setFirstOpen(context, false)
     * has been committed.
     */
    public static boolean isFirstOpen(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getBoolean(IS_FIRST_OPEN, true);
    }

    /**
     * Keys the level per shop as "level_" + shopid; for example, shopid "7" writes "level_7".
     * String.concat throws NullPointerException for a null shopid, so this pair needs a non-null
     * id.
     */
    public static void setLevel(Context context, String shopid, String level) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putString("level_".concat(shopid), level).commit();
    }

    /**
     * Reads the same per-shop key that setLevel writes, returning "" for a shop with no stored
     * level.
     */
    public static String getLevel(Context context, String shopid) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getString("level_".concat(shopid), "");
    }

    /**
     * Stores the notice code in the user file; the top notice code uses a separate key,
     * "topNoticeCode".
     */
    public static void setNoticeCode(Context context, String code) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putString("noticeCode", code).commit();
    }

    public static String getNoticeCode(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getString("noticeCode", "");
    }

    public static void setSexCode(Context context, String code) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putString("sexCode", code).commit();
    }

    public static String getSexCode(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getString("sexCode", "");
    }

    /**
     * The value from SpUtil.getParam is cast to Boolean and unboxed, so anything other than a
     * non-null Boolean under "u_info" throws here.
     */
    public static boolean isInfoSubmit(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        boolean u_info = (Boolean) SpUtil.getParam(context, "u_info", false, "com.app.shanjiang.main.user");
        return u_info;
    }

    /**
     * Writes the same "u_info" key and file that isInfoSubmit reads.
     */
    public static void setUserInfoSubmit(Context context, boolean submit) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "u_info", submit, "com.app.shanjiang.main.user");
    }

    /**
     * Reads "alert_stock" with false passed beside the key, cast and unboxed like isInfoSubmit.
     */
    public static boolean isShowAlertStock(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        boolean isShow = (Boolean) SpUtil.getParam(context, "alert_stock", false, "com.app.shanjiang.main.user");
        return isShow;
    }

    public static void setShowAlertStock(Context context, boolean submit) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "alert_stock", submit, "com.app.shanjiang.main.user");
    }

    /**
     * Returns a boxed Integer for "notice", with 1 passed beside the key; callers that unbox it
     * need a non-null result.
     */
    public static Integer getShowNotice(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        Integer value = (Integer) SpUtil.getParam(context, "notice", 1, "com.app.shanjiang.main.user");
        return value;
    }

    public static void setShowNotice(Context context, int value) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "notice", value, "com.app.shanjiang.main.user");
    }

    /**
     * Reads the version name string stored by setVersionName under "versionName".
     */
    public static String getVersionName(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        String value = (String) SpUtil.getParam(context, "versionName", "", "com.app.shanjiang.main.user");
        return value;
    }

    public static void setVersionName(Context context, String value) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "versionName", value, "com.app.shanjiang.main.user");
    }

    /**
     * Key "firstQiuyuIm" differs in case from the method name; the reader and the writer both use
     * that exact spelling, with true passed on read.
     */
    public static boolean isFirstQiuyuIM(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (boolean) SpUtil.getParam(context, "firstQiuyuIm", true, "com.app.shanjiang.main.user");
    }

    public static void setFirstQiuyuIM(Context context, boolean isFirst) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "firstQiuyuIm", isFirst, "com.app.shanjiang.main.user");
    }

    /**
     * Reads "guess" with true passed beside the key; setShowGuessGoods writes the same key.
     */
    public static boolean isShowGuessGoods(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (Boolean) SpUtil.getParam(context, "guess", true, "com.app.shanjiang.main.user");
    }

    public static void setShowGuessGoods(Context context, boolean isShow) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "guess", isShow, "com.app.shanjiang.main.user");
    }

    /**
     * Reads "firstOrder" with true passed; setFirstOrder writes the same key.
     */
    public static boolean isFirstOrder(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (Boolean) SpUtil.getParam(context, "firstOrder", true, "com.app.shanjiang.main.user");
    }

    public static void setFirstOrder(Context context, boolean isFirst) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "firstOrder", isFirst, "com.app.shanjiang.main.user");
    }

    /**
     * Writes "like_brand", which isShowBrand reads with false passed.
     */
    public static void setShowBrand(Context context, boolean isShow) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "like_brand", isShow, "com.app.shanjiang.main.user");
    }

    public static boolean isShowBrand(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (boolean) SpUtil.getParam(context, "like_brand", false, "com.app.shanjiang.main.user");
    }

    /**
     * The Object argument goes to SpUtil.getParam unchanged beside "mkf_user_id", and the result
     * is cast to String, so a non-String result throws ClassCastException.
     */
    public static String getUser_id(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "mkf_user_id", u, "com.app.shanjiang.main.user");
    }

    /**
     * Writes "mkf_user_id", which getNowDayAndUserid reads with a direct getString call instead of
     * SpUtil.
     */
    public static void setUser_id(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "mkf_user_id", u, "com.app.shanjiang.main.user");
    }

    /**
     * Same pattern as getUser_id, but for "mkf_shop_id".
     */
    public static String getShop_id(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "mkf_shop_id", u, "com.app.shanjiang.main.user");
    }

    public static void setShop_id(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "mkf_shop_id", u, "com.app.shanjiang.main.user");
    }

    /**
     * Same pattern as getUser_id, for "user_name".
     */
    public static String getUser_name(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "user_name", u, "com.app.shanjiang.main.user");
    }

    public static void setUser_name(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "user_name", u, "com.app.shanjiang.main.user");
    }

    /**
     * Same pattern as getUser_id, for "nick_name".
     */
    public static String getNick_name(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "nick_name", u, "com.app.shanjiang.main.user");
    }

    public static void setNick_name(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "nick_name", u, "com.app.shanjiang.main.user");
    }

    /**
     * Writes "mkf_user_icon"; getUserChatIcon reads it back with a fixed "" passed instead of a
     * caller value.
     */
    public static void setUserChatIcon(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "mkf_user_icon", u, "com.app.shanjiang.main.user");
    }

    public static String getUserChatIcon(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "mkf_user_icon", "", "com.app.shanjiang.main.user");
    }

    /**
     * Reads "isLoginUpdate", casts the result to Boolean and unboxes it, so it must come back as a
     * non-null Boolean.
     */
    public static boolean isLogin(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return (Boolean) SpUtil.getParam(context, "isLoginUpdate", u, "com.app.shanjiang.main.user");
    }

    public static void setLogin(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "isLoginUpdate", u, "com.app.shanjiang.main.user");
    }

    /**
     * Reads two numbers separated by ':' from the config file, for example "750:420" gives {750f,
     * 420f}. An absent or empty value gives {844f, 514f}. A value with no ':' throws
     * ArrayIndexOutOfBoundsException, a part that is not a number throws NumberFormatException,
     * and parts after the second are ignored.
     */
    public static float[] getSpecialWH(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        String wh = (String) SpUtil.getParam(context, "special_wh", "", "com.app.shanjiang.main.config");
        if (wh == null || "".equals(wh)) {
            return new float[]{(float) 844, (float) 514};
        }
        String[] array = wh.split(":");
        return new float[]{Float.parseFloat(array[0]), Float.parseFloat(array[1])};
    }

    /**
     * Writes to the config file; getSpecialWH casts the stored value to String and splits it on
     * ':', so it must be stored in that form.
     */
    public static void setSpecialWH(Context context, Object wh) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "special_wh", wh, "com.app.shanjiang.main.config");
    }

    /**
     * Returns {434f, 302f} without reading preferences; each call builds a new array, so a caller
     * may modify its copy.
     */
    public static float[] getGoodsWH(Context context) {

        return new float[]{(float) 434, (float) 302};
    }

    /**
     * Reads "sharePrice" as a String, with "" passed beside the key.
     */
    public static String getSharePrice(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "sharePrice", "", "com.app.shanjiang.main.user");
    }

    public static void setSharePrice(Context context, Object s) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "sharePrice", s, "com.app.shanjiang.main.user");
    }


    /**
     * Reads "myStock" as a String; setMyStock writes the same key.
     */
    public static String getMyStock(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "myStock", "", "com.app.shanjiang.main.user");
    }

    public static void setMyStock(Context context, Object s) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "myStock", s, "com.app.shanjiang.main.user");
    }


    /**
     * Reads "newStock" as a String; setNewStock writes the same key.
     */
    public static String getNewStock(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "newStock", "", "com.app.shanjiang.main.user");
    }

    public static void setNewStock(Context context, Object s) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "newStock", s, "com.app.shanjiang.main.user");
    }

    /**
     * Reads "myWealth"; its writer, setMyWealth, comes further down.
     */
    public static String getMyWealth(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "myWealth", "", "com.app.shanjiang.main.user");
    }

    /**
     * A null city is stored as "", the value getLocationCity passes for an unset key.
     * setLocationCityName passes its value as given.
     */
    public static void setLocationCity(Context context, Object s) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "cityId", (s == null ? "" : s), "com.app.shanjiang.main.user");
    }

    /**
     * Reads the "cityId" key that setLocationCity writes.
     */
    public static String getLocationCity(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "cityId", "", "com.app.shanjiang.main.user");
    }

    public static void setLocationCityName(Context context, Object s) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "cityName", s, "com.app.shanjiang.main.user");
    }

    /**
     * Reads the "cityName" key that setLocationCityName writes.
     */
    public static String getLocationCityName(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "cityName", "", "com.app.shanjiang.main.user");
    }

    public static void setMyWealth(Context context, Object s) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "myWealth", s, "com.app.shanjiang.main.user");
    }


    /**
     * Writes "topNoticeCode" directly with commit, apart from the "noticeCode" key.
     */
    public static void setTopNoticeCode(Context context, String code) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).edit().putString("topNoticeCode", code).commit();
    }

    public static String getTopNoticeCode(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", context.MODE_PRIVATE).getString("topNoticeCode", "");
    }

    /**
     * Reads "isNoticeShow" from the "com.app.shanjiang" file, not the user file that holds the
     * notice codes.
     */
    public static boolean isNoticeShow(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return (Boolean) SpUtil.getParam(context, "isNoticeShow", u, "com.app.shanjiang");
    }

    public static void setNoticeShow(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "isNoticeShow", u, "com.app.shanjiang");
    }


    /**
     * Writes "isUserCenterGuide" in "com.app.shanjiang"; isUserCenterShowGuide reads the same key
     * and file.
     */
    public static void setUserCenterGuide(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "isUserCenterGuide", u, "com.app.shanjiang");
    }

    public static boolean isUserCenterShowGuide(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return (Boolean) SpUtil.getParam(context, "isUserCenterGuide", u, "com.app.shanjiang");
    }


    /**
     * Reads "timestamp" from the "com.app.shanjiang" file, returning "" when unset.
     */
    public static String getT(Context context, Object u) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang", Context.MODE_PRIVATE).getString("timestamp", "");
    }

    /**
     * Writes the "timestamp" value that getT reads, with a synchronous commit.
     */
    public static void setT(Context context, String code) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang", context.MODE_PRIVATE).edit().putString("timestamp", code).commit();
    }


    /**
     * True only when the stored int is exactly 1. The unset default of 0, and any other number,
     * give false.
     */
    public static boolean isInvoice(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        int invoice = context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getInt("invoice", 0);
        if (invoice == 1) {
            return true;
        }
        return false;
    }

    /**
     * Stores the raw int, so a value such as 2 reads back as false in isInvoice.
     */
    public static void setIsInvoice(Context context, int invoice) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putInt("invoice", invoice).commit();
    }

    public static String getRemark(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("str_remark", "");
    }

    public static String getInvoice(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("str_invoice", "");
    }

    public static String getInvoiceCode(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("invoice_code", "");
    }

    public static int getInvoiceType(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        // The invoice type defaults to 1, matching the value clearRemark writes.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getInt("invoice_type", 1);
    }

    /**
     * Resets all five invoice fields in one editor and one commit, so they change together. Each
     * value written (0, "", 1, "", "") equals its getter's unset default, so afterwards the
     * getters return the same values as before anything was stored.
     */
    public static void clearRemark(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putInt("invoice", 0).putString("str_invoice", "").putInt("invoice_type", 1).putString("str_remark", "").putString("invoice_code", "").commit();
    }


    /**
     * Casting the Object result to long unboxes it as a Long, so SpUtil.getParam must return a
     * non-null Long for "startTime"; the boxed 1 is passed beside the key.
     */
    public static long getStartTime(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (long) SpUtil.getParam(context, "startTime", new Long(1), "com.app.shanjiang");
    }

    /**
     * The primitive time is autoboxed to Long before it reaches SpUtil.setParam.
     */
    public static void setStartTime(Context context, long time) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "startTime", time, "com.app.shanjiang");
    }


    /**
     * Reads "endTime" with the same Long cast and unboxing as getStartTime.
     */
    public static long getEndTime(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        return (long) SpUtil.getParam(context, "endTime", new Long(1), "com.app.shanjiang");
    }

    /**
     * Takes a boxed Long, so a null reaches SpUtil.setParam unchanged.
     */
    public static void setEndTime(Context context, Long time) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "endTime", time, "com.app.shanjiang");
    }


    /**
     * Reads "u_phone" from the user file, passing the Object argument beside the key and casting
     * the result to String.
     */
    public static String getUserPhone(Context context, Object o) {
        if(context == null)context= MainApp.getAppInstance();
        return (String) SpUtil.getParam(context, "u_phone", o, "com.app.shanjiang.main.user");
    }

    public static void setUserPhone(Context context, Object u_phone) {
        if(context == null)context= MainApp.getAppInstance();
        SpUtil.setParam(context, "u_phone", u_phone, "com.app.shanjiang.main.user");
    }

    /**
     * Same rule as isInvoice, for key "spered": true only when the stored int is 1, and false when
     * it is unset.
     */
    public static boolean spered(Context context) {
        if(context == null)context= MainApp.getAppInstance();
        int invoice = context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getInt("spered", 0);
        if (invoice == 1) {
            return true;
        }
        return false;
    }

    public static void setSpered(Context context, int spered) {
        if(context == null)context= MainApp.getAppInstance();
        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putInt("spered", spered).commit();
    }
}
