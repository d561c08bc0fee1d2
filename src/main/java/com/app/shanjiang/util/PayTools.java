/*
 * Starts payment for an order. Both Alipay client and WeChat fetch per-order payment parameters
 * from the server first; web Alipay and pay-by-friend sharing need no request. Every path that
 * pays ends in Payment.payMethod with a DataPayInfo whose type is payType.
 */
package com.app.shanjiang.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataPayInfo;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.ui.Payment;
import com.allen.library.RxHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付入口：payType 1 支付宝客户端，2 支付宝网页，3 微信；找人代付走分享
 */
public class PayTools {

    /**
     * 支付宝客户端支付：先向服务端取该订单的支付参数，再交给 Payment
     *
     * @param fromPage 发起支付的页面名称（购物车、待付款列表），只用于记录
     */
    public static void alipayClientPay(Activity activity, String orderNo, Dialog progressDialog, String fromPage, int payType) {
        // Same request path as WeChat; payType decides which endpoint is called.
        requestPayInfo(activity, orderNo, progressDialog, payType);
    }

    /**
     * 微信支付：记下订单号（WXPayEntryActivity 支付成功后打开该订单的结果页），取支付参数后交给 Payment
     */
    public static void weixinPay(Activity activity, Dialog progressDialog, String orderNo, String orderName,
                                 float orderPrice, String fromPage, int payType) {
        MainApp.getAppInstance().setOrder_no(orderNo);
        requestPayInfo(activity, orderNo, progressDialog, payType);
    }

    /**
     * 支付宝网页支付：不需要支付参数，直接打开支付网页
     */
    public static void alipayWebPay(Activity activity, String orderNo, String fromPage, int payType) {
        // Only order number and type are set; order_info, pay_no and req stay unset on this path.
        DataPayInfo payInfo = new DataPayInfo();
        payInfo.order_no = orderNo;
        payInfo.type = String.valueOf(payType);
        new Payment(activity).payMethod(payType, payInfo);
    }

    /**
     * 找人代付：把代付链接分享出去；没有代付链接时不做任何事
     */
    public static void otherPay(Activity activity, String proxyPayUrl, String price, String fromPage,
                                ShareDialog.ShareDialogCallBack callBack) {
        // A null or empty link returns before any dialog is built.
        if (TextUtils.isEmpty(proxyPayUrl)) {
            return;
        }
        DataGoods goods = new DataGoods();
        goods.gsImgSmallUrl = "http://static.shop.example/wapsite/default/images/logo.png";
        goods.share_title = activity.getString(R.string.share_otherpay_title);
        goods.share_content = String.format(activity.getString(R.string.share_otherpay_context), price);
        goods.proxyPayUrl = proxyPayUrl;
        // The fallback channel set is stored in MainApp, so later shares reuse it.
        if (MainApp.getAppInstance().shareState == null) {//默认分享渠道
            MainApp.getAppInstance().shareState = new int[]{1, 3, 6};
        }
        new ShareDialog(activity, true, 0, MainApp.getAppInstance().shareState, goods, null, 2, callBack);
    }

    /**
     * 取订单的支付参数（支付宝 version/Order/alipay，微信 version/Order/wxpay），成功后按 payType 支付；失败时提示服务端的消息
     */
    private static void requestPayInfo(final Activity activity, final String orderNo, final Dialog progressDialog, final int payType) {
        // The dialog is shown only if it is not already visible, so a caller may pass one it has
        // already opened.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        // payType 3 calls the WeChat endpoint; every other value, including 1, calls the Alipay
        // endpoint.
        ApiService api = RxHttpUtils.createApi(ApiService.class);
        (payType == 3 ? api.memberAWxPay(params) : api.memberAliPay(params))
                .compose(CommonTransformer.<PayReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(activity, progressDialog) {
                    @Override
                    protected void onSuccess(PayReturnResponce response) {
                        // The dialog is dismissed before any outcome is handled, on both success
                        // and error.
                        dismiss(progressDialog);
                        // A null response shows the generic message; an unsuccessful one shows the
                        // server's own message.
                        if (response == null || !response.success()) {
                            Toast.makeText(activity, response == null ? "支付失败,请继续支付" : response.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both Alipay fields (order_info, pay_no) and the WeChat request JSON are
                        // filled whatever the type; Payment chooses what to use by payType.
                        DataPayInfo payInfo = new DataPayInfo();
                        payInfo.order_no = orderNo;
                        payInfo.type = String.valueOf(payType);
                        payInfo.order_info = response.getOrderInfo();
                        payInfo.pay_no = response.getPayno();
                        // With org.json, put with a null value removes the key, so a field missing
                        // from the response is simply absent from req.
                        JSONObject req = new JSONObject();
                        try {
                            req.put("appid", response.getAppId());
                            req.put("partnerid", response.getPartnerId());
                            req.put("prepayid", response.getPrepayId());
                            req.put("noncestr", response.getNonceStr());
                            req.put("timestamp", response.getTimeStamp());
                            req.put("package", response.getPackageValue());
                            req.put("sign", response.getSign());
                        } catch (JSONException e) {
                            // 不会发生：键都是字符串
                        }
                        payInfo.req = req.toString();
                        new Payment(activity).payMethod(payType, payInfo);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Network or parse errors always show the same generic retry message.
                        dismiss(progressDialog);
                        Toast.makeText(activity, "支付失败,请继续支付", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Safe to call with null or an already hidden dialog.
     */
    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
