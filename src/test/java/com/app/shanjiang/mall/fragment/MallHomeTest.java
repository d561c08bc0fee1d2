/*
 * Tests the mall tab's template list, from the launcher start down to the adapter that lays it
 * out. The first test follows the whole start and taps through the sex tabs, search, a banner and
 * the classify entry. It checks both the intents recorded and the clicks counted in the server's
 * store. The other tests build MallRecycleAdapter or MallTemplateFragment on a bare activity and
 * check one behaviour each: a reused brand tile's label, header order, a ten-picture template row,
 * and the one-second listener list emptying when the screen is destroyed. Shop.sameStartWork runs
 * before each test, ahead of any Shop.start inside it.
 */
package com.app.shanjiang.mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;
import com.app.shanjiang.mall.adapter.MallRecycleAdapter;
import com.app.shanjiang.mall.model.MallTemplateDataBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.ui.UserDialogFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        // Collects the names of content items of type 4, which this helper's doc calls the goods
        // rows. It walks content positions only, so headers are skipped, and it returns an empty
        // list while the page, list or adapter is missing.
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
        // The mall pager appears only after the tab tap, and the first sex tab's rows arrive later
        // still, so both are waited on together.
        Shop.waitFor(() -> home.findViewById(R.id.mall_pager) != null && goods(home.findViewById(R.id.mall_pager), 0).size() > 0);
        // Exactly one recorded click shows the tab tap reached the server once.
        Shop.waitFor(() -> server.store.list("mallClicks").size() == 1); // the tab's tap is counted
        ViewPager pager = home.findViewById(R.id.mall_pager);
        List<String> all = goods(pager, 0);
        assertEquals("纯棉宽松T恤", all.get(0)); // the best seller first
        assertTrue(all.toString(), all.contains("法式碎花连衣裙") && all.contains("商务修身衬衫"));

        MyPagerAdapter tabs = (MyPagerAdapter) pager.getAdapter();
        ViewGroup sexTabs = home.findViewById(R.id.mall_tab_page);
        assertEquals("男士", ((TextView) sexTabs.getChildAt(1)).getText().toString());
        sexTabs.getChildAt(1).performClick();
        // Tab 1's page loads on its own; the shirt must appear there, and the dress must not.
        Shop.waitFor(() -> goods(pager, 1).contains("商务修身衬衫"));
        assertFalse(goods(pager, 1).contains("法式碎花连衣裙"));
        assertTrue(sexTabs.getChildAt(1).isSelected() && !sexTabs.getChildAt(0).isSelected());
        home.findViewById(R.id.search_iv).performClick(); // the search, for men's goods
        // The search started while the second tab is selected carries sex "0".
        assertEquals("0", shadowOf(home).getNextStartedActivity().getStringExtra("sex"));

        sexTabs.getChildAt(0).performClick();
        // Tapping tab 0 moves the pager back at once, with no wait needed.
        assertEquals(0, pager.getCurrentItem());
        View page = tabs.getItem(0).getView();
        Gallery banners = page.findViewById(R.id.mall_banner);
        // Clicks whichever banner the gallery has selected, at its own position.
        banners.performItemClick(banners.getSelectedView(), banners.getSelectedItemPosition(), 0);
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertEquals(SpecialGoodsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("501", banner.getStringExtra("SpecialGoodsActivity_gsId"));
        // The banner click reaches the server in the background, so its record is polled for
        // rather than asserted at once.
        Shop.waitFor(() -> server.store.find("mallBannerClicks", "bannerId", "1") != null);

        page.findViewById(R.id.type_img1).performClick(); // 全部分类
        assertEquals(MallClassifyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tile of the mall's 聚赞 brands, as the down-brand section of the page data makes it. */
    private static MallTemplateDataBean downBrand(String brandId, long saleTime, int likeNum) {
        MallTemplateDataBean brand = new MallTemplateDataBean();
        // Type 2 with the zan flag makes a down-brand tile; the sale time and the like count
        // against max decide what the tile shows.
        brand.setType(2);
        brand.setZanBrand(true);
        brand.setBrandId(brandId);
        // Built on APIManager.HOST, so the picture is asked of the same server the app talks to.
        brand.setImageUrl(APIManager.HOST + "/img/brand" + brandId + ".png");
        brand.setCutPrice("低至5折");
        brand.setMax(10);
        brand.setLikeNum(likeNum);
        brand.setSaleTime(saleTime);
        return brand;
    }

    /** A tile scrolled on to another brand shows that brand's label while the sale clock ticks. */
    @Test
    public void aDownBrandTileReusedForAnotherBrandKeepsThatBrandsLabel() throws Exception {
        Shop.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Brands 1 and 3 still have 90000 on their sale time, while brand 2's sale is over with 10
        // likes against its max of 10.
        List<MallTemplateDataBean> rows = new ArrayList<>(Arrays.asList(
                downBrand("1", 90000, 0), downBrand("2", 0, 10), downBrand("3", 90000, 0)));
        MallRecycleAdapter adapter = new MallRecycleAdapter(page, new int[]{0, 2}, rows, null);
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new GridLayoutManager(page, 4));
        // One holder is bound first to row 0 and then to row 1, as a recycled tile would be; a
        // second holder takes row 2 so a running clock still ticks after the rebind.
        RecyclerView.ViewHolder tile = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(tile, 0);
        adapter.onBindViewHolder(tile, 1); // recycled: the sale of brand 2 is over and its goal reached
        RecyclerView.ViewHolder other = adapter.onCreateViewHolder(list, adapter.getItemViewType(2));
        adapter.onBindViewHolder(other, 2);
        // Waits until the clock has counted brand 3 down; the assert then checks that the reused
        // tile still shows brand 2's 点赞成功 rather than anything from brand 1.
        Shop.waitFor(() -> rows.get(2).getSaleTime() < 90000); // the sale clock has ticked
        assertEquals("点赞成功", ((TextView) tile.itemView.findViewById(R.id.like_tv)).getText().toString());
    }

    /** The mall list shows each header view that it was given, in order, before its rows. */
    @Test
    public void theMallListShowsEachOfItsHeaders() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MallTemplateDataBean title = new MallTemplateDataBean();
        title.setType(1);
        title.setTemplateTitle("品牌特卖");
        MallRecycleAdapter adapter = new MallRecycleAdapter(page, new int[2], new ArrayList<>(Arrays.asList(title)), null);
        TextView banner = new TextView(page);
        TextView entries = new TextView(page);
        // Headers take the first adapter positions, in the order they are added.
        adapter.addHeaderView(banner);
        adapter.addHeaderView(entries);
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new GridLayoutManager(page, 4));
        list.setAdapter(adapter);
        page.setContentView(list);
        // An explicit measure and layout make the RecyclerView create its children without a frame
        // pass, with room for both headers and the title row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(0) == banner && list.getChildAt(1) == entries);
        assertEquals("品牌特卖", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A template of the plain kind (tType 0) with ten pictures shows all ten in its row. */
    @Test
    public void aTemplateOfTenPicturesShowsThemAll() throws Exception {
        ShopServer server = Shop.start();
        JSONArray items = new JSONArray();
        for (int i = 1; i <= 10; i++) {
            // Passing true makes fastjson keep the keys in insertion order.
            JSONObject item = new JSONObject(true);
            item.put("name", "好店" + i);
            item.put("imgUrl", "/img/tpl-shop" + i + ".png");
            item.put("wh", "72:100");
            item.put("type", 2);
            item.put("link", "501");
            items.add(item);
        }
        JSONObject template = new JSONObject(true);
        template.put("title", "十家好店");
        template.put("tType", 0);
        template.put("items", items);
        // Appended to the server's mall templates before the fragment asks for them, so its first
        // load includes the new template.
        server.store.list("mallTemplates").add(template);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        MallTemplateFragment page = MallTemplateFragment.newInstance(UserDialogFragment.Sex.ALL, false);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shop.waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.mall_recyler)).getAdapter() != null
                && ((MallRecycleAdapter) ((RecyclerView) page.getView().findViewById(R.id.mall_recyler)).getAdapter()).getContentItemCount() > 0);
        RecyclerView list = page.getView().findViewById(R.id.mall_recyler);
        MallRecycleAdapter adapter = (MallRecycleAdapter) list.getAdapter();
        // Headers sit before content, so a content index plus the header count gives the adapter
        // position.
        int headers = adapter.getItemCount() - adapter.getContentItemCount();
        int row = -1;
        for (int i = 0; i < adapter.getContentItemCount(); i++) {
            // Type 3 with exactly ten template items matches the row built from the template added
            // above; if more than one matched, the last would win.
            if (adapter.getItem(i).getType() == 3 && adapter.getItem(i).getTemplateItem().size() == 10) {
                row = headers + i;
            }
        }
        assertTrue(row >= 0);
        // Creates and binds the row's holder directly, so the check does not depend on which rows
        // were laid out on screen.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(row));
        adapter.onBindViewHolder(holder, row);
        ViewGroup pictures = (ViewGroup) holder.itemView;
        assertEquals(10, pictures.getChildCount());
        // Each picture's tag holds its template item, so the tenth child must carry the tenth
        // name.
        assertEquals("好店10", ((MallTemplateItemBean) pictures.getChildAt(9).getTag()).getName());
    }

    /** The app's one-second listeners (MainApp.mTs), which run each second until removed. */
    @SuppressWarnings("unchecked")
    private static List<Object> secondListeners() throws Exception {
        // mTs is read by reflection, and the unchecked cast expects it to hold a List.
        Field listeners = MainApp.class.getDeclaredField("mTs");
        listeners.setAccessible(true);
        return (List<Object>) listeners.get(MainApp.getAppInstance());
    }

    /** A mall page counts its brands' sale times down each second while it lives, and no longer once its screen is closed. */
    @Test
    public void aClosedMallPageNoLongerCountsDown() throws Exception {
        Shop.start();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        MallTemplateFragment page = MallTemplateFragment.newInstance(UserDialogFragment.Sex.ALL, false);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shop.waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.mall_recyler)).getAdapter() != null);
        // A live page registers exactly one one-second listener.
        assertEquals(1, secondListeners().size());

        // Destroying the host activity must take the page's listener off the list, leaving it
        // empty.
        screen.pause().stop().destroy();
        assertEquals(0, secondListeners().size());
    }
}
