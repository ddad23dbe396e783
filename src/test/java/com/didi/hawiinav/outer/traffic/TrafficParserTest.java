/*
 * Feeds TrafficParser JSON responses built from strings, then checks what parse returns and what
 * it leaves in its public fields for events, inform type and traffic times. Each response has one
 * route with a Base64-encoded tmc byte array and its events, and may add a top-level traffic
 * object holding trafficTimes or routeEvents. Failures are counted as log lines under the
 * ExceptionUtil tag in ShadowLog.
 */
package com.didi.hawiinav.outer.traffic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.didi.map.outer.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TrafficParserTest {
    /**
     * The tmc payload: parse must return exactly these bytes after decoding the route's Base64
     * text.
     */
    private static final byte[] TMC = {3, 1, 4, 1, 5};
    private final TrafficParser parser = new TrafficParser(null);

    /**
     * x/y are the start longitude/latitude and endX/endY the end pair, as the LatLng checks show;
     * coordinateStart and coordinateEnd are the indexes that the overlap check compares.
     */
    private static String event(int id, int start, int end, int shape) {
        return "{\"eventID\":" + id + ",\"eventType\":2,\"informType\":1,\"shapeType\":" + shape
                + ",\"speed\":15,\"coordinateStart\":" + start + ",\"coordinateEnd\":" + end
                + ",\"x\":116.3,\"y\":39.9,\"endX\":116.4,\"endY\":40.0}";
    }

    /**
     * traffic is added as a top-level field only when it is non-null.
     */
    private static byte[] response(String routeEvents, String traffic) {
        return ("{\"routes\":[{\"informType\":\"jam\",\"tmc\":\"" + Base64.encodeToString(TMC, Base64.NO_WRAP)
                + "\",\"events\":[" + routeEvents + "]}]" + (traffic == null ? "" : ",\"traffic\":" + traffic)
                + "}").getBytes(StandardCharsets.UTF_8);
    }

    @Before
    public void setUp() {
        // Clears the logs so that the ExceptionUtil counts cover only this test.
        ShadowLog.clear();
    }

    @Test
    public void parseKeepsFirstRouteTrafficAndJsonTimes() {
        String traffic = "{\"trafficTimes\":[{\"trafficTime\":120},{\"trafficTime\":45}]}";
        // Both events come from the first route, and the return value is the decoded tmc.
        assertArrayEquals(TMC, parser.parse(response(event(7, 0, 10, 1) + "," + event(8, 10, 30, 1), traffic)));
        assertEquals(2, parser.trafficEvents.size());
        assertEquals(8, parser.trafficEvents.get(1).eventId);
        assertEquals("jam", parser.informType);
        assertEquals(2, parser.trafficTimes.size());
        assertEquals(120, parser.trafficTimes.get(0).trafficTime);
        assertEquals(45, parser.trafficTimes.get(1).trafficTime);

        // A route without events gives null; the JSON events still replace the stored ones.
        assertNull(parser.parse(response("", "{\"routeEvents\":[" + event(9, 5, 6, 2) + "]}")));
        assertEquals(1, parser.trafficEvents.size());
        assertEquals(9, parser.trafficEvents.get(0).eventId);
        // LatLng takes latitude first, so y and endY land in the latitude slot.
        assertEquals(new LatLng(39.9, 116.3), parser.trafficEvents.get(0).startPoint);
        assertEquals(new LatLng(40.0, 116.4), parser.trafficEvents.get(0).endPoint);
        // Nothing was logged for the well-formed input.
        assertEquals(0, ShadowLog.getLogsForTag("ExceptionUtil").size());
    }

    @Test
    public void badInputIsReportedAndKeepsState() {
        // Sets a known state: one stored event with id 7.
        parser.parse(response(event(7, 0, 10, 1), null));
        // shape 1 starting before the previous end is rejected by validate
        String overlapping = "{\"routeEvents\":[" + event(1, 0, 10, 1) + "," + event(2, 5, 12, 1) + "]}";
        // The second event starts at 5, before the first one ends at 10, so parse returns null and
        // keeps the stored events.
        assertNull(parser.parse(response(event(3, 0, 1, 1), overlapping)));
        // Malformed JSON: the closing brace of the outer object is missing.
        assertNull(parser.parse("{\"routes\":[{\"events\":[{}]}".getBytes(StandardCharsets.UTF_8)));
        assertNull(parser.parse(null));
        // Three failed parses leave three ExceptionUtil lines.
        assertEquals(3, ShadowLog.getLogsForTag("ExceptionUtil").size());
        // Event 7 from the first parse survives all three failures.
        assertEquals(1, parser.trafficEvents.size());
        assertEquals(7, parser.trafficEvents.get(0).eventId);
        // An empty routes array yields null.
        assertNull(parser.parse("{\"routes\":[]}".getBytes(StandardCharsets.UTF_8)));
    }
}
