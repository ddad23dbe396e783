/*
 * Moves the map camera to a coordinate. After a delay, it replays a departure marker animation and
 * reveals a recommended point only if the camera is still centred on it. moveCameraTo is the
 * animated form of moveCameraWithOptions that keeps the current zoom. moveCameraWithOptions stops
 * any running animation before it jumps or animates, and it logs the map centre around animated
 * moves. showMarkerAfterDelay runs on the UI thread and uses GeoUtils.isApproxEqual to check
 * whether the map was moved away while the marker animated.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LoggerFactory;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.recommend.model.RecommendItem;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.UiThreadHandler;

/**
 * 地图镜头操作相关辅助方法类
 */
public class CameraHelper {

    private static final String TAG = "CameraHelper";

    /**
     * 镜头跳转到指定位置
     */
    public static void moveCameraTo(Map map, LatLng latLng) {
        moveCameraWithOptions(map, latLng, true, false);
    }

    /**
     * 镜头跳转到指定位置，并设置其他选项
     */
    public static void moveCameraWithOptions(Map map, LatLng latLng, boolean isMoveWithAnimation, boolean isZoomTo18) {
        if (latLng == null || map == null) {
            return;
        }
        // The running animation is halted first so that an earlier camera move still in progress
        // does not compete with this one.
        map.stopAnimation();
        if (!isMoveWithAnimation) {
            // Zoom level 18 is applied together with the target only when requested; otherwise the
            // camera keeps its current zoom.
            if (isZoomTo18) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        } else {
            LoggerFactory.getLogger(TAG).info("animateCamera " + latLng, new Object[0]);
            // The centre is logged just before and right after the 100 ms animateCamera call,
            // which has no completion callback. The second value therefore shows the camera as it
            // is when the call returns.
            LatLng centerBefore = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center before moveCamera:" + centerBefore, new Object[0]);
            if (isZoomTo18) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }
            LatLng centerAfter = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center after moveCamera:" + centerAfter, new Object[0]);
        }
    }

    /**
     * 延时显示指定poi对应的iconPin
     */
    public static void showMarkerAfterDelay(final Map map, final HpDepartureMarker departureMarker, final RecommendItem item, long strategyDelay) {
        // The runnable runs after strategyDelay milliseconds; if the marker is null, nothing is
        // animated or shown.
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (departureMarker != null) {
                    departureMarker.playAnimation(new DepartureMarkerView.AnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            LatLng itemLatLng = new LatLng(item.getPoi().base_info.lat, item.getPoi().base_info.lng);
                            LatLng currentLatLng = map.getCameraPosition().target;
                            // The item is shown only if, when the animation ends, the camera
                            // centre is still within about 0.00001 degrees of the item's
                            // coordinate and the item agrees to be shown. A map dragged elsewhere
                            // in the meantime leaves the item hidden.
                            if (currentLatLng != null && GeoUtils.isApproxEqual(itemLatLng, currentLatLng)) {
                                if (item.shouldShow()) {
                                    item.show();
                                }
                            }
                        }
                    });
                }
            }
        }, strategyDelay);
    }
}
