/*
 * Loads and shows one retail order's details. The constructor only stores the ids from the intent
 * and starts the loading view; the owner must call getOrderDetail to fetch the data. The response
 * fills the binding, builds the product list and formats the order header; the list's return
 * button opens either an existing return record or a new return request. For a pending-payment
 * order with a remaining time, a CountDownTimer updates the time left every second and, when it
 * ends, finishes the activity with RETAIL_ORDER_PAY_TIMEOUT as the result code. shutCountDown
 * cancels that timer, and nothing else here stops it.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailOrderDetailBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.AskForReturnActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.RejectDetailActivity;
import com.app.shanjiang.retail.adapter.RetailOrderProductAdapter;
import com.app.shanjiang.retail.model.RetailOrderDetailBean;
import com.app.shanjiang.retail.model.RetailOrderProductBean;
import com.app.shanjiang.util.ClipboardManagerUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailViewModel extends BaseViewModel<ActivityRetailOrderDetailBinding> {
    private AppCompatActivity mActivity;
    private String orderId;
    private String detailNo;
    /**
     * Kept so shutCountDown can cancel it; it is null until countDown runs and again after
     * shutCountDown.
     */
    private CountDownTimer mCustomCountDownTimer;
    /**
     * Result code set on the activity when the payment countdown runs out.
     */
    public static final int RETAIL_ORDER_PAY_TIMEOUT = 291;

    public OrderDetailViewModel(ActivityRetailOrderDetailBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        this.mActivity = activity;
        getParams(intent);
        binding.loading.beginLoading();

    }

    private void getParams(Intent intent) {
        // detailNo is read only when orderId is present; otherwise both stay null.
        if (intent != null && intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId");
            detailNo=intent.getStringExtra("detailNo");
        }
    }

    public void getOrderDetail() {
        Map<String, String> params = new HashMap<String, String>();
        // The shop id comes from app-wide user state, not from the intent.
        params.put("retailShopId", MainApp.getAppInstance().getShop_id());
        params.put("detailNo", detailNo);
        params.put("orderId", orderId);
        RxHttpUtils.createApi(ApiService.class)
                .getRetailOrderDetail(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {

                    @Override
                    protected void onSuccess(Object data) {
                        showOrderDetail((RetailOrderDetailBean) data);
                    }

                    protected void showOrderDetail(RetailOrderDetailBean bean) {
                        binding.loading.loadingCompleted();
                        binding.setItem(bean.getData());
                        binding.recycler.setAdapter(new RetailOrderProductAdapter(bean.getData().getGoods(), new OnViewItemClickListener() {
                            @Override
                            public void onItemViewClick(View v, Object data) {
                                // Only the return button is handled. A product with a positive
                                // return status already has a return, so its detail page opens by
                                // return number. A product whose returnNum is 0 starts a new
                                // request, and any other combination does nothing.
                                if (v.getId() == R.id.btn_return) {
                                    RetailOrderProductBean bean = (RetailOrderProductBean) data;
                                    if (bean.getReturnStatus() > 0) {
                                        RejectDetailActivity
                                                .start(mActivity, bean.getReturnNo(), "RetailOrderDetailActivity");
                                    } else if (bean.getReturnNum() == 0) {
                                        returnProduct(bean);
                                    }
                                }
                            }
                        }, bean.getData().getOrderState() == 3));
                        binding.recycler.setLayoutManager(new LinearLayoutManager(mActivity));
                        binding.recycler.getAdapter().notifyDataSetChanged();
                        binding.executePendingBindings();
                        // A pending-payment order counts down only when the server supplies a
                        // remaining time; showTime is taken as whole seconds because countDown
                        // multiplies it by 1000.
                        if (1 == bean.getData().getOrderState()    /*待付款订单*/
                                && !TextUtils.isEmpty(bean.getData().getShowTime())) {
                            countDown(Integer.parseInt(bean.getData().getShowTime()));
                            binding.setOrderShow(
                                    mActivity.getString(R.string.retail_order_parent_no) + bean.getData().getOrderNo()
                                            + mActivity.getString(R.string.retail_order_create_time)
                                            + bean.getData().getOrderTime()
                            );
                        } else {
                            binding.setOrderShow(
                                    mActivity.getString(R.string.retail_order_no) + bean.getData().getOrderSn()
                                            + mActivity.getString(R.string.retail_order_child_no)
                                            + bean.getData().getDetailNo().substring(0, Math.min(20, bean.getData().getDetailNo().length())) + "..." + "\n"
                                            + "下单时间：" + bean.getData().getOrderTime()
                            );
                        }
                    }
                });
    }

    /**
     * 开始倒计时
     **/
    private void countDown(int time) {
        // Ticks once a second across the given seconds; for example, a showTime of 900 gives a
        // 900000 ms timer.
        mCustomCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The result code is set before finish so the launching activity receives it
                // through onActivityResult.
                mActivity.setResult(RETAIL_ORDER_PAY_TIMEOUT);
                mActivity.finish();
            }
        };
        mCustomCountDownTimer.start();
    }

    /**
     * 展示倒计时
     **/
    private void showTime(long time) {
        String timeStr;
        long hour, minute, second;

        // Splits milliseconds into hours, minutes and seconds: 3725000 ms gives 3725 s and 62 min,
        // so 1 h, 2 min and 5 s. %2d pads with spaces, not zeros, so this shows " 1: 2: 5".
        second = time / 1000;
        minute = second / 60;
        hour = minute / 60;
        minute = minute % 60;
        second = second % 60 % 60;
        timeStr = String.format("%2d:%2d:%2d", hour, minute, second);
        binding.tvCountdown.setText(timeStr + "后自动关闭");
    }

    /**
     * 复制订单号
     **/
    public void copyOrderNo() {
        // Copies the detailNo from the intent, not the orderNo or orderSn shown in the header.
        ClipboardManagerUtils.copy(detailNo, mActivity);
        ToastUtils.showToast(R.string.retail_toast_copy_success);
    }

    /**
     * 联系微店客服
     **/
    public void callShouHou() {
        String title = mActivity.getString(R.string.on_line_service);
        MainApp.consultService(mActivity, null, title, null,null);
    }

    /**
     * 关闭倒计时
     **/
    public void shutCountDown() {
        // The null check and the reset make a repeated call do nothing.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
            mCustomCountDownTimer = null;
        }
    }

    /**
     * Sends the product's goods and spec ids, its sales price as returnPrice, its price as
     * returnTotalPrice, its quantity, the current shop id and its detail number as extras for the
     * return request screen.
     */
    private void returnProduct(RetailOrderProductBean bean) {
        Intent intent = new Intent(mActivity, AskForReturnActivity.class);
        intent.putExtra("goodsId", bean.getGoodsId());
        intent.putExtra("specId", bean.getSpecId());
        intent.putExtra("returnPrice", bean.getSalesPrice());
        intent.putExtra("returnTotalPrice", bean.getPrice());
        intent.putExtra("returnNum", bean.getNum());
        intent.putExtra("shopId", MainApp.getAppInstance().getShop_id());
        intent.putExtra("detailNo", bean.getDetailNo());
        mActivity.startActivity(intent);
    }
}
