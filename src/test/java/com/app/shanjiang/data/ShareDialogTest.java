/*
 * Opens a special sale's page the way the home page does, through CommJumpPage, then drives its
 * share sheet. Cancelling must close the sheet with no toast. Picking the first platform must
 * close it and show the 分享失败 toast.
 */
package com.app.shanjiang.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tools.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Share from a special sale's page (ShareDialog): the share SDK is a stand-in that answers with a
 * failure, which the page shows; 取消 shares nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ShareDialogTest {

    @Test
    public void aSpecialSaleSharedToWechatShowsTheFailure() throws Exception {
        Shop.start();
        // as the home page's list of special sales opens one
        Activity homePage = Robolectric.buildActivity(Activity.class).setup().get();
        JumpPageData special = new JumpPageData();
        special.setType(CommJumpPage.TYPE_SPECIAL);
        special.setLinkId("501");
        special.setName("花语女装专场");
        // JumpTo turns the special-type JumpPageData into an Intent started from homePage, and the
        // sale page is then built from that Intent.
        CommJumpPage.JumpTo(homePage, special, null);
        Intent sale = shadowOf(homePage).getNextStartedActivity();
        SpecialGoodsActivity page = Robolectric.buildActivity(SpecialGoodsActivity.class, sale).setup().get();
        // The share button is only pressed once MainApp holds share data.
        Shop.waitFor(() -> MainApp.getAppInstance().getDsShare() != null);

        page.findViewById(R.id.btn_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_cancel_tv).performClick();
        assertFalse(sheet.isShowing());
        // No toast after 取消 means no share was attempted.
        assertNull(ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.btn_share).performClick();
        sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.share_platform_layout)).getChildAt(0).performClick();
        // The failure arrives asynchronously, so the test waits for the toast text instead of
        // reading it at once.
        Shop.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());
    }
}
