package com.app.logreport;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Title: Constants
 * Description: 日志上报的常量
 */
public class Constants {

    /**
     * 日志文件的根目录, 其下分 log 与 bi 两个子目录
     */
    public static final String LOG_ROOT_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "shanjiang" + File.separator + "logreport";

    /**
     * 用户 token 的加解密密钥, 与 UserInfoCache 保存 token 时所用的一致
     */
    public static final char[] KEY = new char[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D'};

    /**
     * 日志服务器地址; 与接口一样, 系统属性 shanjiang.host(如 http://127.0.0.1:8080)把它指向本机
     */
    private static final String LOG_HOST = "http://app-logs.example/";

    private static String getLogHost() {
        String localHost = System.getProperty("shanjiang.host");
        return TextUtils.isEmpty(localHost) ? LOG_HOST : localHost + "/";
    }

    /**
     * 日志文件上传地址
     */
    public static String getLogFileUploadUrl() {
        return getLogHost() + "app/log/upload";
    }

    /**
     * 单条日志上报地址
     */
    public static String getLogUploadUrl() {
        return getLogHost() + "app/log/report";
    }
}
