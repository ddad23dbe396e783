/*
 * Reads map zoom levels, a drag range and several on/off switches from ApolloSdk toggles. Each
 * method asks ApolloSdk for its toggle on every call and keeps nothing in fields, so results can
 * change between calls and no call order is needed. Values come from the experiment only when the
 * toggle is allowed; otherwise the built-in constant is used, and parameter lookups also pass that
 * constant as their fallback. Two toggles are shared: the homepage toggle feeds both
 * getBestViewLevel and getHomepageLevel, and the confirm-start toggle feeds both getBestViewLevel
 * and getConfirmNormalLevel, each reading a different parameter.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;

/**
 * 地图相关信息Apollo开关
 */
public class MapLevelConfig {
    /**
     * TAG for this class
     */
    public static final String LOG_TAG = "MapLevelConfig";
    /**
     * Only getConfirmNormalLevel starts from this value; the other level getters start from 14 or
     * 17.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 18.0f;

    // maplevel
    private static final float DEFAULT_MIN_LEVEL = 14.0f;
    public static final float DEFAULT_NORMAL_LEVEL = 17.0f;
    /**
     * Returned when the drag toggle is off or maxLevel is negative; it matches the "0.05" string
     * fallback used for each range parameter.
     */
    private static final float DEFAULT_DRAG_RANGE = 0.05f;

    /**
     * Only the min_level parameter of this toggle is read, by getFirstPageMinLevel.
     */
    private static final String KEY_FIRST_PAGE_VIEW_LEVEL_TOP_LIMIT = "map_firstpage_android_viewlevel_toplimit";
    private static final String KEY_HOMEPAGE_LEVEL = "map_homepage_bestview_maplevel_android";
    private static final String KEY_CONFIRM_START_LEVEL = "map_confirmstart_bestview_maplevel_android";
    private static final String KEY_MIN_LEVEL = "min_level";
    private static final String KEY_MIN_LEVEL_WIDGET = "min_maplevel_widget";
    private static final String KEY_NORMAL_LEVEL = "normal_maplevel";
    private static final String KEY_NORMAL_LEVEL_WIDGET = "normal_maplevel_widget";

    /**
     * 是否打开三消对两消
     */
    public static boolean isSquareThreeKnockEnabled() {
        // Plain on/off toggle with no experiment parameters.
        return ApolloSdk.getToggle("mappoiselect_square_three_knock_against_two").isAllowed();
    }

    /**
     * 首页地图最小层级
     *
     * @return minLevel
     */
    public static float getFirstPageMinLevel() {
        // Returns 14 when the toggle is off or the parameter is absent.
        float minLevel = DEFAULT_MIN_LEVEL;
        ApolloToggle toggle = ApolloSdk.getToggle(KEY_FIRST_PAGE_VIEW_LEVEL_TOP_LIMIT);
        if (toggle.isAllowed()) {
            minLevel = toggle.getExperiment().getParam(KEY_MIN_LEVEL, minLevel);
        }
        return minLevel;
    }

    /**
     * 地图最佳视野层级按业务方拓展
     */
    public static float getBestViewLevel(String pageName, boolean isWidget) {
        // Any pageName other than the two matched below returns 14 without reading a toggle; null
        // is included, since equals is called on the literal.
        float minZoom = DEFAULT_MIN_LEVEL;
        if ("homepage".equals(pageName)) {
            ApolloToggle toggle = ApolloSdk.getToggle(KEY_HOMEPAGE_LEVEL);
            if (toggle.isAllowed()) {
                // isWidget only matters on this branch: widget callers read min_maplevel_widget,
                // others read min_level.
                minZoom = toggle.getExperiment().getParam(
                        isWidget ? KEY_MIN_LEVEL_WIDGET : KEY_MIN_LEVEL, minZoom);
            }
        } else if ("pickupconfirm".equals(pageName)) {
            // Uses the same experiment as getConfirmNormalLevel, reading the min_level parameter
            // instead of normal_maplevel.
            ApolloToggle toggle = ApolloSdk.getToggle(KEY_CONFIRM_START_LEVEL);
            if (toggle.isAllowed()) {
                minZoom = toggle.getExperiment().getParam(KEY_MIN_LEVEL, minZoom);
            }
        }

        return minZoom;
    }

