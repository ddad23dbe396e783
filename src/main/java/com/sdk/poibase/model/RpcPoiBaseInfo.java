package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * Where a POI is and what it is called.
 */
public class RpcPoiBaseInfo implements Serializable {
    public double lat;
    public double lng;
    public String displayname;

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{lat=" + lat + ", lng=" + lng + ", displayname=" + displayname + "}";
    }
}
