/*
 * Starts an order payment through one of two SDKs, chosen by an integer type. For type 1, the
 * Alipay order string is paid on a background thread. The raw result is posted to mHandler, which
 * parses it with PayResult, shows a toast for cancel, pending or failure, and calls the optional
 * PaymentCallback. For type 3, the response fields are copied into a WeChat PayReq and handed to
 * Wxpay; that path never touches mHandler or the callback here.
 */
package com.app.shanjiang.user.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.pay.PayResult;
import com.app.shanjiang.wxapi.Wxpay;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 订单支付
 */

public class MemberPayment {

    private Context mContext;
    /**
     * Null when the one-argument constructor is used, so payment outcomes then only show toasts.
     */
    private PaymentCallback callback;


    public MemberPayment(Context context) {
        this.mContext = context;
    }

    public MemberPayment(Context context,PaymentCallback callback) {
        this.mContext = context;
        this.callback = callback;
    }

    /**
     * Message code shared by the pay thread and mHandler, so the handler can tell pay results
     * apart from other messages.
     */
    private final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String resultStatus = new PayResult((String) msg.obj).getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null) {
                            callback.execute(true);
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // 8000——支付结果确认中
                        // 6001——支付取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                            // Only this branch reports false; cancel and pending show a toast
                            // without calling the callback.
                            if (callback != null) {
                                callback.execute(false);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Any type other than 1 or 3 does nothing.
     */
    public void payment(int type, final PayReturnResponce payinfo) {
        if (type == 1) {
            final String orderInfo = payinfo.getOrderInfo();
            if (orderInfo != null && !"".equals(orderInfo)) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask.pay blocks until the Alipay flow ends, which is why it runs on
                        // its own thread; mContext must be an Activity here or the cast throws.
                        PayTask alipay = new PayTask((Activity) mContext);
                        String result = alipay.pay(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                Toast.makeText(mContext, "支付失败,请继续支付", Toast.LENGTH_SHORT).show();
            }
        } else if (type == 3) {
            final Wxpay weixin = new Wxpay(mContext);
            PayReq req = new PayReq();
            req.appId = payinfo.getAppId();
            req.partnerId = payinfo.getPartnerId();
            req.prepayId = payinfo.getPrepayId();
            req.nonceStr = payinfo.getNonceStr();
            req.timeStamp = payinfo.getTimeStamp();
            req.packageValue = payinfo.getPackageValue();
            req.sign = payinfo.getSign();

            weixin.GetAccessToken(payinfo.getPayno(), req);
        }
    }

}
