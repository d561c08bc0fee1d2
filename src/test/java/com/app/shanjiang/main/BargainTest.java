/*
 * One test signs in from the bargain entry of the 我的 tab, then taps the same entry again to reach
 * the bargain list. Its pager holds two fragments, one still bargaining and one done, and each
 * loads its rows from the server on its own. Tapping a row should start the promotion page with
 * the bargain's URL.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.retail.RetailShopTest;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class BargainTest {

    /**
     * The 我的 tab's 我的砍价 asks a signed-out person to sign in first; then it splits the user's
     * bargains into those still bargaining and those done, and a bargain opens its page.
     */
    @Test
    public void theUsersBargainsInMyBargains() throws Exception {
        MeTab tab = MeTab.open();
        // Signed out, the bargain entry opens the phone sign-in page; Shop.signIn completes it
        // there.
        Shop.signIn(tab.next(PhoneLoginActivity.class, R.id.layout_bargain), "13800000001", "abc123");
        // The same entry, tapped again after sign-in, now opens the list itself.
        MyBargainActivity mine = tab.next(MyBargainActivity.class, R.id.layout_bargain);
        MyPagerAdapter tabs = (MyPagerAdapter) ((ViewPager) mine.findViewById(R.id.bargain_pager)).getAdapter();
        // Each tab fills in separately, so the test waits until both hold a known name.
        AppServer.waitFor(() -> Shop.texts(tabs.getItem(0).getView()).contains("真皮单肩包")
                && Shop.texts(tabs.getItem(1).getView()).contains("轻薄羽绒服"));
        List<String> bargaining = Shop.texts(tabs.getItem(0).getView());
        assertTrue(bargaining.toString(), bargaining.contains("针织开衫外套") && !bargaining.contains("轻薄羽绒服"));
        assertTrue(bargaining.toString(), bargaining.contains("砍后价 ¥119.00")); // 159 - 18.50 - 12.30 - 9.20
        List<String> done = Shop.texts(tabs.getItem(1).getView());
        assertTrue(done.toString(), done.contains("砍价成功") && !done.contains("针织开衫外套"));

        RetailShopTest.tapRow(tabs.getItem(0).getView(), "针织开衫外套");
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), page.getComponent().getClassName());
        // Only the end of the URL is checked, so the server's host can change.
        assertTrue(page.getStringExtra("PromotionDetailActivity_activeUrl").endsWith("/page/bargain.html?id=1"));
    }
}
