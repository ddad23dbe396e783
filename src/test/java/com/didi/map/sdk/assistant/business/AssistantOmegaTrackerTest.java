/*
 * Checks that the assistant's OmegaTracker builder records one analytics event per track call,
 * with the event id and its params as attributes.
 */
package com.didi.map.sdk.assistant.business;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssistantOmegaTrackerTest {

    @Test
    public void trackSendsEventWithParams() {
        // The SDK's event list is shared across tests, so the check counts from its size here
        // instead of from zero.
        int before = OmegaSDK.getEvents().size();
        // count is set twice and comes out as 2, so a repeated key overwrites the earlier value
        // instead of adding a second one.
        OmegaTracker.event("map_assistant_wake").param("scene", "navi").param("count", 1)
                .param("count", 2).track();
        List<Event> events = OmegaSDK.getEvents();
        assertEquals(before + 1, events.size());
        Event event = events.get(before);
        assertEquals("map_assistant_wake", event.getEventId());
        assertEquals("navi", event.getAttrs().get("scene"));
        assertEquals(2, event.getAttrs().get("count"));
    }
}
