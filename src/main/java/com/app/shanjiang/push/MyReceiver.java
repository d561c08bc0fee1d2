/*
 * Receives JPush broadcasts and turns them into a saved registration id, custom notifications and
 * launches of app screens. Each onReceive stores the context and queues a tag update through
 * mHandler to JPush. While building its log message, it has printBundle parse the payload JSON
 * into the static json_msg, which the later branches read. Custom messages, and JPush
 * notifications whose alert holds "[", are redrawn as RemoteViews notifications: the text is split
 * into plain fragments and bracketed face codes mapped to drawables, and the tap intent comes from
 * returnIntent or returnToIntent by payload type. Opening a notification reports it and starts
 * HomeActivity with the parsed payload.
 */
package com.app.shanjiang.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.JpushDataBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.TradeMessageActivity;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送自定义广播接收器
 */
@SuppressLint("HandlerLeak")
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * Default notification id; each message or notification broadcast overwrites it before a
	 * notification is posted, and it doubles as the PendingIntent request code.
	 */
	int notifyId = 101;
	private static final int MSG_SET_TAGS = 1002;
	NotificationCompat.Builder mBuilder;
	/**
	 * Fetched anew in each onReceive, before the notification builders post through it.
	 */
	public NotificationManager mNotificationManager;
	String regId;
	/**
	 * Context of the latest broadcast; setTag, getVersionName, mHandler and the intent builders
	 * read it, so it must be set before they run.
	 */
	Context ctx;
	/**
	 * Static; cleared and refilled from the extra of each broadcast. A broadcast without
	 * EXTRA_EXTRA, or with unparsable JSON, leaves it null for the
	 * branches below.
	 */
	static JSONObject json_msg;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Assigned before setTag because setTag reads ctx through Util.getChannel and
		// getVersionName.
		ctx = context;
		setTag(context);
		mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// API levels above 10 open the prefs with MODE_MULTI_PROCESS so writes from another
		// process are re-read; older levels fall back to MODE_PRIVATE.
		SharedPreferences prefs = context.getSharedPreferences("com.app.shanjiang", (Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE));
		
		Bundle bundle = intent.getExtras();
		// printBundle must run here, before the action branches: besides returning an empty string
		// for the log, it resets json_msg and refills it from EXTRA_EXTRA.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// Saved under "registrationId" with commit, which writes synchronously, and then also
			// handed to Util.putRegistrationId.
			regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("registrationId",regId);
			editor.commit();
			Util.putRegistrationId(ctx,regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			// The message id (a number, or text that is hashed) is used both as the notification id
			// and as the PendingIntent request code. Equal ids replace the earlier notification and
			// its tap intent.
			Object msgId = bundle.get(JPushInterface.EXTRA_MSG_ID);
			notifyId = msgId instanceof Integer ? (Integer) msgId : String.valueOf(msgId).hashCode();
			receivingNotification(context,bundle); 
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// Takes the SDK's own notification id, so the redrawn notification is posted under
			// that same id.
			notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			reNotification(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			//自定义打开广播事件
			JPushInterface.reportNotificationOpened(ctx, bundle.getString(JPushInterface.EXTRA_MSG_ID));
			try{
				// Reads the payload parsed from this broadcast's extra, or none if
				// this broadcast had none.
				JpushDataBean jpushData = json_msg == null ? null : JSON.parseObject(json_msg.toString(), JpushDataBean.class);
				Intent mIntent = new Intent(context,HomeActivity.class);
				
				// Only a non-empty payload is attached; an empty object prints as "{}" and is
				// skipped, so HomeActivity then gets no jpush_data extra.
				if (json_msg != null && !TextUtils.isEmpty(json_msg.toString()) && !json_msg.toString().equals("{}"))
					mIntent.putExtra("jpush_data", jpushData);
				
				// NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
				// brings an existing HomeActivity to the top and closes the screens above it.
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Builds a join point for the Context.startActivity call below and hands it to
			// PageAspect first, so page statistics record the launch.
			JoinPoint j =  Factory.makeJP(startActivityJoinPoint, this, ctx, mIntent);
			PageAspect.aspectOf().onContextStartActivityJoinPoint(j);
				ctx.startActivity(mIntent);
			}catch (Exception e){
				// Any failure in parsing or launching is only logged; the tap then opens nothing.
				Logger.e("",e);
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// The connection state is read and discarded.
			intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
		}
	}

	// 将 EXTRA 中的 JSON 解析到 json_msg，返回空字符串
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Cleared first so a payload from an earlier broadcast never carries into this one.
		json_msg = null;
		// Notification-id and connection-change keys are skipped and only EXTRA_EXTRA is parsed;
		// sb is never appended to, so the result is always empty.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
			} else 	if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				try {
					// If parsing fails, json_msg stays null.
					json_msg = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	private void setTag(Context context){
		// Builds tags from the version name without dots plus the channel, e.g. version "2.3.1"
		// and channel "abc" give "231,abc"; splitting on commas means a channel containing commas
		// yields several tags.
		String tagStr = getVersionName(context)+","+Util.getChannel(ctx);
		String[] tagArr = tagStr.split(",");
		// LinkedHashSet keeps the order and drops duplicates; tags failing isValidTagAndAlias,
		// such as one containing a dot, are left out.
		Set<String> tagSet = new LinkedHashSet<>();
		for (String tag : tagArr) {
			if (isValidTagAndAlias(tag)) {
				tagSet.add(tag);
			}
		}
		// The set is queued to mHandler rather than registered inline; MSG_SET_TAGS is the only
		// what it acts on.
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
	}
	/**
	 * 校验Tag Alias 只能是数字、英文字母、中文、下划线和连字符
	 */
	public boolean isValidTagAndAlias(String s) {
		// {0,} lets the empty string match, so an empty tag is accepted; the pattern is compiled
		// anew on each call.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
		Matcher m = p.matcher(s);
		return m.matches();
	}
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SET_TAGS:
					// msg.obj is the Set posted by setTag; the alias argument is null and the
					// result arrives in mTagsCallback.
					JPushInterface.setAliasAndTags(ctx.getApplicationContext(), null, (Set<String>)msg.obj, mTagsCallback);
					break;

				default:
					Log.i(TAG, "Unhandled msg - " + msg.what);
			}
		}
	};
	private String getVersionName(Context context) {
		// Uses ctx's PackageManager but the package name of the passed context; onReceive sets ctx
		// to that same context first.
		PackageManager pm = ctx.getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = pm.getPackageInfo(context.getPackageName(),0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = packInfo.versionName;
		// Dots are removed so the name can pass isValidTagAndAlias, e.g. "1.2.10" becomes "1210".
		versionName = versionName.replace(".","");
		return versionName;
	}
	private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set tags) {
			String logs ;
			// Only logs the outcome; code 6002 reports a timeout, but nothing here schedules the
			// retry.
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Log.i(TAG, logs);
				break;

			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Log.i(TAG, logs);
				break;

			default:
				logs = "Failed with errorCode = " + code;
				Log.e(TAG, logs);
			}
		}

	};
	/*自定义消息生成通知*/
	private void receivingNotification(Context context, Bundle bundle){

			String title=bundle.getString(JPushInterface.EXTRA_TITLE);
			String message=bundle.getString(JPushInterface.EXTRA_MESSAGE);

			// Built by setting Notification fields directly; FLAG_AUTO_CANCEL removes it once
			// tapped.
			Notification mNotification = new Notification();
			mNotification.icon = R.drawable.sdjj_icon;

			mNotification.tickerText = title;
			mNotification.when = System.currentTimeMillis();
			mNotification.flags = Notification.FLAG_AUTO_CANCEL;
			RemoteViews remote = new RemoteViews(context.getPackageName(), R.layout.view_custom);
			// Shows the post time in the default time zone, e.g. 14:05.
			remote.setTextViewText(R.id.tv_custom_time,getTimeStr(mNotification.when,"HH:mm"));
			Boolean flag = true;
			// Splits message into text and face codes, appending each to layout_content in order.
			// For "Hi[smile]there": start 2 adds "Hi" and leaves "[smile]there"; start 0, end 7
			// adds the face for "[smile]" and leaves "there"; start -1 adds "there" and stops.
			while (flag) {
				int start = message.indexOf("[");
				// end comes from the first "]" anywhere; once start is 0, any "]" lies after it,
				// so end is 0 only when none is left.
				int end = message.indexOf("]")+1;
				if (start < 0) {
					addTextView(context, remote, message);
					flag = false;
				}
				if (start > 0) {
					String textStr = message.substring(0, start);
					addTextView(context, remote, textStr);
					// textStr.length() equals start, so the remainder begins at the "[".
					message = message.substring(textStr.length(), message.length());
				} else if (start == 0) {
					if (end <= 0) {
						// 没有闭合的"]"，剩余内容按文本显示
						addTextView(context, remote, message);
						flag = false;
					} else {
						String faceCode = message.substring(start, end);
						RemoteViews faceView = new RemoteViews(context.getPackageName(), R.layout.remote_image);
						// findResourceByCode gives 0 for a code not found in MsgFaceUtils.
						faceView.setImageViewResource(R.id.iv_enj, findResourceByCode(faceCode));
						remote.addView(R.id.layout_content, faceView);
						message = message.substring(end, message.length());
					}
				}
			}
			mNotification.contentView = remote;

			// returnIntent reads json_msg; with no payload, result 0 or an unhandled type it
			// returns null, and the notification is posted with no tap action.
			Intent intent = returnIntent(context);
			if (intent!=null) {
				// FLAG_UPDATE_CURRENT keeps a matching PendingIntent and replaces its extras with
				// this intent's.
				PendingIntent contentItent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				mNotification.contentIntent = contentItent;
			}
			mNotificationManager.notify(notifyId,mNotification);
	}
	public String getTimeStr(long time,String format){
		// A new formatter per call, in the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String dateString = sdf.format(time);
		return dateString;
	}
	/*自定义通知栏Intent*/
	private void reNotification(Context context, Bundle bundle){
			String title=bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String message=bundle.getString(JPushInterface.EXTRA_ALERT);
			// Alerts without "[" are left as the SDK shows them; only those carrying a face code
			// are redrawn.
			if(message.indexOf("[") < 0){
				return;
			}
			Notification mNotification = new Notification();
			mNotification.icon = R.drawable.sdjj_icon;

			mNotification.tickerText = title;
			mNotification.when = System.currentTimeMillis();

			mNotification.flags = Notification.FLAG_AUTO_CANCEL;
			RemoteViews remote = new RemoteViews(context.getPackageName(), R.layout.view_custom);
			remote.setTextViewText(R.id.tv_custom_time,getTimeStr(mNotification.when,"HH:mm"));
			Boolean flag = true;
			// Same tokenizing loop as in receivingNotification, duplicated here.
			while (flag) {
				int start = message.indexOf("[");
				int end = message.indexOf("]")+1;
				if (start < 0) {
					addTextView(context, remote, message);
					flag = false;
				}
				if (start > 0) {
					String textStr = message.substring(0, start);
					addTextView(context, remote, textStr);
					message = message.substring(textStr.length(), message.length());
				} else if (start == 0) {
					if (end <= 0) {
						// 没有闭合的"]"，剩余内容按文本显示
						addTextView(context, remote, message);
						flag = false;
					} else {
						String faceCode = message.substring(start, end);
						RemoteViews faceView = new RemoteViews(context.getPackageName(), R.layout.remote_image);
						faceView.setImageViewResource(R.id.iv_enj, findResourceByCode(faceCode));
						remote.addView(R.id.layout_content, faceView);
						message = message.substring(end, message.length());
					}
				}
			}
			mNotification.contentView = remote;
			// Uses returnToIntent, which also covers types 4 to 6 and opens HomeActivity when
			// there is no payload.
			Intent intent = returnToIntent(context);
			if (intent!=null) {
				PendingIntent contentItent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				mNotification.contentIntent = contentItent;
			}
			mNotificationManager.notify(notifyId,mNotification);
	
	}
	/**
	 * Maps the payload "type" to a target screen. "result" 0 gives no intent. Type 6 only calls
	 * loadReturnDetailData and returns null. A missing key, or no payload at all, opens
	 * HomeActivity.
	 */
	private Intent returnToIntent(Context context){
		try {
			Intent intent = null;
			if (json_msg != null) {
				// getInt throws JSONException when "result" or "type" is missing, which lands in
				// the HomeActivity fallback below.
				if (json_msg.getInt("result") == 0)
					return null;
				if (json_msg.getInt("type") == 0) {
					intent = new Intent(context, UserOrderDetailActivity.class);
					intent.putExtra("order_no", json_msg.getString("order_no"));
				} else if(json_msg.getInt("type") == 1){
					intent = new Intent(context,PromotionDetailActivity.class);
					intent.putExtra("PromotionDetailActivity_activeUrl",json_msg.getString("activity_url"));
				} else if(json_msg.getInt("type") == 2){
					if (json_msg.getString("activity_url")==null){
						return null;
					}
					try {
						Uri content_url = Uri.parse(json_msg.getString("activity_url"));
						// ACTION_VIEW with the URL lets the system pick a handler, such as a
						// browser; a parse failure gives no intent.
						intent = new  Intent("android.intent.action.VIEW", content_url);
						Log.i("activity_url ",json_msg.getString("activity_url"));
					}catch (Exception e) {
						return null;
					}
				} else if(json_msg.getInt("type") == 3){
					intent = new Intent(context,SpecialGoodsActivity.class);
					intent.putExtra("SpecialGoodsActivity_gsId",json_msg.getString("special_id"));
					intent.putExtra("fromType","推送");
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				} else if(json_msg.getInt("type") == 4) {
					intent = new Intent(context,GoodsDetailActivity.class);
					intent.putExtra("GoodsDetailActivity_gsId",json_msg.getString("goods_id"));
					intent.putExtra("fromPage","推送");
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				} else if (json_msg.getInt("type") == 5){
					intent = new Intent(context,TradeMessageActivity.class);
					intent.putExtra("trade_type", TradeMessageViewModel.TradeTypeTab.COMPENSATE);
				}else if (json_msg.getInt("type") == 6) {
					// Type 6 starts nothing itself; any other unmatched type also leaves intent
					// null.
					Util.loadReturnDetailData(ctx,json_msg.getString("return_no"));
				}
			}else {
				intent = new Intent(ctx,HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			if (intent != null) {
				// setFlags replaces earlier flags, so the SINGLE_TOP added for types 3 and 4 is
				// dropped and each intent built here carries exactly NEW_TASK and CLEAR_TOP.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			return intent;
		}catch (JSONException e){
			Intent intent = new Intent(ctx,HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			return intent;
		}
	}
	/**
	 * Handles only types 0–3. With no payload there is no intent, and a JSON error falls back to
	 * HomeActivity.
	 */
	private Intent returnIntent(Context context){
		Intent intent = null;
		if (json_msg != null) {
			try {
				// A missing "result" or "type" throws and yields HomeActivity with NEW_TASK only.
				if (json_msg.getInt("result") == 0)
					return null;
				if (json_msg.getInt("type") == 0) {
					intent = new Intent(context, UserOrderDetailActivity.class);
					intent.putExtra("order_no", json_msg.getString("order_no"));
					// Only type 0 sets NEW_TASK here; types 1 to 3 carry no task flag.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				} else if (json_msg.getInt("type") == 1) {
					intent = new Intent(context, PromotionDetailActivity.class);
					intent.putExtra("PromotionDetailActivity_activeUrl", json_msg.getString("activity_url"));
				} else if (json_msg.getInt("type") == 2) {
					if (json_msg.getString("activity_url") == null) {
						return null;
					}
					try {
						Uri content_url = Uri.parse(json_msg.getString("activity_url"));
						intent = new Intent("android.intent.action.VIEW", content_url);

					} catch (Exception e) {
						return null;
					}
				} else if (json_msg.getInt("type") == 3) {
					intent = new Intent(context, SpecialGoodsActivity.class);
					intent.putExtra("SpecialGoodsActivity_gsId", json_msg.getString("special_id"));
					intent.putExtra("fromType","推送");
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}

			} catch (JSONException e) {
				intent = new Intent(ctx, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		}
		// Any type other than 0 to 3 returns null.
		return intent;
	}
	private void addTextView(Context context, RemoteViews panel, String text) {
		// Each fragment gets its own remote_text child, so fragments show in the order added.
		RemoteViews remo = new RemoteViews(context.getPackageName(), R.layout.remote_text);
		remo.setTextViewText(R.id.tv_enj, text);
		panel.addView(R.id.layout_content, remo);
	}
	private int findResourceByCode(String code) {
		// Linear scan of the parallel arrays faceImgNames and faceImgs; the last matching name
		// wins and 0 means no match. The loop bound comes from faceImgs, so faceImgNames must be
		// at least as long.
		int count = MsgFaceUtils.faceImgs.length;
		int id = 0;
		for (int i = 0; i < count; i++) {
			if (code.equals(MsgFaceUtils.faceImgNames[i])) {
				id = MsgFaceUtils.faceImgs[i];
			}
		}
		return id;
	}

	/**
	 * Static part for the join point at the startActivity call in onReceive; initJoinPoints sets
	 * it when the class loads, so it is ready before any broadcast.
	 */
	private static JoinPoint.StaticPart startActivityJoinPoint = null;

	private static void initJoinPoints()
	{
		Factory factory = new Factory("MyReceiver.java", MyReceiver.class);
		startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 134);
	}

	static
	{
		initJoinPoints();
	}



}
