package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.mall.adapter.HomeBannerAdapter;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartTest {

    /** The start, with the shop's server running: the home page shows the data file's banners, with the server's pictures, and special sales with their goods. */
    @Test
    public void theLauncherReachesHomeWhichShowsTheShopsBannersAndGoods() throws Exception {
        FreshProcess.begin(); // an earlier test's start has set Glide's tag, and its pages may still load pictures before this start sets it
        Shop.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        List<Activity> shown = StartApp.follow(launch, null);

        assertEquals(StartupActivity.class, shown.get(0).getClass());
        assertTrue(shown.get(0).isFinishing());
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        assertTrue(MainActivity.currentFragment instanceof GoodsFragment);
        assertEquals(home, MainActivity.currentFragment.getActivity());
        AppServer.waitFor(() -> Shop.texts(home.getWindow().getDecorView()).contains("花语女装专场"));
        HomeBannerAdapter banners = (HomeBannerAdapter) ((Gallery) home.findViewById(R.id.mall_banner)).getAdapter();
        assertTrue(banners.getItem(1).getBannerImg().endsWith("/img/banner-2.png"));
        assertEquals(banners.getItem(0), banners.getItem(3)); // three banners, turning round
        long left = Shop.server().store.find("specials", "spId", "501").getLongValue("closeTime") - System.currentTimeMillis() / 1000;
        List<String> texts = Shop.texts(home.getWindow().getDecorView()); // the days to the sale's close, as the server counted them a moment before
        assertTrue(texts.toString(), texts.contains(left / 86400 + "天后结束") || texts.contains((left + 60) / 86400 + "天后结束"));
        // the first banner shows the server's picture, /img/banner-1.png, of one colour
        ImageView picture = ((Gallery) home.findViewById(R.id.mall_banner)).getSelectedView().findViewById(R.id.banner_iv);
        Shop.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 240);
        assertEquals(0xFFA1887F, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5));
        // the first category tab, 女装, opens its 分类 page with the sales that have goods of the category
        ViewGroup tabs = MainActivity.currentFragment.getView().findViewById(R.id.tabLayout);
        Shop.waitFor(() -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        ClassifyActivity classify = MeTab.next(home, ClassifyActivity.class);
        Shop.waitFor(() -> Shop.texts(classify.getWindow().getDecorView()).contains("素织针织上新"));
        assertTrue(Shop.texts(classify.getWindow().getDecorView()).contains("花语女装专场"));
        assertFalse(Shop.texts(classify.getWindow().getDecorView()).contains("绅士派男装特卖"));
    }

    /** A home template's item with its size but no picture: the home page is still built, down to its category tabs. */
    @Test
    public void aTemplateItemWithoutAPictureLeavesTheHomePageWhole() throws Exception {
        FreshProcess.begin();
        Shop.start().store.list("templates").getJSONObject(0).getJSONArray("items").getJSONObject(1).remove("imgUrl");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        List<Activity> shown = StartApp.follow(launch, null);

        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        AppServer.waitFor(() -> Shop.texts(home.getWindow().getDecorView()).contains("花语女装专场"));
        ViewGroup tabs = MainActivity.currentFragment.getView().findViewById(R.id.tabLayout);
        Shop.waitFor(() -> tabs.getChildCount() > 1);
    }
}
