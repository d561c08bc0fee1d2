/*
 * Walks the message center through its three type rows. row and counts wait on RecyclerViews and
 * flush the main looper, so bound views and their texts are current before assertions read them.
 * Server-side effects, such as a message read, are confirmed through MeTab.store() before the
 * center's counts are polled again.
 */
package com.app.shanjiang.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Messages from the 我的 tab against the shop's server (version/Message/...), after the sign-in
 * that the tab asks for when signed out: the message center counts the unread trade and system
 * messages; a system message read is counted no more; the trade messages list the logistics; the
 * activities open their page; reading all clears the counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MessagesTest {

    /**
     * Returns the item view at position in the RecyclerView with the given id. It first waits
     * until the adapter exists and holds more than position items. The 100 ms idle lets the list
     * lay out, so findViewHolderForAdapterPosition finds a bound holder.
     */
    private static View row(Activity page, int recyclerId, int position) throws InterruptedException {
        RecyclerView list = page.findViewById(recyclerId);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Joins all texts under the message type list with spaces, after idling so that pending
     * rebinds show. A row with no unread count adds no number, which gives strings such as 交易消息 4
     * 系统消息 2 活动消息.
     */
    private static String counts(MessageCenterActivity center) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return String.join(" ", Shop.texts(center.findViewById(R.id.message_type_recylerview)));
    }

    @Test
    public void messagesAreCountedListedAndMarkedRead() throws Exception {
        MeTab me = MeTab.open();
        // signed out, the tab asks for the sign-in first
        Shop.signIn(me.next(PhoneLoginActivity.class, R.id.btn_message), "13800000001", "abc123");
        AppServer.waitFor(() -> me.texts().contains("小林"));
        MessageCenterActivity center = me.next(MessageCenterActivity.class, R.id.btn_message);
        // Waiting for row 2 makes sure all three type rows are bound before the counts are read.
        row(center, R.id.message_type_recylerview, 2);
        assertEquals("交易消息 4 系统消息 2 活动消息", counts(center));

        row(center, R.id.message_type_recylerview, 1).performClick();
        SystemMessageActivity system = MeTab.next(center, SystemMessageActivity.class);
        assertTrue(Shop.texts(row(system, R.id.system_recyler, 0)).contains("双十二大促预告"));
        row(system, R.id.system_recyler, 0).performClick();
        // The read is confirmed in the server's store, where exactly one messageReads entry
        // appears.
        AppServer.waitFor(() -> MeTab.store().list("messageReads").size() == 1);
        MeTab.back(center);
        // The counts are polled because the center refreshes them after the return. The system
        // count drops from 2 to 1.
        AppServer.waitFor(() -> counts(center).equals("交易消息 4 系统消息 1 活动消息"));

        row(center, R.id.message_type_recylerview, 0).performClick();
        TradeMessageActivity trade = MeTab.next(center, TradeMessageActivity.class);
        ViewPager pages = trade.findViewById(R.id.view_pager);
        assertEquals("物流消息", pages.getAdapter().getPageTitle(0));
        View logistics = row(trade, R.id.logistics_recyler, 1);
        assertTrue(String.join(" ", Shop.texts(logistics)), Shop.texts(logistics).contains("SF1234567890"));

        row(center, R.id.message_type_recylerview, 2).performClick();
        MessageListActivity activities = MeTab.next(center, MessageListActivity.class);
        assertTrue(activities.getIntent().getStringExtra("webviewUrl").endsWith("/page/activities.html"));

        center.findViewById(R.id.text_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppServer.waitFor(() -> counts(center).equals("交易消息 系统消息 活动消息"));
    }
}
