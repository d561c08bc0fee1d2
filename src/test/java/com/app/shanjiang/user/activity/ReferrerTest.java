package com.app.shanjiang.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The referrer from the 我的 tab against the shop's server (version/Users/referrerMobile): an
 * empty phone is refused by the page, a registered user's phone, once confirmed, becomes the
 * user's referrer and the page hands back its result.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {

    @Test
    public void aRegisteredPhoneBecomesTheReferrer() throws Exception {
        MeTab me = MeTab.signedIn("13800000002", "abc123");
        ReferrerActivity page = me.next(ReferrerActivity.class, R.id.layout_referrer);
        page.findViewById(R.id.confir_add_tv).performClick();
        assertEquals(page.getString(R.string.not_empty_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.referrer_et)).setText("13800000001");
        page.findViewById(R.id.confir_add_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppServer.waitFor(page::isFinishing);
        assertEquals("推荐人添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("13800000001", MeTab.store().find("users", "userId", "2").getString("referrer"));
    }
}
