package com.app.shanjiang.tools;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's animation clock (robolectric.properties). Robolectric's clock stands still while the
 * main looper runs, so a scroll that re-posts itself until its time is up (the banner gallery's
 * one-second slide) would run forever. On a device time passes while the code runs: here animation
 * time is Robolectric's clock plus the real time since that clock last moved, never going back
 * within a test.
 */
@Implements(AnimationUtils.class)
public class ShadowAnimationClock {
    private static long lastClock = -1;
    private static long lastClockNanos;
    private static long lastAnswer;

    @Implementation
    protected static synchronized long currentAnimationTimeMillis() {
        long clock = SystemClock.uptimeMillis();
        if (clock != lastClock) {
            if (clock < lastClock) { // a new test: the clock starts again
                lastAnswer = 0;
            }
            lastClock = clock;
            lastClockNanos = System.nanoTime();
        }
        lastAnswer = Math.max(lastAnswer, clock + (System.nanoTime() - lastClockNanos) / 1_000_000);
        return lastAnswer;
    }
}
