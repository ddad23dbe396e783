/*
 * Groups the string keys for assistant actions into nested classes: system events, navigation,
 * suggestions and traffic reporting. Each constant is a public static final String, and its value
 * is mostly the lowercase form of its name. The outer class holds no members of its own and only
 * namespaces the groups. Code that compares actions uses the string values, not the Java names, so
 * editing a value changes which key is matched. Two keys can share the same value only by mistake,
 * since nothing here checks that values are unique.
 */
package com.didi.map.sdk.assistant.action;

/**
 * A holder class only; every key is reached through one of its static nested classes, for example
 * ActionKeys.NaviKeys.REFRESH_ROAD.
 */
public class ActionKeys {


    /**
     * 系统能力 k
     */
    public static class SystemEventKeys {
        //应用进入
        public static final String IGNORE = "ignore";
        //免密里面的助手开关事件
        public static final String SHUTDOWN = "shutdown";
        //亮度变化
        public static final String BRIGHT_CHANGE = "bright_change";
        //音量变化
        public static final String VOLUME_CHANGE = "volume_change";
        //地图缩放变化
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        //地图主题变化(自动/昼/夜)
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        //用户取消POP类型处理
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
        //用户同意POP类型处理
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        //显示全览路线
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        //用户同意聊天广播类型处理
        public static final String CHAT_BROADCAST = "chat_broadcast";
        //电视屏幕投送状态变化
        public static final String TELEVI_CHANGE = "televi_change";
        //网络异常
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";

        /**
         * A generic exception key, kept apart from the network-unavailable key above; the two
         * values differ, so each needs its own match.
         */
        public static final String EXCEPTION = "exception";
    }

    /**
     * 导航能力 k
     */
    public static class NaviKeys {
        //刷新路线
        public static final String REFRESH_ROAD = "refresh_road";
        //改走XXX(路线名字)
        public static final String CHANGE_ROAD = "change_road";
        //查看当前路况
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";
        //查看下一路口路况
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        //查看换乘方案XXX(数字)个方案
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        //查看全览路线，预览路线
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        //极简模式
        public static final String NAVI_VIEW_PART = "navi_view_part";
        //取消广播，取消播报
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        //静音最低，当前偏好音量不变
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        //静音最低，偏好置为0
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";
        //打开广播(音量恢复)，打开静音，播报恢复
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        //纵览
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        //打开路况
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        //关闭路况
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        //不走高速，改躲避拥堵，不走收费，避开拥堵，避免收费
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        //跨模式切换（拖车）
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        //终点替换-确认
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        //终点替换-取消
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        //终点替换-唯一
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        //终点替换-多个
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        //终点替换-无法识别
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        //终点替换-忽略
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        //定位校验
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        //涉事端、车三点详情入口
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        //涉事端、车信息查询入口
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        //涉事端、车 功能开始
        public static final String NAVI_FUNC_START = "navi_func_start";
        //涉事端、车二次确认上报
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
        /**
         * These start keys follow the same func_start naming as navi_func_start above and the
         * suggestion start keys below.
         */
        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String EDA_FUNC_START = "eda_func_start";
        /**
         * Pairs with NAVI_FUNC_START; its value ends in func_stop rather than func_start.
         */
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        /**
         * Sits with TRAFFIC_REPORT_REQUEST_POSITION as a request step of the traffic report flow,
         * which spans several keys in this class.
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
    }

    /**
     * Keys for the recommendation and suggestion entries, separate from the navigation group.
     */
    public static class SuggestKeys {
        //推荐地址，推荐地址A
        public static final String REC_FUNC_STAR = "rec_func_star";
        //有笔建议，建议A
        public static final String SUG_FUNC_START = "sug_func_start";
        //吐槽建议入口，一键吐槽，茶馆吐槽
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * Holds only the exit key of the traffic report flow; the other traffic_report_ keys live in
     * NaviKeys, so that flow's keys are split across two classes.
     */
    public static class TrafficKeys {
        //退出上报流程
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";

    }
}
