/*
 * Signs a user in, opens 聚赞 from the mall tab's 更多品牌 row, and checks the first page's brand grid:
 * names, like counts, a like raising the count and relabelling the button, and a second like
 * refused by toast. A freshly opened 聚赞 is then switched to its second page, which must list the
 * user's liked brands, the new one first. Grid data is read through the adapters, the buttons on
 * screen through likeButtons.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.LikeBrandGridAdapter;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.retail.RetailShopTest;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class JuZanTest {

    /** The like buttons of a 聚赞 grid, in the brands' order. */
    private static List<TextView> likeButtons(View view) {
        List<TextView> found = new ArrayList<>();
        // A pre-order walk: the view is checked before its children, and children in index order,
        // so the list follows the view tree's order.
        if (view.getId() == R.id.like_tv) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(likeButtons(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** From the mall tab's 更多品牌 cell: 聚赞 lists the brands with their likes, and its second tab the user's own. */
    private static JuZanFragment openJuZan(MeTab tab) throws Exception {
        // The mall pager and its 更多品牌 row may not exist right after the tap, so the row is tapped
        // only once both are found.
        tab.tap(R.id.layout_brand);
        AppServer.waitFor(() -> tab.home.findViewById(R.id.mall_pager) != null
                && RetailShopTest.find(tab.home.findViewById(R.id.mall_pager), "更多品牌") != null);
        RetailShopTest.tapRow(tab.home.findViewById(R.id.mall_pager), "更多品牌");
        return MeTab.next(tab.home, JuZanFragment.class);
    }

    @Test
    public void brandsAreLikedOnceAndListedAsTheUsers() throws Exception {
        MeTab tab = MeTab.signedIn("13800000001", "abc123");
        JuZanFragment juZan = openJuZan(tab);
        MyPagerAdapter pages = (MyPagerAdapter) ((ViewPager) juZan.findViewById(R.id.juzan_pager)).getAdapter();
        // At least three buttons are needed, as item 2 is read below.
        AppServer.waitFor(() -> likeButtons(pages.getItem(0).getView()).size() >= 3);
        GridViewWithHeaderAndFooter grid = pages.getItem(0).getView().findViewById(R.id.gridView);
        LikeBrandGridAdapter brands = (LikeBrandGridAdapter) grid.getOriginalAdapter();
        assertEquals("花语", brands.getItem(0).getBrandName());
        assertEquals(2, brands.getItem(2).getLikeNum()); // 棉语: two shoppers liked it

        // The buttons are collected afresh each time, so the click and the text check read the
        // cells as the grid holds them now.
        likeButtons(grid).get(0).performClick();
        AppServer.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, brands.getItem(0).getLikeNum());
        assertEquals("已点赞", likeButtons(grid).get(0).getText().toString());
        // liked already: the page says so and asks nothing
        likeButtons(grid).get(0).performClick();
        // Read at once with no wait, so the toast must come from the click itself.
        assertEquals("已点过赞了", ShadowToast.getTextOfLatestToast());

        JuZanFragment again = openJuZan(tab);
        again.findViewById(R.id.my_ju_zan_tv).performClick();
        MyPagerAdapter mine = (MyPagerAdapter) ((ViewPager) again.findViewById(R.id.juzan_pager)).getAdapter();
        // Item 1 is the second page; exactly three cells, so a repeated entry for the new like
        // would fail.
        AppServer.waitFor(() -> likeButtons(mine.getItem(1).getView()).size() == 3); // and the two liked before
        LikeBrandGridAdapter liked = (LikeBrandGridAdapter) ((GridViewWithHeaderAndFooter) mine.getItem(1).getView().findViewById(R.id.gridView)).getOriginalAdapter();
        assertEquals("花语", liked.getItem(0).getBrandName());
        assertTrue(Shop.texts(mine.getItem(1).getView()).contains("已点赞"));
    }
}
