/*
 * Compares coordinates exactly or within a small tolerance, and computes the great-circle distance
 * between two points on a sphere. CameraHelper uses the tolerant comparison to test whether the
 * camera still sits on a point.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didi.common.map.model.LatLng;

/**
 * 经纬度、坐标及距离相关工具类
 */
public class GeoUtils {
    /**
     * Factor for converting degrees to radians, about pi / 180.
     */
    private static double degToRad = 0.01745329252;
    private static double EARTH_RADIUS = 6370693.5;

    /**
     * 判断两个位置是否相近
     */
    public static boolean isApproxEqual(LatLng firstLatlng, LatLng secondLatlng) {
        boolean isApproxEqual = false;
        if (firstLatlng != null && secondLatlng != null) {
            // Both latitude and longitude must fall within tolerance; a null argument gives false.
            isApproxEqual = (isNearlyEqual(firstLatlng.latitude, secondLatlng.latitude) &&
                    isNearlyEqual(firstLatlng.longitude, secondLatlng.longitude));
        }
        return isApproxEqual;
    }

    public static boolean isExactEqual(LatLng firstLatlng, LatLng secondLatlng) {
        boolean isExactEqual = false;
        if (firstLatlng != null && secondLatlng != null) {
            isExactEqual = (firstLatlng.latitude == secondLatlng.latitude &&
                    firstLatlng.longitude == secondLatlng.longitude);
        }
        return isExactEqual;
    }

    private static boolean isNearlyEqual(double first, double second) {
        // The float literal widens to roughly 1e-5 degrees. For example, 39.9 against 39.90002
        // differs by 2e-5 and is not nearly equal.
        double delta = 0.00001f;
        return Math.abs(first - second) <= delta;
    }

    /**
     * 计算两个位置的距离
     */
    public static double calculateDistance(double pLng1, double pLat1, double pLng2, double pLat2) {
        double rad1 = pLat1 * degToRad;
        double rad2 = pLat2 * degToRad;
        double sinLat1 = Math.sin(rad1);
        double sinLat2 = Math.sin(rad2);
        double cosLat1 = Math.cos(rad1);
        double cosLat2 = Math.cos(rad2);
        // Uses the spherical law of cosines: cos(angle) = sin(lat1)·sin(lat2) +
        // cos(lat1)·cos(lat2)·cos(lng1 − lng2). The parameters come longitude first, then
        // latitude.
        double cosTerm = cosLat1 * cosLat2 * Math.cos(pLng1 * degToRad - pLng2 * degToRad);
        double sinTerm = sinLat1 * sinLat2;
        double cosAngle = cosTerm + sinTerm;
        // Rounding can push the value just past ±1, where Math.acos returns NaN. Clamping keeps
        // two identical points at exactly 1, so their distance is 0.
        if (cosAngle > 1) {
            cosAngle = 1;
        } else if (cosAngle < -1) {
            cosAngle = -1;
        }

        // The central angle in radians is multiplied by the radius, so the result is in the
        // radius's units, which are metres for this value.
        return EARTH_RADIUS * Math.acos(cosAngle);
    }
}
