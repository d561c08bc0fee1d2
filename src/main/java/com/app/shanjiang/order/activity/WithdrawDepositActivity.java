/*
 * Hosts a data-bound withdrawal screen whose behaviour lives in a WithdrawDepositViewModel built
 * from the binding and the launching intent. The activity routes clicks and back presses to that
 * view model. It also builds analytics payloads keyed by the "pay_no" extra, both for clicked
 * views and for the page itself. It reports resume and pause to TeaAgent, and cancels the view
 * model's countdown when destroyed.
 */
package com.app.shanjiang.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityWithdrawDepositBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.ss.android.common.applog.TeaAgent;

public class WithdrawDepositActivity extends BindingBaseActivity<ActivityWithdrawDepositBinding> {

    @Override
    public String getTitleName() {
        return getString(R.string.withdraw_deposit);
    }

     /**
      * Starts the screen with the two extras the class depends on: "pay_no" feeds every analytics
      * payload, and the whole intent is handed to the view model.
      */
     public static void star(Context context,boolean withdraw_deposit,String pay_no) {
         Intent intent = new Intent(context,WithdrawDepositActivity.class);
         intent.putExtra("withdraw_deposit",withdraw_deposit);
         intent.putExtra("pay_no",pay_no);
         context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it shows the view model's give-up dialog, as
        // the back button does.
        getBinding().getViewModel().showGiveUpDialog();
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getBinding().getViewModel().showGiveUpDialog();
                break;
            case R.id.text_action:
                // Opens the promotion detail page at the link held by the view model's withdraw
                // detail model.
                PromotionDetailActivity.start(this, getBinding().getViewModel().getWithdrawDetailModel().getLink(), null);
                break;

            case R.id.share_friend_withdraw_deposit_btn:
                getBinding().getViewModel().share();
                break;

        }
    }

    @Override
    public String getEventCode(int viewId) {
        RequestParams params = new RequestParams();
        String payNo = getIntent().getStringExtra("pay_no");
        // Common fields are set first; each case then sets the action codes and writes content_id
        // again with the same pay number.
        setCommonCode(params);
        switch (viewId) {
            case R.id.share_friend_withdraw_deposit_btn:
            case R.id.share_friend_withdraw_deposit_detail_btn:
                params.put("action_code", "001");
                params.put("content_id", payNo);
                params.put("z_action_code", "002");
                break;
            case R.id.pay_success_mine_account_btn:
                params.put("action_code", "020");
                params.put("content_id", payNo);
                params.put("z_action_code", "010");
                break;
            case R.id.close_dialog_view:
                params.put("action_code", "020");
                params.put("content_id", payNo);
                params.put("z_action_code", "008");
                break;
        }
        // Only the listed views set z_action_code, so any other view yields an empty string
        // instead of JSON. For example, the mine-account button gives action_code "020" and
        // z_action_code "010". The params are cleared after they are serialised.
        if (!TextUtils.isEmpty(params.get("z_action_code"))) {
            String json = params.formJsonString();
            params.clear();
            return json;
        } else {
            return "";
        }
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        setCommonCode(params);
        String code = params.formJsonString();
        params.clear();
        return code;
    }

    private void setCommonCode(RequestParams params) {
        // Page code shared by the page payload and every event payload.
        params.put("page", "01200000000");
        String payNo = getIntent().getStringExtra("pay_no");
        params.put("content_id", payNo);
    }
    @Override
    public CbdAnalysis getCodeParams(Object obj, View view) {
        CbdAnalysis mCbdAnalysis = TraceUtil.getBaseCbdAnalysis(this);
        String payNo = getIntent().getStringExtra("pay_no");
        // Two views get a custom record built on the base analysis. The detail view uses obj as
        // its first parameter, and the share button records "1" and the pay number. All other
        // views use the parent's record.
        if(view.getId()==R.id.withdraw_deposit_detail){
            mCbdAnalysis.setFunName("支付完成页");
            mCbdAnalysis.setFunType("GW01_1");
            mCbdAnalysis.setParam1(String.valueOf(obj));
        } else if(view.getId()==R.id.share_friend_withdraw_deposit_btn){
            mCbdAnalysis.setFunName("支付完成页");
            mCbdAnalysis.setFunType("GW03");
            mCbdAnalysis.setParam1("1");
            mCbdAnalysis.setParam2(payNo);
        }else{
            return super.getCodeParams(obj, view);
        }
        return mCbdAnalysis;
    }

    @Override
    protected BaseViewModel<ActivityWithdrawDepositBinding> getViewModel() {
        // Creates a new view model from the current binding and intent each time it is called.
        return new WithdrawDepositViewModel(getBinding(), getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the TeaAgent.onPause call in onPause.
        TeaAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TeaAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the view model's countdown once the activity is destroyed.
        getBinding().getViewModel().cancelCountDown();
    }

}
