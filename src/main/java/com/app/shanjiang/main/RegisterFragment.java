/*
 * Runs the phone registration screen: it requests an SMS verification code, shows a 60-second
 * resend countdown, toggles password masking, confirms an optional referrer phone and submits the
 * registration. A verification-code request starts an SmsCountdownTimer whose ticks disable the
 * resend text and clear isClick; onFinish, which also runs after a failed request, restores them.
 * The register button goes through checkRecommendPhone, optionally via a confirm dialog, to
 * registUser, which validates the fields, posts them and on success passes the result to the
 * hosting LoginActivity and finishes it. The QQ, Weibo and WeChat buttons hand sign-in to
 * LoginActivity.authorize, so the fragment must be hosted by a LoginActivity.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends ContentFragment2 implements
		View.OnClickListener{
    private Button btnRegBt;
    private View view;
	private EditText editPhoneEt,editPasswordEt, checkCodeEt, mRecommendPhoneEt;
	/**
	 * Non-null only while a countdown may be running; cleared on request error and on destroy.
	 */
	private SmsCountdownTimer time;
	private ImageView imageHide;
	/**
	 * True when a new code may be requested; the countdown clears it on each tick and sets it
	 * again on finish.
	 */
	private boolean isClick = true;
	private TextView txtResetTv, tvLink;
	private String userName;
	private int otherLogin;
	/**
	 * Tracks whether the password is currently masked; each tap on the eye icon flips it.
	 */
	private boolean isHide = false;
	/**
	 * Created on first use and reused afterwards; only its confirm listener is replaced on each
	 * use.
	 */
	private Dialog mRecommendPhoneDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (view != null) {
			ViewGroup parent = (ViewGroup)view.getParent();
			if(parent!=null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.register_view, container, false);
			initView();
			initListener();
		}
		return view;
	}

	private void initListener() {
		txtResetTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing happens unless at least 11 trimmed characters were typed; the number's
				// format is not checked here.
				boolean phone = editPhoneEt.getText().toString().trim().length() >= 11;
				if(!phone) {
					return;
				}
				// While a countdown is running, isClick is false, so repeated taps neither restart
				// the timer nor send another request.
				if(isClick) {
					time = new SmsCountdownTimer(60000, 1000);
					time.start();
					sendSMS();
				}
			}
		});
		imageHide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Masking swaps in PasswordTransformationMethod; unmasking uses
				// HideReturnsTransformationMethod, which shows the plain text.
				if (!isHide) {
					imageHide.setImageResource(R.drawable.login_password_close);
					editPasswordEt
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					isHide = true;
				} else {
					imageHide
							.setImageResource(R.drawable.login_password_open);
					editPasswordEt
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					isHide = false;
				}
				// Puts the cursor back at the end of the text after the transformation change.
				editPasswordEt.setSelection(editPasswordEt.length());
			}
		});
		btnRegBt.setOnClickListener(this);
		tvLink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),PromotionDetailActivity.class);
				intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
				getActivity().startActivity(intent);
			}
		});
		
		view.findViewById(R.id.qq_login).setOnClickListener(this);
		view.findViewById(R.id.weibo_login).setOnClickListener(this);
		view.findViewById(R.id.weixin_login).setOnClickListener(this);

	}

	/**
	 * Send sms to mobile
	 * */
	private void sendSMS() {
		// Operate is "1" for this request; the device id is sent along with the trimmed phone
		// number.
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", editPhoneEt.getText().toString().trim());
		map.put("mobile_id", Util.getDeviceId(getActivity()));
		map.put("operate", "1");
		ApiService api = RxHttpUtils.createApi(ApiService.class);
		api.getRegVerCode(map).compose(CommonTransformer.<BaseResponce>switchSchedulers())
				.subscribe(new CommonObserver<BaseResponce>(getActivity()) {
					@Override
					protected void onSuccess(BaseResponce responce) {
						showSendResult(responce);
					}

					protected void showSendResult(BaseResponce responce) {
						// The server message is shown even when the response reports a failure; a
						// null response shows nothing.
						if(responce !=null ) {
							Toast.makeText(MainApp.getAppInstance(), responce.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// CountDownTimer.cancel does not call onFinish, so it is called here to
						// restore the resend text and isClick after a failed request.
						if(time !=null) {
							time.cancel();
							time.onFinish();
							time = null;
						}
					}
				});

	}

	private void initView() {
		editPhoneEt = (EditText) view.findViewById(R.id.edit_hone);
		checkCodeEt = (EditText) view.findViewById(R.id.check_code);
		txtResetTv = (TextView) view.findViewById(R.id.text_reset);
		editPasswordEt = (EditText) view.findViewById(R.id.edit_password);
		mRecommendPhoneEt = (EditText) view.findViewById(R.id.recommend_phone_et);
		imageHide = (ImageView) view.findViewById(R.id.img_hide);
		btnRegBt = (Button) view.findViewById(R.id.button_reg);
		// Each of the three divider backgrounds gets alpha 120 of 255.
		view.findViewById(R.id.line1).getBackground().setAlpha(120);
		view.findViewById(R.id.line2).getBackground().setAlpha(120);
		view.findViewById(R.id.line3).getBackground().setAlpha(120);
		tvLink = (TextView) view.findViewById(R.id.protocol_name_tv);
	}

	/**
	 * Checks phone, code and password in that order and toasts only the first empty one; it
	 * returns true only when all three are non-empty after trimming.
	 */
	private boolean checkEdit() {
		if (editPhoneEt.getText().toString().trim().equals("")) {
			Toast.makeText(getActivity(), getString(R.string.not_empty_phone),
					Toast.LENGTH_SHORT).show();
		} else if (checkCodeEt.getText().toString().trim().equals("")) {
			Toast.makeText(getActivity(), getString(R.string.not_empty_code),
					Toast.LENGTH_SHORT).show();
		} else if (editPasswordEt.getText().toString().trim().equals("")) {
			Toast.makeText(getActivity(),
					getString(R.string.not_empty_password), Toast.LENGTH_SHORT)
					.show();
		} else {
			return true;
		}
		return false;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// The cast requires the host to be a LoginActivity; the activity is used only by the three
		// third-party sign-in cases.
		LoginActivity activity = (LoginActivity) getActivity();
		switch (v.getId()) {
		case R.id.button_reg:
			checkRecommendPhone();
			break;
		case R.id.qq_login:
			hidekeyboard();
			activity.authorize(new QQ());
			break;
		case R.id.weibo_login:
			hidekeyboard();
			activity.authorize(new SinaWeibo());
			break;
		case R.id.weixin_login:
			hidekeyboard();
			activity.authorize(new Wechat());
			break;
		default:
			break;
		}
	}

	/**
	 * An empty referrer field registers directly with no referrer. A valid phone number opens a
	 * confirm dialog that shows the number. Any other input only shows a hint toast.
	 */
	private void checkRecommendPhone() {
		final String phone = mRecommendPhoneEt.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			registUser(null);
		} else if (StringUtils.isPhoneNum(phone)) {
			if (mRecommendPhoneDialog == null) {
				mRecommendPhoneDialog = new CustomDialog(getActivity(),R.style.dialog);
				mRecommendPhoneDialog.setContentView(R.layout.custom_dialog);
				mRecommendPhoneDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mRecommendPhoneDialog.dismiss();
					}
				});
			}
			((TextView) mRecommendPhoneDialog.findViewById(R.id.txt_content)).
					setText(String.format(getActivity().getString(R.string.add_recommend_people_hint), phone));
			// The confirm listener is set again on each call so it captures the current phone
			// instead of the one from the dialog's first use.
			mRecommendPhoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					registUser(phone);
					mRecommendPhoneDialog.dismiss();
				}
			});
			mRecommendPhoneDialog.show();
		} else {
			ToastUtils.showToast(getActivity().getString(R.string.input_phonenum_hint));
		}
	}

	/**
	 * 注册用户
	 * @param recommendPhone
	 */
	private void registUser(final String recommendPhone) {
		// The activity is captured before the request so the success callback can still use it.
		final LoginActivity loginActivity = (LoginActivity) getActivity();
		// Invalid input stops before any request is sent; checkEdit has already shown the reason.
		if (!checkEdit())
			return;

		Util.hidekeyboard(getActivity(), editPasswordEt);
		// Stored in a field because the success callback and the login-info helpers read the user
		// name later.
		userName = editPhoneEt.getText().toString().trim();
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_name", editPhoneEt.getText().toString().trim());
		map.put("password", editPasswordEt.getText().toString().trim());
		map.put("code", checkCodeEt.getText().toString().trim());
		map.put("source", Util.getChannel(getActivity()));
		map.put("uuid", Util.getUUID(getActivity()));
		// The referrer is sent only when one was confirmed; registration without one omits the
		// key.
		if(!StringUtils.isEmpty(recommendPhone)) {
			map.put("referrer_phone", recommendPhone);
		}
		ApiService api = RxHttpUtils.createApi(ApiService.class);
		api.reg(map).compose(CommonTransformer.<LoginResponce>switchSchedulers())
				.subscribe(new CommonObserver<LoginResponce>(getActivity()) {
					@Override
					protected void onSuccess(LoginResponce loginResponce) {
						onRegisterSuccess(loginResponce);
					}

					protected void onRegisterSuccess(LoginResponce r) {
						if (r != null) {
							// On success the response is marked for auto-login and carries the uid
							// and typed phone before it is passed to loginSuccData. The server's
							// show text is preferred over the default success toast. Failure shows
							// the server message; a null response does nothing.
							if (r.success()) {
								r.setAutoLogin(true);
								r.setUserId(r.getUid());
								r.setUserName(userName);
								TalkingDataAppCpa.onRegister(r.getUid());
								if (loginActivity != null) {
									loginActivity
											.loginSuccData(r.getUid(),
													userName, true, r);

								}
								if (TextUtils.isEmpty(r.getShowText())) {
									Toast.makeText(
											getActivity(),
											getString(R.string.login_success),
											Toast.LENGTH_SHORT).show();
								} else {
									ToastUtils.showToast(r.getShowText());
								}

								if (loginActivity != null) {
									loginActivity.finish();
								}

							} else {// 注册失败
								Toast.makeText(getActivity(), r.getMessage(),
										Toast.LENGTH_LONG).show();

							}
						}
					}
				});
	}


	/**
	 * Exceptions from the activity cast, the IM login or the phone save are logged and not
	 * rethrown; the phone is saved only when userName is set.
	 */
	private void setIMAndCallPhoneInfo(LoginResponce userinfo) {
		try {
			((LoginActivity) getActivity()).loginQiyuIM(userinfo.getUid(),
					userName, userName);
			if (userName != null) {
				SharedSetting.setUserPhone(getActivity(), userName);
			}
		} catch (Exception e) {
			Logger.e("setIMAndCallPhoneInfo error ", e);
		}
	}

	/**
	 * 保存登陆信息
	 */
	private void storeLoginInfo(LoginResponce userinfo) {
		MainApp app = (MainApp) getActivity().getApplicationContext();
		app.setUser_id(userinfo.getUid());
		app.setUser_name(userName);
		SharedSetting.setUser_id(getActivity(), userinfo.getUid());
		SharedSetting.setUser_name(getActivity(), userName);
		MainApp.isLogin = true;
		SharedSetting.setLogin(getActivity(), true);
		JPushInterface.setAlias(getActivity(), userinfo.getUid(), null);
		MainApp.getAppInstance().setLoginAgain(true);
		if (userinfo.getNewStock() != null
				&& !"".equals(userinfo.getNewStock())) {

			SharedSetting.setNewStock(getActivity(), userinfo.getNewStock());
		}
		SharedSetting.setMyWealth(getActivity(), userinfo.getMyWealth());
		MainApp.getAppInstance().resetOrderList(userinfo.getUid());
	}

	// 获取当前版本号
	private String getVersionName() {
		PackageManager packageManager = getActivity().getPackageManager();
		PackageInfo packInfo = null;
		String versionName = null;
		try {
			packInfo = packageManager.getPackageInfo(
					"com.app.shanjiang", 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Cancelled and dropped so that no tick or finish callback, nor a code request that
		// fails later, touches the views after destroy.
		if (time != null) {
			time.cancel();
			time = null;
		}
		super.onDestroy();
		// Wrapped in a try because a failure on one field must not break destroy; a failure skips
		// the remaining fields.
		hidekeyboard();
	}

	private void hidekeyboard() {
		try {
			Util.hidekeyboard(getActivity(), editPhoneEt);
			Util.hidekeyboard(getActivity(), editPasswordEt);
			Util.hidekeyboard(getActivity(), checkCodeEt);
		}catch (Exception e) {
			Logger.e(e.getMessage(),e);
		}
	}

	/**
	 * Packs the code and message into a JSON string and sends it as the data of a LogInfo that
	 * also carries app version, channel, device id, user id and network state. A JSONException is
	 * only printed, so a partly filled object is still sent.
	 */
	private void uploadRegSuccess(String errorcode,String errorMsg){
		JSONObject param = new JSONObject();
		long now = System.currentTimeMillis();
		try {
			param.put("type","0");
			param.put("statCode ",errorcode);
			param.put("errorMsg",errorMsg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogInfo logEntity = new LogInfo();
		logEntity.setAppVer(MainApp.getVersion());
		logEntity.setLogType("3");
		logEntity.setLogLevel("2");
		logEntity.setOs("android");
		logEntity.setChan(Util.getChannel(MainApp.getAppInstance()));
		logEntity.setData(param.toString());
		logEntity.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
		logEntity.setMsg("APP_REGIST_INFO");
		logEntity.setUid(MainApp.getAppInstance().getUser_id());
		logEntity.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());

		LogReportAPI.saveLogicLogInfo(logEntity);
	}

	/**
	 * Inner class so its callbacks can update the resend text and isClick of the enclosing
	 * fragment.
	 */
	class SmsCountdownTimer extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            表示以毫秒为单位 倒计时的总数
		 *
		 *            例如 millisInFuture=1000 表示1秒
		 *
		 * @param countDownInterval
		 *            表示 间隔 多少毫秒 调用一次 onTick 方法
		 *
		 *            例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
		 *
		 */
		public SmsCountdownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			txtResetTv.setText(getResources().getString(R.string.reg_resetobtain));
			txtResetTv.setClickable(true);
			isClick = true;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			txtResetTv.setClickable(false);
			// Shows whole seconds left, rounded down: 42500 ms gives "42" followed by the
			// second-unit string.
			txtResetTv.setText(millisUntilFinished / 1000
					+ getString(R.string.second));
			isClick = false;
		}
	}

}
