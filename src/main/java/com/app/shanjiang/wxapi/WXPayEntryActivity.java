/*
 * Receives the WeChat SDK's payment result and decides where the app goes next. onCreate and
 * onNewIntent pass the launching intent to the IWXAPI, which calls back onResp. onResp branches on
 * the response code into success, cancel and failure paths; each updates shared state on the
 * MainApp singleton, publishes events or opens a follow-up screen, and then finishes. Nonzero
 * codes are traced, and codes other than 0 and -2 are also saved through the log-report API. The
 * back button and the back key both send the user home through MainApp.
 */
package com.app.shanjiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.allen.library.utils.SPUtils;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.TraceUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_view);
		// The api must exist before handleIntent below, and onNewIntent reuses this same instance.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		
        api.handleIntent(getIntent(), this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goHome();
			}
        });
    }

	void goHome() {
		MainApp.getAppInstance().goHome();
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the response being handled
        // when the running activity receives a new intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }
	/**
	 * Builds a JSON payload with the order number and code, wraps it in a LogInfo carrying app
	 * version, channel, device id, user and network state, and hands it to LogReportAPI. A
	 * JSONException is only printed, so the log is still saved with the fields already put.
	 */
	private void uploadPayError(String order_no,String code){
		JSONObject data = new JSONObject();
		try {
			data.put("type", "1");
			data.put("paymentSource", MainApp.getAppInstance().getOrderType()); //order_form
			data.put("orderNo", order_no); //订单号
			data.put("statCode ", code); //错误码
			data.put("errorMsg ", "");//错误信息
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogInfo logInfo = new LogInfo();
		logInfo.setAppVer(MainApp.getVersion());
		logInfo.setLogType("3");
		logInfo.setLogLevel("2");
		logInfo.setOs("android");
		logInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
		logInfo.setData(data.toString());
		logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(),"$"));
		logInfo.setMsg("APP_PAYMENT_ERROR_INFO");
		logInfo.setUid(MainApp.getAppInstance().getUser_id());
		logInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
		LogReportAPI.saveLogicLogInfo(logInfo);

	}
    @Override
    public void onResp(BaseResp resp) {
        Logger.e("onResp, errCode = " + resp.errCode);

        // Only pay responses are handled; any other type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String linkUrl = MainApp.getAppInstance().getH5PaySuccesslinkUrl();
            // Every nonzero code, cancel (-2) included, is traced before the branches below run.
            if(resp.errCode!=0){//支付失败
                aspectPayEvent(String.valueOf(resp.errCode),resp.errStr);
            }
            if(resp.errCode == 0){//支付成功
	            // With a stored H5 success link, the page is reopened; on OPPO devices only a flag
	            // is saved and the link is kept, so the page can be opened later from that flag.
	            if(!StringUtils.isEmpty(linkUrl)) {
					if (!SystemUtils.isOPPO()) {
						PromotionDetailActivity.start(this, linkUrl, null);
						MainApp.getAppInstance().setH5PaySuccesslinkUrl(null);
					} else {//保存到SP中
						SPUtils.put("oppo_wx_pay_success", true);
					}

		            finish();
	            }else {
	            	
	            	// Member-center payments only record the result flag; order payments also
	            	// publish the event, open the follow-up screen with the current order number
	            	// and clear the order screens.
	            	if(MainApp.getAppInstance().isSourceMemberCenter()) {
	            		MainApp.getAppInstance().setMemberPaySuccess(true);
	            	}else {
	            		MainApp.getAppInstance().paySuccess = true;
		            	EventPublish.sendEvent(new Event(65560));
		                WithdrawDepositActivity.star(this, true, MainApp.getAppInstance().getOrder_no());
		                Logger.e("onPayFinish and startActivity ");
		                MainApp.getAppInstance().clearOrderNewActivity();
		                
		                // Missing keys in the TalkingData order throw JSONException, which is
		                // printed; the report is skipped but finish still runs.
		                try {
		                	// report the paid order to TalkingData
		                	String ord = MainApp.getAppInstance().getTalkingDataOrder().getString("keyOrderId");
		                	int price = MainApp.getAppInstance().getTalkingDataOrder().getInt("keyTotalPrice");
		                	TalkingDataAppCpa.onOrderPaySucc(MainApp.getAppInstance().getUser_id(), ord , price, "CNY", getString(R.string.weixing_pay));
						} catch (JSONException e) {
							e.printStackTrace();
						}
	            	}
	                
	                finish();
            	}
                
                
            } else if (resp.errCode == -2) {//取消支付
                Toast.makeText(this, getString(R.string.deal_cancel), Toast.LENGTH_SHORT).show();
                // The hasNoPay flag and the listener trigger fire only on the first change to
                // true, so repeated cancels do not notify twice.
                if(MainApp.getAppInstance().isSourceMemberCenter()) {
					MainApp.getAppInstance().setMemberPaySuccess(false);
				}else {
					if(true != MainApp.getAppInstance().hasNoPay){
						MainApp.getAppInstance().hasNoPay = true;
						MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
					}
					EventPublish.sendEvent(new Event(65540));
				}
				finish();
            }else{
                // Codes other than 0 and -2 are treated as failures and reported with the current
                // order number.
                Toast.makeText(this, getString(R.string.deal_titfail), Toast.LENGTH_SHORT).show();
				if(MainApp.getAppInstance().isSourceMemberCenter()) {
					MainApp.getAppInstance().setMemberPaySuccess(false);
				}else {
                	EventPublish.sendEvent(new Event(65540));
				}
                uploadPayError(MainApp.getAppInstance().getOrder_no(),resp.errCode+"");
                finish();
            }
        }
    }
	// go homepage onKeyDown
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// goHome runs first, and the key is still passed to the default handling afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goHome();
		}
		return super.onKeyDown(keyCode, event);
	}
    // 支付失败
	private void aspectPayEvent(String code, String resultStatus) {
		TraceUtil.customTraceException(this, "FUN_TYPE_ORDER", "微信支付失败", code, resultStatus);
	}
}
