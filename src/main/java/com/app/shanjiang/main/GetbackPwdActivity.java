/*
 * First step of a password reset: the user enters a phone number, checkFindpass confirms an
 * account exists for it, and after a one-second delay the screen requests an SMS code, opens
 * ForgetPwdActivity with the phone and closes itself. Both the submit button and the submit text
 * go to onClick, which checks the field before any request is sent. The progress dialog is handed
 * to the existence check's observer.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 *
 */
public class GetbackPwdActivity extends BaseActivity implements OnClickListener {
	private Button btn_sumbit;
	private TextView txt_sumbit;
	private EditText edt_phone;
	private Context context;
	private CustomDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getbackpwd_view);

		context = this;
		findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		edt_phone = (EditText) findViewById(R.id.editText1);
		btn_sumbit = (Button) findViewById(R.id.button1);
		btn_sumbit.setOnClickListener(this);

		txt_sumbit = (TextView) findViewById(R.id.textView1);
		txt_sumbit.setOnClickListener(this);

		// The dialog cannot be dismissed by the user, so it stays up until the observer it is
		// passed to dismisses it.
		progressDialog = CustomDialog.createDialog(this);
		progressDialog.setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		if (!checkEdit()) {
			return;
		} else {

			// Only the minimum length is checked: fewer than 11 characters is rejected, and longer
			// input is accepted.
			if (edt_phone.getText().toString().trim().length() < 11) {
				Toast.makeText(context, getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
				return;
			}

			// The existence check is sent only when this returns true.
			if (Util.isUnableNetwork(context)) {
				isExsitUser();
			}
		}
	}

	/**
	 * Returns true for any non-empty input. Empty input shows not_empty_phone and then error_phone
	 * as well, because an empty string is shorter than 11, and returns false.
	 */
	private boolean checkEdit() {
		if (edt_phone.getText().toString().trim().equals("")) {
			Toast.makeText(context, getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
			if (edt_phone.getText().toString().trim().length() < 11) {
				Toast.makeText(context, getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			return true;
		}
		return false;
	}
	
	/**
	 * 用户是否存在
	 */
	private void isExsitUser() {
		progressDialog.setMessage("加载中...");
		Map<String, String> map = new HashMap<>();
		map.put("mobile", edt_phone.getText().toString().trim());
		RxHttpUtils.createApi(ApiService.class)
				.checkFindpass(map).compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver(this,progressDialog) {
					@Override
					protected void onSuccess(Object o) {
						handleExistResponse((BaseResponce) o);
					}
					protected void handleExistResponse(BaseResponce responce){
						if (responce != null) {
							if (responce.success()) {
								// A background thread sleeps 1000 ms and then posts sendSuccess to
								// the UI thread, because the views and startActivity must be used
								// there.
								new Thread(new Runnable() {
									@Override
									public void run() {
										SystemClock.sleep(1000);
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												sendSuccess();
											}
										});
									}
								}).start();
							} else {
								Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
					}

				});
	}
	
	/**
	 * The SMS request is only started, not awaited, before this activity finishes; its observer
	 * still holds this activity as its context.
	 */
	private void sendSuccess() {
		sendSMS();
		Intent intent = new Intent(context, ForgetPwdActivity.class);
		intent.putExtra("phone", edt_phone.getText().toString().trim());
		startActivity(intent);
		finish();
	}
	
	private void sendSMS() {
		String device_id = Util.getDeviceId(this);
		Map<String, String> map = new HashMap<>();
		map.put("mobile", edt_phone.getText().toString().trim());
		map.put("mobile_id", device_id);
		map.put("operate", "2");
		RxHttpUtils.createApi(ApiService.class)
				.getRegVerCode(map).compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver(this) {
					@Override
					protected void onSuccess(Object o) {
						showErrorMessage((BaseResponce) o);
					}
					protected void showErrorMessage(BaseResponce responce){
						if (responce != null) {
							// Only failures are shown; a successful send stays silent because the
							// next screen's countdown already signals it.
							if (!responce.success()) {
								Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}
	
	
//------统计----------------------------------------------------------
	@Override
	public String getCurrentPageCode() {
		// Page code for this screen, built the same way as in ForgetPwdActivity.
		RequestParams jsonParam = new RequestParams();
		jsonParam.put("page", "00300000000");
		String jsonstr = jsonParam.formJsonString();
		jsonParam.clear();
		return jsonstr;
	}
}
