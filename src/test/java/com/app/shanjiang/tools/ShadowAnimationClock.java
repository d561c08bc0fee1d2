package com.app.shanjiang.tools;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's animation clock (robolectric.properties). Robolectric's clock stands still while the
 * main looper runs, so a scroll that re-posts itself until its time is up (the banner gallery's
 * one-second slide) would run forever. On a device time passes while the code runs: here animation
 * time is Robolectric's clock plus the real time since that clock last moved, never going back,
 * not even when a new test starts Robolectric's clock again (a page of an earlier test may still be
 * scrolling towards a time that it took from that test's clock).
 */
@Implements(AnimationUtils.class)
public class ShadowAnimationClock {
    private static long lastClock = -1;
    private static long lastClockNanos;
    private static long lastAnswer;
    private static long offset;

    @Implementation
    protected static synchronized long currentAnimationTimeMillis() {
        long clock = SystemClock.uptimeMillis();
        if (clock != lastClock) {
            if (clock < lastClock) { // a new test: the clock starts again, animation time goes on
                offset = lastAnswer - clock;
            }
            lastClock = clock;
            lastClockNanos = System.nanoTime();
        }
        lastAnswer = Math.max(lastAnswer, clock + offset + (System.nanoTime() - lastClockNanos) / 1_000_000);
        return lastAnswer;
    }
}
