/*
 * Exercises the address pages under Robolectric against the shop's server, signing in through the
 * 我的 tab first. NewUserAddrsActivity lists the addresses and UserAddressDetailActivity adds or
 * edits one. The helpers render the rows afresh from the adapter, drag a region wheel with
 * synthetic touches, and carry a saved page's result back to the list by hand. Each test then
 * checks the list and the server's store. They cover the main add, edit, default and delete flow,
 * choosing an address for an order, deleting the default from the last row, a stale row view
 * tapped after its delete, and a delete that the server fails.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.user.activity.UserAddressDetailActivity;
import com.app.shanjiang.wheel.WheelView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Addresses from the 我的 tab against the shop's server (version/Address/...): the user's
 * addresses are listed with the default marked; a new one is added with its region picked from the
 * regions the app ships (after a save without a region is refused), one is edited, one is made the
 * default, one deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AddressListTest {

    /**
     * Each row is rendered by getView with no view to reuse, so every row is built from the
     * adapter's current data, off-screen ones included, and its texts are joined with spaces.
     * There is no adapter yet, so the result is an empty list.
     */
    private static List<String> rows(NewUserAddrsActivity page) {
        ListView list = page.findViewById(R.id.listView1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(String.join(" ", Shop.texts(row)));
        }
        return rows;
    }

    /** Drags a wheel of the region dialog, as a finger does, until the named region is in its middle. */
    private static void pick(WheelView wheel, List<CbdChinaRegion> regions, String name) {
        // The index counts from 1: the loop stops at the first region whose name matches, at list
        // position index - 1. The name must be in the list, or the lookup runs past its end.
        int index = 1;
        while (!regions.get(index - 1).getRegionName().equals(name)) {
            index++;
        }
        // One row is taken as a third of the wheel's height. For a wheel 300 px high at item 0, a
        // target at index 3 gives row 100, from 150 and to 150 - 3 × 100 = -150.
        float row = wheel.getHeight() / 3f;
        float from = wheel.getHeight() / 2f;
        float to = from - (index - wheel.getCurrentItem()) * row;
        long down = SystemClock.uptimeMillis();
        // Presses, moves in ten equal steps 200 ms apart, then lifts 200 ms after the last move,
        // all at x 50, so the drag is slow and ends right at the target height.
        wheel.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(down, down + 200 * i, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 10, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(down, down + 2200, MotionEvent.ACTION_UP, 50, to, 0));
        // Runs the main looper for five seconds of its clock, so that anything the wheel posts
        // after the release settles before the next wheel is dragged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Saves the detail page and waits for it to finish. The page's result is then delivered to the
     * list by hand, since Robolectric does not pass results between built activities. The list's
     * request is consumed here and matched with that result.
     */
    private static void save(UserAddressDetailActivity page, NewUserAddrsActivity list) throws InterruptedException {
        page.findViewById(R.id.text_action).performClick();
        AppServer.waitFor(page::isFinishing);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(page).getResultIntent());
        // The list counts as reloaded once its loading view is gone.
        AppServer.waitFor(() -> list.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        NewUserAddrsActivity list = me.next(NewUserAddrsActivity.class, R.id.layout_address);
        // The signed-in user has two addresses on the server.
        AppServer.waitFor(() -> rows(list).size() == 2);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("收货人：小林"));
        assertTrue(rows(list).get(0), rows(list).get(0).contains("浙江省杭州市西湖区文三路 100 号"));
        // The first row carries the default mark.
        assertTrue(rows(list).get(0), rows(list).get(0).contains(list.getString(R.string.current_address)));
        assertTrue(rows(list).get(1), rows(list).get(1).contains("上海市浦东新区世纪大道 200 号"));

        // add: refused without a region, saved once one is picked
        list.findViewById(R.id.btn_submit).performClick();
        UserAddressDetailActivity add = MeTab.next(list, UserAddressDetailActivity.class);
        ((EditText) add.findViewById(R.id.name_edit_text)).setText("王小二");
        ((EditText) add.findViewById(R.id.mobile_edit_text)).setText("13900000003");
        ((EditText) add.findViewById(R.id.address_edit_text)).setText("人民路 8 号 2 单元");
        add.findViewById(R.id.delivery_time_view_tv).performClick();
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.listView2);
        // The second delivery-time option is the one that the new row later shows as 只工作日送货.
        times.performItemClick(times.getChildAt(1), 1, 1);
        add.findViewById(R.id.text_action).performClick();
        // A save without a region is refused with the not-empty-area toast, and the page stays
        // open.
        assertEquals(add.getString(R.string.not_empty_area), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.region_choose_tv).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        // Lets the region dialog lay out, so that pick reads real wheel heights.
        shadowOf(Looper.getMainLooper()).idle();
        com.app.shanjiang.dao.CbdChinaRegionDao dao = MainApp.getDaoSession(add).getCbdChinaRegionDao();
        // The wheels are dragged in order: province, then city, then area. Each list passed must
        // hold the same items, in the same order, as the wheel it is matched with.
        pick(regions.findViewById(R.id.province), dao.findByRegionType(1), "江苏省");
        pick(regions.findViewById(R.id.city), dao.findByRegions(320000), "南京市");
        pick(regions.findViewById(R.id.area), dao.findByRegions(320100), "鼓楼区");
        regions.dismiss();
        // The three picks are joined into one label with no separators.
        assertEquals("江苏省南京市鼓楼区", ((TextView) add.findViewById(R.id.region_choose_tv)).getText().toString());
        save(add, list);
        // The new address is listed third, with its region before the street.
        AppServer.waitFor(() -> rows(list).size() == 3);
        assertTrue(rows(list).get(2), rows(list).get(2).contains("江苏省南京市鼓楼区人民路 8 号 2 单元"));
        assertTrue(rows(list).get(2), rows(list).get(2).contains("只工作日送货"));

        // edit the second one's street
        ListView listView = list.findViewById(R.id.listView1);
        listView.getAdapter().getView(1, null, listView).findViewById(R.id.edit_tv).performClick();
        UserAddressDetailActivity edit = MeTab.next(list, UserAddressDetailActivity.class);
        EditText street = edit.findViewById(R.id.address_edit_text);
        // The edit page must first load the stored street before it is overwritten.
        AppServer.waitFor(() -> street.getText().toString().equals("世纪大道 200 号 12 楼"));
        street.setText("世纪大道 300 号 6 楼");
        save(edit, list);
        AppServer.waitFor(() -> rows(list).get(1).contains("上海市浦东新区世纪大道 300 号 6 楼"));

        // the new one becomes the default
        listView.performItemClick(listView.getAdapter().getView(2, null, listView), 2, 2);
        // The default mark moves in the list right after the tap, before the server's store is
        // checked.
        assertTrue(rows(list).get(2).contains(list.getString(R.string.current_address)));
        AppServer.waitFor(() -> MeTab.store().find("addresses", "addressId", "3").getBooleanValue("isDefault"));
        // The old default loses its flag in the store.
        assertTrue(!MeTab.store().find("addresses", "addressId", "1").getBooleanValue("isDefault"));

        // delete the first one
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.delete_tv).performClick();
        // Runs the looper so the delete's confirmation is shown before it is agreed to.
        shadowOf(Looper.getMainLooper()).idle();
        // agree must report a confirmation to accept; a missing one fails the test here.
        assertTrue(StartApp.agree(list));
        // Both the list and the store must drop address 1.
        AppServer.waitFor(() -> rows(list).size() == 2 && MeTab.store().find("addresses", "addressId", "1") == null);
    }

    /** Opened from an order, the address tapped becomes the default and goes back to the order. */
    @Test
    public void anAddressChosenForAnOrderBecomesTheDefaultAndGoesBackToTheOrder() throws Exception {
        MeTab.signedIn("13800000001", "abc123");
        // Opened directly with isOrder set, as an order page would open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewUserAddrsActivity.class).putExtra("isOrder", true);
        NewUserAddrsActivity page = Robolectric.buildActivity(NewUserAddrsActivity.class, intent).setup().get();
        AppServer.waitFor(() -> rows(page).size() == 2);
        ListView list = page.findViewById(R.id.listView1);

        // Tapping address 2 while choosing for an order makes it the default and closes the page.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        AppServer.waitFor(page::isFinishing);

        assertTrue(MeTab.store().find("addresses", "addressId", "2").getBooleanValue("isDefault"));
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("2", result.getStringExtra("addressId"));
        // The handed-back address has the name, the full address, the phone number and the
        // delivery time, in that order.
        assertArrayEquals(new String[]{"林妈妈", "上海市浦东新区世纪大道 200 号 12 楼", "13800000009", "只工作日送货（双休日、节假日不送）"},
                result.getStringArrayExtra("addressInfo"));
    }

    /** The default deleted from the last row: the row before it becomes the default, and the page hands that address back. */
    @Test
    public void theDefaultDeletedFromTheLastRowHandsTheRowBeforeItBack() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        NewUserAddrsActivity list = me.next(NewUserAddrsActivity.class, R.id.layout_address);
        AppServer.waitFor(() -> rows(list).size() == 2);
        ListView listView = list.findViewById(R.id.listView1);
        // The tap makes address 2 the default, and the page records it as its result at once.
        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);
        AppServer.waitFor(() -> shadowOf(list).getResultIntent() != null);
        assertEquals("2", shadowOf(list).getResultIntent().getStringExtra("addressId"));

        // Deletes the same last row, which is now the default.
        listView.getAdapter().getView(1, null, listView).findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.agree(list));
        // The result switches to address 1, the row before it, once the server has dropped address
        // 2.
        AppServer.waitFor(() -> "1".equals(shadowOf(list).getResultIntent().getStringExtra("addressId"))
                && MeTab.store().find("addresses", "addressId", "2") == null);
        assertArrayEquals(new String[]{"小林", "浙江省杭州市西湖区文三路 100 号 3 幢 501 室", "13800000001", "工作日、双休日与节假日均可送货"},
                shadowOf(list).getResultIntent().getStringArrayExtra("addressInfo"));
        assertEquals(1, rows(list).size());
        // Address 1 becomes the default in the store as well.
        assertTrue(MeTab.store().find("addresses", "addressId", "1").getBooleanValue("isDefault"));
    }

    /** A deleted row leaves the list at once; a tap on it before the list is drawn again deletes nothing more. */
    @Test
    public void aDeletedRowLeavesTheListAtOnceAndATapOnItsOldViewDeletesNothingMore() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        NewUserAddrsActivity list = me.next(NewUserAddrsActivity.class, R.id.layout_address);
        AppServer.waitFor(() -> rows(list).size() == 2);
        ListView listView = list.findViewById(R.id.listView1);
        // Lets the list lay out, so getChildAt returns a drawn row view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The drawn view of row 1 is kept and tapped again after its row has gone.
        View last = listView.getChildAt(1);
        last.findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.agree(list));
        assertEquals(1, listView.getCount()); // told at once, not only once the server has answered
        // The second tap goes to a view that no longer belongs to a listed row, and its
        // confirmation is agreed to as well.
        last.findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.agree(list));
        // Only address 2 is gone from the store; address 1 stays listed and stored.
        AppServer.waitFor(() -> rows(list).size() == 1 && MeTab.store().find("addresses", "addressId", "2") == null);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("收货人：小林"));
        assertTrue(MeTab.store().find("addresses", "addressId", "1") != null);
    }

    /** A delete that the server fails leaves the row listed, as the server still has it. */
    @Test
    public void aDeleteThatTheServerFailsLeavesTheRowListed() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        NewUserAddrsActivity list = me.next(NewUserAddrsActivity.class, R.id.layout_address);
        AppServer.waitFor(() -> rows(list).size() == 2);
        // The local server is started only after the list has loaded, so the list's first load
        // comes from the shop's server.
        MockWebServer failing = AppServer.start(); // fails the delete, hands the rest to the shop's server
        failing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any request line naming delUsrAddress gets a 500 with no body.
                if (request.getRequestLine().contains("delUsrAddress")) {
                    return new MockResponse().setResponseCode(500);
                }
                // Other requests are forwarded to the request target, the request line's second
                // token, and only the reply's body is copied back; its status and headers are not.
                try (Response shop = new OkHttpClient().newCall(new Request.Builder().url(request.getRequestLine().split(" ")[1]).build()).execute()) {
                    return new MockResponse().setBody(shop.body().string());
                } catch (IOException e) {
                    // dispatch cannot throw IOException, so it is wrapped in an unchecked
                    // exception.
                    throw new UncheckedIOException(e);
                }
            }
        });
        ListView listView = list.findViewById(R.id.listView1);
        listView.getAdapter().getView(1, null, listView).findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.agree(list));
        // Waits until the local server has seen at least two requests and the list still shows
        // both rows.
        AppServer.waitFor(() -> failing.getRequestCount() >= 2 && rows(list).size() == 2);
        assertTrue(rows(list).get(1), rows(list).get(1).contains("上海市浦东新区世纪大道 200 号"));
        // The local server is shut down only after the final check, so a failed assertion leaves
        // it running.
        failing.shutdown();
    }
}
