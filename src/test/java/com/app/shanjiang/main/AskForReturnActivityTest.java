/*
 * Three test rules share one signed-in user and the shop server's store, and each submit is
 * checked against the record saved there. The first test takes the orders page, the order detail,
 * the return form, the photo page and the return's page in turn. Each is reached through the page
 * before it, so every step depends on the one above. The test writes its two photos and registers
 * the picture provider before the form asks for photos. It then feeds each picked result back by
 * hand. The second test opens the order detail directly and checks a warning dialog before the
 * form opens.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.photo.SelectPhotoActivityTest;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.view.dialog.CommonPopDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/**
 * A return of a sent order's goods against the shop's server (version/Order/returnGoodsCase,
 * returnGoods, returnGoodsDetail, logisticsList, returnGoodsDeliveryNo): from the order's detail,
 * a reason that needs words and photos is chosen, the request is refused on the phone until the
 * photos (picked through the photo page) and words are there, then the return is made and its
 * page shows where to send the goods; the carrier and number of the parcel sent back are kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AskForReturnActivityTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the photo files never
     * outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a real 40×40 JPEG (quality 90) into the test folder so that the photo page gets
     * images it can decode; newFile throws if the name is already taken.
     */
    private File photo(String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aReturnIsAskedWithItsReasonWordsAndPhotosAndItsParcelIsSentBack() throws Exception {
        File first = photo("a.jpg");
        File second = photo("b.jpg");
        // The static paths are set before the provider is registered under MediaStore's authority,
        // so the photo page lists exactly these two files.
        SelectPhotoActivityTest.Pictures.paths = new String[]{first.getPath(), second.getPath()};
        Robolectric.setupContentProvider(SelectPhotoActivityTest.Pictures.class, MediaStore.AUTHORITY);
        // Granting camera and storage up front keeps the photo choice from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        Store store = MeTab.store();
        OrderActivity orders = me.next(OrderActivity.class, R.id.layout_wait_receive);
        AppServer.waitFor(() -> Shop.texts(orders.getWindow().getDecorView()).contains("SO202612052"));
        orders.getSupportFragmentManager().getFragments(); // the 待收货 tab shows the sent order
        android.support.v7.widget.RecyclerView list = null;
        // Keeps the view of the fragment that is both visible and created; if none matches, list
        // stays null and the click below fails with a NullPointerException.
        for (android.support.v4.app.Fragment tab : orders.getSupportFragmentManager().getFragments()) {
            if (tab.getUserVisibleHint() && tab.getView() != null) {
                list = tab.getView().findViewById(R.id.order_recyler);
            }
        }
        // Letting the main looper run 100 ms lays out the rows, without which
        // findViewHolderForAdapterPosition(0) can return null.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserOrderDetailActivity detail = MeTab.next(orders, UserOrderDetailActivity.class);
        AppServer.waitFor(() -> Shop.texts(detail.getWindow().getDecorView()).contains("商务修身衬衫"));
        ((ViewGroup) detail.findViewById(R.id.dynamic_layout)).getChildAt(0).findViewById(R.id.tv_return).performClick();
        AskForReturnActivity ask = MeTab.next(detail, AskForReturnActivity.class);
        Spinner reasons = ask.findViewById(R.id.spinner);
        // The reasons arrive from the server asynchronously, so the test waits for all five before
        // it touches the spinner.
        AppServer.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 5);

        // With no reason chosen the commit must be refused with the required-field toast.
        ask.findViewById(R.id.commit_btn).performClick();
        assertEquals("请填写必选项", ShadowToast.getTextOfLatestToast());
        reasons.setSelection(2); // 质量问题: words and photos
        // Idling lets the spinner's selection listener run before the words are typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ask.findViewById(R.id.return_introduce_et)).setText("领口开线");
        ask.findViewById(R.id.commit_btn).performClick();
        assertEquals("请填写必选项", ShadowToast.getTextOfLatestToast());
        // A refused commit must not reach the server, so the store's returns list is still empty.
        assertTrue(store.list("returns").isEmpty());

        GridView grid = ask.findViewById(R.id.return_gridView);
        // a photo picked, then the reason put back to none: the photo leaves the grid with it
        grid.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The chooser's first entry starts the photo page for a result; next returns that page.
        SelectPhotoActivity picked = MeTab.next(ask, SelectPhotoActivity.class);
        ((GridView) picked.findViewById(R.id.photo_grid)).performItemClick(null, 0, 0);
        picked.findViewById(R.id.text_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are delivered to the form as the answer to its pending request.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent,
                shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(2, grid.getChildCount()); // the photo and "+"
        // Putting the reason back to position 0 must empty the grid down to the "+" cell, so the
        // count goes from 2 to 1.
        reasons.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(1, grid.getChildCount());
        // Choosing the reason again brings the photo grid back; idling lets the listener finish
        // before the "+" cell is tapped.
        reasons.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(null, 0, 0);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 0, 0); // 从相册选择
        SelectPhotoActivity photos = MeTab.next(ask, SelectPhotoActivity.class);
        GridView photoGrid = photos.findViewById(R.id.photo_grid);
        photoGrid.performItemClick(null, 0, 0);
        // Positions 0 and 1 pick both files from Pictures.paths, which the two images checked
        // below rely on.
        photoGrid.performItemClick(null, 1, 1);
        photos.findViewById(R.id.text_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent,
                shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        ask.findViewById(R.id.commit_btn).performClick();
        // A started activity is the sign that the server accepted the return.
        AppServer.waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
        // The saved record is read straight from the server's store. Its cause is checked as "2",
        // the same number as the chosen spinner position.
        JSONObject back = store.list("returns").getJSONObject(0);
        assertEquals("SO202612052", back.getString("orderNo"));
        assertEquals("200112", back.getString("specId"));
        assertEquals("2", back.getString("cause"));
        assertEquals("领口开线", back.getString("explain"));
        assertEquals(2, back.getJSONArray("images").size());
        // After a successful return the form closes itself.
        assertTrue(ask.isFinishing());

        RejectDetailActivity page = MeTab.next(ask, RejectDetailActivity.class);
        // The page must show the return number that the server stored, so the page and the record
        // agree.
        AppServer.waitFor(() -> Shop.texts(page.getWindow().getDecorView()).contains("退货单号：" + back.getString("returnNo")));
        assertTrue(String.join(" ", Shop.texts(page.getWindow().getDecorView())).contains("闪购退货仓"));
        Spinner carriers = page.findViewById(R.id.logistics_name_spider);
        // The carriers also load asynchronously; four entries must be there before one is chosen.
        AppServer.waitFor(() -> carriers.getAdapter() != null && carriers.getAdapter().getCount() == 4);
        carriers.setSelection(1); // 顺丰速运
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.edt_text)).setText("SF2208812345");
        page.findViewById(R.id.btn_return).performClick();
        // back is polled directly, so this wait relies on the store changing the same object it
        // handed out earlier.
        AppServer.waitFor(() -> "2".equals(back.getString("state")));
        assertEquals("SF2208812345", back.getString("deliveryNo"));
        // The stored carrier id "1" is the same number as the spinner position chosen above.
        assertEquals("1", back.getString("logisticsCompanyId"));

        // opened again, the return lists the carrier it was sent back by alone
        RejectDetailActivity again = Robolectric.buildActivity(RejectDetailActivity.class, new android.content.Intent(ask, RejectDetailActivity.class)
                .putExtra("RejectDetailActivity_returnNo", back.getString("returnNo")).putExtra("fromPage", "AskForReturnPage")).setup().get();
        // The page is reopened with the return number and the page it comes from. Its carrier list
        // then holds two entries, and entry 1 is the carrier the parcel went with.
        Spinner sentBy = again.findViewById(R.id.logistics_name_spider);
        AppServer.waitFor(() -> sentBy.getAdapter() != null && sentBy.getAdapter().getCount() == 2);
        assertEquals("顺丰速运", ((com.app.shanjiang.model.CauseBean) sentBy.getAdapter().getItem(1)).getDesc());
        // The status bar must build its five step names before their icons' positions are
        // compared.
        AppServer.waitFor(() -> ((ViewGroup) again.findViewById(R.id.layout_status_name)).getChildCount() == 5);
        assertEquals(again.findViewById(R.id.iv_status1).getTop(), again.findViewById(R.id.iv_status5).getTop()); // the steps side by side, each name over its own
    }

    /** A return that costs what friends helped to withdraw of the order's deposit is asked for once its warning is agreed to. */
    @Test
    public void aReturnThatCostsTheHelpedDepositIsWarnedOfFirst() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        // The order detail is built directly for order SO202611201, with no tap through the orders
        // list.
        UserOrderDetailActivity detail = Robolectric.buildActivity(UserOrderDetailActivity.class,
                new Intent(me.home, UserOrderDetailActivity.class).putExtra("order_no", "SO202611201")).setup().get();
        // Waits until the server's reply has filled the goods rows, so that row 0 with its return
        // button exists.
        AppServer.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.dynamic_layout)).getChildCount() > 0);
        ((ViewGroup) detail.findViewById(R.id.dynamic_layout)).getChildAt(0).findViewById(R.id.tv_return).performClick();
        // Idling lets the dialog fragment's transaction commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommonPopDialog warning = (CommonPopDialog) detail.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName());
        TextView body = warning.getView().findViewById(R.id.common_pop_dialog_content);
        assertEquals("退货后将扣除好友助力的¥20.00，确定退货吗？", body.getText().toString());
        // 14sp in pixels: at xhdpi the density is 2, and with the default font scale scaledDensity
        // is 2, so 14 × 2 = 28 px.
        assertEquals(14 * detail.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01f);
        // Both widths above zero show that the dialog was laid out and not just created.
        assertTrue(body.getWidth() > 0 && warning.getView().findViewById(R.id.common_pop_dialog_sure_btn).getWidth() > 0);
        // Agreeing to the warning must start the return form from the detail page.
        warning.getView().findViewById(R.id.common_pop_dialog_sure_btn).performClick();
        MeTab.next(detail, AskForReturnActivity.class);
    }
}
