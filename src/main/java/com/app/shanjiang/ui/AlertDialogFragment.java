/*
 * A modal dialog fragment with a title, hint text, an optional extra message, one action button
 * and a close control. Callers fill the text fields and an optional click listener through the
 * setters, and initView copies them into the inflated views. When no listener is supplied, the
 * button opens the device settings screen and then dismisses the dialog. newInstance stores a
 * float in the arguments, and onAttach reads it back.
 */
package com.app.shanjiang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AlertDialogFragment extends DialogFragment {

	public static final String TAG = "NoticeDialogFragment";

	public static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";

	private TextView titleTv;
	private TextView hintTv;
	private Button openBtn;
	private TextView hintMessageTv;

	/**
	 * Filled from the arguments in onAttach, so it keeps its default of 0 until the fragment is
	 * attached.
	 */
	private float mDownScaleFactor;
	/**
	 * These text fields and the listener are read only once, in initView. Set them before the
	 * dialog is shown; changing them later does not update views that already exist.
	 */
	private String titleName;
	private String buttonName;
	private String hint;
	private View.OnClickListener onClickListener;
	private String hintMessage;

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public void setHintContent(String hint) {
		this.hint = hint;
	}

	public void setHintMessage(String hint) {
		this.hintMessage = hint;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * The fragment is made non-cancelable, so back and outside taps do not close it. Only the
	 * close view, the default button action or a caller's own dismiss() can end it.
	 */
	public static AlertDialogFragment newInstance(float downScaleFactor) {
		AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
		Bundle args = new Bundle();
		args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
		alertDialogFragment.setArguments(args);
		alertDialogFragment.setCancelable(false);
		alertDialogFragment.setArguments(args);
		return alertDialogFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This needs the arguments Bundle that newInstance sets. A fragment built with a plain
		// constructor has no arguments, and this line would throw.
		mDownScaleFactor = getArguments().getFloat(
				BUNDLE_KEY_DOWN_SCALE_FACTOR);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Dialog dialog = getDialog();
		// The title feature is turned off here, before the fragment's view becomes the dialog's
		// content. Window features must be requested before content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background stops the default dialog frame from drawing behind the
		// layout's own shape.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		View rootView = inflater.inflate(R.layout.alert_dialog_fragment, container);
		initView(rootView);
		return rootView;
	}

	protected void initView(View v) {
		titleTv = (TextView) v.findViewById(R.id.title_tv);
		hintTv = (TextView) v.findViewById(R.id.hint_tv);
		// This view is null-checked below, so a layout without it still works.
		hintMessageTv = (TextView) v.findViewById(R.id.hint_message_iv);
		openBtn = (Button) v.findViewById(R.id.open_btn);
		View closeView = v.findViewById(R.id.close_iv);

		if (titleName != null && !"".equals(titleName)) {
			titleTv.setText(titleName);
		}

		if (!TextUtils.isEmpty(hint)) {
			hintTv.setText(hint);
		}

		// The message view only becomes visible when there is text. Otherwise it keeps the
		// visibility set in the layout.
		if (!TextUtils.isEmpty(hintMessage) && hintMessageTv != null) {
			hintMessageTv.setText(hintMessage);
			hintMessageTv.setVisibility(View.VISIBLE);
		}

		if (buttonName != null && !"".equals(buttonName)) {
			openBtn.setText(buttonName);
		}

		// A caller's listener fully replaces the default action, so it must call dismiss() itself
		// if the dialog should close.
		if (onClickListener != null) {
			openBtn.setOnClickListener(onClickListener);
		} else {
			openBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startSettings();
					dismiss();
				}
			});
		}

		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	/**
	 * On API levels above 10 the generic settings action is used. Older levels target the settings
	 * activity by explicit component, with the VIEW action. Any exception, such as no activity
	 * being found, is printed and swallowed, so a tap cannot crash the app.
	 */
	private void startSettings() {
		try {
			Intent intent=new Intent();
			if (Build.VERSION.SDK_INT > 10) {
				intent=new Intent(android.provider.Settings.ACTION_SETTINGS);
			}else {
			     ComponentName comp = new ComponentName("com.android.settings","com.android.settings.Settings");     
			     intent.setComponent(comp);     
			     intent.setAction("android.intent.action.VIEW");
			}
			// PageAspect is told about the startActivity call, with this fragment and the intent,
			// before the call is made.
			PageAspect.aspectOf().onContextStartFragmentJoinPoint(Factory.makeJP(ajc$tjp_0,this, this, intent));
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	static {
		// This builds the static join point description of startActivity(Intent) that
		// startSettings passes to PageAspect.
		Factory localFactory = new Factory("AlertDialogFragment.java", AlertDialogFragment.class);
		ajc$tjp_0 = localFactory.makeSJP("method-call", localFactory.makeMethodSig("1", "startActivity", "com.app.shanjiang.ui.AlertDialogFragment", "android.content.Intent", "intent", "", "void"), 190);
	}

}
