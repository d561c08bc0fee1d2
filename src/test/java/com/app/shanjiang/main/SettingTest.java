package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.order.adapter.ProblemOrderListAdapter;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.user.activity.ProblemOrderActivity;

import java.util.ArrayList;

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
 * (version/Users/userOff); a feedback from the settings sent (version/Users/feedback),
 * refused by the page while it has no text or no order for a type about orders; a complaint about an order sent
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
        Dialog off = ShadowDialog.getLatestDialog();
        assertEquals("确定注销账户吗？", ((TextView) off.findViewById(R.id.txt_content)).getText().toString());
        off.findViewById(R.id.btn_sure).performClick();
        AppServer.waitFor(() -> "注销申请已提交，我们将在7个工作日内处理".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MeTab.store().find("users", "userId", "1").getBooleanValue("offRequested"));
    }

    /**
     * The settings' 意见反馈 sends what the user writes, once it has a text and, for a type about
     * orders, an order picked on the problem-order page.
     */
    @Test
    public void aFeedbackIsSentOnceItHasATextAndItsOrder() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        me.tap(R.id.btn_setting);
        SettingActivity settings = MeTab.next(me.home, SettingActivity.class);
        settings.findViewById(R.id.cell_appsuggest).performClick();
        FeedbackActivity page = MeTab.next(settings, FeedbackActivity.class);
        GridView types = page.findViewById(R.id.suggest_type_gv);
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1); // 物流问题
        page.findViewById(R.id.text_action).performClick();
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edt_text)).setText("物流太慢了，希望改进");
        ((EditText) page.findViewById(R.id.contact_phone)).setText("13800000001");
        page.findViewById(R.id.text_action).performClick();
        assertEquals("请选择问题订单", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.rel_select_order).performClick();
        Intent asked = shadowOf(page).getNextStartedActivity();
        ProblemOrderActivity orders = Robolectric.buildActivity(ProblemOrderActivity.class, asked).setup().get();
        AppServer.waitFor(() -> orders.findViewById(R.id.goods_layout) != null);
        orders.findViewById(R.id.goods_layout).performClick();
        orders.findViewById(R.id.submit_btn).performClick();
        shadowOf(page).receiveResult(asked, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.text_action).performClick();
        AppServer.waitFor(page::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JSONObject sent = MeTab.store().list("feedback").getJSONObject(0);
        assertEquals("物流太慢了，希望改进", sent.getString("content"));
        assertEquals("2", sent.getString("type"));
        assertEquals("4", sent.getString("orderIds"));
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

    /** A row of the problem-order page that the list binds again to an order without goods shows no goods. */
    @Test
    public void aProblemOrderRowReboundToAnOrderWithoutGoodsShowsNone() throws Exception {
        MeTab.signedIn("13800000001", "abc123");
        ProblemOrderActivity orders = Robolectric.buildActivity(ProblemOrderActivity.class).setup().get();
        AppServer.waitFor(() -> orders.findViewById(R.id.goods_layout) != null);
        RecyclerView list = orders.findViewById(R.id.order_recyler);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ViewGroup goods = row.itemView.findViewById(R.id.goods_items_layout);
        assertTrue(goods.getChildCount() > 0);
        ProblemOrderListAdapter adapter = (ProblemOrderListAdapter) list.getAdapter();
        adapter.getAdapterItem(1).setGoods(new ArrayList<>());
        adapter.onBindViewHolder(row, 1); // as the list binds a recycled row to the next order
        assertEquals(0, goods.getChildCount());
    }
}
