package com.app.shanjiang.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The member center from the 我的 tab against the shop's server (version/Member/...): a user who
 * is no member sees the memberships on offer, the SVIP chosen with its tip, orders it
 * (version/Order/createUserOrder) and pays by Alipay, then chooses 年度会员 and pays by WeChat
 * (version/Order/alipay, wxpay), whose payments never become paid here, so the user stays no member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MemberCenterTest {

    @Test
    public void theMembershipOnOfferIsOrderedAndPaidAndStaysUnpaid() throws Exception {
        MeTab me = MeTab.signedIn("13800000002", "abc123");
        MemberCenterActivity center = me.next(MemberCenterActivity.class, R.id.layout_member);
        View root = center.getWindow().getDecorView();
        AppServer.waitFor(() -> Shop.texts(root).contains("年度会员"));
        assertTrue(String.join(" ", Shop.texts(root)), String.join(" ", Shop.texts(root)).contains("99.00"));
        // a non-member's text is shown as it comes, with the members' discount of the goods' member prices
        assertTrue(String.join(" ", Shop.texts(root)), Shop.texts(root).contains("会员尊享全场9折"));
        assertEquals("立即开通", ((android.widget.TextView) center.findViewById(R.id.submit_btn)).getText().toString());

        View svip = ((ViewGroup) center.findViewById(R.id.member_type_layout)).getChildAt(1);
        Shop.waitFor(() -> svip.getTop() > 0); // under 年度会员, not past the screen's edge
        assertEquals("开通超级会员即可开店，分销所得佣金可提现", ((TextView) center.findViewById(R.id.tv_return_pay)).getText().toString());
        center.findViewById(R.id.submit_btn).performClick(); // the SVIP, chosen when the page opens
        AppServer.waitFor(() -> Shop.texts(root).contains("开通超级会员，需支付 ¥199.00"));
        center.findViewById(R.id.buy_btn).performClick(); // by Alipay, the first pay way
        AppServer.waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertFalse(ShadowToast.showedToast(center.getString(R.string.buy_success)));

        // 年度会员 instead, by WeChat, which the phone hasn't got
        center.findViewById(R.id.member_type_layout).findViewById(R.id.item_year_layout).performClick();
        center.findViewById(R.id.submit_btn).performClick();
        AppServer.waitFor(() -> Shop.texts(root).contains("开通年度会员，需支付 ¥99.00"));
        ViewGroup ways = center.findViewById(R.id.payment_layout);
        for (int i = 0; i < ways.getChildCount(); i++) {
            if (Shop.texts(ways.getChildAt(i)).contains("微信支付")) {
                ways.getChildAt(i).performClick();
            }
        }
        center.findViewById(R.id.buy_btn).performClick();
        AppServer.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView content = dialog.findViewById(R.id.txt_content);
                if (content != null && center.getString(R.string.unwx).contentEquals(content.getText())) {
                    return true;
                }
            }
            return false;
        });
        assertEquals(2, MeTab.store().list("memberOrders").size());
        assertEquals("3 199.00", MeTab.store().list("memberOrders").getJSONObject(0).getString("memberType") + " " + MeTab.store().list("memberOrders").getJSONObject(0).getString("amount"));
        assertEquals("2 99.00", MeTab.store().list("memberOrders").getJSONObject(1).getString("memberType") + " " + MeTab.store().list("memberOrders").getJSONObject(1).getString("amount"));
        for (Object order : MeTab.store().list("memberOrders")) {
            assertEquals(1, ((JSONObject) order).getJSONArray("payNos").size());
            assertFalse(((JSONObject) order).getBooleanValue("paid"));
            assertEquals("2", ((JSONObject) order).getString("userId"));
        }
        assertEquals(1, MeTab.store().find("users", "userId", "2").getIntValue("memberType"));
    }
}
