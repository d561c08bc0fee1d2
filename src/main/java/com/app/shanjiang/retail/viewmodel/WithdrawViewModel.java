/*
 * Drives a withdrawal screen. On construction it reads the withdrawalId extra from the launching
 * intent and immediately loads card and balance data, which fills the binding and sets the allowed
 * amount range. request() checks the typed amount against that range before posting it. When the
 * server answers with result "1", it shows a toast, publishes an event and finishes the activity.
 * A text watcher enables the submit button only while the amount field has text, and update()
 * opens the card-binding screen for a result.
 */
package com.app.shanjiang.retail.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailWithdrawBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailBindCardActivity;
import com.app.shanjiang.retail.activity.RetailWithDrawActivity;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class WithdrawViewModel extends BaseViewModel<ActivityRetailWithdrawBinding> {
    /**
     * Both bounds stay 0 until getCardsInfo succeeds, so before then any amount above 0 is
     * rejected as over balance.
     */
    private int minMoney;
    private Activity mActivity;
    private String withdrawalId;
    private int maxMoney;

    public WithdrawViewModel(ActivityRetailWithdrawBinding binding, Activity activity, Intent intent) {
        super(binding);
        mActivity = activity;
        // getParams must run before getCardsInfo because the card query sends withdrawalId.
        getParams(intent);
        getCardsInfo();
    }

    private void getParams(Intent intent) {
        withdrawalId = intent.getStringExtra("withdrawalId");
    }

    public void request(){
        String text = binding.etMoney.getText().toString();
        if(TextUtils.isEmpty(text)){
            ToastUtils.showToast("请输入提现金额");
        }else{
            int money;
            try {
                // Only whole numbers pass; input like "12.5", or a value beyond int range, throws
                // and gets the same prompt as an empty field.
                money = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                ToastUtils.showToast("请输入提现金额");
                return;
            }
            // Both bounds are inclusive: with minMoney 100 and maxMoney 500, amounts of 100 and
            // 500 are sent, while 99 and 501 are rejected with a toast.
            if(money < minMoney){
                ToastUtils.showToast("请输入大于"+minMoney+"的提现金额");
            }else if(money > maxMoney){
                ToastUtils.showToast("请输入余额内金额");
            }else{
                request(money);
            }

        }
    }

    /**
     * Hands the current withdrawalId to the bind-card screen, using RETAIL_UPDATE_WITHDRWA_REQUESTCODE.
     */
    public void update(){
        mActivity.startActivityForResult(new Intent(mActivity, RetailBindCardActivity.class).putExtra("withdrawalId", withdrawalId), RetailWithDrawActivity.RETAIL_UPDATE_WITHDRWA_REQUESTCODE);
    }
    public TextWatcher editChangedListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Only emptiness is checked here; the numeric and range checks wait until request()
            // runs on submit.
            if (!TextUtils.isEmpty(binding.etMoney.getText().toString())) {
                binding.btnRequest.setTextColor(Color.parseColor("#FF333333"));
                binding.btnRequest.setBackgroundColor(Color.parseColor("#FFFED11F"));
                binding.btnRequest.setClickable(true);
            } else {
                binding.btnRequest.setTextColor(Color.parseColor("#4C333333"));
                binding.btnRequest.setBackgroundColor(Color.parseColor("#FFFEF2C0"));
                binding.btnRequest.setClickable(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void request(int money){
        Map<String,String> params = new HashMap<>();
      // withdrawalId is added only when non-empty, channel is always "1", and amount is the
      // integer written as decimal text.
      if(!TextUtils.isEmpty(withdrawalId)) params.put("withdrawalId",withdrawalId);
        params.put("channel","1");
        params.put("amount",money+"");
        RxHttpUtils.createApi(ApiService.class)
                .appleyMoney(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity){
                    @Override
                    protected void onSuccess(Object result) {
                        BaseResponce responce = (BaseResponce) result;
                        // A result of "1" means success; any other value shows the server's
                        // message and leaves the screen open so the user can retry.
                        if ("1".equals(responce.getResult())) {
                            ToastUtils.showToast(R.string.retail_withdraw_request_success);
                            // The event goes out before finish(), while this activity is still
                            // running.
                            EventPublish.sendEvent(new Event<>(65569));
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(responce.getMessage());
                        }
                    }

                    // Both overrides defer entirely to CommonObserver's own error and retry
                    // handling.
                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                    }
                });
    }

    public void getCardsInfo(){
        // The loading view is completed only in onSuccess below; failures are left to
        // CommonObserver's handling.
        binding.loading.beginLoading();
        Map<String,String> params = new HashMap<>();
        params.put("withdrawalId",withdrawalId);
        RxHttpUtils.createApi(ApiService.class)
                .getRetailCardInfo(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity){
                    @Override
                    protected void onSuccess(Object result) {
                        RetailCardInfoBean cardInfoBean = (RetailCardInfoBean) result;
                        binding.setBean(cardInfoBean.getData());
                        minMoney = cardInfoBean.getData().getAmountMin();
                        // The balance comes back as text and is parsed with Integer.parseInt, so
                        // it must be a plain whole number for maxMoney to be set.
                        maxMoney = Integer.parseInt(cardInfoBean.getData().getBalance());
                        // Applies setBean at once, so the fields are filled before the loading
                        // view is marked complete.
                        binding.executePendingBindings();
                        binding.loading.loadingCompleted();
                    }
                });
    }

}
