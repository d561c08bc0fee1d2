/*
 * Shows a web page in an X5 WebView, taking the URL and header title from the launching intent's
 * "url" and "title" extras. The back button reports the finish call to PageAspect, then closes the
 * screen. getCurrentPageCode supplies this page's statistics code as a JSON string.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;
import com.tencent.smtt.sdk.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AboutusActivity extends AnalysisActivity implements View.OnClickListener{
	private static JoinPoint.StaticPart finishPoint = null;
	WebView webview;

	static {
		initJoinPoints();
	}

	/**
	 * Runs once from the static initializer, so finishPoint is set before any instance can handle
	 * a click.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("AboutusActivity.java", AboutusActivity.class);
		finishPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.AboutusActivity", "", "", "", "void"), 45);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_view);

		webview = (WebView) findViewById(R.id.webview1);
		MainApp.getAppInstance().setWebViewSetting(webview,true);
		findViewById(R.id.btn_back).setOnClickListener(this);
		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");

		// With no "url" extra, the WebView stays blank but the title is still set.
		if(!Util.isEmpty(url)){
			webview.loadUrl(url);
		}
		TextView centreTv = (TextView) findViewById(R.id.text_title);
		centreTv.setText(title);
    }

    @Override
	public void onClick(View v) {
		// PageAspect is notified by hand before finish(), so the statistics layer records the page
		// exit.
		JoinPoint jp = Factory.makeJP(finishPoint, this, this);
		PageAspect.aspectOf().onfinishJoinPoint(jp);
		finish();
	}

	@Override
	public String getCurrentPageCode() {
		// Builds the page code as JSON, then clears the params object, which is not needed after
		// the string is formed.
		RequestParams params = new RequestParams();
		params.put("page","03800000000");
		String s = params.formJsonString();
		params.clear();
		return s;
	}
}
