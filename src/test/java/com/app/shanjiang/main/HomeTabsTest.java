/*
 * Starts HomeActivity under Robolectric and waits until its bottom tabs are wired and the home
 * page is shown. It then taps the brand, fashion shop, me and home tabs in turn and checks the
 * static MainActivity.currentFragment after each. The bag tab instead starts PhoneLoginActivity
 * and leaves the home page current. Each check reads that one static field, so each tap is
 * followed by an idle main looper for the switch to land.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.fragment.FashionShopFragment;
import com.app.shanjiang.mall.fragment.MallHomeFragment;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Idling the main looper after the click runs the fragment switch the tap posts; without it
     * currentFragment could still hold the previous page.
     */
    private void click(HomeActivity home, int tabId) {
        home.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachBottomTabShowsItsPageAndTheBagAsksForTheLoginFirst() throws Exception {
        FreshProcess.glideTag(null); // an earlier test's start has set it
        // Granted before the activity is built, so any permission check made during setup already
        // finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tabs get their listeners on a background thread, the last one the fashion shop's,
        // and the home page is put in once the start data comes back.
        for (long end = System.currentTimeMillis() + 5000; !(home.findViewById(R.id.layout_fashion_shop).hasOnClickListeners()
                && MainActivity.currentFragment instanceof GoodsFragment && MainActivity.currentFragment.getActivity() == home)
                && System.currentTimeMillis() < end; ) {
            // Each pass runs what the background work posted to the main thread, then sleeps 20
            // ms; after 5000 ms the loop gives up and the assertions below fail instead. Matching
            // getActivity() to home rules out a GoodsFragment another activity left in the static
            // field.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        click(home, R.id.layout_brand);
        assertTrue(MainActivity.currentFragment instanceof MallHomeFragment);
        click(home, R.id.layout_fashion_shop);
        assertTrue(MainActivity.currentFragment instanceof FashionShopFragment);
        click(home, R.id.layout_me);
        assertTrue(MainActivity.currentFragment instanceof MeFragment);
        assertTrue(MainActivity.currentFragment.isVisible());
        click(home, R.id.layout_home);
        assertTrue(MainActivity.currentFragment instanceof GoodsFragment);

        click(home, R.id.layout_bag);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MainActivity.currentFragment instanceof GoodsFragment);
    }
}
