package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings from the 我的 tab, with the shop's server: the customer mail of the start data, the
 * cache cleared, the version checked at the start (version/Users/getVersion) found current, the
 * about page opened on the start data's address, the account's closing asked
 * (version/Users/userOff); a feedback sent (version/Users/feedback),
 * refused by the page while it has no text; a complaint about an order sent
 * (version/Order/complaint), refused by the page while it has no type.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void theSettingsClearTheCacheFindTheVersionCurrentOpenAboutAndAskToCloseTheAccount() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        me.tap(R.id.btn_setting);
        SettingActivity settings = MeTab.next(me.home, SettingActivity.class);
        assertEquals("service@shop.example", ((TextView) settings.findViewById(R.id.tv_mail)).getText().toString());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's storage
        java.io.File cached = new java.io.File(settings.getExternalCacheDir(), "img/goods-1001.png");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        settings.findViewById(R.id.cell_cache).performClick();
        assertEquals(settings.getString(R.string.cache_clean), ShadowToast.getTextOfLatestToast());
        assertEquals(0, settings.getExternalCacheDir().list().length);

        settings.findViewById(R.id.cell_version).performClick();
        Dialog version = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.now_version), ((TextView) version.findViewById(R.id.txt_content)).getText().toString());
        version.findViewById(R.id.btn_cancel).performClick();

        settings.findViewById(R.id.cell_aboutus).performClick();
        AboutusActivity about = MeTab.next(settings, AboutusActivity.class);
        assertEquals(settings.getString(R.string.us_about), ((TextView) about.findViewById(R.id.text_title)).getText().toString());
        assertTrue(about.getIntent().getStringExtra("url").endsWith("/page/about.html"));

        settings.findViewById(R.id.cell_userOff).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppServer.waitFor(() -> "注销申请已提交，我们将在7个工作日内处理".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MeTab.store().find("users", "userId", "1").getBooleanValue("offRequested"));
    }

    /** The feedback page, which no entry of the app opens now, sends what the user writes. */
    @Test
    public void aFeedbackIsSentOnceItHasAText() throws Exception {
        MeTab.signedIn("13800000001", "abc123");
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        GridView types = page.findViewById(R.id.suggest_type_gv);
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        page.findViewById(R.id.text_action).performClick();
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edt_text)).setText("希望增加夜间模式");
        ((EditText) page.findViewById(R.id.contact_phone)).setText("13800000001");
        page.findViewById(R.id.text_action).performClick();
        AppServer.waitFor(page::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JSONObject sent = MeTab.store().list("feedback").getJSONObject(0);
        assertEquals("希望增加夜间模式", sent.getString("content"));
        assertEquals("4", sent.getString("type"));
        assertEquals("1", sent.getString("userId"));
    }

    /** A complaint about an order, on the page that the order's detail opens, is sent once it has a type and a text. */
    @Test
    public void aComplaintAboutAnOrderIsSent() throws Exception {
        MeTab.signedIn("13800000001", "abc123");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), FeedbackAngryActivity.class)
                .putExtra("orderNo", "SO202611201");
        FeedbackAngryActivity page = Robolectric.buildActivity(FeedbackAngryActivity.class, intent).setup().get();
        page.findViewById(R.id.button_submit).performClick();
        assertEquals(page.getString(R.string.choose_angry_hint), ShadowToast.getTextOfLatestToast());
        GridView types = page.findViewById(R.id.angry_type_layout);
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        ((EditText) page.findViewById(R.id.edt_text)).setText("快递三天没有更新");
        page.findViewById(R.id.button_submit).performClick();
        AppServer.waitFor(page::isFinishing);
        assertEquals("您的投诉已受理", ShadowToast.getTextOfLatestToast());
        JSONObject sent = MeTab.store().list("complaints").getJSONObject(0);
        assertEquals("SO202611201", sent.getString("orderNo"));
        assertEquals("2", sent.getString("type"));
    }
}
