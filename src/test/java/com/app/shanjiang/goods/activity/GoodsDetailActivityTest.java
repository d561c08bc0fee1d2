/*
 * Checks GoodsDetailActivity under Robolectric in three ways. A goods handed over through the app
 * instance needs its agreement accepted before buying. A goods reached from the home page's
 * special sale shows the server's data, opens its pictures, is bought together with a collocation
 * goods and adds a chosen spec to the bag. A sold-out goods and an unknown one are refused. The
 * @Before method signs user 10086 in and stores a temporary DataGoods that only the first test
 * keeps. The other tests clear it, so their pages load from the server instead.
 */
package com.app.shanjiang.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.view.HorizontalListView;
import com.app.shanjiang.view.MyHorizontalScrollView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi") // the home page's first special sale on the screen, below the notices
public class GoodsDetailActivityTest {

    /**
     * Rebuilt before each test; the agreement test sets a flag on it after the page would read it
     * from the app instance.
     */
    private DataGoods goods;

    @Before
    public void loggedInWithGoods() {
        // The user id is set both in the shared settings and on the app instance, so either place
        // reads as signed in.
        SharedSetting.setUser_id(null, "10086");
        MainApp.getAppInstance().setUser_id("10086");
        goods = new DataGoods();
        goods.gsId = "12";
        goods.gsName = "纯棉T恤";
        // Spec "7" is the same spec that the order line is fetched by, as the number 7, at the end
        // of the agreement test.
        goods.specId = "7";
        MainApp.getAppInstance().setTmpDataGoods(goods);
    }

    @Test
    public void goodsWithAnAgreementAreBoughtOnlyOnceItIsAgreed() {
        // The flag is set before the activity is built, so the page sees it when it is created.
        goods.agreement = true;
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("GoodsDetailActivity_gsId", "12")).setup().get();

