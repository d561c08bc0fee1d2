package com.app.shanjiang.order.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.R;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderViewModelTest {

    @Test
    public void theOrderListOpensOnTheAskedTab() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.toOrderActivity(caller, OrderQueryType.WAITSEND, "commitOrderPager");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.order_view_pager);
        assertEquals("待发货", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}
