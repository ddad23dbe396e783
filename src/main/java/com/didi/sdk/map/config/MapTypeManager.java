/*
 * A single eagerly created instance supplies the default map type, which is a MapVendor enum
 * constant's name lowercased under Locale.US, so the device locale does not change it.
 */
package com.didi.sdk.map.config;

import com.didi.common.map.MapVendor;

import java.util.Locale;

/**
 * 地图类型管理：地图类型为图商名的小写形式
 */
public class MapTypeManager {

    private static final MapTypeManager instance = new MapTypeManager();

    public static MapTypeManager getInstance() {
        return instance;
    }

    /**
     * 默认图商的地图类型
     */
    public String getDefaultMapType() {
        return MapVendor.DIDI.name().toLowerCase(Locale.US);
    }
}
