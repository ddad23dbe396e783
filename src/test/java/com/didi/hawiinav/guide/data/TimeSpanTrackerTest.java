/*
 * Exercises TimeSpanTracker, which keeps begin/end spans per id plus a default entry built from
 * RouteOptions. The tests drive it through update, advance, reset and clear.
 */
package com.didi.hawiinav.guide.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeSpanTrackerTest {

    private static RouteOptions config(int seconds, int minutes, int end) {
        RouteOptions options = new RouteOptions();
        options.spanBeginSeconds = seconds;
        options.spanBeginMinutes = minutes;
        options.spanEnd = end;
        return options;
    }

    @Test
    public void entriesAreKeptUpdatedAndExpire() {
        TimeSpanTracker tracker = new TimeSpanTracker(config(0, 5, 900));
        // With zero seconds the default begin comes from minutes: 5 × 60 = 300.
        assertEquals(300, tracker.getDefaultEntry().getBegin());
        assertEquals(-1, tracker.getDefaultEntry().getId());

        // updateEntry returns true when it stores a span for a new id.
        assertTrue(tracker.updateEntry(10, 20, 40));
        assertTrue(tracker.updateEntry(30, 50, 70));
        assertTrue(tracker.isUpdated());
        assertTrue(tracker.getLastUpdateTime() > 0);
        assertEquals(20, tracker.getSpan(10).getBegin());

        // After advance(10), entry 10 reads as expired with zero bounds and refuses updates, while
        // entry 30 reads back the default 300 to 900.
        tracker.advance(10);
        assertFalse(tracker.isUpdated());
        assertTrue(tracker.getSpan(10).isExpired());
        assertEquals(0, tracker.getSpan(10).getBegin());
        assertEquals(0, tracker.getSpan(10).getEnd());
        assertFalse(tracker.updateEntry(10, 1, 2));
        assertEquals(300, tracker.getSpan(30).getBegin());
        assertEquals(900, tracker.getSpan(30).getEnd());

        assertTrue(tracker.updateDefault(5, 6));
        assertEquals(6, tracker.getDefaultEntry().getEnd());
        // After clear, getSpan(30) returns null instead of a default span.
        tracker.clear();
        assertNull(tracker.getSpan(30));
    }

    @Test
    public void secondsConfigSurvivesAdvanceAndReset() {
        TimeSpanTracker tracker = new TimeSpanTracker(config(45, 5, 600));
        // A non-zero seconds value takes over from minutes, so the begin is 45, not 300.
        assertEquals(45, tracker.getDefaultEntry().getBegin());
        tracker.updateEntry(99, 1, 2);
        tracker.advance(3);
        // After advance, the entry still uses the 45-second begin.
        assertEquals(45, tracker.getSpan(99).getBegin());
        tracker.updateDefault(1, 2);
        // resetDefault restores both configured bounds, 45 and 600, after updateDefault changed
        // them.
        tracker.resetDefault();
        assertEquals(45, tracker.getDefaultEntry().getBegin());
        assertEquals(600, tracker.getDefaultEntry().getEnd());
    }
}
