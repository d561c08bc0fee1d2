/*
 * Second step of a password reset: the user enters the SMS code and a new password twice, and the
 * form is submitted to findpass for the phone passed in the "phone" extra. A 60-second countdown
 * starts in onCreate and keeps the resend label disabled until it finishes. Tapping resend
 * restarts the countdown and requests a new code; if that request errors, the countdown is stopped
 * and the label is enabled again. Both the submit button and the submit text go to onClick, which
 * validates the form before sending it; a successful reset closes the screen.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */
public class ForgetPwdActivity extends BaseActivity implements OnClickListener{
	private Button btn_sumbit;
	private TextView txt_sumbit;
	private TextView txt_reset;
	private EditText edit_code;
	private EditText edit_password;
	private EditText edit_password_twice;
	/**
	 * Phone number taken from the intent; it is sent as "mobile" when resending the code and as
	 * "user_name" when resetting.
	 */
	private String strphone;
	Context context;
	/**
	 * Copied from the code field in onClick just before submitMobile reads it.
	 */
	private String code;
	/**
	 * The current countdown; it is replaced on each resend, set to null after a failed SMS request
	 * and cancelled in onDestroy.
	 */
	private ResendCountdown time;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpwd_view);
		context=this;
		strphone = getIntent().getStringExtra("phone");
		findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		edit_code=(EditText) findViewById(R.id.editText2);
		txt_reset=(TextView) findViewById(R.id.textView2);
		edit_password=(EditText) findViewById(R.id.editText3);
		edit_password_twice=(EditText) findViewById(R.id.editText4);
		btn_sumbit = (Button) findViewById(R.id.button1);
		btn_sumbit.setOnClickListener(this);
		txt_sumbit=(TextView) findViewById(R.id.textView1);
		txt_sumbit.setOnClickListener(this);
		
		// 60000 ms with 1000 ms ticks; the label shows the remaining whole seconds, for example
		// 42500 ms becomes "42秒" through integer division.
		time = new ResendCountdown(60000,1000);
		time.start();
		
		// The focus listeners only warn with a toast when a field loses focus; they block nothing,
		// and submission is checked again in onClick.
		edit_code.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// A code shorter than 6 characters after trimming counts as wrong.
					if (edit_code.getText().toString().trim().length() < 6) {
						Toast.makeText(context, getString(R.string.error_code), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		edit_password.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (edit_password.getText().toString().trim().length() < 6) {
						Toast.makeText(context, getString(R.string.error_password), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		edit_password_twice.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Both fields are compared trimmed, which matches how isValidPsw and
					// submitMobile read them.
					if (!edit_password_twice.getText().toString().trim().equals(edit_password.getText().toString().trim())) {
						Toast.makeText(context, getString(R.string.not_same_password), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		/**
		 * 重发验证码
		 */
		txt_reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Starts a new countdown before the request, so the label is disabled while the
				// SMS is pending.
				time = new ResendCountdown(60000, 1000);
				time.start();

				sendSMS();
			}

		});
	}

	/**
	 * onTick keeps the resend label disabled with the darker background and the seconds text;
	 * onFinish restores the prompt text, the lighter background and clickability.
	 */
	class ResendCountdown extends CountDownTimer{

		public ResendCountdown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			txt_reset.setText(getString(R.string.reg_resetobtain));
			txt_reset.setBackgroundResource(R.drawable.radius_yellow01);
			txt_reset.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
				txt_reset.setBackgroundResource(R.drawable.radius_yellow02);
				txt_reset.setClickable(false);
				txt_reset.setText(millisUntilFinished / 1000 + "秒");
			
		}

	}
	
	/**
	 * Sends the phone, the device id as "mobile_id" and operate "2", the same values
	 * GetbackPwdActivity sends. On success the server message is toasted whether or not the
	 * response reports success.
	 */
	private void sendSMS() {
		String device_id = Util.getDeviceId(this);
		Map<String, String> map = new HashMap<>();
		map.put("mobile", strphone);
		map.put("mobile_id", device_id);
		map.put("operate", "2");
		RxHttpUtils.createApi(ApiService.class)
				.getRegVerCode(map).compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver(this) {
					@Override
					protected void onSuccess(Object o) {
						showMessage((BaseResponce) o);
					}
					protected void showMessage(BaseResponce responce){
						if (responce != null) {
							Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// The check is needed because an earlier error may already have cleared
						// time. cancel does not call onFinish, so it is called directly to enable
						// the label again; null then makes onDestroy skip it.
						if (time!=null){
							time.cancel();
							time.onFinish();
							time = null;
						}
					}
				});
	}
	
	/**
	 * Checks only that the code and the first password are non-empty; length and matching are left
	 * to isValidPsw.
	 */
	private boolean checkEdit() {
		if (edit_code.getText().toString().trim().equals("")) {
			Toast.makeText(context, getString(R.string.not_empty_code), Toast.LENGTH_SHORT).show();
			return false;
		} else if (edit_password.getText().toString().trim().equals("")) {
			Toast.makeText(context, getString(R.string.not_empty_password), Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	/**
	 * Sends the phone, the stored code and the trimmed password. Success shows the message and
	 * closes the screen; failure shows the message and stays.
	 */
	private void submitMobile() {
		Map<String, String> map = new HashMap<>();
		map.put("user_name", strphone);
		map.put("code", code);
		map.put("password", edit_password.getText().toString().trim());
		RxHttpUtils.createApi(ApiService.class)
				.findpass(map).compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver(context) {
					@Override
					protected void onSuccess(Object o) {
						handleResponse((BaseResponce) o);
					}
					protected void handleResponse(BaseResponce responce){
						if (responce != null) {
							if (responce.success()) {
								Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
								ForgetPwdActivity.this.finish();
							} else {
								Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Short-circuit evaluation means isValidPsw runs only when checkEdit passes, so at most
		// one toast appears per tap.
		if (checkEdit() && isValidPsw()){
			code = edit_code.getText().toString().trim();
			submitMobile();
		}
	}
	
	/**
	 * Checks in order that both fields are non-empty, that both are at least 6 characters, and
	 * that they match. "abc12" fails the length check with error_password, while "abc123" against
	 * "abc124" passes length but fails the match.
	 */
	private boolean isValidPsw() {
		if (!Util.isEmpty(edit_password.getText().toString().trim()) 
				&& !Util.isEmpty(edit_password_twice.getText().toString().trim())) {
			if (edit_password.getText().toString().trim().length()>=6
					&&edit_password_twice.getText().toString().trim().length()>=6) {
				if (edit_password.getText().toString().trim().equals(edit_password_twice.getText().toString().trim())){
					return true;
				} else {
					Toast.makeText(context, getString(R.string.not_same_password), Toast.LENGTH_SHORT).show();
					return false;
				}
			}else {
				Toast.makeText(context, getString(R.string.error_password), Toast.LENGTH_SHORT).show();
				return false;
			}
			
		}  else {
			Toast.makeText(context, getString(R.string.not_empty_password), Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	@Override
	public String getCurrentPageCode() {
		// Builds the page code as JSON with a single "page" key; clearing the params after
		// serializing does not affect the returned string.
		RequestParams jsonParam = new RequestParams();
		jsonParam.put("page", "07800000000");
		String jsonstr = jsonParam.formJsonString();
		jsonParam.clear();
		return jsonstr;
	}
}
