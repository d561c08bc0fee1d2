/*
 * Waits for confirmation after a third-party payment. It shows the order amount and number taken
 * from the intent, fetches the deadline for paying again and runs a countdown, and lets the user
 * pay again or report the payment as done until that countdown ends. onCreate finds views and
 * attaches listeners before initData reads the extras and updateView fills the text, and that
 * order matters. The isEnd flag, set by setTimeText and timeEnd, gates both payment buttons.
 * progressPayDialog is a shared loading dialog opened by initDialog and closed by
 * closeProgressDialog from onPause, onResume and the pay-again callback.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.CountByNopayResponce;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.PayTools;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>第三方支付成功 等待回调的界面<p/>
 */

public class OtherPaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backup;
    private TextView timeTV;
    private TextView priceTV;
    private RelativeLayout orderDetailRL;
    private TextView otherPayAgainTV;
    private TextView otherPaySuccessTV;
    private TextView orderNumTV;
    private ImageView TimeoutTV;
    //订单价格
    private String price;
    private String priceShow;
    //order_no
    private String orderNum;
    private String orderNumShow;

    private String orderId;//order_id

    private int goodsId;
    private String goodsName;
    private String proxyPayUrl;
    private String fromPage;


    /**
     * True once the deadline has passed; while it is true, the pay-again and payment-done buttons
     * do nothing.
     */
    private boolean isEnd = false;

    /**
     * Used only to delay toasts in notifyUser; it is created with the activity, so it posts to the
     * main thread.
     */
    private Handler uiHandler = new Handler();

    private CustomDialog progressPayDialog;
    private boolean isLoad = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_pay_success_activity);
        // Views must be found before initListener attaches listeners and before updateView writes
        // text, or those calls would reach null fields.
        initView();
        initListener();
        initData();
        updateView();
    }

    private void initData() {
        Intent intent = getIntent();
        price = intent.getStringExtra("payamount");
        orderNum = intent.getStringExtra("order_no");
        orderId = intent.getStringExtra("order_id");
        goodsName = intent.getStringExtra("goods_name");
        proxyPayUrl = intent.getStringExtra("proxyPayUrl");
        fromPage = intent.getStringExtra("fromPage");
        // The loading dialog opens at once only when the screen is reached from the order-commit
        // page.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("commitOrderPager")) {
            initDialog();
        }


    }

    private void initDialog() {
        // Dismisses any dialog already showing before the field is replaced, so a second call does
        // not leave the first dialog on screen with no reference to it.
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
        progressPayDialog = CustomDialog.createDialog(this);
        progressPayDialog.setCanceledOnTouchOutside(false);
        progressPayDialog.setCancelable(true);
        progressPayDialog.setMessage(getString(R.string.loading));
        progressPayDialog.show();
    }

    private void updateView() {
        if (!TextUtils.isEmpty(price)) {
            // For example, a price extra of "12.50" is formatted into the pay_price string; a
            // missing or empty price hides the view instead.
            priceShow = String.format(getResources().getString(R.string.pay_price), price);
            priceTV.setText(priceShow);
        } else {
            priceTV.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderNum)) {
            orderNumShow = String.format(getResources().getString(R.string.order_number), orderNum);
            orderNumTV.setText(orderNumShow);
        } else {
            orderNumTV.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            closeProgressDialog();
            isLoad = true;
        }
        // Runs on every resume, so the deadline is fetched again and the countdown is restarted
        // each time the screen comes back.
        getEndTime();
    }


    /**
     * Handed to MainApp's countdown; when invoked, it switches the screen to the ended state on
     * the same timeTV.
     */
    private class RefreshViewTimeCallBack implements MainApp.RefreshViewTimeCallBack {
        @Override
        public void callback() {
            timeEnd(timeTV);
        }
    }

    private void setTimeText(int time) {
        // Resets the screen to the active state first, because an earlier timeEnd may have hidden
        // the labels and greyed out the buttons.
        isEnd = false;
        findViewById(R.id.time_tv2).setVisibility(View.VISIBLE);
        findViewById(R.id.time_tv1).setVisibility(View.VISIBLE);
        otherPayAgainTV.setBackgroundResource(R.drawable.other_pay_btn);
        otherPaySuccessTV.setBackgroundResource(R.drawable.sele_buybtn02);
        // A positive time starts the countdown in MainApp on timeTV; zero or a negative value,
        // such as the -1 from a failed response, ends the countdown at once.
        if (time > 0) {
            RefreshViewTimeCallBack callback = new RefreshViewTimeCallBack();
            MainApp.getAppInstance().refreshLimitedPayTime(time, timeTV, callback);
        } else {

            timeEnd(timeTV);
        }
    }

    private void timeEnd(TextView timeTV) {
        isEnd = true;
        findViewById(R.id.time_tv2).setVisibility(View.GONE);
        findViewById(R.id.time_tv1).setVisibility(View.GONE);
        timeTV.setText(getString(R.string.alr_finish));
        // Both buttons get the same inactive background to match the isEnd check in onClick.
        otherPayAgainTV.setBackgroundResource(R.drawable.btn_not_comit_other);
        otherPaySuccessTV.setBackgroundResource(R.drawable.btn_not_comit_other);
    }


    private void initListener() {
        backup.setOnClickListener(this);
        orderDetailRL.setOnClickListener(this);
        otherPayAgainTV.setOnClickListener(this);
        otherPaySuccessTV.setOnClickListener(this);
        TimeoutTV.setOnClickListener(this);
    }

    private void initView() {
        backup = (ImageView) findViewById(R.id.btn_back);
        timeTV = (TextView) findViewById(R.id.time_tv);
        priceTV = (TextView) findViewById(R.id.price_tv);
        orderNumTV = (TextView) findViewById(R.id.order_num_tv);
        orderDetailRL = (RelativeLayout) findViewById(R.id.order_detail_rl);
        otherPayAgainTV = (TextView) findViewById(R.id.other_pay_again_tv);
        otherPaySuccessTV = (TextView) findViewById(R.id.other_pay_success_tv);
        TimeoutTV = (ImageView) findViewById(R.id.text_Timeout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the screen came from the order-commit page, going back opens the order list
        // filtered to unpaid orders rather than only closing.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("commitOrderPager")) {
            UIHelper.toOrderActivity(this, OrderQueryType.WAITPAY, null);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.order_detail_rl:
                toOrderDetail();
                break;

            case R.id.other_pay_again_tv:  //二次调起收银台支付
                if (!isEnd) {
                    otherPayAgain();
                }
                break;
            case R.id.other_pay_success_tv:   //已完成支付
                if (!isEnd) {
                    otherPayState();
                }
                break;
            case R.id.text_Timeout:
                // Shows the gif1 view, hides the timeout image and reruns onResume, which fetches
                // the deadline again through getEndTime.
                findViewById(R.id.gif1).setVisibility(View.VISIBLE);
                TimeoutTV.setVisibility(View.GONE);
                onResume();
                break;

            default:
                break;
        }
    }

    private void otherPayAgain() {
        // Sends the user to the cashier again with the proxy URL and price. The callback reopens
        // the loading dialog on a result and closes it on a state report.
        PayTools.otherPay(this, proxyPayUrl, "" + price, getString(R.string.wait_pay_list), new ShareDialog.ShareDialogCallBack() {
            @Override
            public void closeDialog() {

            }

            @Override
            public void onResult(int Id) {
                initDialog();
            }

            @Override
            public void shareState(int shareState) {
                closeProgressDialog();
            }
        });
    }

    /**
     * The toast appears one second after the call because it is posted through uiHandler with a
     * delay.
     */
    private void notifyUser(final String str) {
        if (uiHandler == null) {
            uiHandler = new Handler();
        }

        final Runnable mDelayRun = new Runnable() {

            @Override
            public void run() {
                Toast.makeText(OtherPaySuccessActivity.this, str, Toast.LENGTH_SHORT).show();
            }

        };
        uiHandler.postDelayed(mDelayRun, 1000);
    }

    private void toOrderDetail() {
        Intent intent = new Intent(OtherPaySuccessActivity.this, UserOrderDetailActivity.class);
        // Passes the same order number, name and amount, and marks the source as otherPaySuccess.
        intent.putExtra("order_no", orderNum);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("payamount", price);
        intent.putExtra("fromPage", "otherPaySuccess");
        startActivity(intent);
    }

    @Override
    protected void clearData() {
        // Drops the order strings read from the intent and the display texts formatted from them.
        price = null;
        priceShow = null;
        orderNum = null;
        orderNumShow = null;
        goodsName = null;
        proxyPayUrl = null;
        fromPage = null;
    }

    /**
     * 用户完成支付时验证
     */
    private void otherPayState() {
        final CustomDialog dialog = CustomDialog.createDialog(this);
        dialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the user waits for the server's answer; the dialog is handed to
        // CommonObserver.
        dialog.setCancelable(false);
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNum);
        RxHttpUtils.createApi(ApiService.class)
                .getOtherNoPayState(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(this, dialog) {
                    @Override
                    protected void onSuccess(Object response) {
                        BaseBean meBean = (BaseBean) response;
                        handleState(meBean);
                    }

                    protected void handleState(BaseBean meBean) {
                        // A null response is ignored. Success opens the full order list with the
                        // commit-page marker; otherwise the server's message is shown as a toast a
                        // second later.
                        if (meBean != null) {
                            if (meBean.success()) {
                                UIHelper.toOrderActivity(OtherPaySuccessActivity.this, OrderQueryType.ALL_ORDER, "commitOrderPager");
                            } else {
                                notifyUser(meBean.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 获取二次调起支付的截止时间
     */
    private void getEndTime() {
        // The loading layout, rather than a dialog, is given to CommonObserver while the request
        // runs.
        View loadView = findViewById(R.id.layoutLoading);
        RxHttpUtils.createApi(ApiService.class)
                .countByNopay()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(this, loadView) {
                    @Override
                    protected void onSuccess(Object response) {
                        CountByNopayResponce meBean = (CountByNopayResponce) response;
                        handleEndTime(meBean);
                    }

                    protected void handleEndTime(CountByNopayResponce meBean) {
                        // Success with a pay time starts or ends the countdown, and success
                        // without one leaves the screen unchanged. A failed response ends it at
                        // once through -1, and a null response only shows an error toast.
                        if (meBean != null) {
                            if (meBean.success()) {
                                Integer time = meBean.getData().getPayTime();
                                if (time != null) {
                                    setTimeText(time);
                                }
                            } else {
                                setTimeText(-1);
                            }
                        } else {
                            notifyUser(getString(R.string.date_parse_wrong));
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // Retrying from the failure view issues the same request again.
                        getEndTime();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes the payment loading dialog so it is not still open when the
        // user returns.
        closeProgressDialog();
    }

    private void closeProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
    }
}
