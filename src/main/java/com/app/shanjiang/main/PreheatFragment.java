/*
 * Shows a promotional web page in a CustomWebView, taking its URL from the arguments set by
 * newInstance. The layout is inflated once and cached in view, so later onCreateView calls return
 * the same tree without reloading. The page is loaded only when DeviceHelper's network state is
 * not "-1". Otherwise a no-network image is shown and a log record is saved through LogReportAPI.
 * The web view reports page titles and close-button visibility back through the two listener
 * interfaces. A refresh button retries the load with the same check, and onDestroy hides the web
 * view and destroys it after the zoom-controls timeout.
 */
package com.app.shanjiang.main;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.view.PullToRefreshView;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

/***
 * 预热活动
 *
 */
public class PreheatFragment extends ContentFragment2 implements CustomWebView.HideCloseListener, CustomWebView.TitleOnListener {

    protected PullToRefreshView mPullToRefreshView;

    private String url;
    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView ivClose;
    private ImageView ivShare;
    private CustomWebView webview;
    /**
     * Root view built on the first onCreateView and reused afterwards; non-null means initView and
     * initListener have already run.
     */
    private View view;
    private ImageView ivUpdate;

    /**
     * The URL is kept in the arguments bundle, so it survives fragment recreation and is read back
     * in onCreateView.
     */
    public static PreheatFragment newInstance(String url) {
        PreheatFragment fragment = new PreheatFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // url is re-read on every onCreateView before the cached-view return, so it stays set even
        // when the existing view is reused.
        if (null != getArguments()) {
            if (getArguments().containsKey("url"))
                url = getArguments().getString("url");
        }

        // A reused view keeps its listeners and loaded page; nothing is inflated or reloaded.
        if (null != view) {
            return view;
        }
        view = View.inflate(getActivity(), R.layout.gs_promotion_view, null);
        initView();

        initListener();

        // 兼容4.4
        setStatusTitleBarHeight();

        // A network state of "-1" is treated as offline. Any other value loads the page and hides
        // the no-network image.
        if (!"-1".equals(DeviceHelper.getInstance(getActivity()).getNetworkState())) {
            webview.loadUrl(url);
            view.findViewById(R.id.iv_not_net).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
            // Offline case: saves a record with message wv_error, the URL as data, the channel,
            // the user id and the current network state, using fixed type and level codes.
            LogInfo logInfo = new LogInfo();
            logInfo.setAppVer(MainApp.getVersion());
            logInfo.setLogType("3");
            logInfo.setLogLevel("2");
            logInfo.setOs("android");
            logInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
            logInfo.setData(url);
            logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
            logInfo.setMsg("wv_error");
            logInfo.setUid(MainApp.getAppInstance().getUser_id());
            logInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
            LogReportAPI.saveLogicLogInfo(logInfo);
        }

        // Title and close-visibility callbacks from the web view land in setWebViewTitle and
        // setHideClose.
        webview.setOnWebtitle(this);
        webview.setHideClose(this);
        MainApp.getAppInstance().setWebViewSetting(webview, false);
        // The refresh button is shown whether or not the first load happened, so the user can
        // always retry.
        ivUpdate.setVisibility(View.VISIBLE);
        return view;
    }

    private void setStatusTitleBarHeight() {
        // On API 19 and up, title_bar_layout acts as a spacer sized to the status bar height, and
        // status-bar text is switched to dark.
        if (Build.VERSION.SDK_INT >= 19) {
            View title_bar_layout = view.findViewById(R.id.title_bar_layout);
            title_bar_layout.setVisibility(View.VISIBLE);
            int statusBarHeight = super.getStatusBarHeight();
            title_bar_layout.getLayoutParams().height = statusBarHeight;
            // 使状态栏文字颜色为暗色
            StatusBarUtils.statusBarLightMode(getActivity());
        }
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivBack = (ImageView) view.findViewById(R.id.btn_back);
        ivClose = (ImageView) view.findViewById(R.id.btn_close);
        ivShare = (ImageView) view.findViewById(R.id.btn_share);
        ivUpdate = (ImageView) view.findViewById(R.id.btn_update);
        webview = (CustomWebView) view.findViewById(R.id.gs_webview);

        // Back, share and close start hidden; close can later be shown by setHideClose.
        ivBack.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
    }

    private void initListener() {
        ivUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same online check as onCreateView but writes no offline log record.
                if (!"-1".equals(DeviceHelper.getInstance(getActivity()).getNetworkState())) {
                    webview.loadUrl(url);
                    view.findViewById(R.id.iv_not_net).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webview.loadUrl(url);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through web history first. Only when there is none does it hide the
                // keyboard and finish the host activity.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    MainApp.getAppInstance().closeInput(getActivity());
                    getActivity().finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes the host activity at once, whatever the web history.
                MainApp.getAppInstance().closeInput(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    public void setHideClose(boolean title) {
        // CustomWebView calls this through HideCloseListener: true shows the close button, false
        // removes it from layout.
        if (title) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWebViewTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs only when EmptyUtil reports the web view as present.
        if (EmptyUtil.isNotEmpty(webview)) {
            webview.getSettings().setBuiltInZoomControls(true);

            webview.setVisibility(View.GONE);
            // 等缩放控件超时后再销毁 WebView
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            // The Timer fires on its own background thread, so destroy is posted to the web view's
            // UI thread. The timer then cancels itself after its single run, ending that thread.
            Timer timer = new Timer();
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    try {
                        webview.post(() -> {
                            destroyWebView();
                        });
                    } catch (Exception e) {
                        // If posting throws, the error is logged and the timer is still cancelled
                        // on the next line.
                        Logger.e(e.toString());
                    }
                    timer.cancel();
                }

                private void destroyWebView() {
                    webview.destroy();
                }
            };
            timer.schedule(tt, timeout);
        }
    }
}
