package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class BargainTest {

    /**
     * Signed out, the home page shows no bargains; signed in, it lists the user's bargains, each
     * opening its page; the 我的 tab's 我的砍价 splits them into those still bargaining and those done.
     */
    @Test
    public void theUsersBargainsOnTheHomePageAndInMyBargains() throws Exception {
        MeTab tab = MeTab.open();
        tab.tap(R.id.layout_home);
        AppServer.waitFor(() -> MainActivity.currentFragment instanceof GoodsFragment && ((GoodsFragment) MainActivity.currentFragment).barLayout != null);
        View bargains = ((GoodsFragment) MainActivity.currentFragment).barLayout;
        assertEquals(View.GONE, bargains.getVisibility());

        tab.tap(R.id.layout_me);
        Shop.signIn(tab.next(com.app.shanjiang.user.activity.PhoneLoginActivity.class, R.id.iv_head), "13800000001", "abc123");
        // back from the sign-in page to the home tab
        tab.tap(R.id.layout_home);
        tab.back();
        AppServer.waitFor(() -> MainActivity.currentFragment instanceof GoodsFragment && MainActivity.currentFragment.isResumed());
        View home = ((GoodsFragment) MainActivity.currentFragment).barLayout;
        AppServer.waitFor(() -> home.getVisibility() == View.VISIBLE && Shop.texts(home).contains("针织开衫外套"));
        List<String> shown = Shop.texts(home);
        assertTrue(shown.toString(), shown.contains("真皮单肩包") && shown.contains("轻薄羽绒服"));
        assertTrue(shown.toString(), shown.contains("砍后价 ¥119.00")); // 159 - 18.50 - 12.30 - 9.20
        com.app.shanjiang.retail.RetailShopTest.tapRow(home, "针织开衫外套");
        Intent page = shadowOf(tab.home).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("PromotionDetailActivity_activeUrl").endsWith("/page/bargain.html?id=1"));

        tab.tap(R.id.layout_me);
        MyBargainActivity mine = tab.next(MyBargainActivity.class, R.id.layout_bargain);
        com.app.shanjiang.adapter.MyPagerAdapter tabs = (com.app.shanjiang.adapter.MyPagerAdapter) ((ViewPager) mine.findViewById(R.id.bargain_pager)).getAdapter();
        AppServer.waitFor(() -> Shop.texts(tabs.getItem(0).getView()).contains("真皮单肩包")
                && Shop.texts(tabs.getItem(1).getView()).contains("轻薄羽绒服"));
        List<String> bargaining = Shop.texts(tabs.getItem(0).getView());
        assertTrue(bargaining.toString(), bargaining.contains("针织开衫外套") && !bargaining.contains("轻薄羽绒服"));
        List<String> done = Shop.texts(tabs.getItem(1).getView());
        assertTrue(done.toString(), done.contains("砍价成功") && !done.contains("针织开衫外套"));
    }
}
