/*
 * Plain bean for one stored POI: row id, POI id, display name and coordinates, each with a getter
 * and a setter.
 */
package com.sdk.address.address.storage;

/**
 * 本地存储的Poi
 */
public class PoiDataBaseEntity {
    /**
     * Boxed, so it can be null, while lat and lng default to 0.0 when never set.
     */
    private Long id;
    private String poiId;
    private String displayName;
    private double lat;
    private double lng;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
