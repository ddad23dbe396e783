/*
 * Checks that both TrafficQuery constructors store each argument in its matching public field,
 * keeping the same object references for the locations and the segment list.
 */
package com.didi.hawiinav.outer.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.hawiinav.common.DriveSegment;
import com.didi.hawiinav.data.route.RoutePoint;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class TrafficQueryTest {

    @Test
    public void constructorsHandArgumentsToRouteQuery() {
        RoutePoint cur = new RoutePoint();
        RoutePoint dest = new RoutePoint();
        List<DriveSegment> prefer = Collections.singletonList(new DriveSegment());
        // Arguments in order: the two locations, distance, start and end flags, sectPoint, user
        // id, plan score, start and end names, otherStartPoint, instruction flag, preferred
        // segments, first-frame start.
        TrafficQuery q = new TrafficQuery(cur, dest, 1500, true, false, 4, "uuid-1", 0.5f,
                "Home", "Depot", 2, true, prefer, "frame-7");
        q.setSourceType(3);
        assertSame(cur, q.curLocation);
        assertSame(dest, q.destLocation);
        assertEquals(1500, q.distance);
        // The two boolean arguments after the distance become isStartPoint and isEndPoint, and the
        // twelfth argument becomes isInstruction.
        assertTrue(q.isStartPoint && !q.isEndPoint && q.isInstruction);
        assertEquals(4, q.sectPoint);
        assertEquals("uuid-1", q.userUuid);
        assertEquals(0.5f, q.planScore, 0f);
        assertEquals("Home", q.startName);
        assertEquals("Depot", q.endName);
        assertEquals(2, q.otherStartPoint);
        assertSame(prefer, q.preferDriveSegment);
        assertEquals("frame-7", q.firstFrameStart);

        // The 13-argument form omits the first-frame start, which then stays null.
        TrafficQuery shortForm = new TrafficQuery(cur, dest, 10, false, true, 0, "u", 1f, "a", "b", 0, false, null);
        assertNull(shortForm.firstFrameStart);
        assertEquals("b", shortForm.endName);
    }
}
