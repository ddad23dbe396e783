/*
 * Drives OrientationSensor through Robolectric's shadow SensorManager. It checks that the sensor
 * registers for orientation events only while it has callbacks, and that it smooths, filters and
 * rotates the azimuth it reports. Test events go through the shadow to every registered listener,
 * and cb records each reported azimuth in headings. tearDown stops the instance from
 * getInstance(ctx) so that no listener stays registered into the next test.
 */
package com.didi.common.orientation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationSensorTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    private final List<Float> headings = new ArrayList<>();
    /**
     * Only the azimuth is recorded; pitch and roll are ignored.
     */
    private final OrientationCallback cb = (azimuth, pitch, roll) -> headings.add(azimuth);
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        sensors = shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(sensor);
    }

    @After
    public void tearDown() {
        OrientationSensor.getInstance(ctx).stop();
    }

    private void send(float degree) {
        // The values array is azimuth, pitch and roll, so only the azimuth changes between events.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{degree, 5, 6}).build());
    }

    @Test
    public void sensorIsOnOnlyWhileSomeoneListens() {
        OrientationSensor s = OrientationSensor.getInstance(ctx);
        OrientationCallback other = (a, p, r) -> { };
        s.addListener(cb);
        s.addListener(cb);
        s.addListener(other);
        assertTrue(sensors.hasListener(s, sensor));
        // One removal undoes both adds of cb: once other is removed as well, the sensor is off, so
        // the duplicate add left no second copy.
        s.removeListener(cb);
        assertTrue(sensors.hasListener(s, sensor));
        s.removeListener(other);
        assertFalse(sensors.hasListener(s, sensor));

        s.addListener(cb);
        s.stop();
        assertFalse(sensors.hasListener(s, sensor));
        // after stop a new subscriber turns the sensor on again
        OrientationSensor again = OrientationSensor.getInstance(ctx);
        again.addListener(cb);
        assertTrue(sensors.hasListener(again, sensor));
    }

    @Test
    public void headingIsSmoothedAndRotatedInLandscape() {
        OrientationSensor s = OrientationSensor.getInstance(ctx);
        s.addListener(cb);
        send(20);   // averaged with the start value 0
        // The expected values trace as (0 + 20) / 2 = 10, then (10 + 20) / 2 = 15.
        send(20);
        send(0);    // dropped
        send(100);  // jump: taken, no callback
        send(100);
        // There are only three callbacks, because the dropped 0 and the first 100 report nothing.
        assertEquals(Arrays.asList(10f, 15f, 100f), headings);

        // Puts the device configuration into landscape before the orientation changes below are
        // fed in.
        RuntimeEnvironment.setQualifiers("+land");
        s.onOrientationChanged(90);
        s.onOrientationChanged(-1); // lying flat keeps the last rotation
        send(100);
        // The raw 100 comes out as 10 once the 90-degree landscape rotation applies.
        assertEquals(10f, headings.get(3), 0f);
    }
}
