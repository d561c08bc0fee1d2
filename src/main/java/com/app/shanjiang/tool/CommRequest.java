/*
 * Runs order actions from the pending-payment list. payOrder picks a PayTools method by payment
 * type, and cancel, delete and proxy-pay status each post a single order_no parameter through
 * RxHttpUtils. Cancel and delete share onResultJson to turn the raw reply into a RequestCallBack
 * call; the status query reads success and message from a BaseBean.
 */
package com.app.shanjiang.tool;

import android.app.Activity;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.PayTools;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表里的订单操作：支付、取消、删除、查询代付状态、再次找人代付
 */
public class CommRequest {

    /**
     * 请求结果：success 为服务端是否处理成功，msg 为要提示的消息
     */
    public interface RequestCallBack {
        void onResult(boolean success, String msg);
    }

    /**
     * 按订单的支付方式去支付：1 支付宝客户端，2 支付宝网页，3 微信，其它不处理
     */
    public static void payOrder(Activity context, String orderNo, String orderName, float orderAmount, int paymentType) {
        // The wait-pay-list string is passed to each payment path as the page the payment starts
        // from.
        String fromPage = context.getString(R.string.wait_pay_list);
        // Payment types other than 1, 2 and 3 fall through every branch and do nothing.
        if (paymentType == 1) {
            PayTools.alipayClientPay(context, orderNo, CustomDialog.createDialog(context), fromPage, paymentType);
        } else if (paymentType == 3) {
            PayTools.weixinPay(context, CustomDialog.createDialog(context), orderNo, orderName, orderAmount, fromPage, paymentType);
        } else if (paymentType == 2) {
            PayTools.alipayWebPay(context, orderNo, fromPage, paymentType);
        }
    }

    public static void cancelOrder(Activity context, String orderNo, final RequestCallBack callBack) {
        // The reply arrives as a raw String and is parsed by onResultJson.
        RxHttpUtils.createApi(ApiService.class).cancelOrder(orderParams(orderNo))
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(context) {
                    @Override
                    protected void onSuccess(String result) {
                        onResultJson(result, callBack);
                    }
                });
    }

    public static void delOrder(Activity context, String orderNo, final RequestCallBack callBack) {
        RxHttpUtils.createApi(ApiService.class).delOrder(orderParams(orderNo))
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(context) {
                    @Override
                    protected void onSuccess(String result) {
                        onResultJson(result, callBack);
                    }
                });
    }

    /**
     * 查询代付订单是否已被付款
     */
    public static void otherPayState(Activity context, String orderNo, final RequestCallBack callBack) {
        RxHttpUtils.createApi(ApiService.class).getOtherNoPayState(orderParams(orderNo))
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The callback is skipped when either the bean or the callback is null.
                        if (baseBean != null && callBack != null) {
                            callBack.onResult(baseBean.success(), baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 再次把代付链接分享出去
     */
    public static void otherPayAgain(Activity context, String proxyPayUrl, String orderAmount) {
        PayTools.otherPay(context, proxyPayUrl, orderAmount, context.getString(R.string.wait_pay_list), null);
    }

    /**
     * Every order request in this class sends just this one field.
     */
    private static Map<String, String> orderParams(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        return params;
    }

    /**
     * 结果为 {"result":1,"message":"..."}，result 为 1 表示成功；解析不了时不回调
     */
    private static void onResultJson(String result, RequestCallBack callBack) {
        try {
            JSONObject json = new JSONObject(result);
            if (callBack != null) {
                // getInt throws when "result" is missing or not a number, which skips the
                // callback; optString gives "" for a missing message. For example,
                // {"result":0,"message":"x"} calls onResult(false, "x").
                callBack.onResult(json.getInt("result") == 1, json.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
