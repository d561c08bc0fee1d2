/*
 * Shows a ForegroundFragment chosen by the tag intent extra, under a header titled from the title
 * extra. initView must run before the fragment is created because it reads tag. The back button
 * hands a JoinPoint to PageAspect before finishing, and the page code reports tag as content_id.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForegroundActivity extends SwipeBackBaseActivity {

    private static JoinPoint.StaticPart finishJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ForegroundActivity.java", ForegroundActivity.class);
        finishJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.ForegroundActivity", "", "", "", "void"), 47);
    }

    private ForegroundFragment foreFragment;
    private String tag;
    private String titleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_special_view);
        setNestingFragment(true);
        initView();

        // Replaces whatever R.id.fragment holds with a new fragment built from tag, on every
        // onCreate including after recreation.
        foreFragment = ForegroundFragment.newInstance(tag);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, foreFragment).commit();
    }

    private void initView() {
        tag = getIntent().getStringExtra("tag");
        titleName = getIntent().getStringExtra("title");

        TextView mHeaderTitle = findViewById(R.id.btn_title);
        mHeaderTitle.setText(titleName);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForegroundActivity activity = ForegroundActivity.this;
                JoinPoint joinPoint = Factory.makeJP(finishJoinPoint, this, activity);
                PageAspect.aspectOf().onfinishJoinPoint(joinPoint);
                activity.finish();
            }
        });
        // INVISIBLE hides the share button but keeps its space in the header layout.
        findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "08000000000");
        // tag, read from the intent in initView, is reported as the content id of this page.
        params.put("content_id", tag);

        String codeData = params.formJsonString();
        params.clear();
        return codeData;
    }
}
