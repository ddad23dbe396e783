package com.didi.sdk.business.api;

/**
 * Map-side types shared by the business modules.
 */
public interface MapServiceProvider {

    /** A place on the map. */
    interface Poi {
    }

    /** A place given by its coordinates and title. */
    final class PoiInfo implements Poi {
        public final double lat;
        public final double lng;
        public final String title;

        public PoiInfo(double lat, double lng, String title) {
            this.lat = lat;
            this.lng = lng;
            this.title = title;
        }
    }
}
