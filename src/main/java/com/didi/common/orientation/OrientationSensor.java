package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton. It listens to the orientation sensor for heading values and to
 * OrientationEventListener for how the device is rotated.
 */
public class OrientationSensor extends OrientationEventListener
        implements SensorEventListener {

    private static OrientationSensor instance;
    private List<OrientationCallback> listeners = new ArrayList<>();
    private int orientation;
    private float azimuth;
    private Context context = null;

    /**
     * The rotation listener runs at SENSOR_DELAY_NORMAL. The sensor is registered separately at
     * SENSOR_DELAY_UI in addListener.
     */
    private OrientationSensor(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    /**
     * Only the first call's context is kept. Storing the application context keeps the singleton
     * from holding an Activity.
     */
    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Drops every listener and unregisters from both sources. Any exception is swallowed.
     */
    public void stop() {
        listeners.clear();
        try {
            disable();
            SensorManager sensorManager =
                    (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!sensorList.isEmpty()) {
                sensorManager.unregisterListener(this);
            }

        } catch (Exception e) {
        }
        context = null;
        instance = null;
    }

    /**
     * Duplicate callbacks are ignored. Both sources are enabled only when the first listener
     * arrives, and sensor failures are swallowed.
     */
    public void addListener(OrientationCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sensorManager =
                            (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!sensorList.isEmpty()) {
                        sensorManager.registerListener(this, sensorList.get(0),
                                SensorManager.SENSOR_DELAY_UI);
                    }

                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Both sources are turned off only when the last listener is removed. Removing an unknown
     * callback does nothing.
     */
    public void removeListener(OrientationCallback callback) {
        if (listeners.contains(callback)) {
            listeners.remove(callback);
            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sensorManager =
                            (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!sensorList.isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }

                } catch (Exception e) {
                }
            }

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        int type = event.sensor.getType();

        if (type == Sensor.TYPE_ORIENTATION) {
            float degree = event.values[0];
            float tilt = event.values[1];
            float roll = event.values[2];

            // A heading of exactly 0 is dropped, and no callback fires for that event.
            if (degree == 0) {
                return;
            }

            // Jump directly on large changes, otherwise smooth by averaging
            if (Math.abs(azimuth - degree) > 30) {
                azimuth = degree;
                return;
            } else {
                azimuth = (azimuth + degree) / 2;
            }
            float heading = azimuth;

            boolean isLandscape = false;
            try {
                isLandscape = context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
            } catch (Exception e) {

            }
            int surfaceOrientation = orientation;
            try {
                // In landscape, rotate the reported heading by the device rotation
                if (isLandscape) {
                    // The bands are 45 degrees off each quarter turn: (45,135] adds 270, (135,225]
                    // adds 180 and (225,315) adds 90. Example: heading 100 at rotation 90 gives
                    // (270+100)%360 = 10.
                    if (surfaceOrientation > (90 - 360 / 8) && surfaceOrientation <= (180 - 360 / 8)) {

                        heading = (270 + heading) % 360;
                    } else if (surfaceOrientation > (180 - 360 / 8) && surfaceOrientation <= (270 - 360 / 8)) {

                        heading = (180 + heading) % 360;
                    } else if (surfaceOrientation > (270 - 360 / 8) && surfaceOrientation < (360 - 360 / 8)) {

                        heading = (90 + heading) % 360;
                    }
                }
                // Callbacks iterate over a copy, so a callback may add or remove listeners without
                // a ConcurrentModificationException.
                List<OrientationCallback> targetListeners = new ArrayList<>();
                targetListeners.addAll(listeners);
                for (OrientationCallback callback : targetListeners) {
                    if (callback == null) {
                        continue;
                    }
                    callback.onOrientation(heading, tilt, roll);
                }
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener reports -1 when the device lies flat. Skipping negatives keeps
        // the last known rotation.
        if (orientation >= 0) {
            this.orientation = orientation;
        }
    }
}
