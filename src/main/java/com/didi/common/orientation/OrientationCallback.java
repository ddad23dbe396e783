package com.didi.common.orientation;

/**
 * Receives the device heading, pitch and roll from OrientationSensor; the heading is already
 * rotated for landscape.
 */
public interface OrientationCallback {
    void onOrientation(float azimuth, float pitch, float roll);
}
