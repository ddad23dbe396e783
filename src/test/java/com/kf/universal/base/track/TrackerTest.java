/*
 * Tests Tracker, which sends events through OmegaSDK and adds common keys while PayParamsHolder
 * holds pay parameters. Without held parameters the event carries only what the caller passed.
 * With them it adds business_id, order_id, order_status, carlevel and source. source is 1 for a
 * prepaid order and the parameters' own source otherwise. These common values win over a caller's
 * key of the same name.
 */
package com.kf.universal.base.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    private static Event last() {
        List<Event> events = OmegaSDK.getEvents();
        return events.get(events.size() - 1);
    }

    /**
     * The holder is shared state, so it is cleared after each test to keep one test's parameters
     * out of the next.
     */
    @After
    public void release() {
        PayParamsHolder.params.set(null);
    }

    @Test
    public void withoutPayParamsEventGoesOutUnchanged() {
        Tracker.track("pay_sw");
        assertEquals("pay_sw", last().getEventId());
        assertTrue(last().getAttrs().isEmpty());
        Map<String, Object> params = new HashMap<>();
        params.put("k", "v");
        Tracker.trackWithParams("pay_ck", params);
        assertEquals(params, last().getAttrs());
    }

    @Test
    public void heldPayParamsAddCommonKeys() {
        UniversalPayParams pay = new UniversalPayParams();
        pay.bid = 260;
        pay.oid = "o9";
        pay.orderStatus = 5;
        pay.carLevel = "600";
        pay.source = 3;
        pay.isPrepay = true;
        PayParamsHolder.params.set(pay);
        Tracker.track("pay_sw");
        Map<String, Object> attrs = last().getAttrs();
        assertEquals(260, attrs.get("business_id"));
        assertEquals("o9", attrs.get("order_id"));
        assertEquals(5, attrs.get("order_status"));
        assertEquals("600", attrs.get("carlevel"));
        // isPrepay true reports source 1 rather than the stored 3.
        assertEquals(1, attrs.get("source"));

        // The held object is read at track time, so changing it after set affects the next event.
        pay.isPrepay = false;
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", "stale");
        Tracker.trackWithParams("pay_ck", params);
        assertEquals("o9", last().getAttrs().get("order_id"));
        assertEquals(3, last().getAttrs().get("source"));
    }
}
