package com.app.logreport.utils;

import android.content.Context;

/**
 * Title: ContextUtils
 * Description: 保存日志模块使用的全局 Context
 */
public class ContextUtils {

    private static Context sContext;

    public static void setContext(Context context) {
        // 只保存 Application 的 context, 避免持有 Activity
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
