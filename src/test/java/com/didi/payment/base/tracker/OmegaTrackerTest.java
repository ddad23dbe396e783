/*
 * Checks that the payment OmegaTracker sends events to the analytics SDK and logs a warning under
 * PayBase-PayTracker when the SDK is marked not initialised. track drops an event that has a null
 * map or an empty id. The createEvent builder drops a null id, leaves out null values, stores a
 * true flag as 1, and writes withName under pmn and withSe under se.
 */
package com.didi.payment.base.tracker;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class OmegaTrackerTest {

    @Test
    public void eventsReachTheAnalyticsSdk() {
        // With the SDK marked uninitialised, the tracker is expected to log its warning yet still
        // record both events counted below.
        OmegaConfig.IS_INIT = false;
        Tracker tracker = new OmegaTracker();
        int before = OmegaSDK.getEvents().size();
        tracker.track("pay_a", Collections.<String, Object>singletonMap("k", "v"));
        tracker.track("pay_a", null); // dropped
        tracker.track("", Collections.<String, Object>singletonMap("k", "v")); // dropped
        tracker.createEvent("pay_b").put("n", 2).put("gone", null).putFlag("f", true)
                .withName("card").withSe("home").track();
        tracker.createEvent(null).track(); // dropped

        List<Event> events = OmegaSDK.getEvents();
        assertEquals(before + 2, events.size());
        assertEquals("pay_a", events.get(before).getEventId());
        // Only k=v is present, so plain track calls add no attributes of their own.
        assertEquals("{k=v}", events.get(before).getAttrs().toString());
        Event b = events.get(before + 1);
        assertEquals("pay_b", b.getEventId());
        assertEquals(2, b.getAttrs().get("n"));
        assertEquals(1, b.getAttrs().get("f"));
        assertEquals("card", b.getAttrs().get("pmn"));
        assertEquals("home", b.getAttrs().get("se"));
        assertFalse(b.getAttrs().containsKey("gone"));
        assertEquals("Omega not init.", ShadowLog.getLogsForTag("PayBase-PayTracker").get(0).msg);
    }
}
