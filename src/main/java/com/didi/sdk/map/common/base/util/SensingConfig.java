/*
 * Decides whether a distance is small enough to snap, by scaling it by the screen width and
 * comparing it with a drag-count-based rate. The sync-departure type gets its rate from
 * MapLevelConfig; destination and any other type use MapUtil.getAdsorbRate.
 */
package com.didi.sdk.map.common.base.util;

import android.content.Context;

import androidx.annotation.StringDef;

import com.didi.sdk.util.DisplayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingConfig {

    public static final String DESTINATION_SENSING_TYPE = "destination_sensing_type";
    public static final String SYNC_DEPARTURE_SENSING_TYPE = "sync_departure_sensing_type";

    @StringDef({DESTINATION_SENSING_TYPE, SYNC_DEPARTURE_SENSING_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingTypeDef {
    }

    /**
     * Returns false for a null context or a negative distance. Example: 30 / 1080 width is about
     * 0.028, so with rate 0.05 the result is true. A null or unlisted type takes the last branch,
     * since equals on a constant never matches null.
     */
    public static boolean isWithinSensingRange(double distanceMeter, int mapDragTimes, Context context, @SensingTypeDef String type) {
        if (context == null) {
            return false;
        }
        if (distanceMeter <0) {
            return false;
        }
        if (SYNC_DEPARTURE_SENSING_TYPE.equals(type)) {
            final double pxDistance = distanceMeter / DisplayUtils.getScreenWidth(context);
            float adosorbRate = MapLevelConfig.getSyncDepartureAdsorbRate(mapDragTimes);
            return pxDistance <= adosorbRate;

        } else if (DESTINATION_SENSING_TYPE.equals(type)) {
            final double pxDistance = distanceMeter / DisplayUtils.getScreenWidth(context);
            float adosorbRate = MapUtil.getAdsorbRate(mapDragTimes);
            return pxDistance <= adosorbRate;

        } else {
            final double pxDistance = distanceMeter / DisplayUtils.getScreenWidth(context);
            float adosorbRate = MapUtil.getAdsorbRate(mapDragTimes);
            return pxDistance <= adosorbRate;
        }
    }
}
