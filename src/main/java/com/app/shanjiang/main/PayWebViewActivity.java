package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * @description 网页支付界面
 */
public class PayWebViewActivity extends BaseActivity {
    Context context;
    WebView webview;
    /**
     * Read from the launching intent's isFromOrderNew extra, default false; decides whether
     * backMethod sends its broadcast.
     */
    boolean isFromOrderNew;
    Handler mHandler = new Handler();

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_webview);
        context = this;

        ((TextView) findViewById(R.id.txt_title)).setText(getString(R.string.wap_pay));

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backMethod();
            }
        });

        webview = (WebView) findViewById(R.id.webview1);
        MainApp.getAppInstance().setWebViewSetting(webview, true);
        // Page scripts reach this activity's @JavascriptInterface methods, here showMessage,
        // through the global object webAction.
        webview.addJavascriptInterface(this, "webAction");
        webview.loadUrl(getIntent().getStringExtra("url"));
        webview.setWebViewClient(webViewClient);
        isFromOrderNew = getIntent().getBooleanExtra("isFromOrderNew", false);
    }

    /*** 定义J2V方法：提示信息后关闭页面 */
    @JavascriptInterface
    public void showMessage(final String message) {
        // Bridge calls arrive on a WebView worker thread, so the toast and finish are posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PayWebViewActivity.this, message, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    WebViewClient webViewClient = new WebViewClient() {
        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("sdjj://paySuccess")) {
                try {
                    String params = URLDecoder.decode(url, "UTF-8").replace("sdjj://paySuccess?params=", "");
                    JSONObject jsonObj = new JSONObject(params);
                    String payno = jsonObj.getString("payno");
                    getPaySuccess(payno);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("sdjj://payFalure")) {
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                    String params = url.replace("sdjj://payFalure?params=", "");
                    JSONObject jsonObj = new JSONObject(params);
                    Toast.makeText(PayWebViewActivity.this, jsonObj.getString("desc"), Toast.LENGTH_SHORT).show();
                    // A type of 0, which is also the default when the extra is absent, opens the
                    // waiting-payment order list before closing.
                    if (getIntent().getIntExtra("type", 0) == 0)
                        UIHelper.toOrderActivity(PayWebViewActivity.this, OrderQueryType.WAITPAY, null);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("sdjj://close")) {
                finish();
            }

            // Returning true for the three sdjj schemes keeps the WebView from trying to load
            // them; any other URL gets the default handling.
            return url.startsWith("sdjj://paySuccess") || url.startsWith("sdjj://payFalure") || url.startsWith("sdjj://close") || super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * 支付完成
     */
    private void getPaySuccess(String payno) {
        // An empty result intent with RESULT_OK tells a caller that started this activity for a
        // result that payment succeeded.
        setResult(RESULT_OK, new Intent());
        WithdrawDepositActivity.star(this, true, payno);
        finish();
    }

    void backMethod() {
        // The broadcast is sent only when launched with isFromOrderNew true, so other callers
        // trigger no broadcast.
        if (isFromOrderNew) {
            Intent intent = new Intent();
            intent.setAction("EndOrderNewActivity");
            sendBroadcast(intent);
        }

        if (getIntent().getIntExtra("type", 0) == 0)
            UIHelper.toOrderActivity(this, OrderQueryType.WAITPAY, null);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the title-bar back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backMethod();
        }
        return super.onKeyDown(keyCode, event);
    }
}
