/*
 * Checks RouteGuide's value equality, the description set by its toll mode, and its binary round
 * trip through DataOutputStream and DataInputStream. The guide helper builds a fully set guide
 * whose toll steps hold one point and one null entry and whose end steps hold one point, so both
 * equality and serialisation meet a null list element. Only the key of the first toll step differs
 * between guide("t1") and guide("t2").
 */
package com.didi.hawiinav.guide.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class RouteGuideTest {

    private static GuidePoint point(String key, String label, int type) {
        GuidePoint p = new GuidePoint();
        p.key = key;
        p.label = label;
        p.type = type;
        return p;
    }

    private static RouteGuide guide(String tollKey) {
        RouteGuide g = new RouteGuide();
        g.setName("G4");
        g.setText("keep right");
        g.setDistance(1200);
        g.setCode(7);
        g.setTollMode(RouteGuide.MODE_PARTIAL);
        g.tollDistance = 300;
        g.exitName = "Exit 5";
        g.roadName = "Ring Rd";
        g.tollSteps = new ArrayList<>(Arrays.asList(point(tollKey, RouteGuide.TURN_LEFT, GuidePoint.TYPE_TWO), null));
        g.endSteps = new ArrayList<>(Arrays.asList(point("e1", RouteGuide.END_POINT, GuidePoint.TYPE_ONE)));
        return g;
    }

    @Test
    public void equalsComparesValuesAndStepKeys() {
        RouteGuide a = guide("t1");
        assertEquals(a, guide("t1"));
        // A different key on one toll step is enough to break equality.
        assertNotEquals(a, guide("t2"));
        RouteGuide other = guide("t1");
        other.remark = "closed";
        assertNotEquals(a, other);
        other = guide("t1");
        // Replacing the null toll step with a point also breaks equality, so null entries are
        // compared too.
        other.tollSteps.set(1, point("t9", null, 0));
        assertNotEquals(a, other);
        other = guide("t1");
        // Dropping the end steps keeps the two guides equal, so endSteps play no part in equals
        // here.
        other.endSteps = null;
        assertEquals(a, other);
        // A non-RouteGuide argument gives false rather than an exception.
        assertFalse(a.equals("G4"));
    }

    @Test
    public void setTollModeSetsDescription() {
        RouteGuide g = new RouteGuide();
        g.setTollMode(RouteGuide.MODE_FULL);
        assertEquals("全路段收费", g.tollDescription);
        g.setTollMode(RouteGuide.MODE_PARTIAL);
        assertEquals("部分路段收费", g.tollDescription);
        // An unknown mode is stored as given and gets an empty description.
        g.setTollMode(9);
        assertEquals(9, g.tollMode);
        assertEquals("", g.tollDescription);
    }

    @Test
    public void streamRoundTripKeepsEverything() throws Exception {
        RouteGuide g = guide("t1");
        g.startSteps = new ArrayList<>(Arrays.asList(point("s1", RouteGuide.START_POINT, GuidePoint.TYPE_ONE)));
        g.isTollFree = true;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeTo and readFrom must agree field by field; read starts as a fresh guide, so every
        // value checked below comes from the stream.
        g.writeTo(new DataOutputStream(bytes));

        RouteGuide read = new RouteGuide();
        read.readFrom(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(g, read);
        assertEquals("keep right", read.getText());
        assertEquals(7, read.getCode());
        assertEquals("Ring Rd", read.roadName);
        // A null tag stays null after reading rather than becoming an empty string.
        assertNull(read.tag);
        // The partial-mode description is present after reading.
        assertEquals("部分路段收费", read.tollDescription);
        assertTrue(read.isTollFree);
        // The null toll step comes back as null at the same index, and the point before it keeps
        // its label and type.
        assertNull(read.tollSteps.get(1));
        assertEquals(RouteGuide.TURN_LEFT, read.tollSteps.get(0).label);
        assertEquals(GuidePoint.TYPE_TWO, read.tollSteps.get(0).type);
        assertEquals(g.startSteps, read.startSteps);
        assertEquals("s1", read.startSteps.get(0).key);
    }
}
