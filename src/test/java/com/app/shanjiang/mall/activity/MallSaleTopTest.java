/*
 * Checks the sale-top screen's category tabs and rankings, once reached from the home page's mall
 * tab and once opened directly and then recreated. Every check reads the current tab's fragment
 * through the pager's adapter and the first row its layout manager has laid out. The helpers
 * therefore return null until the tab's view, list and row exist, and the waits poll them until
 * they do. Both tests call Shop.sameStartWork before Shop.start.
 */
package com.app.shanjiang.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The sale-top list, from the start through the mall tab's 热销榜 entry: one tab a category of the server
 * (version/Mall/saleTopCatType), each tab the category's goods ranked by sales
 * (version/Mall/goodsSaleTop), numbered from 1; the dropdown's categories switch the tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MallSaleTopTest {

    /** The first row of the current tab's ranking. */
    private static View firstRow(ViewPager pager) {
        // Null at any step means the tab is not laid out yet; callers wait on the result rather
        // than assert on it.
        Fragment tab = ((TabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = tab.getView() == null ? null : tab.getView().findViewById(R.id.goods_recycler);
        return list == null || list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(0);
    }

    private static String firstName(ViewPager pager) {
        View row = firstRow(pager);
        // Stays null until the first row is laid out, so the waits can compare a literal with
        // equals without a null check.
        return row == null ? null : ((TextView) row.findViewById(R.id.goods_name_tv)).getText().toString();
    }

    /** The mall tab's first sex tab. */
    private static View mallPage(HomeActivity home) {
        ViewPager mall = home.findViewById(R.id.mall_pager);
        // Null until the home page has the mall pager and its adapter, so it can be polled right
        // after the mall tab is tapped.
        return mall == null || mall.getAdapter() == null ? null : ((MyPagerAdapter) mall.getAdapter()).getItem(0).getView();
    }

    @Test
    public void eachCategoryTabRanksItsGoodsBySales() throws Exception {
        Shop.sameStartWork();
        Shop.start();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        Shop.waitFor(() -> home.findViewById(R.id.layout_brand).hasOnClickListeners()); // set on a background thread
        home.findViewById(R.id.layout_brand).performClick(); // the mall tab
        Shop.waitFor(() -> mallPage(home) != null && mallPage(home).findViewById(R.id.type_img2) != null);
        mallPage(home).findViewById(R.id.type_img2).performClick(); // 热销榜
        Intent intent = shadowOf(home).getNextStartedActivity();
        MallSaleTopActivity page = Robolectric.buildActivity(MallSaleTopActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        // Three tabs are expected, one per sale-top category the server returns; the wait covers
        // the background load.
        Shop.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("男装", pager.getAdapter().getPageTitle(1));

        Shop.waitFor(() -> "纯棉宽松T恤".equals(firstName(pager))); // 女装's best seller
        View first = firstRow(pager);
        // Ranking numbers start at 1, so the top row shows "1".
        assertEquals("1", ((TextView) first.findViewById(R.id.ranking_tv)).getText().toString());
        // The shop price on a ranked row is drawn struck through.
        assertTrue(((TextView) first.findViewById(R.id.shop_price_tv)).getPaint().isStrikeThruText());

        page.findViewById(R.id.spread_btn).performClick(); // the dropdown of the categories
        GridView categories = page.findViewById(R.id.cart_flowlayout);
        // Tapping the second category in the dropdown switches the pager to index 1 at once,
        // before that tab's goods have loaded.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        assertEquals(1, pager.getCurrentItem());
        Shop.waitFor(() -> "纯棉圆领卫衣".equals(firstName(pager))); // 男装's best seller
    }

    /** Re-created, as after a rotation, the screen shows each category's ranking again. */
    @Test
    public void theRankingComesBackWhenTheScreenIsRecreated() throws Exception {
        Shop.sameStartWork();
        Shop.start();
        // An empty cat_id opens the screen with no category chosen, and the first tab's best
        // seller is then expected.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MallSaleTopActivity.class).putExtra("cat_id", "");
        ActivityController<MallSaleTopActivity> screen = Robolectric.buildActivity(MallSaleTopActivity.class, open).setup();
        ViewPager pager = screen.get().findViewById(R.id.view_pager);
        Shop.waitFor(() -> pager.getAdapter() != null && "纯棉宽松T恤".equals(firstName(pager)));

        // Rebuilds the activity as a configuration change would; the old pager is gone, so the
        // view is looked up again through screen.get().
        screen.recreate();
        Shop.waitFor(() -> Shop.texts(screen.get().getWindow().getDecorView()).contains("纯棉宽松T恤"));
        ViewPager again = screen.get().findViewById(R.id.view_pager);
        assertEquals("男装", again.getAdapter().getPageTitle(1));
    }
}
