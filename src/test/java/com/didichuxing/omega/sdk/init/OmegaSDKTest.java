package com.didichuxing.omega.sdk.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OmegaSDKTest {

    @Test
    public void everyTrackedEventIsKeptWithItsParamsAsSent() {
        int before = OmegaSDK.getEvents().size();
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", "o1");
        OmegaSDK.trackEvent("pay_show", params);
        params.put("order_id", "changed later");
        OmegaSDK.trackEvent("sign_click", "", null);
        Event event = Omega.newEvent("map_element_show_time");
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("t", 12L);
        event.putAllAttrs(attrs);
        Omega.trackEvent(event);

        List<Event> events = OmegaSDK.getEvents().subList(before, before + 3);
        assertEquals("pay_show", events.get(0).getEventId());
        assertEquals("o1", events.get(0).getAttrs().get("order_id"));
        assertEquals("sign_click", events.get(1).getEventId());
        assertTrue(events.get(1).getAttrs().isEmpty());
        assertEquals(12L, events.get(2).getAttrs().get("t"));
    }
}
