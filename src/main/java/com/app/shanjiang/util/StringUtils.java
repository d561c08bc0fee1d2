/*
 * String helpers with no UI: stream and byte conversion, null-tolerant trimming, phone and QQ
 * number checks, an in-place case-insensitive sort, asset file reading and removal of unwanted
 * characters. Each method is static and stands alone, except isEmpty, which relies on getValue.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UI无需关心的工具类
 */
public class StringUtils {

    public static final int BUFFER_SIZE = 4096;

    /**
     * Returns null for a null stream or on any read failure. The stream is closed on both the
     * success and failure paths, and the bytes are decoded with the platform default charset.
     */
    public static String stream2String(InputStream is) {
        if (null == is) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int byteReaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];

        try {
            while ((byteReaded = is.read(buffer)) > 0) {
                baos.write(buffer, 0, byteReaded);
            }

            is.close();
        } catch (Exception e) {
            Log.d("StringUtils", (new Throwable()).getStackTrace()[0]
                    .toString() + " Exception ");
            try {
                is.close();
            } catch (IOException ignored) {
            }
            return null;
        }

        return baos.toString();

    }

    /**
     * bytes[] to String 问题，如果数据是gzip需要解压数据方可得到正确的数据
     *
     * @param bytes
     * @return
     */
    public static String bytes2String(byte[] bytes) {
        return new String(bytes);
    }

    /**
     * 获取trim之后的字符串
     *
     * @param content
     * @return
     */
    public static String getValue(String content) {
        if (content == null) {
            return "";
        }

        // Literal "null" or "NULL" count as empty, but this check runs before trimming, so " null
        // " comes back as "null".
        if ("".equals(content) || "null".equals(content)
                || "NULL".equals(content)) {
            return "";
        }

        return content.trim();
    }

    /**
     * 判断content是否为空，已经对content去除无效的null判定
     *
     * @param content
     * @return
     */
    public static boolean isEmpty(String content) {

        // Blank strings count as empty too, since getValue trims: "   " becomes "" and this
        // returns true.
        return "".equals(getValue(content));
    }

    /**
     * 检查手机号合法性
     *
     * @return 合法时返回true，否则返回false
     */
    public static boolean isPhoneNum(String inputText) {
        // Matches exactly 11 characters: a leading 1, one character from the class, then nine
        // digits. For example "13812345678" is true and "12812345678" is false.
        Pattern pattern = Pattern
                .compile("^1[3|4|5|6|7|8][0-9]\\d{8}$");
        Matcher matcher = pattern.matcher(inputText);
        return matcher.matches();
    }

    /**
     * 检查QQ号合法性
     *
     * @param inputText
     * @return 合法时返回true，否则返回false
     */
    public static boolean isQQNum(String inputText) {
        // Accepts 5 to 15 digits and nothing else, so "12345" is true and "1234" is false.
        Pattern pattern = Pattern.compile("^\\d{5,15}$");
        Matcher matcher = pattern.matcher(inputText);
        return matcher.matches();
    }

    /***
     * @param list
     * @return 升序排列,从小到大
     */
    public static String[] sortList(String[] list) {
        // Bubble sort on the given array in place, ignoring case. Each outer pass moves the
        // smallest remaining entry down to index i, so ["b","A","c"] becomes ["A","b","c"]. The
        // returned array is the same object, and a null entry throws.
        int lenth = list.length;

        for (int i = 0; i < lenth; i++) {

            for (int j = lenth - 1; j > i; j--) {

                if (list[j].compareToIgnoreCase(list[j - 1]) < 0) {
                    String temp = list[j];
                    list[j] = list[j - 1];
                    list[j - 1] = temp;
                }
            }

        }

        return list;
    }

    public static String getAssetsJson(Context context, String fName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    am.open(fName)));
            String line;
            // readLine strips line breaks and nothing adds them back, so a multi-line file comes
            // back as one joined line. On an IOException, whatever was read so far (possibly "")
            // is returned.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * 过滤特殊字符
     * @param str
     * @return
     */
    public static String replaceSpecialStr(String str) {
        String repl = "";
        if (str!=null) {
            // Any run of characters other than digits, ASCII letters, CJK ideographs in
            // U+4E00–U+9FA5, '.', ',', '，', '。', '？' and curly double quotes is deleted. For
            // example "OPPO R9s" becomes "OPPOR9s", and null gives "".
            String regEx = "[^0-9a-zA-Z\\u4e00-\\u9fa5.，,。？“”]+";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            repl = m.replaceAll("");
        }
        return repl;
    }
}
