package com.app.shanjiang.tools;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's animation clock (robolectric.properties). Robolectric's clock stands still while the
 * main looper runs, so a scroll that re-posts itself until its time is up (the banner gallery's
 * one-second slide) would run forever. On a device time passes while the code runs, a frame at
 * least from one step of a slide to the next: here animation time runs on by a frame (16 ms) at
 * each reading, or by the real time or the steps that a test moves the clock by where those are
 * more, never going back, not even when a new test starts the clock again (an earlier test's
 * banner may still be sliding). A slide thus ends within its frames, however busy the machine.
 */
@Implements(AnimationUtils.class)
public class ShadowAnimationClock {
    private static long lastNanos = -1;
    private static long lastClock;
    private static long answerNanos;
    private static final long FRAME_NANOS = 16_000_000L;

    @Implementation
    protected static synchronized long currentAnimationTimeMillis() {
        long now = System.nanoTime();
        long clock = SystemClock.uptimeMillis() * 1_000_000L;
        // since the last call: a frame, the clock's step (a test moving it on) or the real time
        // passed, whichever is most
        answerNanos = lastNanos < 0 ? clock
                : answerNanos + Math.max(FRAME_NANOS, Math.max(clock - lastClock, now - lastNanos));
        lastClock = clock;
        lastNanos = now;
        return answerNanos / 1_000_000L;
    }
}
