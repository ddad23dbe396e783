/*
 * Pairs a point of interest with the map it belongs to, and adds a marker for it the first time
 * show runs.
 */
package com.didi.sdk.map.mappoiselect.recommend.model;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.sdk.poibase.model.RpcPoi;

/**
 * 推荐上车点：一个Poi及其在地图上的标记
 */
public class RecommendItem {
    private final Map map;
    private final RpcPoi poi;
    /**
     * Stays null until show first runs, and shouldShow reads it as the not-yet-shown flag.
     */
    private Marker marker;

    public RecommendItem(Map map, RpcPoi poi) {
        this.map = map;
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    /**
     * 尚未显示在地图上
     */
    public boolean shouldShow() {
        return marker == null;
    }

    /**
     * 在地图上显示该推荐点
     */
    public void show() {
        // The null check means repeated show calls add at most one marker; position and title come
        // from the poi's base_info.
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(poi.base_info.lat, poi.base_info.lng))
                    .title(poi.base_info.displayname));
        }
    }
}
