// Stand-in for the map SDK's CameraUpdate (com.didi.common.map.model): a new centre, and a new zoom
// or none to keep the current one.
package com.didi.common.map.model;

public class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public CameraPosition apply(CameraPosition current) {
        return new CameraPosition(target, zoom != null ? zoom : current.zoom);
    }
}
