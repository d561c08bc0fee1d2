/*
 * Holds the retail helpers that the other retail tests share, along with the tests of opening and
 * running a shop. The helpers idle the main looper, find a view in the topmost dialog fragment,
 * find or tap a list row by its exact text, and read a private field by reflection. openingPage
 * signs a user in from the Me tab after making that user an SVIP in the server's store, then opens
 * the shop's opening page; openShop builds on it with the agreement ticked and the create button
 * pressed. Every flow waits with AppServer.waitFor on texts or on started activities, because
 * pages load from the server after they start, and MeTab.next returns the activity that a click
 * started.
 */
package com.app.shanjiang.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailCreateActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class RetailShopTest {

    static void idle() {
        // Runs the tasks already posted to the main looper, so posted UI work such as dialogs,
        // toasts and list layout is done before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the dialog fragment that the page shows on top. */
    static android.view.View inDialog(Activity page, int id) {
        // Idling first lets a dialog fragment that was just committed attach and create its view.
        idle();
        List<android.support.v4.app.Fragment> fragments = ((android.support.v4.app.FragmentActivity) page).getSupportFragmentManager().getFragments();
        // The search walks from the newest fragment backwards, so when dialogs are stacked, the
        // top one with the id wins.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof android.support.v4.app.DialogFragment && fragments.get(i).getView() != null) {
                android.view.View view = fragments.get(i).getView().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        throw new AssertionError("no dialog shows the view");
    }

    /** Taps the row of a list (the child of its RecyclerView) that shows the text. */
    public static void tapRow(android.view.View root, String text) {
        // find matches only a TextView whose whole text equals the given text, so a partial match
        // is no match.
        android.view.View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no row shows " + text);
        }
        // The climb stops at the child of the RecyclerView, so the text must lie inside a list
        // row.
        while (!(found.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            found = (android.view.View) found.getParent();
        }
        found.performClick();
        // Idling after the click lets the row's posted work run before the caller goes on.
        idle();
    }

    /**
     * This climbs like tapRow but returns the row unclicked, so callers can reach a button inside
     * one particular row. The text must be shown: unlike tapRow, there is no check for a missing
     * text here.
     */
    static android.view.View rowOf(android.view.View root, String text) {
        android.view.View found = find(root, text);
        while (!(found.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            found = (android.view.View) found.getParent();
        }
        return found;
    }

    /**
     * A depth-first search in child order that returns the first exact match, or null when no
     * TextView in the subtree shows the text.
     */
    public static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The names of the products that the shop page lists. */
    static List<String> products(RetailActivity shop) {
        List<String> names = new java.util.ArrayList<>();
        // The view model's private "list" is read by reflection, so the names follow the view
        // model's data in its order, not what is laid out on screen.
        for (Object item : (List<?>) field(shop.getBinding().getViewModel(), "list")) {
            names.add(((com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean) item).getGoodsName());
        }
        return names;
    }

    /**
     * getDeclaredField sees only fields declared on the owner's own class, not inherited ones. A
     * lookup failure becomes an AssertionError that carries the cause.
     */
    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From the start, signed in as an SVIP member: 我的 → 我的小店 → the opening page; its button
     * opens the user's shop. Membership is never paid here: the test makes the user an SVIP
     * (memberType 3) in the server's store before the app asks for the user's center.
     */
    static RetailCreateActivity openingPage(String mobile) throws Exception {
        // the app inits its toasts in its start work on an io thread, which MeTab's Glide reset stops short
        com.app.shanjiang.util.ToastUtils.init(RuntimeEnvironment.getApplication());
        // MeTab.open starts the app on its Me tab, and tab.next later clicks a view there and
        // returns the activity it started.
        MeTab tab = MeTab.open();
        // The store is changed before sign-in, so the user center that the app requests after
        // signing in already reports memberType 3.
        MeTab.store().find("users", "mobile", mobile).put("memberType", 3);
        Shop.signIn(tab.next(PhoneLoginActivity.class, R.id.iv_head), mobile, "abc123");
        // The login hint leaves the tab only once the signed-in user is shown, and only then is
        // the shop entry used.
        AppServer.waitFor(() -> !tab.texts().contains(tab.home.getString(R.string.me_login_hint)));
        // A click on the shop entry leads to the opening page, which this returns.
        return tab.next(RetailCreateActivity.class, R.id.layout_retail);
    }

    static RetailActivity openShop() throws Exception {
        // The user with this number was invited by a referrer, so no invite code is asked for and
        // only the agreement tick is needed.
        RetailCreateActivity create = openingPage("13800000001");
        ((android.widget.CheckBox) create.findViewById(R.id.cb_btn)).setChecked(true);
        create.findViewById(R.id.btn_create).performClick();
        // Creating the shop goes through the server first, so the test waits until the page has
        // started its next activity.
        AppServer.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        RetailActivity shop = MeTab.next(create, RetailActivity.class);
        // The shop's name is the last thing waited on, so callers get a shop page with its data in
        // place.
        AppServer.waitFor(() -> Shop.texts(shop.getWindow().getDecorView()).contains("小林的买手店"));
        return shop;
    }

    /** The select-product list scrolled to its end: the next page is empty, so the list ends with its footer and asks for no further page. */
    @Test
    public void theSelectProductListEndsWithItsFooter() throws Exception {
        RetailActivity shop = openShop();
        shop.findViewById(R.id.btn_select_product).performClick();
        AppServer.waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        com.app.shanjiang.retail.activity.RetailSelectProductActivity choose = MeTab.next(shop, com.app.shanjiang.retail.activity.RetailSelectProductActivity.class);
        AppServer.waitFor(() -> Shop.texts(choose.getWindow().getDecorView()).contains("高腰阔腿牛仔裤"));
        com.app.shanjiang.retail.fragment.ProductListFragment tab = (com.app.shanjiang.retail.fragment.ProductListFragment) choose.getBaseFragment();
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(R.id.order_recyler);
        cn.bingoogolapple.refreshlayout.BGARefreshLayout refresh = tab.getView().findViewById(R.id.order_refresh_Layout);
        // The number of products is taken before loading more, so the next page's effect can be
        // measured against it.
        int products = list.getAdapter().getItemCount();
        // True means the tab starts loading the next page.
        assertTrue(tab.onBGARefreshLayoutBeginLoadingMore(refresh));
        // The next page is empty, so the only thing added is the footer: for example, 3 products
        // become 4 items.
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == products + 1); // the products and the end footer
        // The footer sits at index `products`. Scrolling to it and idling make the list lay out
        // and bind that position.
        list.scrollToPosition(products);
        idle();
        assertTrue(list.findViewHolderForAdapterPosition(products) != null);
        // Once the end is reached, the tab refuses to load again.
        assertFalse(tab.onBGARefreshLayoutBeginLoadingMore(refresh));
    }

    /** A user who is no member, as the data file has every user: the opening page offers the SVIP membership, no shop; the offer opens the member center. */
    @Test
    public void aNonMemberIsOfferedTheMembershipAndNoShop() throws Exception {
        // The user is signed in without the store change that openingPage makes, so they stay a
        // non-member.
        MeTab tab = MeTab.signedIn("13800000001", "abc123");
        RetailCreateActivity create = tab.next(RetailCreateActivity.class, R.id.layout_retail);
        // isShown needs the view and every one of its ancestors to be visible, so the create
        // button being absent from view is what is checked.
        assertFalse(create.findViewById(R.id.btn_create).isShown());
        assertTrue(create.findViewById(R.id.btn_svip).isShown());
        create.findViewById(R.id.btn_svip).performClick();
        MeTab.next(create, com.app.shanjiang.user.activity.MemberCenterActivity.class);
        // The opening page finishes itself once it has sent the user to the member center.
        assertTrue(create.isFinishing());
    }

    /** 小周, whom no referrer invited, opens the shop with a shop's invite code alone. */
    @Test
    public void anUninvitedMemberOpensTheShopWithAListedCode() throws Exception {
        // This user had no referrer, so the page shows an invite code field.
        RetailCreateActivity create = openingPage("13800000002");
        // The code field appears only after the page learns that the user has no referrer, which
        // arrives from the server.
        AppServer.waitFor(() -> create.findViewById(R.id.et_code).isShown());
        ((android.widget.CheckBox) create.findViewById(R.id.cb_btn)).setChecked(true);
        ((android.widget.EditText) create.findViewById(R.id.et_code)).setText("000000");
        // A wrong code is sent to the server first.
        create.findViewById(R.id.btn_create).performClick();
        // The wrong code is rejected with 邀请码错误, and the store then holds no shop under userId
        // "2".
        AppServer.waitFor(() -> "邀请码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MeTab.store().find("retailShops", "userId", "2"));
        ((android.widget.EditText) create.findViewById(R.id.et_code)).setText("501888");
        // The accepted code then leads to the new shop page.
        create.findViewById(R.id.btn_create).performClick();
        AppServer.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        RetailActivity shop = MeTab.next(create, RetailActivity.class);
        // The new shop carries its own default name.
        AppServer.waitFor(() -> Shop.texts(shop.getWindow().getDecorView()).contains("小周的小店"));
    }

    /**
     * One long run as the invited member, with each step relying on the state the one before
     * leaves: the checks on the opening page, opening the shop, renaming it, choosing products,
     * raising a price in yuan and then in percent, removing a product, and listing the products
     * that can no longer be sold.
     */
    @Test
    public void openAndRunTheShop() throws Exception {
        RetailCreateActivity create = openingPage("13800000001");
        assertTrue(create.findViewById(R.id.btn_create).isShown());
        // a user whom a referrer invited needs no invite code
        AppServer.waitFor(() -> "您是超级会员，可直接开店".equals(((android.widget.TextView) create.findViewById(R.id.tv_key)).getText().toString()));
        // the agreement not ticked: the page says so and stays
        create.findViewById(R.id.btn_create).performClick();
        // Idling lets the toast show before it is read; the page itself stays put.
        idle();
        assertEquals("请勾选买手分销店铺注册协议", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) create.findViewById(R.id.cb_btn)).setChecked(true);
        create.findViewById(R.id.btn_create).performClick();
        AppServer.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        RetailActivity shop = MeTab.next(create, RetailActivity.class);
        AppServer.waitFor(() -> Shop.texts(shop.getWindow().getDecorView()).contains("小林的买手店"));
        // The new shop greets the owner with a dialog, and its list of products shows once that
        // dialog is confirmed.
        inDialog(shop, R.id.common_pop_dialog_sure_btn).performClick();
        AppServer.waitFor(() -> Shop.texts(shop.getWindow().getDecorView()).contains("纯棉宽松T恤"));
        // the name edited: first left empty, then a new one
        shop.findViewById(R.id.btn_write_shop_name).performClick();
        ((android.widget.EditText) inDialog(shop, R.id.common_pop_dialog_content)).setText("");
        // An empty name is rejected with a toast, and the dialog stays open, so the same dialog is
        // filled again.
        inDialog(shop, R.id.common_pop_dialog_sure_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) inDialog(shop, R.id.common_pop_dialog_content)).setText("林间小铺");
        inDialog(shop, R.id.common_pop_dialog_sure_btn).performClick();
        AppServer.waitFor(() -> Shop.texts(shop.getWindow().getDecorView()).contains("林间小铺"));

        // products chosen: the jeans added, the T-shirt taken off
        shop.findViewById(R.id.btn_select_product).performClick();
        // The selection page is started for a result, and the test waits until it has been
        // started.
        AppServer.waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        com.app.shanjiang.retail.activity.RetailSelectProductActivity choose = MeTab.next(shop, com.app.shanjiang.retail.activity.RetailSelectProductActivity.class);
        AppServer.waitFor(() -> Shop.texts(choose.getWindow().getDecorView()).contains("高腰阔腿牛仔裤"));
        tapRow(choose.getWindow().getDecorView(), "高腰阔腿牛仔裤");
        tapRow(choose.getWindow().getDecorView(), "纯棉宽松T恤");
        choose.findViewById(R.id.btn_add_product).performClick();
        // The page finishes once the server has taken the selection.
        AppServer.waitFor(choose::isFinishing);
        // Robolectric does not hand results back on its own, so RESULT_OK is delivered to the shop
        // with the intent that the shop started for a result, and the shop then reloads its
        // products.
        shadowOf(shop).receiveResult(shadowOf(shop).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The check reads the view model's list, so rows that have not been laid out still count.
        AppServer.waitFor(() -> products(shop).contains("高腰阔腿牛仔裤") && !products(shop).contains("纯棉宽松T恤"));

        // the dress's price raised: first below the least, then by 35 yuan
        rowOf(shop.getWindow().getDecorView(), "法式碎花连衣裙").findViewById(R.id.btn_plus_price).performClick();
        com.app.shanjiang.retail.activity.RetailPlusPriceActivity plus = MeTab.next(shop, com.app.shanjiang.retail.activity.RetailPlusPriceActivity.class);
        ((android.widget.RadioButton) plus.findViewById(R.id.rb_plus_other)).setChecked(true);
        ((android.widget.EditText) plus.findViewById(R.id.et_input)).setText("5");
        plus.findViewById(R.id.btn_ok).performClick();
        // A raise of 5 is below the least of 10, so it is refused and the page stays open.
        assertEquals("加价不能低于¥10", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) plus.findViewById(R.id.et_input)).setText("35");
        plus.findViewById(R.id.btn_ok).performClick();
        AppServer.waitFor(plus::isFinishing);
        shadowOf(shop).receiveResult(shadowOf(shop).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The raise is looked for inside the dress's own row, so another row's price cannot
        // satisfy the wait.
        AppServer.waitFor(() -> Shop.texts(rowOf(shop.getWindow().getDecorView(), "法式碎花连衣裙")).contains("35.00"));
        // then by 5 percent of its price, which the least in yuan doesn't bound
        rowOf(shop.getWindow().getDecorView(), "法式碎花连衣裙").findViewById(R.id.btn_plus_price).performClick();
        com.app.shanjiang.retail.activity.RetailPlusPriceActivity percent = MeTab.next(shop, com.app.shanjiang.retail.activity.RetailPlusPriceActivity.class);
        ((android.widget.RadioButton) percent.findViewById(R.id.rb_plus_other)).setChecked(true);
        ((android.widget.RadioButton) percent.findViewById(R.id.rb_percent)).setChecked(true);
        ((android.widget.EditText) percent.findViewById(R.id.et_input)).setText("5");
        percent.findViewById(R.id.btn_ok).performClick();
        AppServer.waitFor(percent::isFinishing);
        shadowOf(shop).receiveResult(shadowOf(shop).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The percent raise is shown as a yuan amount: 5 percent of the dress's price comes to
        // 6.45 here, which is accepted although it is below the 10 yuan least.
        AppServer.waitFor(() -> Shop.texts(rowOf(shop.getWindow().getDecorView(), "法式碎花连衣裙")).contains("6.45"));

        // a product removed
        shop.findViewById(R.id.btn_remove).performClick();
        com.app.shanjiang.retail.activity.UserRetailActionActivity remove = MeTab.next(shop, com.app.shanjiang.retail.activity.UserRetailActionActivity.class);
        AppServer.waitFor(() -> Shop.texts(remove.getWindow().getDecorView()).contains("复古小白鞋"));
        remove.findViewById(R.id.btn_remover).performClick();
        // With nothing selected, the remove button only shows a toast.
        assertEquals("请先选择要移除的商品", ShadowToast.getTextOfLatestToast());
        tapRow(remove.getWindow().getDecorView(), "复古小白鞋");
        remove.findViewById(R.id.btn_remover).performClick();
        inDialog(remove, R.id.common_pop_dialog_cancel_btn).performClick(); // the button that says 确定
        AppServer.waitFor(remove::isFinishing);
        shadowOf(shop).receiveResult(shadowOf(shop).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The shoes have gone from the view model's list once the result is handled.
        AppServer.waitFor(() -> !products(shop).contains("复古小白鞋"));

        // the products that can't be sold any more
        shop.findViewById(R.id.btn_invalid).performClick();
        com.app.shanjiang.retail.activity.RetailInvalidActivity invalid = MeTab.next(shop, com.app.shanjiang.retail.activity.RetailInvalidActivity.class);
        // The page of products that can no longer be sold lists at least this skirt.
        AppServer.waitFor(() -> Shop.texts(invalid.getWindow().getDecorView()).contains("雪纺印花半身裙"));
    }
}
