package com.app.shanjiang.order.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class WithdrawDepositTest {

    /**
     * An order's deposit, opened as the order list opens it: the amount that friends helped take
     * off, each helper, the invitation through the share SDK (whose stand-in fails, and the page
     * says so); a deposit already withdrawn shows so and invites no one.
     */
    @Test
    public void anOrdersDepositShowsItsHelpersAndInvitesMore() throws Exception {
        // the app inits its toasts in its start work on an io thread, which MeTab's Glide reset stops short
        com.app.shanjiang.util.ToastUtils.init(RuntimeEnvironment.getApplication());
        MeTab tab = MeTab.signedIn("13800000001", "abc123");
        WithdrawDepositActivity.star(tab.home, false, "202612100001");
        WithdrawDepositActivity page = MeTab.next(tab.home, WithdrawDepositActivity.class);
        AppServer.waitFor(() -> Shop.texts(page.getWindow().getDecorView()).contains("阿美"));
        List<String> shown = Shop.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("可提现¥30.00"));
        assertTrue(shown.toString(), shown.contains("大伟"));
        assertTrue(shown.toString(), shown.contains("最高助力¥5.20"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("\\d{2,}:\\d\\d:\\d\\d\\.\\d\\d后结束"))); // the time left, in hours, to the hundredth
        page.findViewById(R.id.share_friend_withdraw_deposit_detail_btn).performClick();
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("not available"));

        WithdrawDepositActivity.star(tab.home, false, "202611200002");
        WithdrawDepositActivity done = MeTab.next(tab.home, WithdrawDepositActivity.class);
        AppServer.waitFor(() -> Shop.texts(done.getWindow().getDecorView()).contains("提现中¥20.00"));
        assertFalse(Shop.texts(done.getWindow().getDecorView()).contains("邀请好友帮我提现"));
        done.findViewById(R.id.share_friend_withdraw_deposit_detail_btn).performClick();
        MeTab.next(done, HomeActivity.class);
    }
}
