/*
 * Thin static helpers: log writes a debug-level Android log line, and getAdsorbRate passes the
 * drag count straight to MapLevelConfig.
 */
package com.didi.sdk.map.common.base.util;

import android.util.Log;

public class MapUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 终点拖动地图吸附比例，按拖动次数取值
     */
    public static float getAdsorbRate(int mapDragTimes) {
        return MapLevelConfig.getDragAdsorbRate(mapDragTimes);
    }
}
