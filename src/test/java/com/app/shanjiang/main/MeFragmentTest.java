package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private MeFragment showMeTab(FragmentActivity activity) {
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.content);
        activity.setContentView(content);
        MeFragment fragment = new MeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void loggedOutAnEntryAsksForTheLoginFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment fragment = showMeTab(activity);

        fragment.getView().findViewById(R.id.layout_wait_pay).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInTheWaitPayEntryOpensTheUnpaidOrders() {
        SharedSetting.setUser_id(null, "10086");
        MainApp.getAppInstance().setUser_id("10086");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment fragment = showMeTab(activity);

        fragment.getView().findViewById(R.id.layout_wait_pay).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OrderQueryType.WAITPAY, next.getSerializableExtra("queryType"));
    }
}