        activity.findViewById(R.id.btn_buy).performClick();
        // The buy click must not start the order page while the agreement is still pending.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The latest AlertDialog is the agreement that the buy click just showed.
        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued tasks, so whatever the positive button posted happens
        // before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderNewActivity.class.getName(), next.getComponent().getClassName());
        // The order line's source is "buyNow", in contrast to "cart" for the add-to-cart line in
        // the next test.
        assertEquals("buyNow", MainApp.getAppInstance().getOrderItemByIdAndSpId("12", 7).source);
    }

    /**
     * Opens a goods the way a home banner does: CommJumpPage.JumpTo gets a TYPE_GOODS banner with
     * the id and a bare host activity. The detail page is then built from the intent that the host
     * started.
     */
    private static GoodsDetailActivity openGoods(String goodsId) {
        // as a home banner of a goods opens it
        JumpPageData banner = new JumpPageData();
        banner.setType(CommJumpPage.TYPE_GOODS);
        banner.setLinkId(goodsId);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CommJumpPage.JumpTo(home, banner, null);
        return Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theServersGoodsIsShownWithItsCollocationAndAChosenSpecGoesInTheBag() throws Exception {
        // Without the goods from @Before, the page must get its data from the server.
        MainApp.getAppInstance().setTmpDataGoods(null);
        SharedSetting.setUser_id(null, ""); // signed out, to sign in on the 我的 tab
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        me.tap(R.id.layout_home);
        HomeActivity home = me.home;
        // The special-sale strip exists only once the home page has been bound.
        Shop.waitFor(() -> home.findViewById(R.id.goods_listView) != null);
        // the first goods of the home page's first special sale
        MyHorizontalScrollView bar = home.findViewById(R.id.goods_listView);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // Goods 1001 is the sale's first goods; its name, price and pictures are checked below.
        assertEquals("1001", open.getStringExtra("GoodsDetailActivity_gsId"));
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get();
        // The collocation block turning visible is what marks the server's goods as bound.
        Shop.waitFor(() -> page.findViewById(R.id.collocation_layout).getVisibility() == View.VISIBLE);
        assertEquals("法式碎花连衣裙", ((TextView) page.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥129", ((TextView) page.findViewById(R.id.tv_goods_price)).getText().toString());
        // The goods has two collocation goods.
        assertEquals(2, ((HorizontalListView) page.findViewById(R.id.collocation_listview)).getAdapter().getCount());

        page.findViewById(R.id.iv_goods_img).performClick(); // its pictures, large
        ActivityController<ImagesActivity> large = Robolectric.buildActivity(ImagesActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        ImagesActivity pictures = large.get();
        ViewPager pager = pictures.findViewById(R.id.viewpager);
        Shop.waitFor(() -> pager.getAdapter() != null);
        // Three pictures; the counter starts at the first one.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", ((TextView) pictures.findViewById(R.id.pic_position_tv)).getText().toString());
        large.pause().stop().destroy(); // back to the goods page

        // bought with its first collocation goods, which comes at the member's price
        HorizontalListView strip = page.findViewById(R.id.collocation_listview);
        // The horizontal list has child views only after it has laid out its rows.
        Shop.waitFor(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).findViewById(R.id.buy_btn).performClick();
        CollocationActivity together = Robolectric.buildActivity(CollocationActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Shop.waitFor(() -> Shop.texts(together.getWindow().getDecorView()).contains("搭配立省¥15.90"));
        assertTrue(Shop.texts(together.getWindow().getDecorView()).contains("¥272.10")); // 129.00 + 143.10
        // the goods in its first spec, the collocation goods' spec yet to be chosen
        List<String> onPage = Shop.texts(together.getWindow().getDecorView());
        // The labels must carry real values; "颜色：null" would mean a spec with no colour behind it.
        assertTrue(onPage.toString(), onPage.containsAll(Arrays.asList("颜色：红色", "尺码：S", "选择规格")) && !onPage.contains("颜色：null"));
        together.findViewById(R.id.buy_tv).performClick(); // before the collocation goods' spec is chosen
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // The refused buy starts no order page.
        assertNull(shadowOf(together).getNextStartedActivity());
        // the goods' spec kept, then the collocation goods' chosen in the dialog that both share: 燕麦 L
        together.findViewById(R.id.edit_spec_iv).performClick();
        // Confirms the goods' own spec dialog unchanged before the collocation goods' spec is
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        together.findViewById(R.id.choose_spec_tv).performClick();
        // In the shared dialog, child 1 of the first row under linearLayout6 and child 2 of the
        // first row under linearLayout5 are the second and third options.
        Dialog choice = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) choice.findViewById(R.id.linearLayout6)).getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) ((ViewGroup) choice.findViewById(R.id.linearLayout5)).getChildAt(0)).getChildAt(2).performClick();
        choice.findViewById(R.id.textView1).performClick();
        Shop.waitFor(() -> Shop.texts(together.getWindow().getDecorView()).containsAll(Arrays.asList("颜色：燕麦", "尺码：L")));
        together.findViewById(R.id.buy_tv).performClick();
        // The order page is built from the intent that the collocation page's buy started.
        OrderNewActivity order = Robolectric.buildActivity(OrderNewActivity.class, shadowOf(together).getNextStartedActivity()).setup().get();
        Shop.waitFor(() -> Shop.texts(order.getWindow().getDecorView()).contains("实付款：¥272.10")); // at the collocation's price
        assertTrue(Shop.texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("法式碎花连衣裙", "针织开衫外套", "颜色：燕麦", "¥143.10")));
        together.findViewById(R.id.choose_option).performClick(); // the goods alone
        // With only the goods bought, the saving falls to ¥0.00.
        Shop.waitFor(() -> Shop.texts(together.getWindow().getDecorView()).contains("搭配立省¥0.00"));

        // Adding to the bag opens a list dialog of the goods' specs.
        page.findViewById(R.id.btn_add_cart).performClick();
        AlertDialog specs = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(6, specs.getListView().getAdapter().getCount()); // two colours, three sizes
        // Row 4, the fifth of six, is the spec that the order line below must show as 蓝色 and M.
        shadowOf(specs).clickOnItem(4); // 蓝色 M
        // The line is looked up by goods 1001 and spec 100122, the spec that row 4 stands for.
        OrderItem line = MainApp.getAppInstance().getOrderItemByIdAndSpId("1001", 100122);
        assertEquals("蓝色", line.color);
        assertEquals("M", line.size);
        assertEquals("cart", line.source);
        // A single tap adds one piece.
        assertEquals(1, line.num);
    }

    @Test
    public void soldOutGoodsOfferNoSpecAndAnUnknownGoodsIsRefused() throws Exception {
        Shop.start();
        // Cleared so that each page asks the server for its goods.
        MainApp.getAppInstance().setTmpDataGoods(null);
        GoodsDetailActivity soldOut = openGoods("1004");
        // The name showing with no collocation block marks goods 1004 as bound.
        Shop.waitFor(() -> soldOut.findViewById(R.id.collocation_layout).getVisibility() == View.GONE
                && "雪纺印花半身裙".equals(((TextView) soldOut.findViewById(R.id.tv_goods_name)).getText().toString()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the specs come in
        soldOut.findViewById(R.id.btn_buy).performClick();
        // The sold-out toast comes instead of a buy, and no page is started.
        assertEquals("该商品已售罄", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(soldOut).getNextStartedActivity());

        // Only the toast is checked for the unknown id; the page that is returned is not used.
        openGoods("9999");
        Shop.waitFor(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }
}
