/*
 * Starts paying for an order by one of three channels, chosen by an integer type: 1 runs the
 * Alipay SDK on a worker thread, 2 opens a web checkout page, and 3 hands off to Wxpay. Only the
 * Alipay path reports back here, via mHandler. On status 9000 the handler clears the app-wide
 * unpaid flag, records the sale with TalkingData and opens the withdraw screen; on any other
 * status it shows a toast, publishes event 65540 and, unless the user cancelled, logs the error.
 * payMethod must run before the handler fires, because both read payinfo.
 */
package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataPayInfo;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PayWebViewActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.pay.PayResult;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.wxapi.Wxpay;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment {

    Context context;
    /**
     * The what code that marks Alipay results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int payType;
    private DataPayInfo payinfo;
    static PayCallback callback;
    private boolean isYUE;

    public Payment(Context context) {
        this.context = context;
    }

    public Payment(Context context, boolean isYUE) {
        this.context = context;
        this.isYUE = isYUE;
    }

    interface PayCallback {
        void onPayResult(boolean ok, int reqCode);
    }

    public void payMethod(int type, DataPayInfo payinfo) {
        payType = type;
        this.payinfo = payinfo;
        // order_info is read before the switch, so payinfo must be non-null for every type, while
        // an empty order_info stops only the Alipay path.
        final String orderInfo = this.payinfo.order_info;
        switch (payType) {
            case 1:
                if (orderInfo == null || "".equals(orderInfo)) {
                    Toast.makeText(context, "支付失败,请继续支付", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Alipay SDK call blocks, so it runs off the main thread
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // The cast requires context to be an Activity; pay blocks this worker
                        // thread until the SDK returns its result string.
                        PayTask alipay = new PayTask((Activity) context);
                        String result = alipay.pay(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The no-argument Handler is bound to the looper of the thread that built
                        // this Payment, so the result is handled there and not on the worker.
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 2:
                final MessageFormat buy = new MessageFormat(
                        context.getString(R.string.pay_web_url));
                // The pay_web_url pattern gets argument 0 = order_no and argument 1 = the user id;
                // the result is appended to APIManager.HOST, and the version parameter follows as
                // &g=.
                StringBuilder url = new StringBuilder(APIManager.HOST);
                url.append(buy.format(new Object[]{this.payinfo.order_no,
                        MainApp.getAppInstance().getUser_id()}));
                url.append("&g=" + APIManager.getVersionParam());
                Intent intent = new Intent(context, PayWebViewActivity.class);
                intent.putExtra("type", this.payinfo.type);
                intent.putExtra("url", url.toString());
                // Only launches from MainActivity carry the two extra markers to
                // PayWebViewActivity.
                if (context instanceof MainActivity) {
                    intent.putExtra("isFromOrderNew", true);
                    intent.putExtra("fromPage", "Payment");
                }

                context.startActivity(intent);
                break;
            case 3:
                Wxpay mWxPay = new Wxpay(context);
                mWxPay.GetAccessToken(this.payinfo.pay_no, this.payinfo.req);
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    // Any status other than 9000 counts as still unpaid; the order-list listener
                    // fires only when the flag actually changes value.
                    boolean newHasNoPay = !TextUtils.equals(resultStatus, "9000");
                    if (newHasNoPay != MainApp.getAppInstance().hasNoPay) {
                    	MainApp.getAppInstance().hasNoPay = newHasNoPay;
                    	MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
                    }
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The stats report uses the order saved on MainApp; if it is missing or a
                        // key can't be read, only the report is skipped and getPaySuccess still
                        // runs.
                        if (MainApp.getAppInstance().getTalkingDataOrder() != null) {
                            try {
                                String orderId = MainApp.getAppInstance().getTalkingDataOrder().getString("keyOrderId");
                                int totalPrice = MainApp.getAppInstance().getTalkingDataOrder().getInt("keyTotalPrice");
                                TalkingDataAppCpa.onOrderPaySucc(MainApp.getAppInstance().getUser_id(),
                                        orderId, totalPrice, "CNY", context.getString(R.string.alipay));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        getPaySuccess();
                    } else {
                        // 6001 is treated as cancel: it gets its own toast and is not logged as an
                        // error, while 8000 shows a pending toast and is still logged.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        EventPublish.sendEvent(new Event<>(65540));
                        if (!TextUtils.equals(resultStatus, "6001"))
                            uploadPayError(payinfo.order_no, payResult.getResultStatus());
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    private void uploadPayError(String orderNo, String statCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds the JSON string placed in the LogInfo data; a JSONException is only printed,
            // and the partly filled object is still sent.
            jsonObject.put("type", "2");
            jsonObject.put("paymentSource", MainApp.getAppInstance().getOrderType());
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("statCode ", statCode);
            jsonObject.put("errorMsg ", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogInfo logInfo = new LogInfo();
        logInfo.setAppVer(MainApp.getVersion());
        logInfo.setLogType("3");
        logInfo.setLogLevel("2");
        logInfo.setOs("android");
        logInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
        logInfo.setData(jsonObject.toString());
        logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
        logInfo.setMsg("APP_PAYMENT_ERROR_INFO");
        logInfo.setUid(MainApp.getAppInstance().getUser_id());
        logInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
        LogReportAPI.saveLogicLogInfo(logInfo);
    }

    public void writePayType(List<PayTypeResponce.PayData> payType) {
        // Saves this.payType, which is the type of the last payMethod call and 0 if none was made,
        // together with the given list.
        Util.putLastPayType(context, this.payType, payType);
    }

    @SuppressWarnings("deprecation")
    private void getPaySuccess() {
        EventPublish.sendEvent(new Event<>(65560));
        MainApp.getAppInstance().paySuccess = true;
        // Opens the withdraw screen with the pay number, then finishes the host; the cast requires
        // context to be an Activity.
        WithdrawDepositActivity.star(context, true, payinfo.pay_no);
        ((Activity) context).finish();
    }
}
