/*
 * Runs the settings screen: it shows support addresses, shows or hides the account rows by login
 * state, and sends each tapped row to mail, support chat, cache cleanup, version dialogs, about,
 * password change, feedback, account closing or logout. initView fills the views and reads shared
 * state from MainApp before initListener routes the clicks to onClick, so the views it looks up
 * must already exist. startData comes from the launching intent or arrives later through a MainApp
 * callback, and the mail, chat and about actions read it. One showDialogMethod builds every local
 * dialog, and its type argument picks the variant, while the Handler feeds it a formatted cache
 * size for the cache-clear variant. Version checks write the result into MainApp's shared version
 * info, which the version row and its marker read back.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.model.VersionInfoResponce;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.DataCleanManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.AppUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.VersionManage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends AnalysisSwipeBackActivity implements OnClickListener {

	/**
	 * Bundle key the Handler uses to read the PackageStats parcelable from a message.
	 */
	private static final String ATTR_PACKAGE_STATS = "PackageStats";

	/**
	 * Dialog variants for showDialogMethod: 0 is an optional update, 1 is a forced update, 2 says
	 * the app is current, and CACH_CLEAR (3) falls to the final else branch as the cache-clear
	 * dialog.
	 */
	private static final int VERSION_UPDATE = 0;
	private static final int VERSION_UPDATE_FORCED = 1;
	private static final int VERSION_UPDATE_NOW = 2;

	private View layoutBg;
	private View layoutContact;
	private TextView checkBox;

	private int sysVersion;
	private SharedPreferences settingsUser;
	/**
	 * Mirrors the persisted "isAttetion" preference (1 or 0) so the checkbox click handler can
	 * toggle it without reading prefs again.
	 */
	private boolean ischeck;
	private String remark = "";
	private String title;
	private String addressUrl;
	private final static int CACH_CLEAR = 3;
	private Context context;

	private StartResponce startData;

	/**
	 * Formatted external cache size shown in the cache-clear dialog; it stays empty until a
	 * handler message with a non-null PackageStats arrives.
	 */
	private String infoString = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_view);
		context = SettingActivity.this;

		findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		initView();
		initListener();
	}

	private void initView() {
		// When the intent has no "startData" extra, startData stays null until the observer below
		// fires, so the mail and about actions cannot use it before loadStartData delivers.
		startData = (StartResponce) getIntent().getSerializableExtra("startData");
		if (startData == null) {
			MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {
				@Override
				public void updateStartData(StartResponce startData) {
					SettingActivity.this.startData = startData;

					((TextView) findViewById(R.id.tv_mail)).setText(SettingActivity.this.startData.getCustomerEmail());
					((TextView) findViewById(R.id.settled_mail)).setText(String.format(getResources().getString(R.string.us_settled_mail),
							SettingActivity.this.startData.getSettledEmail()));
				}
			});
			MainApp.getAppInstance().loadStartData();
		} else {
			((TextView) findViewById(R.id.tv_mail)).setText(startData.getCustomerEmail());
			((TextView) findViewById(R.id.settled_mail)).setText(String.format(getResources().getString(R.string.us_settled_mail), startData.getSettledEmail()));
		}

		sysVersion = Build.VERSION.SDK_INT;
		// MODE_MULTI_PROCESS is added only on API 11 and above, so other processes' writes to this
		// file can be reread; older devices use plain private mode.
		settingsUser = context.getSharedPreferences("com.app.shanjiang.main.user", Build.VERSION.SDK_INT >= 11 ? Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);

		// The marker and the plain version text are exclusive: the marker shows only when MainApp
		// already holds version info.
		if (MainApp.getAppInstance().getVersionInfo() != null) {
			findViewById(R.id.iv_version).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.txt_version).setVisibility(View.VISIBLE);
		}

		// Row visibility by login state: with no user id, all three account rows are hidden; with
		// an id and a name, all are shown; with an id but no name, only logout is shown.
		if (Util.isEmpty(SharedSetting.getUser_id(context, ""))) {
			findViewById(R.id.cell_changepwd).setVisibility(View.GONE);
			findViewById(R.id.cell_userOff).setVisibility(View.GONE);
			findViewById(R.id.layout_logout).setVisibility(View.GONE);
		} else {
			if (!Util.isEmpty(SharedSetting.getUser_name(context, ""))) {
				findViewById(R.id.cell_changepwd).setVisibility(View.VISIBLE);
				findViewById(R.id.cell_userOff).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_logout).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.cell_changepwd).setVisibility(View.GONE);
				findViewById(R.id.cell_userOff).setVisibility(View.GONE);
				findViewById(R.id.layout_logout).setVisibility(View.VISIBLE);
			}
		}

		layoutBg = findViewById(R.id.layout_bg);
		layoutContact = findViewById(R.id.layout_contact);

		((TextView) findViewById(R.id.txt_cur_version)).setText(AppUtils.getVersion());
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					Bundle extras = msg.getData();
					PackageStats stats = extras.getParcelable(ATTR_PACKAGE_STATS);
					if (stats != null) {
						// On API 10 and below the size is not read, so infoString keeps its
						// previous value and the dialog uses the generic cache text instead.
						if (sysVersion > 10) {
							infoString = formatFileSize(stats.externalCacheSize);
						}
					}
					// The dialog opens even when stats is null, and then it shows whatever
					// infoString already holds.
					showDialogMethod(CACH_CLEAR);
					break;
				default:
					break;
			}
		};
	};

	/**
	 * Inflates a new dialog on each call and reuses update_dialog_view for every variant, hiding
	 * or relabeling parts by type. type is final because the listeners below capture it to choose
	 * their behaviour later.
	 */
	private void showDialogMethod(final int type) {
		final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View update_layout = inflater.inflate(R.layout.update_dialog_view, null);
		LinearLayout layout_del = (LinearLayout) update_layout.findViewById(R.id.layout_del);
		TextView textView_content = (TextView) update_layout.findViewById(R.id.txt_content);
		TextView txt_title = (TextView) update_layout.findViewById(R.id.txtversion);
		TextView textView_update = (TextView) update_layout.findViewById(R.id.btn_update);
		TextView textView_cancel = (TextView) update_layout.findViewById(R.id.btn_cancel);
		View line_middle = update_layout.findViewById(R.id.line_middle);
		// The checkBox field is reassigned on each call, so the toggle listener always updates the
		// checkbox of the most recently built dialog.
		checkBox = (TextView) update_layout.findViewById(R.id.textview_check);

		// Seeds the checkbox image and ischeck from the stored preference so the dialog opens
		// showing the saved choice.
		if (settingsUser.getInt("isAttetion", 0) == 1) {
			Drawable pressDrawable = getResources().getDrawable(R.drawable.login_checkbox_press);
			pressDrawable.setBounds(0, 0, pressDrawable.getMinimumWidth(), pressDrawable.getMinimumHeight());
			checkBox.setCompoundDrawables(pressDrawable, null, null, null);
			ischeck = true;
		} else {
			Drawable pressDrawable = getResources().getDrawable(R.drawable.login_checkbox);
			pressDrawable.setBounds(0, 0, pressDrawable.getMinimumWidth(), pressDrawable.getMinimumHeight());
			checkBox.setCompoundDrawables(pressDrawable, null, null, null);
			ischeck = false;
		}

		LinearLayout layout_update = (LinearLayout) update_layout.findViewById(R.id.layout_update);

		// The optional update uses the title and remark fields; remark is HTML, so "<p>"
		// separators become paragraph breaks.
		if (type == VERSION_UPDATE) {
			txt_title.setText(title);

			textView_content.setText(Html.fromHtml(remark));

		} else if (type == VERSION_UPDATE_FORCED) {
			// A forced update cannot be dismissed by touching outside or pressing back, and its
			// cancel button exits the screen (see the cancel listener).
			dialog.setCancelable(false);
			checkBox.setVisibility(View.GONE);
			textView_cancel.setText(getString(R.string.exit_app));
			textView_content.setText(Html.fromHtml(remark));
		} else if (type == VERSION_UPDATE_NOW) {
			txt_title.setText(getString(R.string.message_hint));
			layout_del.setVisibility(View.GONE);
			textView_cancel.setVisibility(View.VISIBLE);
			layout_update.setVisibility(View.GONE);
			line_middle.setVisibility(View.GONE);
			textView_content.setText(getString(R.string.now_version));
		} else {
			txt_title.setText(getString(R.string.cache_clear));
			layout_del.setVisibility(View.GONE);
			textView_cancel.setVisibility(View.VISIBLE);
			if (sysVersion > 10) {
				textView_content.setText(getString(R.string.location_cache_data) + infoString);
			} else {
				textView_content.setText(getString(R.string.clear_location_pic_cache));
			}
			textView_update.setText(getString(R.string.imme_clear));
		}

		// Each tap flips ischeck, swaps the image, and commits 1 or 0 under "isAttetion" right
		// away, so the choice persists even if the dialog is then dismissed.
		checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 0);
				v.playSoundEffect(SoundEffectConstants.CLICK); // 增加点击音效

				Editor editor = settingsUser.edit();
				if (!ischeck) {
					Drawable pressDrawable = getResources().getDrawable(R.drawable.login_checkbox_press);
					pressDrawable.setBounds(0, 0, pressDrawable.getMinimumWidth(), pressDrawable.getMinimumHeight());
					checkBox.setCompoundDrawables(pressDrawable, null, null, null);
					ischeck = true;
					editor.putInt("isAttetion", 1);
					editor.commit();
				} else {
					Drawable pressDrawable = getResources().getDrawable(R.drawable.login_checkbox);
					pressDrawable.setBounds(0, 0, pressDrawable.getMinimumWidth(), pressDrawable.getMinimumHeight());
					checkBox.setCompoundDrawables(pressDrawable, null, null, null);
					ischeck = false;
					editor.putInt("isAttetion", 0);
					editor.commit();
				}

				if (type == VERSION_UPDATE_FORCED) {
					return;
				}
			}
		});

		dialog.setContentView(update_layout);
		dialog.show();
		dialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		dialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Only the first back key event counts (repeat count 0); returning true consumes
				// it for forced updates so the dialog stays, and false lets the dialog handle back
				// normally.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
					if (type == VERSION_UPDATE_FORCED) {
						return true;
					}
					return false;
				} else {
					return false;
				}
			}
		});

		// The confirm button dismisses first. The cache variant clears the external cache here,
		// and every other variant opens addressUrl with ACTION_VIEW.
		textView_update.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (type == CACH_CLEAR) {
					DataCleanManager.cleanExternalCache(context);
					Toast.makeText(context, getString(R.string.clear_finish), Toast.LENGTH_SHORT).show();
				} else {
					Uri uri = Uri.parse(addressUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}

			}
		});

		textView_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// For a forced update, cancel also finishes this activity rather than only closing
				// the dialog.
				if (type == VERSION_UPDATE_FORCED) {
					dialog.dismiss();
					finish();
				} else {
					dialog.dismiss();
				}
			}
		});

	}

	private void initListener() {
		// 添加监听器
		layoutBg.setOnClickListener(this);

		findViewById(R.id.tv_mail).setOnClickListener(this);
		findViewById(R.id.settled_mail).setOnClickListener(this);
		findViewById(R.id.tv_phone).setOnClickListener(this);

		findViewById(R.id.cell_conn).setOnClickListener(this);
		findViewById(R.id.cell_appsuggest).setOnClickListener(this);
		findViewById(R.id.cell_cache).setOnClickListener(this);
		findViewById(R.id.cell_version).setOnClickListener(this);
		findViewById(R.id.cell_aboutus).setOnClickListener(this);

		findViewById(R.id.layout_logout).setOnClickListener(this);
		findViewById(R.id.cell_changepwd).setOnClickListener(this);
		findViewById(R.id.cell_userOff).setOnClickListener(this);
	}

	@Override
	@ClickTrace
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.tv_mail: // 发邮件
				// If startData is still null, the getter throws inside the try, and the catch
				// shows the same "no email" toast it shows when no mail app can handle
				// ACTION_SENDTO.
				try {
					intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:" + startData.getCustomerEmail()));
					intent.putExtra(Intent.EXTRA_SUBJECT, "");
					intent.putExtra(Intent.EXTRA_TEXT, "");
					startActivity(intent);
				} catch (Exception e) {
					ToastUtils.showToast(getString(R.string.not_email));
				}
				break;
			case R.id.settled_mail: // 入驻邮箱
				try {
					intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:" + startData.getSettledEmail()));
					intent.putExtra(Intent.EXTRA_SUBJECT, "");
					intent.putExtra(Intent.EXTRA_TEXT, "");
					startActivity(intent);
				} catch (Exception e) {
					ToastUtils.showToast(getString(R.string.not_email));
				}
				break;
			// Both the shaded background and the cancel text close the contact panel.
			case R.id.layout_bg: // 阴影布局
			case R.id.tv_cancel: // 关闭在线客服或语音客服提示
				closeConnBg();
				break;
			case R.id.tv_phone: // 电话客服
			case R.id.cell_conn: // 在线客服
				// Chat needs the shop id from startData, so the tap does nothing until start data
				// has loaded.
				if (startData != null) {
					connectIM(startData.getShopId());
				}
				break;
			case R.id.cell_cache: // 清除缓存
				// This row clears the external cache at once, with no confirmation dialog.
				DataCleanManager.cleanExternalCache(context);
				Toast.makeText(context, getString(R.string.cache_clean), Toast.LENGTH_SHORT).show();
				break;
			case R.id.cell_version: // 版本信息
				// When MainApp holds version info, VersionManage shows its own dialog with that
				// info; otherwise the local VERSION_UPDATE_NOW dialog is shown.
				if (MainApp.getAppInstance().getVersionInfo() != null) {
					if (MainApp.getAppInstance().getVersionInfo() == null) {
						getVersionInfo();
					} else {
						VersionManage versionManage = new VersionManage(context);
						versionManage.showDialogMethod(context, MainApp.getAppInstance().getVersionInfo());
					}
				} else {
					showDialogMethod(VERSION_UPDATE_NOW);
				}
				break;
			case R.id.cell_aboutus: // 关于我们
				if (startData == null) {
					break;
				}
				intent = new Intent(SettingActivity.this, AboutusActivity.class);
				intent.putExtra("url", startData.getAbout());
				intent.putExtra("title", SettingActivity.this.getResources().getString(R.string.us_about));
				startActivity(intent);
				break;
			case R.id.layout_logout: // 退出
				loginout();
				break;
			case R.id.cell_changepwd: // 修改密码
				intent = new Intent(this, ModiPwdActivity.class);
				startActivity(intent);
				break;
			case R.id.cell_appsuggest: // 意见反馈
				intent = new Intent(this, FeedbackActivity.class);
				startActivity(intent);
				break;
			case R.id.cell_userOff: // 注销账户
				showOffUserDialog();
				break;
			default:
				break;
		}
	}

	/**
	 * Asks for confirmation first; only the sure button sends the account-closing request, and
	 * both buttons dismiss the dialog.
	 */
	private void showOffUserDialog() {
		CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
		customDialog.setContentView(R.layout.custom_dialog);
		TextView txt_content = (TextView) customDialog.findViewById(R.id.txt_content);
		txt_content.setText(R.string.us_off_hint);
		customDialog.show();
		customDialog.findViewById(R.id.btn_sure).setOnClickListener(v -> {
			userOff();
			customDialog.dismiss();
		});
		customDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> customDialog.dismiss());
	}

	/**
	 * Posts the account-closing request with schedulers switched by CommonTransformer. On success
	 * the server message is toasted, a failed result gets a local error toast, and a null body is
	 * ignored; this screen stays open either way.
	 */
	private void userOff() {
		RxHttpUtils.createApi(ApiService.class).userOff()
				.compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver(SettingActivity.this) {
					@Override
					protected void onSuccess(Object o) {
						handleOffResult((BaseBean) o);
					}

					protected void handleOffResult(BaseBean bean) {
						if (bean != null) {
							if (bean.success()) {
								Toast.makeText(context, bean.getMessage(), Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(context, context.getResources().getString(R.string.us_request_off_error), Toast.LENGTH_LONG).show();
							}
						}
					}
				});
	}

	private void closeConnBg() {
		// Stops any running animation before starting the close one. Setting INVISIBLE right after
		// still lets the animation play, since a parent keeps drawing a child while it has an
		// animation attached.
		layoutContact.clearAnimation();
		Animation conn = AnimationUtils.loadAnimation(this, R.anim.bot_conn_close);
		layoutContact.startAnimation(conn);
		layoutContact.setVisibility(View.INVISIBLE);

		layoutBg.clearAnimation();
		Animation cllpseAnimation = AnimationUtils.loadAnimation(this, R.anim.bot_cnbg_close);
		layoutBg.startAnimation(cllpseAnimation);
		layoutBg.setVisibility(View.INVISIBLE);
	}

	/**
	 * 在线客服
	 *
	 * @param shopId
	 */
	private void connectIM(String shopId) {
		// Bundles the shop id with the cached VIP level so the consult service knows the request's
		// source; the same localized string fills both title arguments.
		ConsultSourceBean conSBean = new ConsultSourceBean();
		conSBean.setShopId(shopId);
		conSBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(this));
		String title = getString(R.string.on_line_service);
		MainApp.consultService(this, title, title, null, conSBean);
	}

	/**
	 * 退出登录
	 */
	private void loginout() {
		// Clears the local login through Util.loginout, posts the two logout events, drops
		// MainApp's cached config links, and reports the device event before closing the screen.
		Util.loginout(context);
		EventPublish.sendEvent(new Event<>(65543));
		EventPublish.sendEvent(new Event<>(65544));
		MainApp.getAppInstance().setConfLinks(null);
		AnalysisHttpClient.sendDeviceEvent("6");
		finish();
	}

	/*** 转换文件大小 **/
	public static String formatFileSize(long fileS) {
		String fileSizeString = "";
		if (fileS >= 1024 * 1024 * 1024) {
			float temp = new Float(fileS / (1024.0f * 1024.0f * 1024.0f)).floatValue();
			String str = temp + "000";
			int a = str.indexOf(".");
			// The substring truncates rather than rounds, so 1.999 GB shows as "1.99GB".
			fileSizeString = str.substring(0, a + 3) + "GB";
		} else if (fileS >= 1024 * 1024) {
			float temp = new Float(fileS / (1024.0f * 1024.0f)).floatValue();
			String str = temp + "000";
			int a = str.indexOf(".");
			fileSizeString = str.substring(0, a + 3) + "MB";
		} else if (fileS >= 1024) {
			float temp = new Float(fileS / 1024.0f).floatValue();
			String str = temp + "000";
			int a = str.indexOf(".");
			fileSizeString = str.substring(0, a + 3) + "KB";
		} else if (fileS < 1024) {
			fileSizeString = Long.toString(fileS) + "B";
		}
		return fileSizeString;
	}

	private void getVersionInfo() {
		// 获取设备的唯一标识
		JPushInterface.getRegistrationID(this);

		// The request only tells the server the platform; the current version is compared locally
		// afterwards.
		Map<String, String> params = new HashMap<>();
		params.put("app", "android");

		RxHttpUtils.createApi(ApiService.class).getVersion(params)
				.compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver(SettingActivity.this) {
					@Override
					protected void onSuccess(Object o) {
						handleVersionResult((VersionInfoResponce) o);
					}

					protected void handleVersionResult(VersionInfoResponce bean) {
						if (bean != null) {
							if (bean.success()) {
								// Clears any stored version info before checking, so an early
								// return below leaves MainApp with none and the version row later
								// shows the "current version" dialog.
								MainApp.getAppInstance().setVersionInfo(null);
								String now = bean.getData().getNow();
								if (Util.isEmpty(now))
									return;

								// Returns with no update when the server's version name matches
								// the installed one, ignoring case.
								if (now.equalsIgnoreCase(Util.getVersionName(context))) {
									return;
								}

								String[] info = bean.getData().getRemark();
								String remark = "";
								// Joins the remark lines with "<p>" between them but not after the
								// last, so ["a", "b"] becomes "a<p>b" for Html.fromHtml.
								for (int k = 0; k < info.length; k++) {
									if (k == info.length - 1) {
										remark = remark + info[k];
									} else {
										remark = remark + info[k] + "<p>";
									}
								}

								String title = bean.getData().getTitle();
								String addressUrl = bean.getData().getAddress();
								int type = 0;
								if (bean.getData().getType() != 0) {
									type = bean.getData().getType();
								}

								VersionInfo info1 = new VersionInfo();
								info1.setNow(now);
								info1.setType(type);
								info1.setTitle(title);
								info1.setRemark(remark);
								info1.setAddress(addressUrl);

								// Type 0 means no update to offer, so nothing is stored and no
								// dialog is shown.
								if (type == 0)
									return;

								// The dialog appears only when compare_version accepts the pair
								// and the type is not 1; a type-1 result is still stored for later
								// use.
								if (Util.compare_version(now, MainApp.getVersion()) && type != 1) {
									VersionManage versionManage = new VersionManage(SettingActivity.this);
									versionManage.showDialogMethod(SettingActivity.this, info1);
								}

								MainApp.getAppInstance().setVersionInfo(info1);
							}
						}
					}
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics session and page view that onResume started; the page is keyed by the
		// class's simple name so the start and end calls match.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public String getCurrentPageCode() {
		// Builds the page-code JSON for the statistics base class. params is cleared only after
		// serializing, so the returned string keeps the "page" entry.
		RequestParams params = new RequestParams();
		params.put("page", "03600000000");
		String json = params.formJsonString();
		params.clear();
		return json;
	}

	@Override
	public void saveBiLogInfo(StatisticInfo bean) {
	}

}
