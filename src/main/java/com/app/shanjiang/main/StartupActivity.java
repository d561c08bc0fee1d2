/*
 * Splash screen that requires three phone and storage permissions, starts the start-data and
 * log-report config loads, then opens HomeActivity no sooner than one second after launch. With
 * the permissions granted, readPhoneState starts a background thread running run(). That thread
 * reads login state from shared preferences, sleeps out the rest of the second and posts to the
 * main-thread handler that calls toHomePage. Without them, the request and rationale dialogs loop
 * back into readPhoneState through EasyPermissions or onActivityResult. Links in this app's scheme
 * become a SchemeBean passed to the next page.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import cn.jpush.android.api.InstrumentedActivity;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.ReportConfig;
import com.app.logreport.http.CustomObserver;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.SchemeBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.permissions.AppSettingsDialog;
import com.app.shanjiang.permissions.SDPermissions;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StartupActivity extends InstrumentedActivity implements Runnable, EasyPermissions.PermissionCallbacks{

	private long endTime;
	private long startTime;
	private long disTime;
	private static final int RC_READ_PHONE_STATE = 0x01;
	private static String[] PERMISSIONS_MUST = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			toHomePage();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A launch that only brings an existing task forward skips the splash: any scheme link
		// goes straight to the web page and this activity closes without checking permissions.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// Brought to front from an existing task: forward any scheme data and close
			SchemeBean schemeBean = getScheme();
			if (schemeBean != null) {
				CommJumpPage.startFromWebActivity(this, schemeBean);
			}
			finish();
			return;
		}
		startTime=System.currentTimeMillis();
		readPhoneState();
	}
	@AfterPermissionGranted(RC_READ_PHONE_STATE)
	public void readPhoneState(){
		// Reached again through the AfterPermissionGranted annotation once every requested
		// permission is granted, and from onActivityResult, so each path ends in the same loading
		// steps.
		if(EasyPermissions.hasPermissions(this, PERMISSIONS_MUST)){
			loadData();
			getReportConfig();
			new Thread(this).start();
		}else{
			showPhoneStateDenied();
		}
	}


	public void getReportConfig() {
		// Fetched on the io scheduler and handled on the main thread; only a response with result
		// 1 is applied, both to LogReportAPI and to the copy LogUtils stores.
		RxHttpUtils
				.createApi(ApiService.class)
				.getReprotConfig()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomObserver() {

					@Override
					public void onNext(Object o) {
						saveReportConfig((ReportConfig) o);
					}

					public void saveReportConfig(ReportConfig response) {
						Logger.e("reportConfig: " + JSON.toJSONString(response));
						if (response != null && response.getResult() == 1) {
							LogReportAPI.setReportConfig(response);
							LogUtils.setReportConfig(StartupActivity.this, JSON.toJSONString(response));
						}
					}

				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case RC_READ_PHONE_STATE:
				readPhoneState();
				break;
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
	
	private void loadData() {
		// Loads only when the app has no start data yet; the observer registered first ignores the
		// update.
		if (MainApp.getAppInstance().getStartData()==null) {
			MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {

				@Override
				public void updateStartData(StartResponce startData) {
					
				}
			});
			
			MainApp.getAppInstance().loadStartData();
		}
	}
	
	private void initSP(){
		// Above API level 10 the file opens in multi-process mode. isLoginUpdate defaults to true,
		// so only a stored false logs the user out; headIcon falls back to an empty string.
		SharedPreferences sp=getSharedPreferences("com.app.shanjiang.main.user" , Build.VERSION.SDK_INT > 10?Context.MODE_MULTI_PROCESS:Context.MODE_PRIVATE);
		boolean isLoginUpdate = sp.getBoolean("isLoginUpdate", true);
		MainApp.getAppInstance().headIcon = sp.getString("mkf_user_icon", "");
		if (!isLoginUpdate){
			Util.loginout(this, false);
		}
	}
	
	private void toHomePage(){
		Intent i=new Intent(StartupActivity.this, HomeActivity.class);
		Intent intent = getIntent();
		String scheme = intent.getScheme();
		// Scheme data is attached only when the flags differ from that one value, the scheme
		// equals the app's scheme string and the intent carries a URI; otherwise HomeActivity
		// opens without extras.
		if (getIntent().getFlags() != 269500416 && getResources().getString(R.string.scheme).equals(scheme) && intent.getData() != null) {
			Bundle bundle = new Bundle();
			SchemeBean schemeBean = getSchemeData(intent);
			bundle.putSerializable("schemeData", schemeBean);
			i.putExtras(bundle);
		}
		StartupActivity.this.startActivity(i);
		StartupActivity.this.finish();
		// Called right after startActivity and finish so the fade animations apply to this switch.
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	@Override
	public void run() {
		initSP();
		endTime=System.currentTimeMillis();
		// Example: if 300 ms passed since onCreate, the thread sleeps 700 ms; at 1000 ms or more
		// it posts at once. The sleep is off the UI thread.
		disTime=endTime-startTime;
		if (disTime < 1000) {
			SystemClock.sleep(1000-disTime);
		}

		handler.sendEmptyMessage(0);
	}

	private SchemeBean getScheme(){
		Intent intent = getIntent();
		String scheme = intent.getScheme();
		if (getResources().getString(R.string.scheme).equals(scheme) && intent.getData() != null) {
			return getSchemeData(intent);
		}
		return null;
	}

	private SchemeBean getSchemeData(Intent intent){
		Uri uri = intent.getData();
		SchemeBean schemeBean = new SchemeBean();
		schemeBean.setHost(uri.getHost());
		schemeBean.setPath(uri.getPath());
		schemeBean.setEncodedPath(uri.getEncodedPath());
		schemeBean.setQuery(uri.getQuery());
		schemeBean.setDataString(intent.getDataString());
		schemeBean.setId(uri.getQueryParameter("id"));
		schemeBean.setUrl(uri.getQueryParameter("url"));
		schemeBean.setAdSource(uri.getQueryParameter("ad_source"));
		return schemeBean;
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// A permanently denied permission gets a dialog built with RC_READ_PHONE_STATE, whose
		// result under that code reaches onActivityResult and re-checks; other denials go back to
		// showPhoneStateDenied.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String rationale = String.format(getString(R.string.rationale_phone_ask_again), getString(R.string.app_name));
            new AppSettingsDialog.Builder(this, rationale)
            		.setPositiveButton(getString(R.string.setting))
                    .setRequestCode(RC_READ_PHONE_STATE)
                    .build()
                    .show();
        }else{
        	showPhoneStateDenied();
        }
	}
	private void showPhoneStateDenied(){
		String appName = getString(R.string.app_name);
		String rationale = String.format(getString(R.string.rationale_phone), appName ,appName);
		// When isShouldShowRationale is true the request waits behind a dialog whose allow button
		// sends it; otherwise the permissions are requested at once.
		if (SDPermissions.isShouldShowRationale(this, PERMISSIONS_MUST)) {
            new AppSettingsDialog.Builder(this, rationale)
                    .setRequestCode(RC_READ_PHONE_STATE)
                    .setPositiveButton(getString(R.string.rationale_allow), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							SDPermissions.executePermissionsRequest(StartupActivity.this, PERMISSIONS_MUST, RC_READ_PHONE_STATE);
						}
					})
                    .build()
                    .show();
        }else{
        	SDPermissions.executePermissionsRequest(this, PERMISSIONS_MUST, RC_READ_PHONE_STATE);
        }
	}
}
