/*
 * Shows the update dialog for a new app version and, when the user agrees, downloads the APK
 * through the system DownloadManager. The dialog content depends on the version type: a forced
 * update hides the tip area and turns the cancel button into an exit. A tick box stores in shared
 * preferences that the current version was acknowledged, and later dialogs read that to decide
 * whether the text area is shown. The download id is saved in a separate preferences file.
 */
package com.app.shanjiang.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;

/**
 * 版本更新提示与下载
 *
 */
public class VersionManage {
	/**
	 * Constant
	 */
	static final int VERSION_UPDATE = 1;// 版本更新

	static final int VERSION_UPDATE_PROMPT = 2;// 版本更新提示

	static final int VERSION_UPDATE_FORCED = 3;// 强制更新

	
	private static final String DOWNLOAD_APK_PATH = "/sdjj/download";// 存储路径
	private static final String APK_NAME = "sdjj.apk";// App名称
	private static final String APK_DESCRIPTION = "第一有型更新下载";// 通知描述
	/**
	 * Tick box view and its checked state. Both are fields because the click listener updates
	 * them, and the state starts unchecked for each new object.
	 */
	TextView checkBox;
	boolean ischeck;
	
	SharedPreferences settings;

	public VersionManage(Context context) {
		// MODE_MULTI_PROCESS is used from SDK 11 up, and MODE_PRIVATE below that.
		settings = context.getSharedPreferences("com.app.shanjiang.main.user", Build.VERSION.SDK_INT>10 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
	}

	@SuppressLint("InflateParams")
	public void showDialogMethod(final Context context, final VersionInfo versionInfo) {
		final CustomDialog dialog = new CustomDialog(context, R.style.Theme_dialog);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.update_dialog_view, null);
		TextView textView = (TextView) view.findViewById(R.id.txt_content);
		TextView txtversion = (TextView) view.findViewById(R.id.txtversion);
		TextView btnUpdate = (TextView) view.findViewById(R.id.btn_update);
		TextView btnCancel = (TextView)view.findViewById(R.id.btn_cancel);
		// A forced update (type 3) hides the tip area and turns the cancel button into an exit
		// button.
		if (versionInfo.getType() == VERSION_UPDATE_FORCED) {
			view.findViewById(R.id.tipLay).setVisibility(View.GONE);
			btnCancel.setText("退出程序");
		}
		
		// The text area is hidden only when the box was ticked earlier and Util.compare_version of
		// the current and stored versions returns false.
		if(settings.getInt("isAttetion", 0)==1 && !Util.compare_version(versionInfo.getNow(),settings.getString("version", "")))
			view.findViewById(R.id.text_layout).setVisibility(View.GONE);
		
		//复选框
	    checkBox = (TextView) view.findViewById(R.id.textview_check); 
	    txtversion.setText(versionInfo.getTitle());
	    textView.setText(Html.fromHtml(versionInfo.getRemark()));
	    checkBox.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 0);
				v.playSoundEffect(SoundEffectConstants.CLICK);
				
				// Each click flips the state: ticking stores isAttetion 1 with the current
				// version, and unticking stores 0 with an empty version. commit writes
				// synchronously.
				SharedPreferences.Editor editor = settings.edit();
				if(!ischeck){
					Drawable drawable = context.getResources().getDrawable(R.drawable.login_checkbox_press);
					// setCompoundDrawables draws nothing unless the drawable has bounds, so they
					// are set to its minimum size first.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					checkBox.setCompoundDrawables(drawable, null, null, null);
					ischeck = true;

					editor.putInt("isAttetion", 1);
					editor.putString("version", versionInfo.getNow());
					editor.commit();
					
				}else{
					Drawable drawable = context.getResources().getDrawable(R.drawable.login_checkbox);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					checkBox.setCompoundDrawables(drawable, null, null, null);
					ischeck = false;
					
					editor.putInt("isAttetion", 0);
					editor.putString("version", "");
					editor.commit();
				}
			}
		});
	   
	    
		dialog.setContentView(view);
		// With cancelling turned off, Back and outside touches do not close the dialog; the
		// buttons dismiss it explicitly.
		dialog.setCancelable(false);
		dialog.show();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				
			}
		});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				
				// Returns true only for the first Back event, which consumes it; repeated or other
				// keys fall through.
				return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
			}
		});
		
		btnUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Toast.makeText(context, "下载开始...", Toast.LENGTH_SHORT).show();
				intoDownloadManager(context, versionInfo.getAddress());

			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On a forced update the given context must be an Activity, since it is cast and
				// finished before all activities are cleared.
				if (versionInfo.getType() == VERSION_UPDATE_FORCED) {
					dialog.dismiss();
					((Activity)context).finish();
					MainApp.getAppInstance().clearAllActivity();
				}else{
					dialog.dismiss();
				}
			}
		});
		
	}

	@SuppressLint("NewApi")
	private void intoDownloadManager(Context context, String substring) {
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(substring);
		DownloadManager.Request request = new DownloadManager.Request(uri);

		// Saves to sdjj.apk under the /sdjj/download folder of external storage, with a visible
		// notification and the APK MIME type.
		request.setDestinationInExternalPublicDir(DOWNLOAD_APK_PATH, APK_NAME);
		request.setDescription(APK_DESCRIPTION);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setMimeType("application/vnd.android.package-archive");
		// 设置为可被媒体扫描器找到
		request.allowScanningByMediaScanner();
		// 设置为可见和可管理
		request.setVisibleInDownloadsUi(true);

		long downloadId = downloadManager.enqueue(request);
		SharedPreferences sPreferences = context.getSharedPreferences("downloadmkf", 0);
		// The enqueue id is kept under "downloadId" in the downloadmkf preferences, and a new
		// download replaces it.
		sPreferences.edit().putLong("downloadId", downloadId).commit();
	}

}
