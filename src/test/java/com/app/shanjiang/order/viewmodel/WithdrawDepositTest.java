package com.app.shanjiang.order.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.order.fragment.OrderListFragment;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class WithdrawDepositTest {

    /** The order list's tab shown, once its rows have come. */
    private static RecyclerView shownList(OrderActivity page) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        Shop.waitFor(() -> {
            for (android.support.v4.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OrderListFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.order_recyler);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0
                    && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        return list[0];
    }

    /**
     * An order's deposit, opened as the order list opens it (the help row of an order in 待助力,
     * while friends may still help): the amount that friends helped take off, each helper, the
     * invitation through the share SDK (whose stand-in fails, and the page says so); a deposit
     * already withdrawn is opened from its order's detail, shows so and invites no one.
     */
    @Test
    public void anOrdersDepositShowsItsHelpersAndInvitesMore() throws Exception {
        // the app inits its toasts in its start work on an io thread, which MeTab's Glide reset stops short
        com.app.shanjiang.util.ToastUtils.init(RuntimeEnvironment.getApplication());
        MeTab tab = MeTab.signedIn("13800000001", "abc123");
        OrderActivity orders = tab.next(OrderActivity.class, R.id.layout_all_order);
        ((ViewPager) orders.findViewById(R.id.order_view_pager)).setCurrentItem(2); // 待助力
        View row = shownList(orders).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Shop.texts(row).toString(), Shop.texts(row).contains("邀请好友帮我提现¥21.00"));
        TextView left = row.findViewById(R.id.help_count_down_bt); // the time friends may still help, counting down
        String before = left.getText().toString();
        assertTrue(before, before.matches("\\d{2,}:\\d\\d:\\d\\d"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotEquals(before, left.getText().toString());
        row.findViewById(R.id.help_layout).performClick();
        WithdrawDepositActivity page = MeTab.next(orders, WithdrawDepositActivity.class);
        AppServer.waitFor(() -> Shop.texts(page.getWindow().getDecorView()).contains("阿美"));
        List<String> shown = Shop.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("可提现¥30.00"));
        assertTrue(shown.toString(), shown.contains("大伟"));
        assertTrue(shown.toString(), shown.contains("最高助力¥5.20"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("\\d{2,}:\\d\\d:\\d\\d\\.\\d\\d后结束"))); // the time left, in hours, to the hundredth
        page.findViewById(R.id.share_friend_withdraw_deposit_detail_btn).performClick();
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("not available"));

        ((ViewPager) orders.findViewById(R.id.order_view_pager)).setCurrentItem(0); // 全部: the done order last
        RecyclerView all = shownList(orders);
        Shop.waitFor(() -> all.getAdapter().getItemCount() >= 4);
        all.scrollToPosition(3);
        Shop.waitFor(() -> all.findViewHolderForAdapterPosition(3) != null);
        View done = all.findViewHolderForAdapterPosition(3).itemView;
        assertTrue(Shop.texts(done).contains("交易完成"));
        assertFalse(Shop.texts(done).toString(), done.findViewById(R.id.help_layout).isShown());
        done.performClick();
        UserOrderDetailActivity detail = MeTab.next(orders, UserOrderDetailActivity.class);
        AppServer.waitFor(() -> Shop.texts(detail.getWindow().getDecorView()).contains("查看提现详情"));
        detail.findViewById(R.id.tv_group_again).performClick();
        WithdrawDepositActivity withdrawn = MeTab.next(detail, WithdrawDepositActivity.class);
        AppServer.waitFor(() -> Shop.texts(withdrawn.getWindow().getDecorView()).contains("提现中¥20.00"));
        assertFalse(Shop.texts(withdrawn.getWindow().getDecorView()).contains("邀请好友帮我提现"));
        withdrawn.findViewById(R.id.share_friend_withdraw_deposit_detail_btn).performClick();
        MeTab.next(withdrawn, HomeActivity.class);
    }
}
