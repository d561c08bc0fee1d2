/*
 * Static helpers used across the app for device identifiers, unit and time formatting, login
 * teardown, share-app and payment checks, small dialogs, and two server calls made through
 * RxHttpUtils and ApiService. Methods that share state go through the MainApp singleton,
 * SharedSetting and SharedPreferences storage, and SDK singletons, so getLoginStatus reads the
 * same stored user fields that loginout clears. The two dialing methods depend on join-point
 * fields that static initializers build when the class loads, and they report to PageAspect before
 * starting the dialer. The network helpers return at once and handle the response later in
 * observer callbacks.
 */
package com.app.shanjiang.tool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.logreport.utils.UUID;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.RejectDetailActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.model.ReturnGoodsDetailResponce;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.DeviceUuidFactory;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import me.leolin.shortcutbadger.ShortcutBadger;
import me.tatarka.bindingcollectionadapter.BindingCollectionAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.EasyPermissions;

public class Util {

	/**
	 * Prepends the yuan sign and does no number formatting, so "9.9" becomes "¥9.9" exactly as
	 * passed.
	 */
	public static String getPirce(String price) {
		return "¥" + price;
	}
	/**
	 * 获取渠道名称
	 * @param ctx
	 * @return 如果没有获取成功，那么返回值为 "sdjj"
	 */
	public static String getChannel(Context ctx) {
		// A null context cannot reach the package manager, so the default channel is returned
		// straight away.
		if (ctx == null) {
			return "sdjj";
		}
		String channel = "";
		try {
			PackageManager pm = ctx.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(),PackageManager.GET_META_DATA);
			// If the manifest has no meta-data, metaData is null and the resulting exception is
			// caught below. If meta-data exists but lacks this key, getString yields null and that
			// null is returned.
			channel = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Throwable e) {
			channel = "sdjj";
		}
		return channel;
	}
	/**
	 *  * 获取IMEI 需要 <uses-permission
	 * android:name="android.permission.READ_PHONE_STATE" />
	 * @return
	 */
	public static String getImei(Context ctx){
			TelephonyManager telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Without READ_PHONE_STATE the method returns an empty string instead of querying the
			// telephony service.
			if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				return "";
			}
			String imei = telephonyManager.getDeviceId();
			return imei;
	}
	
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
		String deviceId = null;
		// On API 29 and later the hardware ID path is skipped and the Android ID is used. When
		// that comes back as the "unknown" sentinel, an ID is built from the application instance
		// through the UUID helper.
		if (Build.VERSION.SDK_INT > 28) {
			String androidId = getAndroidId(context);
			if ("unknown".equals(androidId)) {
				UUID.buidleID(MainApp.getAppInstance());
				deviceId = UUID.getUUID();
			} else {
				deviceId = androidId;
			}
		} else if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
			TelephonyManager mTm = null;
			try {
				mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String id = mTm.getDeviceId();
				// A null, empty or one-character telephony ID counts as unusable and falls back to
				// the Android ID. On this path the Android ID may itself be "unknown", because the
				// UUID fallback is not applied here.
				if (id == null || id.trim().length() <= 1) {
					id = getAndroidId(context);
				}
				deviceId = id;
			} catch (Exception e) {
				deviceId = getAndroidId(context);
			}
		} else {
			String androidId = getAndroidId(context);
			if ("unknown".equals(androidId)) {
				UUID.buidleID(MainApp.getAppInstance());
				deviceId = UUID.getUUID();
			} else {
				deviceId = androidId;
			}
		}
		return deviceId;
    }

    /**
     * Returns the "unknown" sentinel when the secure setting is null or empty or the lookup
     * throws. getDeviceId checks for that exact string.
     */
    public static String getAndroidId(Context context) {
		String androidId = "unknown";
		try {
			androidId = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId == null || androidId.length() == 0) {
				androidId = "unknown";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}

	/**
	 * 获取设备uuid
	 *
	 * @param context
	 */
	public static String getApiMDeviceId(Context context) {
		try {
			// Any failure while building or reading the factory's UUID yields the fixed string
			// "uuid_error" instead of throwing.
			return new DeviceUuidFactory(context).getDeviceUuid().toString();
		} catch (Exception e) {
			return "uuid_error";
		}
	}


	/**
	 * 获取新的uuid
	 *
	 * @param context
	 */
	@SuppressLint("MissingPermission")
	public static String getUUID(Context context) {
		// buidleID must run before getUUID so that the ID is built with the given context.
		UUID.buidleID(context);
		return UUID.getUUID();
	}

	public static int getStatusBarHeight(Context context) {
		int statusHeight = 0;   
		try {   
			// Reads the resource id from the platform's internal dimen class by reflection, then
			// resolves it to pixels. Any failure leaves the result at 0.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");   
			Object object = clazz.newInstance();   
			int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());   
			statusHeight = context.getResources().getDimensionPixelSize(height);
		} catch (Exception e) {   
			e.printStackTrace();   
		}
		return statusHeight;
	}

  //根据手机分辨率从DP转成PX
  public static int dip2px(Context context, float dpValue) {
	  // The density comes from the application instance, not from the context argument. Adding 0.5
	  // before truncating rounds to the nearest pixel for positive values: 10dp at density 2.75
	  // gives 27.5 + 0.5, which truncates to 28.
	  final float scale = MainApp.getAppInstance().getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }


  //根据手机分辨率从PX(像素)转成DP

  public static int px2dip(Context context, float pxValue) {

    final float scale = MainApp.getAppInstance().getResources().getDisplayMetrics().density;
    
    // Same rounding in the other direction: 28px at density 2.75 gives 10.18 + 0.5, which
    // truncates to 10.
    return (int) (pxValue / scale + 0.5f);

  }
  //根据手机的分辨率从 px(像素) 的单位 转成为 sp
  public static int px2sp(Context context, float pxValue) {
    // Uses scaledDensity, so the user's font-size setting affects the result as well as screen
    // density.
    final float fontScale = MainApp.getAppInstance().getResources().getDisplayMetrics().scaledDensity;
    return (int) (pxValue / fontScale + 0.5f);
  }
    
    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
  public static int sp2px(Context context, float spValue) {
    final float fontScale = MainApp.getAppInstance().getResources().getDisplayMetrics().scaledDensity;
    return (int) (spValue * fontScale + 0.5f);
  }
    
	
	public static void replaceFragment(FragmentActivity activity, int viewRid, Fragment fragment) {
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
		.beginTransaction();
		fragmentTransaction.replace(viewRid, fragment);
		// commit schedules the transaction rather than running it at once. Committing after the
		// activity has saved its state throws.
		fragmentTransaction.commit();
	}
	
	public static void sentBackKey() {
		// The key event is sent from a new thread because sendKeyDownUpSync waits for the event to
		// be processed and cannot be called on the main thread.
		new Thread() {
			@Override
			public void run() {
				try {
					Instrumentation inst = new Instrumentation();
					inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	public static String getValue(String value) {
		if (value == null) {
			return "";
		}else if ("".equals(value.trim()) || "null".equals(value) || "NULL".equals(value)) {
			return "";
		}
		return value.trim();
	}
	
	public static boolean isEmpty(String value) {
		// Relies on getValue, so null, blank, "null" and "NULL" all count as empty here.
		return "".equals(getValue(value));
	}
	
	@SuppressLint("NewApi")
	public static boolean getLoginStatus(Context context) {
		String userName = SharedSetting.getUser_name(context, "");
		String userID = SharedSetting.getUser_id(context, "");
		String userNick = SharedSetting.getNick_name(context, "");
		// The login flag is set from the stored user id alone. The return value is decided
		// separately by the id already held in MainApp.
		if("".equals(userID)) {
			MainApp.getAppInstance().setLoginStatus(0);
		}else {
			MainApp.getAppInstance().setLoginStatus(1);
		}
		// Only when MainApp already holds a non-empty user id are the stored name and id copied
		// into it and true returned. Otherwise MainApp's fields are left unchanged.
		if (!isEmpty(MainApp.getAppInstance().getUser_id())) {
			MainApp.getAppInstance().setUser_name(userName);
			MainApp.getAppInstance().setUser_id(userID);
			return true;
		}
		return false;
	}
	
	public static void loginout(Context context) {
		loginout(context,true);
	}

	/**
	 * When isDelayRemoveToken is true, usage time is submitted first, before the session state
	 * below is cleared.
	 */
	public static void loginout(Context context, boolean isDelayRemoveToken) {
		if (isDelayRemoveToken) {
			MainApp.getAppInstance().submitUseTime();
		}

		// Clears every trace of the session in turn: the launcher badge, customer-service user
		// info, MainApp state, stored profile fields, the user cache, QZone and Weibo
		// authorizations, the token in memory and in SPUtils, the push alias, the one-tap login
		// cache and the analytics profile.
		ShortcutBadger.removeCount(context);
		Unicorn.setUserInfo(null);
		MainApp.getAppInstance().logout();
		SharedSetting.setUser_id(context, "");
		SharedSetting.setShop_id(context, "");
		SharedSetting.setUser_name(context, "");
		SharedSetting.setNick_name(context, "");
		SharedSetting.setUserChatIcon(context, "");
		SharedSetting.setMyStock(context, "");
		SharedSetting.setMyWealth(context, "");
		SharedSetting.setSharePrice(context, "");
		SharedSetting.setLogin(context,true);
		UserInfoCache.getInstance().clearCache(context);
		Util.removeShareSDKAccount(context);
		MainApp.getAppInstance().setToken("");
		SPUtils.put("token","",context);
		JPushInterface.setAlias(context, "", null);
		//一键登录清除token
		JVerificationInterface.clearPreLoginCache();
		MobclickAgent.onProfileSignOff();
	}
	
	public static void removeShareSDKAccount(Context context) {
		try {
			// Only platforms whose authorization is still valid are removed. An exception from
			// either platform is printed and ends the method, so Weibo is skipped if QZone throws.
			Platform qzone = ShareSDK.getPlatform(QZone.NAME);
			if (qzone.isAuthValid()) {
				qzone.removeAccount(true);
			}
			Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			if (weibo.isAuthValid()) {
				weibo.removeAccount(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String floatTrans(float f) {
		// Whole numbers print without decimals, so 3.0f gives "3". Anything else is rounded to two
		// places, so 3.456f gives "3.46".
		if (Math.round(f) - f == 0) {
			return String.valueOf((long) f);
		}
		DecimalFormat df = new DecimalFormat("##0.00");
		return df.format(f);
	}

	public static int floatTransInt(float f) {
		// For non-integers, DecimalFormat's default half-even rounding applies. For 2.5f,
		// Math.round gives 3, the difference is not zero, and "##0" formats it as "2".
		if (Math.round(f) - f == 0) {
			return Integer.valueOf(String.valueOf((long) f));
		}
		DecimalFormat df = new DecimalFormat("##0");
		return Integer.valueOf(df.format(f));
	}
	
	/** 
     *  * 强制隐藏输入法键盘 
     *  */
	public static void hidekeyboard (Context context,final View v)  {
		
		// A null context falls back to the application instance. The view must be attached to a
		// window to supply a token.
		Context appContext = context == null ? MainApp.getAppInstance() : context;
		
		final InputMethodManager imm = (InputMethodManager) appContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	public static Bitmap scaleBitmap(Bitmap image, float sx, float sy) {
		Bitmap bitmap= null;
		try {
			Matrix matrix = new Matrix();
			matrix.postScale(sx, sy); // 长和宽放大缩小的比例
			// The filter flag smooths the scaled pixels. Any failure, for example a null image, is
			// printed and the method returns null.
			bitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Unlike the other helpers this is an instance method. PNG is lossless, so the quality
	 * argument of 100 has no effect on the output.
	 */
	public byte[] Bitmap2Bytes(Bitmap bm){
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		  return baos.toByteArray();
	}
	
	  /**
     * 格式隐藏用户名
     * @param input
     */
	 public static String getFormatUserName(String input){
			if(StringUtils.isEmpty(input)){
				return "";
			}
    	 // Masks the middle four digits of each run of eleven digits: "12345678901" becomes
    	 // "123****8901". Input without such a run is returned unchanged.
    	 String output = input.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    	 return output;
     }
	 
	 /**
	     * 时间戳转换
	     * @param cc_time
	     */
	public static String getDataTime(String cc_time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		String re_time = null;
		try {
			// The input is in seconds and is multiplied by 1000 for Timestamp. A non-numeric
			// string throws, is caught, and null is returned.
			long time = Long.valueOf(cc_time);
			String d = simpleDateFormat.format(new Timestamp(time * 1000));
			// The substrings rebuild the same yyyy-MM-dd text that was already formatted, using
			// the device's default time zone.
			re_time = d.substring(0, 4) + "-" + d.substring(5, 7) + "-" + d.substring(8, 10); 
		}catch (Exception e) {
			e.printStackTrace();
		}
		return re_time;
	} 
	
	  /**
     * 时间戳转换
     * @param cc_time
     */
	public static String getFullDataTime(String cc_time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			long time = Long.valueOf(cc_time);
			String d = simpleDateFormat.format(new Timestamp(time * 1000));
			// The output puts two spaces between date and time. On a parse failure the original
			// input string is returned instead of null.
			String re_time = d.substring(0, 4) + "-" + d.substring(5, 7) + "-" + d.substring(8, 10) + "  " 
					+ d.substring(11, 13) + ":" + d.substring(14, 16) + ":" + d.substring(17, 19); 
			return re_time;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return cc_time;
	} 
	
	/**
	 * 得到字数，非ASCII字符按一个字计，ASCII字符按半个字计
	 * @param s
	 * @return
	 */
	public static int getWordCount(String s) {  
		int length = 0;  
		// Each character above U+00FF becomes two units and the total is halved, so "ab" plus one
		// CJK character gives 4 >> 1 = 2, and "abc" gives 3 >> 1 = 1.
		s = s.replaceAll("[^\\x00-\\xff]", "**");
		length = s.length();  
		return  length >> 1;// use bit operation instead: length/2  
	}
	
	public static boolean isUnableNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Returns true when a network is available. Otherwise it shows the no-network toast and
		// returns false, so callers need a context that can show a toast.
		if (info != null && info.isAvailable()) {
			return true;
		}
		Toast.makeText(context, context.getString(R.string.no_network),
				Toast.LENGTH_SHORT).show();
		return false;
	}
	
	/**
	 * 把UNIXTIME转换为指定格式的标准时间 格式类似：yyyy-MM-dd HH:mm:ss
	 * 
	 * @param unix_time
	 * @param format( 例如 :"yyyy-MM-dd HH:mm:ss SSS")
	 * @return
	 */
	public static String getTimeStr(long unix_time, String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		// The zone is fixed at GMT+8 whatever the device setting, and unix_time is in seconds.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return simpleDateFormat.format(new Timestamp(unix_time * 1000));
	}
	
	/**
	 * 根据时长 换算成 分钟:秒
	 * 
	 * @param duration  ms
	 * @return  min
	 */
	public static String getTimeFromInt(int duration) {
		if (duration <= 0) {
			return "0:00";
		}
		// Milliseconds are truncated to whole seconds. 65000 gives 1:05 and 605000 gives 10:05.
		// Zero or negative input gives "0:00".
		int time = duration / 1000;
		String timeStr = "";
		int minute = time / 60;
		int second = time % 60;
		if (second >= 10) {
			timeStr = String.valueOf(minute) + ":" + String.valueOf(second);
		} else {
			timeStr = String.valueOf(minute) + ":" + ("0" + String.valueOf(second));
		}
		return timeStr;
	}
	
	/**
	 * 获取手机Mac地址（去掉冒号）
	 * 
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		// 获取mac地址：
		String macAddress = "";
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		macAddress = info.getMacAddress();
		if (macAddress == null || "".equals(macAddress)) {
			return "";
		}

		// 字符串转换获取新的MAC地址
		String[] string = macAddress.split(":");
		int length = string.length;
		StringBuilder stringBuilder = new StringBuilder(length);
		for (int i = 0; i < string.length; i++) {
			stringBuilder.append(string[i]);
		}

		return stringBuilder.toString();
	}

	/**
	 * 获取手机Mac地址, 只去掉首尾空白并转为大写
	 *
	 * @param context
	 * @return
	 */
	public static String getOriginalMacAddress(Context context) {
		// 获取mac地址：
		String macAddress = "";
		WifiManager wifiManager = (WifiManager) context
			.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		macAddress = info.getMacAddress();
		if (macAddress == null || "".equals(macAddress)) {
			return "";
		}
		// Keeps the colons and only trims and upper-cases, so " aa:bb " becomes "AA:BB".
		return macAddress.trim().toUpperCase();
	}

	/**
	 * 把用户下单时的支付方式存储
	 * 
	 * @param context
	 * @param payType
	 */
	public static void putLastPayType(Context context, int payType, List<PayTypeResponce.PayData> data) {
		// Uses the same preference file name as the user settings. MODE_MULTI_PROCESS is requested
		// on API levels above 10.
		SharedPreferences sp = context.getSharedPreferences("com.app.shanjiang.main.user"
				,Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : 0);
		SharedPreferences.Editor edit = sp.edit();
		edit.putInt("pay_type", payType);
		for (int i=0;i<data.size();i++){
			// The editor is committed only inside a match, so pay_type and pay_name are saved
			// together only when some entry's id equals payType.
			if(payType==data.get(i).getPayId()){
				edit.putString("pay_name",data.get(i).getPayName());
				edit.commit();
			}
		}

	}
	
	public static void putRegistrationId(final Context context, String registrationId) {
		Map<String, String> params = new HashMap<>();
		params.put("registration_id", registrationId);
		// Sends the push registration id to the server. The response is cast to BaseBean and
		// handed to a handler that does nothing with it.
		RxHttpUtils.createApi(ApiService.class)
				.saveRegistrationId(params)
				.compose(CommonTransformer.<BaseBean>switchSchedulers())
				.subscribe(new CommonObserver<Object>(context) {
					@Override
					protected void onSuccess(Object result) {
						handleResult((BaseBean) result);
					}

					protected void handleResult(BaseBean bean) {

					}
				});
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getFormatDay(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Today's date in the device's default time zone, for example "2000-01-31".
		return sdf.format(new Date());
	}

	/**
	 * Describes the startActivity call in callPhone. It is filled by the static block below when
	 * the class loads, before any method can use it.
	 */
	private static JoinPoint.StaticPart callPhoneJoinPoint = null;
	static {
		initJoinPoints();
	}
	private static void initJoinPoints() {
		Factory factory = new Factory("Util.java", Util.class);
		callPhoneJoinPoint = factory
				.makeSJP("method-call",
						factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 724);
	}
	public static void callPhone(Context context, String phoneNumber) {

		// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		// The join point has no this object, the context as target and the intent as its argument.
		// PageAspect receives it before the activity starts.
		JoinPoint jpCallPhone = Factory.makeJP(callPhoneJoinPoint, null, context, intent);
		PageAspect.aspectOf().onContextStartActivityJoinPoint(jpCallPhone);
		context.startActivity(intent);
	}

	/**
	 * Same role as callPhoneJoinPoint, built by the second static block for callPhoneNewTask.
	 */
	private static JoinPoint.StaticPart callPhoneNewTaskJoinPoint = null;
	static {
		initJoinPoints0();
	}
	private static void initJoinPoints0() {
		Factory factory = new Factory("Util.java", Util.class);
		callPhoneNewTaskJoinPoint = factory
				.makeSJP("method-call",
						factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 736);
	}

	public static void callPhoneNewTask(Context context, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		// FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the dialer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		JoinPoint jpCallPhone = Factory.makeJP(callPhoneNewTaskJoinPoint, null, context, intent);
		PageAspect.aspectOf().onContextStartActivityJoinPoint(jpCallPhone);
		context.startActivity(intent);
	}
	
	/**
	 * 判断微信是否安装
	 * @param context
	 * @param api
	 * @return
	 */
	public static boolean isWXAppInstalledAndSupported(final Context context, IWXAPI api) {
		 boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled();

		// When WeChat is missing, a one-button notice is shown. The support check below still runs
		// afterward.
		if (!sIsWXAppInstalledAndSupported) {
			final Dialog dialog = new CustomDialog(context, R.style.Theme_dialog);
			dialog.setContentView(R.layout.custom_dialog);
			TextView content = (TextView) dialog.findViewById(R.id.txt_content);
			content.setText(context.getString(R.string.unwx));
			TextView cancle_Button = (TextView) dialog.findViewById(R.id.btn_sure);
			dialog.findViewById(R.id.layout_cancel).setVisibility(View.GONE);
			dialog.findViewById(R.id.line_middle).setVisibility(View.GONE);
			cancle_Button.setText("确认");
			dialog.show();
			cancle_Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}




		int wxSdkVersion = api.getWXAppSupportAPI();
		// 低于支持支付的微信SDK版本
		if (wxSdkVersion < 570425345) {
			final Dialog dialog = new CustomDialog(context, R.style.Theme_dialog);
			dialog.setContentView(R.layout.custom_dialog);
			TextView content = (TextView) dialog.findViewById(R.id.txt_content);
			content.setText(context.getString(R.string.wxSupport));
			TextView cancle_Button = (TextView) dialog.findViewById(R.id.btn_sure);
			dialog.findViewById(R.id.layout_cancel).setVisibility(View.GONE);
			dialog.findViewById(R.id.line_middle).setVisibility(View.GONE);
			cancle_Button.setText("确认");
			dialog.show();
			cancle_Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			sIsWXAppInstalledAndSupported = false;
		}

		return sIsWXAppInstalledAndSupported;
	}

	/**
	 * 提示没有QQ或微信
	 * @param context
	 * @param type   1为没有微信，2为没有QQ
	 */
	public static void isExistWxOrQQ(final Context context, int type) {

			final Dialog dialog = new CustomDialog(context, R.style.Theme_dialog);
			dialog.setContentView(R.layout.custom_dialog);
			TextView content = (TextView) dialog.findViewById(R.id.txt_content);
			// Type 1 shows the WeChat text and type 2 the QQ text. Any other value leaves the
			// layout's own text in place.
			if (type == 1) {
				content.setText(context.getString(R.string.unwx));
			} else if (type == 2) {
				content.setText(context.getString(R.string.unqq));
			}
			TextView cancle_Button = (TextView) dialog.findViewById(R.id.btn_sure);
			dialog.findViewById(R.id.layout_cancel).setVisibility(View.GONE);
			dialog.findViewById(R.id.line_middle).setVisibility(View.GONE);
			cancle_Button.setText("确认");
			dialog.show();
			cancle_Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

	}

	/**
	 * 判断版本大小
	 * @param v1
	 * @param v2
	 * @return v1>v2返回true, v1<=v2返回false
	 */
	public static boolean compare_version(String v1, String v2) {
		boolean b = false;
		// Dots are removed and the remaining strings are compared character by character, not
		// numerically. For "1.2.10" against "1.3.0", "1210" is compared with "130", '2' is less
		// than '3', and the result is false.
		v1 = v1.replaceAll("\\.", "");
		v2 = v2.replaceAll("\\.", "");
		try {
			if (v1.compareTo(v2) > 0) {
				b = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * 获取本地软件版本号
	 */
	public static String getVersionName(Context ctx) {
		String versionNmae = null;
		PackageManager pm = ctx.getPackageManager();
		try {
			// Looks up a fixed package name rather than ctx's own package. Returns null if that
			// package is not installed.
			PackageInfo info = pm.getPackageInfo("com.app.shanjiang", 0);
			versionNmae = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionNmae;
	}
	
	/**
	 * 获取Sign请求参数
	 */
	public static String getSignData(String str) {
		// Input without "?" fails at t[1], the exception is swallowed, and the result is "". Pairs
		// are sorted as whole "key=value" strings and only their values are concatenated:
		// "x?b=2&a=1" gives "12".
		String [] t = str.split("\\?");
		StringBuilder sb = null;
		try {
			String [] p = t[1].split("&");
			Arrays.sort(p);
			
			ArrayList<String> vals = new ArrayList<String>();
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < p.length; i++) {
				String string = p[i];
				builder.append(string);
				String [] k_v = string.split("=");
				try {
					// A pair without "=" adds nothing. For "c=x=y" only "x" is taken.
					vals.add(k_v[1]);
				} catch (Exception e) {
				}
				if(i != p.length - 1) {
					builder.append("&");
				}
			}
			sb = new StringBuilder();
			for (String string : vals) {
				sb.append(string);
			}
		} catch (Exception e) {
		}
		return sb != null ? sb.toString() : "";
	}
	
	public static void loadReturnDetailData(final Context context, final String returnNo) {
		// The context must be an Activity or the cast throws. Passing -1 makes the success path
		// use startActivity rather than startActivityForResult.
		loadReturnDetailData((Activity) context, returnNo, -1);
	}
	
	public static void loadReturnDetailData(final Activity context, final String returnNo, final int requestCode) {
		// The loading dialog is handed to the observer, which is expected to show and dismiss it
		// around the request.
		final CustomDialog dialog = CustomDialog.createDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.setMessage(context.getString(R.string.loading));
		Map<String, String> params = new HashMap<>();
		params.put("return_no", returnNo);
		RxHttpUtils.createApi(ApiService.class)
				.returnGoodsDetail(params)
				.compose(CommonTransformer.<ReturnGoodsDetailResponce>switchSchedulers())
				.subscribe(new CommonObserver<Object>(context, dialog) {
					@Override
					protected void onSuccess(Object result) {
						showDetail((ReturnGoodsDetailResponce) result);
					}

					protected void showDetail(ReturnGoodsDetailResponce rgData) {
						if (rgData != null) {
							if (rgData.success()) {
								Intent intent = new Intent(context, RejectDetailActivity.class);
								intent.putExtra("RejectDetailActivity_returnNo", returnNo);
								// The response is stored in a static field of RejectDetailActivity
								// before launch, because only the return number travels in the
								// intent.
								RejectDetailActivity.rgData = rgData;
								intent.putExtra("fromPage","退货详情页");
								if (requestCode > 0) {
									context.startActivityForResult(intent, requestCode);
								} else {
									context.startActivity(intent);
								}
							} else {
								// A response that is not successful shows its server message in a
								// dialog. A null response does nothing.
								Util.showUploadDialog(context, rgData.getMessage());
							}
						}
					}

					@Override
					public void onFailureClick() {
						// Retries through the two-argument overload, so a retried request starts
						// the detail page with requestCode -1.
						Util.loadReturnDetailData(context, returnNo);
					}
				});
	}
	
    public static void showUploadDialog(Context context, String msg) {
        View errView = View.inflate(context, R.layout.order_detail_return_error_dialog, null);
        TextView msgView = (TextView) errView.findViewById(R.id.textView_msg);
        msgView.setText(msg);
        // The dialog can be closed by touching outside it, by back, or by the close button in the
        // inflated layout.
        final Dialog dialog = new Dialog(context, R.style.ReturnDialog);
        dialog.setContentView(errView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        errView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    
    public static String getUTF8String(String str) {
    	try {
			// Uses form encoding, so "a b" becomes "a+b". If encoding fails, the input is returned
			// unchanged.
			str = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	return str;
    }

	/**
	 * 设置TextView 某处的字体大小样式
	 * @param context
	 * @param tv
	 * @param wholeText
	 * @param start
	 * @param end
	 * @param resId
	 */
    public static void setTextSpan(Context context, TextView tv, String wholeText, int start, int end, int resId) {
		SpannableString spannableString = new SpannableString(wholeText);
		TextAppearanceSpan textSpan = new TextAppearanceSpan(context, resId);
		// start and end index into wholeText and must lie within its length. The span is applied
		// with no flags.
		spannableString.setSpan(textSpan, start, end, 0);
		tv.setText(spannableString);
	}

	public static <T, A extends BindingCollectionAdapter<T>> A createClass(String className, ItemViewArg<T> arg) {
		try {
			@SuppressWarnings("unchecked")
			Class<A> clazz = (Class<A>) Class.forName(className);
			// The named class must have a public constructor that takes an ItemViewArg. Any
			// reflective failure is rethrown unchecked.
			return clazz.getConstructor(ItemViewArg.class).newInstance(arg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean checkApkExist(Context context) {
		// Returns true whatever the context.
		return true;
	}

	public static int getXScale(float x1, float x2, float x) {
		// The bracket reduces to x2 - x1, so the result is x * x2 / x1 truncated to int: x1 = 100,
		// x2 = 200 and x = 30 give 60.
		return (int) (x / x1 * (x2 - x - (x1 - x)) + x);
	}

	public static int getYScale(float y1, float y2, float y) {
		// The same mapping as getXScale applied to y: y1 = 50, y2 = 75 and y = 20 give 30.
		return (int) (y / y1 * (y2 - y - (y1 - y)) + y);
	}

}