    /**
     * 上车点确认普通状态层级
     *
     * @return level
     */
    public static float getConfirmNormalLevel() {
        // The default here is 18, while the homepage level defaults to 17.
        float level = DEFAULT_ZOOM_LEVEL;
        ApolloToggle toggle = ApolloSdk.getToggle(KEY_CONFIRM_START_LEVEL);
        if (toggle.isAllowed()) {
            level = toggle.getExperiment().getParam(KEY_NORMAL_LEVEL, level);
        }
        return level;
    }

    /**
     * 首页地图层级
     *
     * @return level
     */
    public static float getHomepageLevel(boolean isWidget) {
        float level = DEFAULT_NORMAL_LEVEL;
        // Same toggle as the homepage branch of getBestViewLevel; here isWidget picks
        // normal_maplevel_widget over normal_maplevel.
        ApolloToggle toggle = ApolloSdk.getToggle(KEY_HOMEPAGE_LEVEL);
        if (toggle.isAllowed()) {
            // Both the fallback and the initial value are DEFAULT_NORMAL_LEVEL, so the outcome
            // with the toggle off matches the outcome with the key missing.
            level = toggle.getExperiment().getParam(isWidget ? KEY_NORMAL_LEVEL_WIDGET : KEY_NORMAL_LEVEL, DEFAULT_NORMAL_LEVEL);
        }
        return level;
    }

    private static final String KEY_ROAM_PICKUP_FOLD = "roam_mapPickUpTitle_foldStrategy";

    /**
     * 漫游pick-up折叠功能开关
     */
    public static boolean isRoamPickUpFoldEnabled() {
        return ApolloSdk.getToggle(KEY_ROAM_PICKUP_FOLD).isAllowed();
    }

    /**
     * 距离吸附poi开关
     */
    public static boolean isDistanceAdsorbAfterPoiEnabled() {
        ApolloToggle toggle = ApolloSdk.getToggle("android_enable_distance_adsorb_after_poi");
        return toggle.isAllowed();
    }

    /**
     * sug非常用地点安全开关
     */
    public static boolean isSugUncommonSafeEnabled() {
        return ApolloSdk.getToggle("sug_uncommon_safe").isAllowed();
    }

    /**
     * 获取拖拽监控参数
     */
    public static float getDragRange(int maxLevel) {
        // With the toggle on, maxLevel 0 reads max_range, 1 reads middle_range, and 2 or more
        // reads min_range. For example, maxLevel 3 with min_range unset parses "0.05" to 0.05f. A
        // negative maxLevel skips all three and falls to the default.
        ApolloToggle toggle = ApolloSdk.getToggle("drag_map_5-1-0");
        if (toggle.isAllowed()) {
            // 三种拖拽距离范围对应三种层级
            if (maxLevel == 0) {
                // Parameters are read as strings and parsed; a value Float.parseFloat cannot read
                // throws NumberFormatException, which is not caught here.
                return Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (maxLevel == 1) {
                return Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.05"));
            } else if (maxLevel > 1) {
                return Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.05"));
            }
        }
        // 默认拖拽范围
        return DEFAULT_DRAG_RANGE;
    }

    /**
     * 是否根据首次Poi请求结果更改上车点
     */
    public static boolean isEnableChangeDepartureWithFirstPoiRequest() {
        // Plain on/off toggle, like the other boolean getters here; no experiment parameter is
        // read.
        ApolloToggle toggle = ApolloSdk.getToggle("is_enable_change_departure_with_first_poi_request");
        return toggle.isAllowed();
    }

}
