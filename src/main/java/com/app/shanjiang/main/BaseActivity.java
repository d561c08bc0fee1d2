/*
 * Base screen that registers each activity in MainApp.allActivitys while it lives, and cancels its
 * JsonRequest calls and runs clearData on destroy. onResume and onPause pair the MobclickAgent
 * page and session calls under the class's simple name, and onResume also submits usage time.
 * Header helpers bind the standard back, title, right-text and submit views, and back clicks
 * report the finish call to PageAspect before closing.
 */
package com.app.shanjiang.main;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.UseTimeUtils;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseActivity extends AnalysisActivity implements View.OnClickListener {

    protected ImageView submitIv;
    protected ImageView backIv;
    protected TextView centreTv; // center information
    protected TextView rightTextTv; //right text
    protected NotificationManager notificationManager;
    private String mCurrentPageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy. A subclass that skips super.onDestroy stays in the
        // list.
        MainApp.getAppInstance().allActivitys.add(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApp.getAppInstance().allActivitys.remove(this);
        // Cancels any requests tagged with this activity, so their callbacks do not reach a
        // destroyed screen.
        JsonRequest.cancelRequest(this);
        // Hook for subclasses; it runs after super.onDestroy.
        clearData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UseTimeUtils.newInstance(this).submitUserTime();
        // onPageStart here and onPageEnd in onPause must stay paired under the same name, the
        // class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Each id must exist in the current layout, because findViewById's result is used without a
     * null check.
     */
    public void setOnClick(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClick(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the two back ids. Subclasses that override onClick should call super to
        // keep back navigation.
        if (v.getId() == R.id.img_back || v.getId() == R.id.btn_back) {
            JoinPoint jp = Factory.makeJP(clickFinishPoint, this, this);
            PageAspect.aspectOf().onfinishJoinPoint(jp);
            finish();
        }
    }

    /**
     * Must be called after setContentView. Only the back view gets this listener here, and
     * setHeadTitle(String, String) adds the right text view.
     */
    protected void initHeadViews() {
        backIv = (ImageView) findViewById(R.id.btn_back);
        centreTv = (TextView) findViewById(R.id.title_tv);
        rightTextTv = (TextView) findViewById(R.id.right_tv);
        submitIv = (ImageView) findViewById(R.id.img_submit);
        setOnClick(backIv);
    }

    /**
     * set centre information
     *
     * @param title information
     * @param isHideRight is hide right icon
     */
    protected void setHeadTitle(String title, boolean isHideRight) {
        centreTv.setText(title);
        if (isHideRight && submitIv != null) {
            submitIv.setVisibility(View.GONE);
        }
    }

    /**
     * set centre information
     *
     * @param title information
     * @param rightText right text information
     */
    protected void setHeadTitle(String title, String rightText) {
        centreTv.setText(title);
        if (submitIv != null) {
            submitIv.setVisibility(View.GONE);
        }
        if (rightTextTv != null){
            rightTextTv.setVisibility(View.VISIBLE);
            rightTextTv.setOnClickListener(this);
            rightTextTv.setText(rightText);
        }
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void clearData() {
    }

    private static JoinPoint.StaticPart backFinishPoint = null;
    /**
     * Public with a View parameter, so a layout can bind it as a click handler. It reports to
     * PageAspect and finishes just like the back ids in onClick.
     */
    public void back(View v) {
        JoinPoint jp = Factory.makeJP(backFinishPoint, this, this);
        PageAspect.aspectOf().onfinishJoinPoint(jp);
        finish();
    }
    private static JoinPoint.StaticPart clickFinishPoint = null;

    static {
        initJoinPoints();
    }
    /**
     * Builds both static join-point parts once from the static initializer, before any click can
     * use them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        clickFinishPoint = factory
                .makeSJP(
                        "method-call",
                        factory.makeMethodSig("1", "finish",
                                "com.app.shanjiang.main.BaseActivity", "",
                                "", "", "void"), 119);

        backFinishPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.BaseActivity", "", "", "", "void"), 209);
    }
}
