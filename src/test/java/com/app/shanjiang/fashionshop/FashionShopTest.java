/*
 * Drives the fashion shop end to end under Robolectric against a local shop server. The app is
 * launched from its launcher intent and the home page's fashion-shop entry is opened. From there
 * the test walks to the category page, a brand's goods, a like that first needs a sign-in, a
 * style's brand list and a brand page opened by a link. Each screen after home is built from the
 * intent the screen before it started, read through its shadow's getNextStartedActivity, which
 * hands each started intent out once. The recursive entry helper finds a template item by the name
 * of the bean in its tag, not by the text shown.
 */
package com.app.shanjiang.fashionshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.fashionshop.activity.FashionBrandListActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/**
 * The fashion shop (潮店) from the start: the server's brand styles with their brands; its 全部分类
 * lists the categories of its brands' goods; a brand
 * opens its goods; liking it asks for the sign-in first, then keeps the like; a style's full list
 * of brands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class FashionShopTest {

    /** The picture of the fashion shop's entry of the name. */
    private static View entry(View root, String name) {
        // Matches by the MallTemplateItemBean bound as the view's tag, so the visible label does
        // not matter; a bean whose name is null simply fails the equals check.
        if (root.getTag() instanceof MallTemplateItemBean && name.equals(((MallTemplateItemBean) root.getTag()).getName())) {
            return root;
        }
        // The search is depth-first and checks the parent before its children, so the first match
        // in child order wins. A view that is not a ViewGroup ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = entry(((ViewGroup) root).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        // Null when no view in this subtree carries a bean with that name.
        return null;
    }

    @Test
    public void aBrandOfTheFashionShopListsItsGoodsAndIsLikedAfterTheSignIn() throws Exception {
        Shop.sameStartWork();
        // The server handle is kept so that the like can be checked in its store near the end of
        // the test.
        ShopServer server = Shop.start();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        // The last activity the launch reached is taken as the home page; the cast fails the test
        // if the launch ended anywhere else.
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        Shop.waitFor(() -> home.findViewById(R.id.layout_fashion_shop).hasOnClickListeners()); // set on a background thread
        home.findViewById(R.id.layout_fashion_shop).performClick();
        // One style's name appearing is the sign that the styles have been bound. Only after that
        // are the other style, its brand and the sales count checked.
        Shop.waitFor(() -> Shop.texts(home.getWindow().getDecorView()).contains("都市简约"));
        List<String> texts = Shop.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("法式优雅") && texts.contains("花语") && texts.contains("已售1635件"));

        // its 全部分类: the categories of its brands' goods (no 鞋包配饰)
        entry(home.findViewById(R.id.compe_products_rv), "全部分类").performClick();
        // getNextStartedActivity consumes the intent the 全部分类 click started, so the next call at
        // 85 returns the brand's intent instead.
        MallClassifyActivity classify = Robolectric.buildActivity(MallClassifyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Shop.waitFor(() -> Shop.texts(classify.getWindow().getDecorView()).contains("男装"));
        assertFalse(Shop.texts(classify.getWindow().getDecorView()).contains("鞋包配饰"));

        RecyclerView strip = home.findViewById(R.id.fashion_brand_rv);
        strip.getChildAt(0).performClick(); // 花语
        Intent open = shadowOf(home).getNextStartedActivity();
        // Brand 201 is the one whose like is looked up in the store below.
        assertEquals("201", open.getStringExtra("brand_id"));
        BrandGoodsListActivity brand = Robolectric.buildActivity(BrandGoodsListActivity.class, open).setup().get();
        Shop.waitFor(() -> Shop.texts(brand.getWindow().getDecorView()).contains("法式碎花连衣裙"));

        brand.findViewById(R.id.btn_action).performClick(); // like, signed out
        // While signed out, the like starts the phone login page instead of recording anything.
        Intent signIn = shadowOf(brand).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), signIn.getComponent().getClassName());
        Shop.signIn(Robolectric.buildActivity(PhoneLoginActivity.class, signIn).setup().get(), "13800000001", "abc123");
        // The same button is pressed again, now that the sign-in has been made.
        brand.findViewById(R.id.btn_action).performClick(); // like, signed in
        // The like is checked in the server's store rather than on screen; userId "1" is the
        // account that just signed in.
        Shop.waitFor(() -> server.store.find("likedBrands", "brandId", "201") != null);
        JSONObject like = server.store.find("likedBrands", "brandId", "201");
        assertEquals("1", like.getString("userId"));

        // A bare Activity acts as the caller, so the intent that FashionBrandListActivity.start
        // fires can be read back from its shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        FashionBrandListActivity.start(list, "1", "法式优雅"); // as the strip's end opens it
        FashionBrandListActivity brands = Robolectric.buildActivity(FashionBrandListActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Shop.waitFor(() -> Shop.texts(brands.getWindow().getDecorView()).contains("慢时光"));
        List<String> styleBrands = Shop.texts(brands.getWindow().getDecorView());
        // The list holds only style 1's brands: 花语 is among them and 棉语 is not.
        assertTrue(styleBrands.toString(), styleBrands.contains("花语") && !styleBrands.contains("棉语"));

        // a web page's brand link (brand style 0) titles the brand's page with the brand's name
        BrandGoodsListActivity.start(list, "潮店", "201", null, "0");
        BrandGoodsListActivity linked = Robolectric.buildActivity(BrandGoodsListActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Shop.waitFor(() -> Shop.texts(linked.getWindow().getDecorView()).contains("法式碎花连衣裙"));
        // The title comes from the brand's name, not from the 潮店 passed as the first argument.
        assertEquals("花语", ((TextView) linked.findViewById(R.id.title_tv)).getText().toString());
    }
}
