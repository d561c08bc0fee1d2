/*
 * Drives a retail user-info screen. Construction shows a loading state and requests the current
 * user's info. The success callback binds the data, stores the balance and minimum withdrawal
 * amount, and builds the withdrawal-rule dialog. gotoWithDraw, onClick and the bottom-dialog
 * callback then read that shared state. gotoWithDraw routes to card binding or withdrawal, and
 * onClick opens order lists, service chat, the rule dialog, or closes the screen. The
 * bottom-dialog callback offers the customer phone and places a call when permission allows.
 */
package com.app.shanjiang.retail.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailUsrInfoBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.activity.RetailBindCardActivity;
import com.app.shanjiang.retail.activity.RetailOrderActivity;
import com.app.shanjiang.retail.activity.RetailWithDrawActivity;
import com.app.shanjiang.retail.model.RetailUserInfoBean;
import com.app.shanjiang.retail.view.RetailPopBottomDialog;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.CommonPopDialog;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class RetailInfoViewModel extends BaseViewModel<ActivityRetailUsrInfoBinding>
        implements View.OnClickListener {
    /**
     * Stays null until the first successful info response, and is rebuilt on every later one.
     */
    private CommonPopDialog commonPopDialog;
    private AppCompatActivity mActivity;
    /**
     * Raw balance text from the server; null before info loads, which gotoWithDraw treats as 0.
     */
    private String balance;
    /**
     * Falls back to 50 until a response replaces it with the server's minimum deposit, so before
     * loading every withdrawal attempt is refused.
     */
    private int minWithDraw = 50;

    public RetailInfoViewModel(ActivityRetailUsrInfoBinding binding, AppCompatActivity mActivity) {
        super(binding);
        this.mActivity = mActivity;
        // The request starts as soon as the view model is built, so the binding must already be
        // attached to its views.
        initData();
    }

    private void initData() {
        binding.loading.beginLoading();
        getShopInfo();
    }


    /**
     * The result arrives asynchronously on the observer; all state updates happen in
     * applyUserInfo, not here.
     */
    public void getShopInfo(){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        RxHttpUtils.createApi(ApiService.class)
                .getRetailUserInfo(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<RetailUserInfoBean>(mActivity) {
                    @Override
                    protected void onSuccess(RetailUserInfoBean response) {
                        applyUserInfo(response);
                    }

                    protected void applyUserInfo(RetailUserInfoBean retailUserInfoBean){
                        // executePendingBindings makes the new bean visible immediately, before
                        // the loading view is dismissed on the next line.
                        binding.setBean(retailUserInfoBean.getData());
                        binding.executePendingBindings();
                        binding.loading.loadingCompleted();
                        balance = retailUserInfoBean.getData().getBalance();
                        minWithDraw = retailUserInfoBean.getData().getMinDeposit();
                        // The rule text's literal two-character backslash-n sequences are turned
                        // into real line breaks before display.
                        commonPopDialog = CommonPopDialog.create(mActivity.getSupportFragmentManager())
                                .setTitle("提现规则").titleIsBoldStyle(true).setTitleColor(R.color.black)
                                .setBodyMessage(retailUserInfoBean.getData().getDepositRule().replace("\\n", "\n"))
                                .setBodyMessageSize(14.0F).setBodyMessageGravity(Gravity.LEFT)
                                .setSureContent("知道了").hideCancelButton();
                    }
                });
    }

    public void gotoWithDraw() {
        //余额低于最低提现值时不能提现
        float balanceValue = TextUtils.isEmpty(balance)?0:Float.parseFloat(balance);
        if (balanceValue < minWithDraw) {
            ToastUtils.showToast("余额小于" + minWithDraw + "不能提现");
        } else {
            // This branch is reached only after applyUserInfo has run, since before that the
            // balance is 0 and the minimum is 50, so the bound bean is already set.
            RetailUserInfoBean.DataBean bean = binding.getBean();
            // A withdrawal id of "0" sends the user to card binding; any other id is forwarded to
            // the withdrawal screen as the "withdrawalId" extra.
            if ("0".equals(bean.getWithdrawalId())) {
                mActivity.startActivity(new Intent(mActivity, RetailBindCardActivity.class));
            } else {
                mActivity.startActivity(new Intent(mActivity, RetailWithDrawActivity.class)
                        .putExtra("withdrawalId", bean.getWithdrawalId()));
            }
        }

    }

    @Override
    public void onClick(View v){
        // Each order button opens the same order list activity, differing only in the query type
        // it preselects.
        switch (v.getId()) {
            case R.id.btn_back:
                mActivity.finish();
                break;
            case R.id.btn_question:
                // commonPopDialog is only assigned in applyUserInfo, so this button does nothing
                // until user info has loaded.
                if (commonPopDialog != null) {
                    commonPopDialog.show();
                }
                break;
            case R.id.btn_all_order:
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.ALL_ORDER);
                break;
            case R.id.tv_no_pay:
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.WAITPAY);
                break;
            case R.id.tv_no_send:
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.WAITSEND);
                break;
            case R.id.tv_send:
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.SEND);
                break;
            case R.id.tv_cancel:
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.CANCEL);
                break;
            case R.id.tv_ke_fu:
                String title = mActivity.getString(R.string.on_line_service);
                MainApp.consultService(mActivity, null, title, null, null);
                break;
            default:
                break;
        }
    }
    /**
     * call() shows the customer phone number from the app's start data in a confirm dialog;
     * question() opens service chat.
     */
    private RetailPopBottomDialog.PopBottomOnClick popOnClick = new RetailPopBottomDialog.PopBottomOnClick() {
        @Override
        public void call() {
            final StartResponce startData = MainApp.getAppInstance().getStartData();
            RetailPopDialog.create(mActivity.getSupportFragmentManager())
                    .setBodyMessage(startData.getCustomerPhone())
                    .setBodyMessageSize(14)
                    .setSureContent(mActivity.getString(R.string.call))
                    .setCancelContent(mActivity.getString(R.string.cancel))
                    .setCancelContentSize(16)
                    .setSureContentSize(16)
                    .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            // With CALL_PHONE granted, ACTION_CALL dials directly. Otherwise only
                            // the permission request with code 8193 is made and no call is placed,
                            // so the user has to confirm again.
                            if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CALL_PHONE)) {
                                Intent intentPhone = new Intent();
                                intentPhone.setAction(Intent.ACTION_CALL);
                                intentPhone.setData(Uri.parse("tel:" + startData.getCustomerPhone()));
                                mActivity.startActivity(intentPhone);
                            } else {
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 8193);
                            }
                        }
                    })
                    .show();
        }

        @Override
        public void question() {
            MainApp.consultService(mActivity, null, "客服", null, null);
        }
    };
}
