package com.app.shanjiang.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The address dialog's wheels (UserAddressDetailViewModel): the current item, the change and
 * scroll callbacks its province-city-area cascade rests on, and selection by dragging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    private final List<String> changes = new ArrayList<>();
    private final List<String> scrolls = new ArrayList<>();

    @Test
    public void selectsByCodeAndByDraggingAndReportsEachChange() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setVisibleItems(3);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                scrolls.add("start");
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                scrolls.add("finish@" + w.getCurrentItem());
            }
        });
        wheel.setViewAdapter(new ArrayWheelAdapter<>(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("请选择", "北京", "上海", "广东", "浙江"))));
        wheel.setCurrentItem(0);
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(99);
        assertEquals(Arrays.asList("0>0", "0>3", "3>4"), changes);

        // a new list under the same index is still a change, so the next wheel gets refilled
        wheel.setViewAdapter(new ArrayWheelAdapter<>(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("请选择", "杭州", "宁波", "温州", "嘉兴", "湖州"))));
        wheel.setCurrentItem(4);
        assertEquals("4>4", changes.get(3));

        // 3 rows of 100 px: dragging up by two rows selects two items further on
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 300);
        wheel.setCurrentItem(1);
        drag(wheel, 150, 250, 50, 10);
        assertEquals(3, wheel.getCurrentItem());
        assertEquals(Arrays.asList("start", "finish@3"), scrolls);

        // dragging down past the first item stops there
        drag(wheel, 150, 20, 290, 10);
        assertEquals(0, wheel.getCurrentItem());
    }

    private static void drag(View view, float x, float fromY, float toY, int steps) {
        long down = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        long time = down;
        for (int i = 1; i <= steps; i++) {
            time += 200;
            float y = fromY + (toY - fromY) * i / steps;
            view.onTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(down, time + 200, MotionEvent.ACTION_UP, x, toY, 0));
        // a fling, if any, runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
