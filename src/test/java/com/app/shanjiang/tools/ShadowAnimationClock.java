package com.app.shanjiang.tools;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's animation clock (robolectric.properties). Robolectric's clock stands still while the
 * main looper runs, so a scroll that re-posts itself until its time is up (the banner gallery's
 * one-second slide) would run forever. On a device time passes while the code runs: here animation
 * time runs on with the real time and with the steps that a test moves the clock by, never going
 * back, not even when a new test starts the clock again (an earlier test's banner may still be
 * sliding).
 */
@Implements(AnimationUtils.class)
public class ShadowAnimationClock {
    private static long lastNanos = -1;
    private static long lastClock;
    private static long answerNanos;

    @Implementation
    protected static synchronized long currentAnimationTimeMillis() {
        long now = System.nanoTime();
        long clock = SystemClock.uptimeMillis() * 1_000_000L;
        // since the last call: the clock's step (a test moving it on) or the real time passed,
        // whichever is more; a clock that moves by a millisecond now and then doesn't hold
        // animation time back
        answerNanos = lastNanos < 0 ? clock : answerNanos + Math.max(clock - lastClock, now - lastNanos);
        lastClock = clock;
        lastNanos = now;
        return answerNanos / 1_000_000L;
    }
}
