/*
 * A process-wide singleton holds the mutable map-picking state, which callers read and overwrite
 * through plain getters and setters with no synchronization.
 */
package com.didi.sdk.map.mappoiselect;

import com.didi.sdk.map.config.MapTypeManager;

/**
 * 地图选点的当前状态：地图类型与缩放层级档位
 */
public class PoiSelectManager {

    private static final PoiSelectManager instance = new PoiSelectManager();

    /**
     * Read from MapTypeManager when the singleton is created, so it starts as the lowercased
     * default vendor name.
     */
    private String mapType = MapTypeManager.getInstance().getDefaultMapType();
    /**
     * 0：最大层级档位，1：中间档位，大于1：最小档位
     */
    private int zoomLevelIndex;

    public static PoiSelectManager getInstance() {
        return instance;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public int getZoomLevelIndex() {
        return zoomLevelIndex;
    }

    public void setZoomLevelIndex(int zoomLevelIndex) {
        // Any int is stored as given, with no range check; the field starts at 0 before the first
        // call.
        this.zoomLevelIndex = zoomLevelIndex;
    }
}
