/*
 * Drives the retail payee-binding screen: it collects name, phone, ID number, account and SMS
 * code, and submits them to create or update a withdrawal account. The constructor reads
 * withdrawalId from the intent and, when it is present, loads the existing card info into the
 * binding. editChangedListener enables the bind button only while all five fields are non-empty.
 * getVerCode requests an SMS code and starts a 60-second countdown on the code button, and
 * shutCountDown stops that countdown. All network calls go through ApiService with
 * CommonTransformer scheduling and a CommonObserver tied to the activity.
 */
package com.app.shanjiang.retail.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBindCardBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailWithDrawActivity;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class BindCardViewModel extends BaseViewModel<ActivityRetailBindCardBinding> {
    private AppCompatActivity mActivity;
    /**
     * Null or empty means a new binding; a non-empty id switches to update mode, is sent with
     * bindCard and triggers getCardsInfo.
     */
    private String withdrawalId = "";
    private EditText[] editTexts;

    public BindCardViewModel(ActivityRetailBindCardBinding binding, AppCompatActivity mActivity, Intent intent) {
        super(binding);
        this.mActivity = mActivity;
        // Order matters: withdrawalId must be read before the check below, and editTexts must
        // exist before editChangedListener can run.
        getParams(intent);
        initView();
        if (!TextUtils.isEmpty(withdrawalId)) {
            getCardsInfo();
        }
    }

    private void getParams(Intent intent) {
        // Yields null when the extra is absent, replacing the empty default; later checks use
        // TextUtils.isEmpty, which treats null as empty.
        withdrawalId = intent.getStringExtra("withdrawalId");
    }


    private void initView() {

        // The fields that must all be filled before binding is allowed; editChangedListener scans
        // exactly this array.
        editTexts = new EditText[]{
                binding.etName,
                binding.etPhone,
                binding.etIdcard,
                binding.etZfb,
                binding.etVerCode};
    }

    /**
     * Sends payeeType 1 and the five field values as typed, untrimmed; withdrawalId is added only
     * in update mode, so the request shows whether it creates or updates.
     */
    public void bindCard() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(withdrawalId)) {
            map.put("withdrawalId", withdrawalId);
        }

        map.put("payeeId", binding.etIdcard.getText().toString());
        map.put("payeeName", binding.etName.getText().toString());
        map.put("payeeType", "1");
        map.put("payeeAccount", binding.etZfb.getText().toString());
        map.put("payeeMobile", binding.etPhone.getText().toString());
        map.put("code", binding.etVerCode.getText().toString());

        RxHttpUtils.createApi(ApiService.class)
                .bindCard(map)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {
                    protected void onSuccess(Object o) {
                        handleResponse((BaseResponce) o);
                    }

                    @Override
                    protected void onError(String message) {
                        super.onError(message);
                    }

                    protected void handleResponse(BaseResponce responce) {
                        // Result "1" is success. In create mode the returned data is passed as
                        // withdrawalId to the withdrawal screen; in update mode it goes back to
                        // the caller with RESULT_OK. Any other result shows the server message and
                        // leaves the screen open.
                        if("1".equals(responce.getResult())){
                            if(TextUtils.isEmpty(withdrawalId)){
                                ToastUtils.showToast(R.string.retail_bind_success);
                                mActivity.startActivity(new Intent(mActivity, RetailWithDrawActivity.class).putExtra("withdrawalId",responce.getData()));
                                mActivity.finish();
                            }else {
                                ToastUtils.showToast(R.string.retail_update_success);
                                mActivity.setResult(Activity.RESULT_OK,new Intent().putExtra("withdrawalId",responce.getData()));
                            }
                            mActivity.finish();
                        }else{
                            ToastUtils.showToast(responce.getMessage());
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                    }
                });
    }




    /**
     * Checks only that the phone text is non-empty and exactly 11 characters long, so a
     * 10-character entry gets the length toast. On a pass the button becomes unclickable, the
     * request is sent, and the countdown starts whatever the request's outcome.
     */
    public void getVerCode() {
        String phoneStr = binding.etPhone.getText().toString();
        if (!TextUtils.isEmpty(phoneStr)) {
            if (phoneStr.length() == 11) {
                binding.btnGetVerCode.setClickable(false);
                getVerCode(phoneStr);
                countDown();
            } else {
                ToastUtils.showToast(R.string.retail_hint_phone_length);
            }
        } else {
            ToastUtils.showToast(R.string.retail_hint_phone_empty);
        }
    }

    /**
     * Holds the running countdown so shutCountDown can stop it; shutCountDown sets it back to
     * null.
     */
    private CountDownTimer countDownTimer;

    public TextWatcher editChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            boolean can = true;

            // Scans every field on each change, so the button reflects the whole form and not just
            // the field being edited.
            for (EditText editText : editTexts) {

                if (TextUtils.isEmpty(editText.getText().toString())) {
                    can = false;
                }
            }

            // Enabled look is opaque dark text on solid yellow; the disabled look uses text at
            // about 30% alpha on a pale background and blocks clicks.
            if (can) {
                binding.btnBind.setTextColor(Color.parseColor("#FF333333"));
                binding.btnBind.setBackgroundColor(Color.parseColor("#FFFED11F"));
                binding.btnBind.setClickable(true);
            } else {
                binding.btnBind.setTextColor(Color.parseColor("#4C333333"));
                binding.btnBind.setBackgroundColor(Color.parseColor("#FFFEF2C0"));
                binding.btnBind.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void countDown() {
        // Runs 60000 ms with 100 ms ticks; integer division shows whole seconds, so 59950 ms left
        // reads "59S" and each label stays for about ten ticks.
        countDownTimer = new CountDownTimer(60000, 100) {

            public void onTick(long millisUntilFinished) {
                binding.btnGetVerCode.setText(millisUntilFinished / 1000 + "S");
            }

            // Restores the label and re-enables the button; shutCountDown also calls this
            // directly.
            public void onFinish() {
                binding.btnGetVerCode.setText("绑定");
                binding.btnGetVerCode.setClickable(true);
            }
        }.start();

    }

    /**
     * Calls onFinish itself because CountDownTimer.cancel does not call it, so the button is
     * restored at once; it then cancels and drops the timer, and does nothing when there is none.
     */
    public void shutCountDown() {
        if (null != countDownTimer) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void getVerCode(String phoneStr) {
        Map<String, String> map = new HashMap<>();
        // operate 3 and the device id go with the mobile number; the response only picks which
        // toast to show, so a failed request does not stop the countdown.
        map.put("operate", "3");
        map.put("mobile", phoneStr);
        map.put("mobile_id", Util.getDeviceId(mActivity));

        RxHttpUtils.createApi(ApiService.class)
                .getVerCode(map)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {
                    protected void onSuccess(Object o) {
                        handleResponse((BaseResponce) o);
                    }

                    @Override
                    protected void onError(String message) {
                        super.onError(message);
                    }

                    protected void handleResponse(BaseResponce responce) {
                        if("1".equals(responce.getResult())){
                            ToastUtils.showToast(R.string.retail_toast_vercode_send);
                        }else{
                            ToastUtils.showToast(responce.getMessage());
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                    }
                });
    }

    private void getCardsInfo() {
        // Shows the loading view, which handleCardInfo clears once the card data has been bound.
        binding.loading.beginLoading();
        Map<String, String> map = new HashMap<>();
        map.put("withdrawalId", withdrawalId);
        RxHttpUtils.createApi(ApiService.class)
                .getRetailCardInfo(map)
                .compose(CommonTransformer.switchSchedulers())

                .subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleCardInfo((RetailCardInfoBean) o);
                    }


                    protected void handleCardInfo(RetailCardInfoBean retailCardInfoBean) {
                        // executePendingBindings pushes the bean into the views at once, before
                        // the loading view is cleared.
                        binding.setBean(retailCardInfoBean.getData());
                        binding.executePendingBindings();
                        binding.loading.loadingCompleted();

                    }

                });
    }

}
