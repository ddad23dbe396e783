// Stand-in for the map SDK's Marker (com.didi.common.map.model): a pin the Map stand-in keeps.
package com.didi.common.map.model;

public class Marker {
    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }
}
