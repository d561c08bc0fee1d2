package com.app.shanjiang.mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;
import com.app.shanjiang.mall.adapter.MallRecycleAdapter;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/**
 * The mall tab from the start: the server's banners, brands, entries and best sellers for the sex
 * tab chosen; a banner and an entry open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MallHomeTest {

    @Before
    public void sameStartWork() throws Exception {
        Shop.sameStartWork();
    }

    /** The goods rows of a sex tab's page. */
    private static List<String> goods(ViewPager pager, int tab) {
        List<String> names = new ArrayList<>();
        View page = ((MyPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.mall_recyler);
        MallRecycleAdapter adapter = list == null ? null : (MallRecycleAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getContentItemCount(); i++) {
            if (adapter.getItem(i).getType() == 4) {
                names.add(adapter.getItem(i).getGoodsName());
            }
        }
        return names;
    }

    @Test
    public void theMallTabShowsTheBestSellersOfTheSexTabAndOpensBannersAndEntries() throws Exception {
        ShopServer server = Shop.start();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);

        Shop.waitFor(() -> home.findViewById(R.id.layout_brand).hasOnClickListeners()); // set on a background thread
        home.findViewById(R.id.layout_brand).performClick();
        Shop.waitFor(() -> home.findViewById(R.id.mall_pager) != null && goods(home.findViewById(R.id.mall_pager), 0).size() > 0);
        Shop.waitFor(() -> server.store.list("mallClicks").size() == 1); // the tab's tap is counted
        ViewPager pager = home.findViewById(R.id.mall_pager);
        List<String> all = goods(pager, 0);
        assertEquals("纯棉宽松T恤", all.get(0)); // the best seller first
        assertTrue(all.toString(), all.contains("法式碎花连衣裙") && all.contains("商务修身衬衫"));

        MyPagerAdapter tabs = (MyPagerAdapter) pager.getAdapter();
        ViewGroup sexTabs = home.findViewById(R.id.mall_tab_page);
        assertEquals("男士", ((TextView) sexTabs.getChildAt(1)).getText().toString());
        sexTabs.getChildAt(1).performClick();
        Shop.waitFor(() -> goods(pager, 1).contains("商务修身衬衫"));
        assertFalse(goods(pager, 1).contains("法式碎花连衣裙"));
        assertTrue(sexTabs.getChildAt(1).isSelected() && !sexTabs.getChildAt(0).isSelected());
        home.findViewById(R.id.search_iv).performClick(); // the search, for men's goods
        assertEquals("0", shadowOf(home).getNextStartedActivity().getStringExtra("sex"));

        sexTabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        View page = tabs.getItem(0).getView();
        Gallery banners = page.findViewById(R.id.mall_banner);
        banners.performItemClick(banners.getSelectedView(), banners.getSelectedItemPosition(), 0);
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertEquals(SpecialGoodsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("501", banner.getStringExtra("SpecialGoodsActivity_gsId"));
        Shop.waitFor(() -> server.store.find("mallBannerClicks", "bannerId", "1") != null);

        page.findViewById(R.id.type_img1).performClick(); // 全部分类
        assertEquals(MallClassifyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
