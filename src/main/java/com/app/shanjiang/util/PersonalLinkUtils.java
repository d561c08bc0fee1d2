/*
 * Fetches the personal-center entry configuration and stores it on the application object.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.CenterConfBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;

import org.apache.http.Header;

/**
 * 个人中心的入口配置（m=Users&a=centerConf），取到后存在 MainApp.confLinks 里给个人中心页使用
 */
public class PersonalLinkUtils {

    private final Context context;

    private PersonalLinkUtils(Context context) {
        // Keeps the application context, so the pending request does not pin an Activity.
        this.context = context.getApplicationContext();
    }

    public static PersonalLinkUtils newInstance(Context context) {
        return new PersonalLinkUtils(context);
    }

    /**
     * 请求失败时保留原来的配置
     */
    public void loadCenterConf() {
        JsonRequest.get(context, JsonRequest.HOST + "m=Users&a=centerConf",
                new FastJsonHttpResponseHandler<CenterConfBean>(context, CenterConfBean.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, CenterConfBean response) {
                        // A null parse result is ignored, leaving any earlier configuration in
                        // place.
                        if (response != null) {
                            MainApp.getAppInstance().setConfLinks(response);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }
                });
    }
}
