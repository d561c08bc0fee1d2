/*
 * Sends a WeChat Pay request through the Open SDK. The constructor creates the IWXAPI and
 * registers it with APP_ID. The String overload parses the server's JSON into a PayReq and passes
 * it to the PayReq overload, which checks that WeChat is usable and sends it. Either overload
 * returns false without sending when the input is missing, parsing fails or WeChat cannot take the
 * request.
 */
package com.app.shanjiang.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：把服务端签好的支付请求交给微信，结果由微信回到 WXPayEntryActivity。
 * 没装微信或请求发不出去时什么也没付，订单保持未支付
 */
public class Wxpay {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    private final Context context;

    private final IWXAPI api;

    public Wxpay(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    /**
     * 发起支付；返回请求是否已交给微信
     */
    public boolean GetAccessToken(String payNo, PayReq req) {
        if (req == null || !Util.isWXAppInstalledAndSupported(context, api)) {
            return false;
        }
        // sendReq's result is returned unchanged: true means the request was handed over, not that
        // payment succeeded.
        boolean sent = api.sendReq(req);
        Logger.e("wxpay payNo=" + payNo + " sent=" + sent);
        return sent;
    }

    /**
     * req 为服务端返回的支付参数 JSON（appid、partnerid、prepayid、noncestr、timestamp、package、sign），解析不了时不支付
     */
    public boolean GetAccessToken(String payNo, String req) {
        if (TextUtils.isEmpty(req)) {
            return false;
        }
        PayReq payReq = new PayReq();
        try {
            JSONObject json = new JSONObject(req);
            // appid and package fall back to defaults when absent. Every other key is required, so
            // a missing one throws JSONException and stops the payment.
            payReq.appId = json.optString("appid", APP_ID);
            payReq.partnerId = json.getString("partnerid");
            payReq.prepayId = json.getString("prepayid");
            payReq.nonceStr = json.getString("noncestr");
            payReq.timeStamp = json.getString("timestamp");
            payReq.packageValue = json.optString("package", "Sign=WXPay");
            payReq.sign = json.getString("sign");
        } catch (JSONException e) {
            Logger.e("wxpay req error " + e.getMessage());
            return false;
        }
        return GetAccessToken(payNo, payReq);
    }
}
