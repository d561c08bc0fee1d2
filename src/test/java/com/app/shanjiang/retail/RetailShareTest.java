package com.app.shanjiang.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailCreateActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Share from the retail shop: the share sheet offers WeChat; the share SDK here is a stand-in that
 * answers with a failure, which the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailShareTest {

    @After
    public void end() {
        FreshProcess.end();
    }

    @Test
    public void sharingTheShopToWechatShowsTheFailureAndCancelSharesNothing() throws Exception {
        com.app.shanjiang.util.ToastUtils.init(RuntimeEnvironment.getApplication());
        MeTab tab = MeTab.signedIn("13800000001", "abc123");
        RetailCreateActivity create = tab.next(RetailCreateActivity.class, R.id.layout_retail);
        ((CheckBox) create.findViewById(R.id.cb_btn)).setChecked(true);
        create.findViewById(R.id.btn_create).performClick();
        AppServer.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        RetailActivity shop = MeTab.next(create, RetailActivity.class);
        AppServer.waitFor(() -> Shop.texts(shop.getWindow().getDecorView()).contains("小林的买手店"));
        RetailShopTest.inDialog(shop, R.id.common_pop_dialog_sure_btn).performClick();

        // the sheet closed with 取消: nothing is shared
        shop.findViewById(R.id.btn_share_shop).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_cancel).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // 微信: the share fails, and the page says so
        shop.findViewById(R.id.btn_share_shop).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_wechat).performClick();
        RetailShopTest.idle();
        assertFalse(sheet.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
