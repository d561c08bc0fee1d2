/*
 * Shows two ShowOrderFragment pages for one goods id behind a titled PageIndicator. Each fragment
 * is built with this activity, a type of 1 or 2, and the id. The release button leads to
 * ReleaseSingleActivity only after login and only when the shared "loginHasShowOrder" flag is
 * true; otherwise a toast explains why. The screen closes at once when the intent carries no goods
 * id. It also exposes its adapter and an ischange flag that page selection clears.
 */
package com.app.shanjiang.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.main.BaseFragmentActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.order.fragment.ShowOrderFragment;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.PageIndicator;
import com.app.shanjiang.user.common.LoginHolder;

import java.util.ArrayList;
import java.util.List;

public class ShowOrderActivity extends BaseFragmentActivity {

    private String gsId;
    /**
     * Defaults to 0 when the extra is absent. A value of 1 opens the second page, and the value is
     * forwarded to ReleaseSingleActivity.
     */
    public int isBask;
    private PageIndicator indicator = null;
    private ViewPager pager = null;
    private List<Fragment> fgs = null;
    private MyPagerAdapter adapter;

    /**
     * Cleared whenever either page is selected; this class never sets it to true itself.
     */
    public boolean ischange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsId = getIntent().getStringExtra("ShowOrderActivity_gsId");
        isBask = getIntent().getIntExtra("ShowOrderActivity_isBask", 0);
        // Returning after finish() skips setContentView and init, so the pager, indicator and
        // adapter stay null.
        if (TextUtils.isEmpty(gsId)) {
            finish();
            return;
        }
        setContentView(R.layout.show_order);
        init();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Finishes this screen and then asks MainApp to return to home with false.
                MainApp.getAppInstance().returnToHome(ShowOrderActivity.this, false);
            }
        });
        findViewById(R.id.relativeLayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.getLoginStatus(ShowOrderActivity.this)) {
                    // When not logged in, login is launched with request 110; after success the
                    // callback checks the same flag before opening the release screen.
                    LoginHolder.newInstance(ShowOrderActivity.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                                start();
                            } else {
                                Toast.makeText(ShowOrderActivity.this, getString(R.string.no_deliver_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).startLoginActivity(110);
                } else {
                    if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                        start();
                    } else {
                        Toast.makeText(ShowOrderActivity.this, getString(R.string.no_deliver_data), Toast.LENGTH_SHORT)
                                .show();
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for the login request 110 rechecks the flag here. When the flag is
        // false, this path shows the no_buy_goods toast rather than no_deliver_data.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            startReleaseSingleActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void startReleaseSingleActivity() {
        if (!MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
            Toast.makeText(this, getString(R.string.no_buy_goods), Toast.LENGTH_LONG).show();
            return;
        }
        start();
    }

    void start() {
        // isBask is forwarded under the "isBask" key.
        Intent i = new Intent(this, ReleaseSingleActivity.class);
        i.putExtra("isBask", isBask);
        startActivity(i);
    }

    void init() {
        pager = (ViewPager) findViewById(R.id.pager);
        fgs = new ArrayList<Fragment>();
        // Page 0 is built with type 1 and page 1 with type 2; the indicator titles set below
        // follow the same order.
        fgs.add(new ShowOrderFragment(this, 1, gsId));
        fgs.add(new ShowOrderFragment(this, 2, gsId));
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fgs);
        pager.setAdapter(adapter);

        indicator = (PageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        indicator.setOnPageChangeListener(changeListener);
        indicator.setTitleText(getString(R.string.current_show_goods), 0);
        indicator.setTitleText(getString(R.string.hot_sale_show_order), 1);

        // Only isBask == 1 preselects the second page; any other value stays on the first.
        if (isBask == 1)
            pager.setCurrentItem(1);
    }

    public MyPagerAdapter getAdapter() {
        return adapter;
    }

    public void setIschange(boolean ischange) {
        this.ischange = ischange;
    }

    public void setIndicatorNum(int indexItem, int number) {
    }

    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Both positions only clear ischange; with two fragments, no other position occurs.
            switch (position) {
                case 0:
                    if (ischange) {
                        setIschange(false);
                    }
                    break;
                case 1:
                    if (ischange) {
                        setIschange(false);
                    }
                    break;
            }
        }
    };

}
