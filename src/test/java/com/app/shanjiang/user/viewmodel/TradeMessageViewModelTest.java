/*
 * Opens TradeMessageActivity with a COMPENSATE trade_type extra. It checks that the pager starts
 * on that tab, the third page, with (1) in its title. It then posts an event of type 65539
 * carrying the same tab through EventPublish, which clears the mark while the first tab's title
 * stays plain.
 */
package com.app.shanjiang.user.viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.user.activity.TradeMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TradeMessageViewModelTest {

    @Test
    public void aPushedTabIsMarkedUntilOneOfItsMessagesIsRead() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeMessageActivity.class);
        intent.putExtra("trade_type", TradeMessageViewModel.TradeTypeTab.COMPENSATE);
        TradeMessageActivity activity = Robolectric.buildActivity(TradeMessageActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("赔付消息(1)", pager.getAdapter().getPageTitle(2));

        // The title is checked right after sending, so the event takes effect without idling the
        // looper.
        EventPublish.sendEvent(new Event<>(65539, TradeMessageViewModel.TradeTypeTab.COMPENSATE));
        assertEquals("赔付消息", pager.getAdapter().getPageTitle(2));
        assertEquals("物流消息", pager.getAdapter().getPageTitle(0));
    }
}
