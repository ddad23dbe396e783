package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A POI as the POI service returns it.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;

    /**
     * True when the POI has a base info with a real coordinate (not 0,0, within range).
     */
    public boolean isBaseInfoValid() {
        return base_info != null
                && Math.abs(base_info.lat) <= 90 && Math.abs(base_info.lng) <= 180
                && (base_info.lat != 0 || base_info.lng != 0);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + "}";
    }
}
