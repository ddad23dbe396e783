/*
 * Wraps the DepartureMarkerView given at construction and forwards playAnimation to it, so the
 * listener fires when that view's jump ends.
 */
package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

/**
 * 首页上车点大头针
 */
public class HpDepartureMarker {
    private final DepartureMarkerView markerView;

    public HpDepartureMarker(DepartureMarkerView markerView) {
        this.markerView = markerView;
    }

    public void playAnimation(DepartureMarkerView.AnimationListener listener) {
        markerView.playAnimation(listener);
    }
}
