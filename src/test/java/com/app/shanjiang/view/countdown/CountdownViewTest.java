package com.app.shanjiang.view.countdown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The order list's boost countdown (OrderListAdapter.showCutDownTime): start, tick, reach zero, stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownViewTest {

    @Test
    public void countsDownEverySecondAndStopsAtZero() {
        CountdownView view = new CountdownView(RuntimeEnvironment.getApplication());

        view.start(3_725_000L);
        assertEquals("01:02:05", view.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("01:02:03", view.getText().toString());

        // a part second still shows as one
        view.start(1_500L);
        assertEquals("00:00:02", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00:00", view.getText().toString());

        view.start(10_000L);
        view.stop();
        view.allShowZero();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:00", view.getText().toString());
    }
}
