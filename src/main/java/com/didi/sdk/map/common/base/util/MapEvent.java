/*
 * String constants naming what triggered a map or POI change, such as clicks, searches, drags, or
 * city, product and language switches, plus two language tags. The EventSourceDef annotation lets
 * lint check that a String parameter marked with it gets one of the listed constants. Constants
 * left out of that list, such as REC_TAB_HEAD, REC_POI, OPERATION_KEY and UNKNOWN, are flagged by
 * lint when passed to such a parameter.
 */
package com.didi.sdk.map.common.base.util;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapEvent {
    public static final String DEFAULT = "default";

    // 点击屏幕
    public static final String CLICK_POI = "click_poi";

    // 点击推荐列表tab
    public static final String REC_TAB_HEAD = "rec_tab_head";

    public static final String SELECT_FUNCTION = "select_function";

    // 切换城市
    public static final String CHANGE_CITY = "change_city";

    // 切换产品
    public  static final String CHANGE_PRODUCT = "change_product";

    // 点击关键词推荐
    public static final String SUG_POI = "sug_poi";

    // 点击sug列表尾部
    public static final String SUG_LIST_TAIL = "sug_list_tail";

    // 搜索点击联想列表
    public static final String SEARCH_POI = "search_poi";

    // 推荐点击poi
    public static final String REC_POI = "rec_poi";

    // 拖拽地图
    public static final String DRAG_MAP = "drag_map";

    // 点击回到定位点
    public static final String BACK_TO_LOC = "back_to_loc";

    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";

    // 切换语言
    public static final String CHANGE_LANG = "change_lang";

    // 定位点不合法
    public static final String LOC_POI_INVALID = "loc_poi_invalid";

    // 中文
    public static final String ZH_CN = "zh-CN";

    // 英文
    public static final String EN_US = "en-US";

    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";

    /**
     * 地图跟随定位
     */
    public static final String FOLLOW_LOCATION = "follow_location";

    public static final String OPERATION_KEY = "operation_key";

    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";

    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";

    public static final String UNKNOWN = "unknown";

    /**
     * Source retention means the check happens only at build time; the annotation is absent at
     * runtime and never restricts values there.
     */
    @StringDef({DEFAULT, CLICK_POI, SELECT_FUNCTION, CHANGE_CITY, SUG_POI,
            SUG_LIST_TAIL, SEARCH_POI, CLICK_CARD_LIST_POI, CHANGE_PRODUCT,
            CHANGE_LANG, DRAG_MAP, BACK_TO_LOC, LOC_POI_INVALID, ZH_CN, EN_US,
            ORDER_AFTER_START_POI_CONFIRM, FOLLOW_LOCATION, DESTINATION_CONFIRM_MODE, CHANGE_SUB_PRODUCT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventSourceDef {

    }
}
