/*
 * Tests that a home page's special sale, brand and web banner each start their page, that a
 * special sale's page rebuilt from saved state lists its goods again, and that a recommended goods
 * binds its prices with spans. Each navigation step takes the intent that the home activity's
 * shadow recorded as started and builds the next activity from it. Content that comes from the
 * server is polled with Shop.waitFor before anything is asserted. The goods helper reads names
 * from the grid's adapter, and find walks the view tree, so the tests can pick views by type or
 * tag rather than by id.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.RecomGoodItemBinding;
import com.app.shanjiang.model.HomeResponce;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Special sales and promotions from the start: a special sale of the home page's (首页) list opens
 * its page, which lists the sale's goods from the server (m=Goods&a=goodsList); a brand of the home
 * page opens the brand's goods the same way; the web banner opens its promotion page on the
 * server's host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class SpecialGoodsTest {

    /** The names of the goods that a special sale's page lists. */
    private static List<String> goods(SpecialGoodsActivity page) {
        List<String> names = new ArrayList<>();
        GridViewWithHeaderAndFooter grid = page.findViewById(R.id.gridView);
        // The grid or its adapter may not exist yet, and a null adapter gives an empty list;
        // callers poll this helper, so an early call must not throw.
        ListAdapter adapter = grid == null ? null : grid.getOriginalAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // The original adapter is used because the grid's own positions include header cells,
            // so index 0 here is the first goods; the cast fails if an item is not a DataGoods.
            names.add(((DataGoods) adapter.getItem(i)).gsName);
        }
        return names;
    }

    /** The first view under root that fits. */
    private static View find(View root, Predicate<View> fits) {
        // The search is depth-first and tests a node before its children, so a matching ViewGroup
        // is returned before anything inside it.
        if (fits.test(root)) {
            return root;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, and
        // children are visited in index order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View inner = find(((ViewGroup) root).getChildAt(i), fits);
            if (inner != null) {
                return inner;
            }
        }
        // Null means nothing in this subtree fits; callers cast and use the result directly, so a
        // missing view shows up as a NullPointerException.
        return null;
    }

    private static SpecialGoodsActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume to a visible state, so its
        // views exist when the test reads them.
        return Robolectric.buildActivity(SpecialGoodsActivity.class, intent).setup().get();
    }

    @Test
    public void aSpecialSaleABrandAndAWebBannerOfTheHomePageOpenTheirPages() throws Exception {
        Shop.sameStartWork();
        Shop.start();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        // The last activity that follow returns is taken as the home screen; the cast fails if the
        // start path ends on another screen.
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        View screen = home.getWindow().getDecorView();
        // This waits until the sale's name is on screen, so the home lists are filled before they
        // are searched.
        Shop.waitFor(() -> Shop.texts(screen).contains("花语女装专场"));

        // the first special sale of the list
        GridViewWithHeaderAndFooter specials = (GridViewWithHeaderAndFooter) find(screen, v -> v instanceof GridViewWithHeaderAndFooter);
        // The first item must link to sale 501, which makes the goods expected below belong to
        // that sale.
        assertEquals("501", ((DataSpeciallist) specials.getOriginalAdapter().getItem(0)).linkId);
        // Grid positions count header cells, and each header fills a whole row. The first item
        // therefore sits at headerCount times numColumns: one header in a two-column grid puts
        // item 0 at position 2.
        specials.performItemClick(null, specials.getHeaderViewCount() * specials.getNumColumns(), 0);
        SpecialGoodsActivity page = open(shadowOf(home).getNextStartedActivity());
        Shop.waitFor(() -> goods(page).size() == 3);
        assertEquals("[法式碎花连衣裙, 高腰阔腿牛仔裤, 真丝衬衫]", goods(page).toString());
        assertEquals("花语女装专场", ((TextView) page.findViewById(R.id.btn_title)).getText().toString());

        // the first brand of the home page: 花语
        View brand = find(screen, v -> v.getTag() instanceof HomeResponce.BrandBean);
        assertEquals("201", ((HomeResponce.BrandBean) brand.getTag()).getBrandId());
        brand.performClick();
        SpecialGoodsActivity brandPage = open(shadowOf(home).getNextStartedActivity());
        Shop.waitFor(() -> goods(brandPage).size() == 3);
        assertEquals("[法式碎花连衣裙, 高腰阔腿牛仔裤, 真丝衬衫]", goods(brandPage).toString());

        // the third banner links a web page of the server
        Gallery banners = home.findViewById(R.id.mall_banner);
        // Position 2 is the third banner; the Gallery has no header offset.
        banners.performItemClick(null, 2, 0);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), web.getComponent().getClassName());
        PromotionDetailActivity promotion = Robolectric.buildActivity(PromotionDetailActivity.class, web).setup().get();
        // The WebView is searched for inside the gs_webview container, and its shadow gives the
        // last URL that was loaded.
        String url = shadowOf((WebView) find(promotion.findViewById(R.id.gs_webview), v -> v instanceof WebView)).getLastLoadedUrl();
        // startsWith lets anything appended after the page path pass the check.
        assertTrue(url, url.startsWith(APIManager.HOST + "/page/shoes-festival.html"));
    }

    /**
     * A special sale's page made again from its saved state, as after the phone is turned, lists
     * the sale's goods again under its title.
     */
    @Test
    public void aSpecialSalesPageMadeAgainListsItsGoods() throws Exception {
        Shop.sameStartWork();
        Shop.start();
        // A plain Activity is enough to start from, because only the intent that JumpTo starts is
        // read from it.
        Activity homePage = Robolectric.buildActivity(Activity.class).setup().get();
        JumpPageData special = new JumpPageData();
        special.setType(CommJumpPage.TYPE_SPECIAL);
        special.setLinkId("501");
        special.setName("花语女装专场");
        CommJumpPage.JumpTo(homePage, special, null);
        ActivityController<SpecialGoodsActivity> controller =
                Robolectric.buildActivity(SpecialGoodsActivity.class, shadowOf(homePage).getNextStartedActivity()).setup();
        Shop.waitFor(() -> goods(controller.get()).size() == 3);

        // recreate() destroys the activity and builds a new one from its saved state. The page
        // must be read from the controller again afterwards, because the old reference points at
        // the destroyed instance.
        controller.recreate();
        SpecialGoodsActivity page = controller.get();
        Shop.waitFor(() -> goods(page).size() == 3);
        assertEquals("[法式碎花连衣裙, 高腰阔腿牛仔裤, 真丝衬衫]", goods(page).toString());
        assertEquals("花语女装专场", ((TextView) page.findViewById(R.id.btn_title)).getText().toString());
    }

    /**
     * A goods that a special sale's page recommends shows its price with a smaller sign, and its
     * old price struck through.
     */
    @Test
    public void aRecommendedGoodsShowsItsOldPriceStruckThrough() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The item is inflated without a parent, which is enough to check its bound text and
        // spans.
        RecomGoodItemBinding item = RecomGoodItemBinding.inflate(LayoutInflater.from(page));
        SpecialGoodsResponce.GoodData goods = new SpecialGoodsResponce.GoodData();
        goods.setName("真丝衬衫");
        goods.setCrazyPrice("59");
        goods.setShopPrice("99");
        item.setModel(goods);
        // Bindings run lazily, so without this call the price views would still be empty when they
        // are read.
        item.executePendingBindings();
        assertEquals("¥59", item.shopPrice.getText().toString());
        assertEquals("¥99", item.marketPrice.getText().toString());
        assertTrue(item.shopPrice.getText() instanceof Spanned && item.marketPrice.getText() instanceof Spanned);
        // The range 0 to 1 covers only the currency sign of "¥59", which is where the smaller-size
        // span is expected.
        assertEquals(1, ((Spanned) item.shopPrice.getText()).getSpans(0, 1, AbsoluteSizeSpan.class).length);
        // The range 1 to 3 covers the digits of "¥99"; getSpans returns the spans that overlap
        // this range.
        assertEquals(1, ((Spanned) item.marketPrice.getText()).getSpans(1, 3, StrikethroughSpan.class).length);
    }
}
