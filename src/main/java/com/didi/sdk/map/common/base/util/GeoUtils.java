/*
 * Stateless geometry helpers for map coordinates: null-safe equality of LatLng points, either with
 * a small tolerance or exact. They also give POI equality by base position, great-circle distance
 * in metres, and which coordinate-system name to send for a map vendor.
 */
package com.didi.sdk.map.common.base.util;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    /**
     * Degrees-to-radians factor, close to pi/180.
     */
    private static double DEG_TO_RAD = 0.01745329252;

    /**
     * Earth radius in metres, so calculateDistance returns metres.
     */
    private static double EARTH_RADIUS = 6370693.5;

    // 两个点经纬度是否相等,默认为一米左右
    public static boolean isNearlyEqual(final LatLng left, final LatLng right){
        return left != null && right != null &&
                isCloseEnough(left.latitude,right.latitude) &&
                isCloseEnough(left.longitude,right.longitude);
    }

    // 两个点经纬度是否相等
    public static boolean isExactlyEqual(final LatLng left, final LatLng right){
        return left != null && right != null &&
                left.latitude == right.latitude &&
                left.longitude == right.longitude;
    }

    public static boolean isSamePoi(RpcPoi left, RpcPoi right){
        // isBaseInfoValid is checked before base_info is read, so invalid POIs compare unequal
        // instead of being dereferenced.
        return left != null && left.isBaseInfoValid() &&
                right != null && right.isBaseInfoValid() &&
                isExactlyEqual(
                        new LatLng(left.base_info.lat,left.base_info.lng),
                        new LatLng(right.base_info.lat,right.base_info.lng));
    }

    private static boolean isCloseEnough(double l,double r){
        // The float literal is widened to double; 0.00001 degrees of latitude is about 1.1 m,
        // which gives the one-metre figure above.
        return Math.abs(l - r) <= 0.00001f;
    }

    /**
     * Parameters are longitude (x) and latitude (y) in degrees. The spherical law of cosines gives
     * the central angle. For identical points the value is 1, acos gives 0 and the distance is 0.
     */
    public static double calculateDistance(double x_1, double y_1, double x_2, double y_2) {
        double mlat=DEG_TO_RAD* y_1;
        double mlat2=DEG_TO_RAD* y_2;
        double value = Math.sin(mlat) * Math.sin(mlat2) + Math.cos(mlat) * Math.cos(mlat2) * Math.cos(DEG_TO_RAD * x_1 - DEG_TO_RAD * x_2);
        // Rounding can push the cosine just past plus or minus 1, where Math.acos returns NaN;
        // clamping keeps the result finite.
        if( value > 1 ){
            value = 1;
        }else if( value < -1 ){
            value = -1;
        }
        return EARTH_RADIUS * Math.acos(value);
    }

    public static String getCoordSystem(MapVendor vendor) {
        String coordSys;
        // Any vendor other than GOOGLE, null included, gets gcj02.
        if (vendor == MapVendor.GOOGLE) {
            coordSys = "wgs84";
        } else {
            coordSys = "gcj02";
        }
        return coordSys;
    }
}
