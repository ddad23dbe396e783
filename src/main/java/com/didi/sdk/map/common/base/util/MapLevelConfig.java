/*
 * Reads map zoom levels and drag-snap ("adsorb") rates from Apollo remote toggles and falls back
 * to built-in defaults when a toggle is off. Each getter looks up its toggle afresh on every call,
 * so values follow remote configuration without caching. getDragAdsorbRate and
 * getSyncDepartureAdsorbRate pick one of three parameters by how many times the map has been
 * dragged. SensingConfig uses that choice to decide whether a point is close enough to snap to.
 */
package com.didi.sdk.map.common.base.util;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;

public class MapLevelConfig {

    public static final String TAG = "MapLevelConfig";

    public static  final String MIN_MAPLEVEL_KEY = "min_maplevel";//最小地图等级

    /**
     * 起点弹层
     */
    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";

    /**
     * 起点聚合时设置的默认层级
     */
    public static final float OVERLAY_LEVEL = 15;


    /**
     * 起点弹层默认层级
     */
    private static final float DEFAULT_LEVEL = 17;

    /**
     * Zoom used for every key except the normal-level key, both with and without the experiment.
     */
    public static final float FALLBACK_LEVEL = 14;

    /**
     * Rate returned when the toggle is off or the drag count is negative.
     */
    private static final float DEFAULT_ADSORB_RATE = 0.05f;

    public static final String SHOW_POI_MAPLEVEL_KEY = "show_poi_maplevel";

    public static boolean isFoldStrategyEnabled() {
        return ApolloSdk.getToggle("roam_mapPickUpTitle_foldStrategy").allow();
    }

    /**
     * An empty or null key returns 17 at once. Otherwise the normal key, matched
     * case-insensitively, defaults to 17 and any other key to 14. For example "min_maplevel" with
     * the toggle off gives 14. With the toggle on, the experiment's parameter for the key wins and
     * that same default applies when it is absent.
     */
    public static float getLevel(String levelKey) {
        if(TextUtils.isEmpty(levelKey)){
            return  DEFAULT_LEVEL;
        }
        //地图最佳视野层级实验
        ApolloToggle bestViewExp = ApolloSdk.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (bestViewExp.allow()) { //命中实验
            //下发配置值
            return bestViewExp.getExperiment().getParam(levelKey,NORMAL_MAPLEVEL_KEY.equalsIgnoreCase(levelKey)?DEFAULT_LEVEL:FALLBACK_LEVEL);
        } else {//未命中实验默认
            return  NORMAL_MAPLEVEL_KEY.equalsIgnoreCase(levelKey)?DEFAULT_LEVEL:FALLBACK_LEVEL;
        }
    }

    /**
     * 获取聚合起点时的默认地图缩放等级
     */
    public static float getOverlayLevel() {
        //地图最佳视野层级实验
        ApolloToggle overlayBestExp = ApolloSdk.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (overlayBestExp.allow()) { //命中实验
            //下发配置值
            return overlayBestExp.getExperiment().getParam(SHOW_POI_MAPLEVEL_KEY, OVERLAY_LEVEL);
        } else {//未命中实验默认
            return OVERLAY_LEVEL;
        }
    }

    /**
     * 拖动地图吸附比例，按拖动次数取值
     */
    public static float getDragAdsorbRate(int mapDragTimes) {
        // Drag count 0 reads max_range (default 0.05), 1 reads middle_range (0.01), and more than
        // 1 reads min_range (0.01). A negative count keeps 0.05. Float.parseFloat throws
        // NumberFormatException if a configured value is not numeric.
        float nearestRate = DEFAULT_ADSORB_RATE;
        ApolloToggle toggle = ApolloSdk.getToggle("map_dropoff_confirm_dragmap");
        if (toggle.allow()) {
            if(mapDragTimes == 0){
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range","0.05"));
            }else if(mapDragTimes == 1){
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range","0.01"));
            }else if(mapDragTimes > 1){
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range","0.01"));
            }
        }

        // allow() is queried a second time only for the log line.
        MapUtil.log(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }

    /**
     *  同步起点吸附比例
     */
    public static float getSyncDepartureAdsorbRate(int mapDragTimes) {
        // Same selection as getDragAdsorbRate, but under a different toggle and with a min_range
        // default of 0.00, so after repeated drags no snapping applies unless configured.
        float nearestRate = DEFAULT_ADSORB_RATE;
        ApolloToggle toggle = ApolloSdk.getToggle("map_alter_pickup_point_510");
        if (toggle.allow()) {
            if(mapDragTimes == 0){
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range","0.05"));
            }else if(mapDragTimes == 1){
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range","0.01"));
            }else if(mapDragTimes > 1){
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range","0.00"));
            }
        }

        MapUtil.log(TAG, "getSyncDepartureAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }
}
