package com.app.shanjiang.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The member center from the 我的 tab against the shop's server (version/Member/...): a user who
 * is no member sees the membership on offer, which can't be opened before one is chosen, chooses it and orders it
 * (version/Order/createUserOrder); the payment never becomes paid, so the user stays no member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MemberCenterTest {

    @Test
    public void theMembershipOnOfferIsOrderedAndStaysUnpaid() throws Exception {
        MeTab me = MeTab.signedIn("13800000002", "abc123");
        MemberCenterActivity center = me.next(MemberCenterActivity.class, R.id.layout_member);
        View root = center.getWindow().getDecorView();
        AppServer.waitFor(() -> Shop.texts(root).contains("年度会员"));
        assertTrue(String.join(" ", Shop.texts(root)), String.join(" ", Shop.texts(root)).contains("99.00"));
        assertEquals("立即开通", ((android.widget.TextView) center.findViewById(R.id.submit_btn)).getText().toString());

        center.findViewById(R.id.submit_btn).performClick(); // no membership chosen yet: nothing asked
        center.findViewById(R.id.member_type_layout).findViewById(R.id.item_year_layout).performClick();
        center.findViewById(R.id.submit_btn).performClick();
        AppServer.waitFor(() -> Shop.texts(root).contains("开通年度会员，需支付 ¥99.00"));
        center.findViewById(R.id.buy_btn).performClick();
        AppServer.waitFor(() -> MeTab.store().list("memberOrders").size() == 1);
        JSONObject order = MeTab.store().list("memberOrders").getJSONObject(0);
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("2", order.getString("userId"));
        assertEquals(1, MeTab.store().find("users", "userId", "2").getIntValue("memberType"));
    }
}
