/*
 * Sends a one-off activation report to the server carrying the device ID and install channel, and
 * records locally once the server confirms it. The request is fire-and-forget: the success
 * callback only writes the flag, and a failure or unsuccessful reply leaves the flag unset.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;

import org.apache.http.Header;

/**
 * 推广渠道激活：首次启动时把设备号和渠道报给服务端（m=Spread&a=active），服务端确认后记下，以后不再上报
 */
public class BannerSpreadUtils {

    public static void spered(Context context) {
        // The handler captures only the application context, so a pending request never holds on
        // to the calling Activity.
        final Context appContext = context.getApplicationContext();
        String url = JsonRequest.HOST + "m=Spread&a=active&device_id=" + Util.getDeviceId(appContext)
                + "&channel=" + Util.getChannel(appContext);
        JsonRequest.get(appContext, url, new FastJsonHttpResponseHandler<BaseBean>(appContext, BaseBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, BaseBean response) {
                // The flag is written only on a non-null, successful reply.
                if (response != null && response.success()) {
                    SharedSetting.setSpered(appContext, 1);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
