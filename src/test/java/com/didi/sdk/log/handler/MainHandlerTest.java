/*
 * Tests MainHandler's static helpers on the main looper. Under Robolectric the looper's clock only
 * moves when the test advances it with idle or idleFor, which run every task that has come due.
 * That makes the delays checkable to the millisecond.
 */
package com.didi.sdk.log.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.util.UiThreadHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainHandlerTest {

    private static Duration ms(long millis) {
        return Duration.ofMillis(millis);
    }

    @Test
    public void removeAndPostDelayedReschedulesInsteadOfAddingCopies() {
        AtomicInteger runs = new AtomicInteger();
        Runnable task = runs::incrementAndGet;

        MainHandler.removeAndPostDelayed(task, 100);
        shadowOf(Looper.getMainLooper()).idleFor(ms(50));
        // Trace: the first post at t=0 is due at 100. At t=50 two reposts replace it with a single
        // task due at 150, so at t=110 nothing has run, and by t=210 it has run exactly once.
        MainHandler.removeAndPostDelayed(task, 100);
        MainHandler.removeAndPostDelayed(task, 100);
        shadowOf(Looper.getMainLooper()).idleFor(ms(60));
        assertEquals("the first schedule was replaced", 0, runs.get());

        shadowOf(Looper.getMainLooper()).idleFor(ms(100));
        assertEquals(1, runs.get());
    }

    @Test
    public void postAndPostDelayedRunOnTheMainLooperUntilRemoved() {
        AtomicInteger posted = new AtomicInteger();
        AtomicInteger delayed = new AtomicInteger();
        AtomicInteger removed = new AtomicInteger();

        MainHandler.post(posted::incrementAndGet);
        // UiThreadHandler posts to the same main looper, so its task also runs only as the clock
        // advances.
        UiThreadHandler.postDelayed(delayed::incrementAndGet, 200);
        Runnable cancelled = removed::incrementAndGet;
        MainHandler.postDelayed(cancelled, 100);
        // Removed before its 100 ms delay ends, this task never runs.
        MainHandler.removeCallbacks(cancelled);

        // idle runs only the tasks that are due now; the 200 ms task waits for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.get());
        assertEquals(0, delayed.get());
        assertEquals(Looper.getMainLooper(), MainHandler.getHandler().getLooper());

        shadowOf(Looper.getMainLooper()).idleFor(ms(200));
        assertEquals(1, delayed.get());
        assertEquals(0, removed.get());
    }
}
