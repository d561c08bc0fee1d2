package com.app.logreport;

import android.os.Environment;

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
     * 日志服务器地址; 系统属性 logreport.host 可将其指向别处(如本机的测试服务器)
     */
    public static final String LOG_HOST = System.getProperty("logreport.host", "http://app-logs.example/");

    /**
     * 日志文件上传地址
     */
    public static String getLogFileUploadUrl() {
        return LOG_HOST + "app/log/upload";
    }

    /**
     * 单条日志上报地址
     */
    public static String getLogUploadUrl() {
        return LOG_HOST + "app/log/report";
    }
}
