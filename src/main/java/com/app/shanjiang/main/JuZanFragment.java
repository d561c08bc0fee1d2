/*
 * Hosts a two-tab screen: a ViewPager with a brand list fragment on page 0 and a liked-brands
 * fragment on page 1, plus two tab labels and a sliding underline. Tab clicks and swipes both go
 * through the pager. onPageSelected then updates the tab selection and slides the underline
 * between 0 and half the screen width. On page 1 it also closes page 0's filter popups and, when
 * the user is not logged in, starts login with request code MY_LIKE. A successful login result
 * comes back through onActivityResult, which reloads the current page's data.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚赞页面
 */
public class JuZanFragment extends SwipeBackBaseActivity {
    /**
     * 菜单、切换按钮
     */
    private ViewPager mViewPager = null;
    private MyPagerAdapter adapter = null;
    private LinearLayout indicator = null;
    private TextView juZanTv;
    private TextView myJuZanTv;
    private View pressLine;
    private Activity mActivity;
    /**
     * X offset of the underline under the second tab, equal to half the screen width.
     */
    private int rigthTo;
    /**
     * X offset of the underline under the first tab; it is always 0.
     */
    private int leftTo;
    /**
     * Updated on every page selection; onActivityResult uses it to pick the fragment to reload.
     */
    private int selectPosition;//记录当前页在viewPager中的位置
    /**
     * Request code passed to the login screen and matched again in onActivityResult.
     */
    public final static int MY_LIKE = 0X1001;//我的赞


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ju_zan);
        setNestingFragment(true);
        mActivity = this;
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuZanFragment.this.finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.juzan_pager);
        List<Fragment> list = new ArrayList<Fragment>();
        Fragment likeBrandFragment = new LikeBrandFragment();
        Bundle bundle = new Bundle();
        // Passes the launching intent's likeBrand flag to the brand list fragment through its
        // arguments.
        bundle.putBoolean("likeBrand", getIntent().getBooleanExtra("likeBrand", false));
        likeBrandFragment.setArguments(bundle);
        list.add(likeBrandFragment);
        Fragment myJuZanFragment = new MyLikeBrandActivity();
        list.add(myJuZanFragment);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);

        indicator = (LinearLayout) findViewById(R.id.indicator);
        juZanTv = (TextView) indicator.findViewById(R.id.ju_zan_tv);
        myJuZanTv = (TextView) indicator.findViewById(R.id.my_ju_zan_tv);
        pressLine = findViewById(R.id.press_line);

        juZanTv.setSelected(true);

        juZanTv.setOnClickListener(mTabClickListener);
        myJuZanTv.setOnClickListener(mTabClickListener);

        mViewPager.setOnPageChangeListener(new TabPageChangeListener());

        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels; // 获取分辨率宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pressLine.getLayoutParams();
        // The underline spans one tab. On a 1080-pixel-wide screen it is 540 pixels wide and
        // slides between 0 and 540.
        layoutParams.width = screenWidth / 2;
        rigthTo = layoutParams.width;
        pressLine.setLayoutParams(layoutParams);
        rigthTo = screenWidth / 2;
        leftTo = 0;

        // A zero-length animation with fill-after pins the underline under the first tab before
        // any page change.
        TranslateAnimation animation = new TranslateAnimation(0, leftTo, 0, 0);
        animation.setDuration(0);
        animation.setFillAfter(true);
        pressLine.startAnimation(animation);


    }

    /**
     * 跳到登录页
     */
    private void startLoginActivity() {
        LoginHolder.newInstance(this).startLoginActivity(MY_LIKE);
    }

    private class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            selectPosition = arg0;
            switch (arg0) {
                case 0:
                    juZanTv.setSelected(true);
                    myJuZanTv.setSelected(false);
                    // Each animation runs from the old offset to the new one, e.g. 540 to 0 when
                    // returning to the first tab.
                    moveTabBg(pressLine, rigthTo, leftTo, 0, 0);

                    break;
                // Before the second page shows, any open filter dropdown on the first page is
                // closed so it does not stay on top.
                case 1:
                    ((LikeBrandFragment) adapter.getItem(0)).closePupWindows();
                    juZanTv.setSelected(false);
                    myJuZanTv.setSelected(true);
                    moveTabBg(pressLine, leftTo, rigthTo, 0, 0);
                    // The second page needs a login. It is told to show its logged-out state, and
                    // then the login screen opens.
                    if (!Util.getLoginStatus(mActivity)) {
                        ((MyLikeBrandActivity) adapter.getItem(1)).setNoLogin();
                        startLoginActivity();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Each tab label's tag holds its page index as text. A missing or non-numeric tag
                // throws; the exception is caught and the page stays unchanged.
                int pos = Integer.parseInt(((TextView) v).getTag().toString());
                mViewPager.setCurrentItem(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The arguments are from-X, to-X, from-Y and to-Y deltas. Fill-after keeps the view drawn at
     * the end offset, because the animation does not move its layout position.
     */
    public void moveTabBg(View v, int x, int y, int z, int w) {
        TranslateAnimation animation = new TranslateAnimation(x, y, z, w);
        animation.setDuration(200);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the login request triggers a reload; all other results go
        // straight to the superclass.
        if (Activity.RESULT_OK == resultCode && requestCode == MY_LIKE) {
            ((MyLikeBrandActivity) adapter.getItem(selectPosition)).loadData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
