/*
 * Shows the goods of one category in a swipe-back screen. onCreate reads the category id and title
 * from the intent, fills the title bar, builds a query string and places a ClassifyFragment built
 * from it in the fragment container. initData must run before initView and getUrl, because they
 * read the title and category id it sets. The activity also reports its class name and title for
 * path statistics and empties its window on destroy.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovel.statistics.TracePathInfo;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataSpeciallist;

/**
 * 指定商品
 */
public class ClassifyActivity extends SwipeBackBaseActivity {
    Context context;
    private String sptitle;
    String cartId;

    ClassifyFragment spFragment;
    DataSpeciallist mDataSp;
    DataGoods mDataGs;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_special_view);
        super.setNestingFragment(true);
        context = this;

        initData();
        initView();

        // The fragment replaces whatever is in the container, so one ClassifyFragment fills it.
        spFragment = ClassifyFragment.newInstance(getUrl().toString(), true, sptitle, cartId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, spFragment).commit();
    }

    @NonNull
    public StringBuilder getUrl() {
        // Example: adSource "a" and id "12" give "ad_source=a&cat_id=12&nowpage=". Without
        // adSource the string starts at cat_id, and a missing id is appended as "null".
        StringBuilder url = new StringBuilder();
        final String adSource = getIntent().getStringExtra("adSource");
        if (!TextUtils.isEmpty(adSource)) {
            url.append("ad_source=").append(adSource).append("&");
        }
        url.append("cat_id=").append(cartId);
        url.append("&nowpage=");
        return url;
    }

    private void initView() {

        TextView viewTitle = (TextView) findViewById(R.id.btn_title);
        viewTitle.setText(sptitle);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                finish();
            }
        });

        findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
    }

    private void initData() {
        boolean isBrandActivity = getIntent().getBooleanExtra("SpecialGoodsActivity_isBrand", false);
        cartId = getIntent().getStringExtra("ClassifyActivity_cartId");
        sptitle = getIntent().getStringExtra("ClassifyActivity_title");
        // Brand launches skip the serialized extras, leaving mDataSp and mDataGs null.
        if (isBrandActivity) {
            return;
        }
        mDataSp = (DataSpeciallist) getIntent().getSerializableExtra("dataSp");
        mDataGs = (DataGoods) getIntent().getSerializableExtra("dataGs");
    }

    @Override
    public TracePathInfo tracePathInfo() {
        TracePathInfo tracePathInfo = new TracePathInfo(this.getClass().getName(), sptitle);
        return tracePathInfo;
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
        super.onDestroy();
    }

}
