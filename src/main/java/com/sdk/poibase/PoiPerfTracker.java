/*
 * Collects first-occurrence timestamps and values for app launch, map, location, pin and address
 * milestones in one shared map, then sends them as a single Omega event named
 * map_element_show_time. Every recording method writes only when its guard key is still absent, so
 * the first value wins until reset clears the map. setAnnotationUpdate triggers reportIfNeeded,
 * which fills missing time keys with -1 and sends at most once per reset. All instance methods are
 * synchronized on the one lazily created instance, so calls from different threads run one at a
 * time.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PoiPerfTracker {
    public static final String productId = "productid";
    public static final String launchCold = "cold";
    public static final String launchHot = "hot";
    /**
     * Strings used as keys in timestamps become attribute names of the reported event, so changing
     * one changes the reported data.
     */
    public static final String mapVendor = "map_vendor";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";

    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";

    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";

    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseTime = "pin_response_time";

    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";

    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";

    // 地址解析的时间
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";

    // start to add product id
    public static final String addProductIdTime = "add_productid_time";

    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";

    // 进入主页面的时间
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    // 主页面onStart执行的时间
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    /**
     * No dedicated setter writes this key; callers record it through markTime, and reportIfNeeded
     * stores -1 if it is still missing.
     */
    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    // 第一次执行调整地图的时间
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    // 调整地图的次数
    public static final String mapViewAdjustCount = "mapview_adjust_count";

    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";

    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    // 开屏页面时间
    public static final String splashStartTime = "splash_start_time";
    //显示地图时间
    public static final String mapShowTime = "map_show_time";
    //气泡出现时长
    public static final String bubbleShowTime = "bubble_show_time";
    //气泡显示预计时长
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    //气泡显示预计时长的内容
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";

    /**
     * Created on first use inside getInstance; the class lock there keeps two threads from each
     * building their own instance.
     */
    private static PoiPerfTracker instance;

    /**
     * Set after the first report so later reportIfNeeded calls send nothing; only reset clears it.
     */
    private boolean eventSent = false;

    /**
     * One map holds Long times, Double coordinates, Integer codes and a String launch type, hence
     * the Object values; it is assigned once in the constructor and shared by every method.
     */
    private Map<String, Object> timestamps;

    private PoiPerfTracker() {
        timestamps = new HashMap<>();
    }

    public static synchronized PoiPerfTracker getInstance() {
        if (instance == null) {
            instance = new PoiPerfTracker();
        }

        return instance;
    }

    /**
     * 记录耗时的操作，只保留第一次的时间
     */
    public synchronized void markTime(String key) {
        // The clock is read and logged on every call, but only the first value is stored:
        // markTime("x") at 1000 and again at 1500 logs both, while the map keeps 1000.
        long time = System.currentTimeMillis();
        PoiBaseLog.log("Track", "%s=%s", key, time);
        if (!timestamps.containsKey(key)) {
            timestamps.put(key, time);
        }
    }

    public synchronized void ensureTimestamps() {
        if (timestamps == null) {
            return;
        }
    }

    /**
     * 记录启动方式
     */
    public synchronized void markAppLaunch(String type) {
        // A null type is stored as null, so this guard still sees no entry and a later call
        // overwrites both the type and the time.
        if (timestamps.get(appLaunchType) == null) {
            timestamps.put(appLaunchType, type);
            timestamps.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录创建地图时间
     */
    public synchronized void markMapCreate() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录初始化地图时间
     */
    public synchronized void markMapInitialize() {
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapShow() {
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * 设置地图厂商
     */
    public synchronized void setMapVendor(int type) {
        // The int is boxed to Integer; the first vendor set stays until reset.
        if (timestamps.get(mapVendor) == null) {
            timestamps.put(mapVendor, type);
        }
    }

    /**
     * 记录第一次显示位置
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        // Only the longitude key is checked, because all three keys are always written together.
        if (timestamps.get(locFirstShowLng) == null) {
            timestamps.put(locFirstShowLng, lng);
            timestamps.put(locFirstShowLat, lat);
            timestamps.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录PIN请求的时间点和经纬度
     */
    public synchronized void setPinRequest(double lng, double lat, long time) {
        // The time comes from the caller rather than the clock, so it can mark when the request
        // actually started.
        if (timestamps.get(pinRequestLng) == null) {
            timestamps.put(pinRequestLng, lng);
            timestamps.put(pinRequestLat, lat);
            timestamps.put(pinRequestTime, time);
        }
    }

    /**
     * 记录PIN响应的时间点、状态和经纬度
     */
    public synchronized void setPinResponse(double lng, double lat, int state, long time) {
        // The state is stored as an Integer next to the coordinates; only the first response is
        // kept.
        if (timestamps.get(pinResponseLng) == null) {
            timestamps.put(pinResponseLng, lng);
            timestamps.put(pinResponseLat, lat);
            timestamps.put(pinResponseState, state);
            timestamps.put(pinResponseTime, time);
        }
    }

    /**
     * 记录PIN结果的经纬度
     */
    public synchronized void setPinResult1(double lng, double lat) {
        // Each of the three result slots has its own latitude guard, so each keeps its first pair
        // independently of the other two.
        if (timestamps.get(pinResultLat1) == null) {
            timestamps.put(pinResultLat1, lat);
            timestamps.put(pinResultLng1, lng);
        }
    }

    /**
     * 记录PIN结果的经纬度
     */
    public synchronized void setPinResult2(double lng, double lat) {
        if (timestamps.get(pinResultLat2) == null) {
            timestamps.put(pinResultLat2, lat);
            timestamps.put(pinResultLng2, lng);
        }
    }

    /**
     * 记录PIN结果的经纬度
     */
    public synchronized void setPinResult3(double lng, double lat) {
        if (timestamps.get(pinResultLat3) == null) {
            timestamps.put(pinResultLat3, lat);
            timestamps.put(pinResultLng3, lng);
        }
    }

    /**
     * 记录annotation Update的时间点和经纬度
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        if (timestamps.get(annotationUpdateLng) == null) {
            timestamps.put(annotationUpdateLng, lng);
            timestamps.put(annotationUpdateLat, lat);
            timestamps.put(annotationUpdateTime, time);
        }
        // Runs on every call, not only the first; eventSent limits the report to one send.
        reportIfNeeded();
    }

    public synchronized void setProductId(int productId) {
        // Qualified because the parameter hides the constant of the same name.
        if (timestamps.get(PoiPerfTracker.productId) == null) {
            timestamps.put(PoiPerfTracker.productId, productId);
            timestamps.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void setLocFirstErr(int errCode) {
        if (timestamps.get(locFirstErrCode) == null) {
            timestamps.put(locFirstErrCode, errCode);
            timestamps.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void setLocationPoiResponseCode(int errCode) {
        if (timestamps.get(locationPoiResponseCode) == null) {
            timestamps.put(locationPoiResponseCode, errCode);
            timestamps.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Afterwards every guard is open again and the next reportIfNeeded sends a new event.
     */
    public synchronized void reset() {
        timestamps.clear();
        eventSent = false;
    }

    public synchronized void reportIfNeeded() {
        // The -1 placeholders make sure the event always carries these ten time attributes. They
        // also close guards: after a report, markMapCreate, markMapInitialize, markMapShow and
        // markTime on these keys see an entry and record nothing until reset. setLocFirstShow and
        // setPinRequest guard on a coordinate key instead, so they can still replace the
        // placeholder time.
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, -1);
        }
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, -1);
        }
        if (timestamps.get(locFirstShowTime) == null) {
            timestamps.put(locFirstShowTime, -1);
        }
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, -1);
        }
        if (timestamps.get(pinRequestTime) == null) {
            timestamps.put(pinRequestTime, -1);
        }
        if (timestamps.get(pinResponseTime) == null) {
            timestamps.put(pinResponseTime, -1);
        }
        if (timestamps.get(annotationUpdateTime) == null) {
            timestamps.put(annotationUpdateTime, -1);
        }
        if (timestamps.get(addProductIdTime) == null) {
            timestamps.put(addProductIdTime, -1);
        }
        if (timestamps.get(locFirstErrTime) == null) {
            timestamps.put(locFirstErrTime, -1);
        }
        if (timestamps.get(internalMapInitializedTime) == null) {
            timestamps.put(internalMapInitializedTime, -1);
        }
        // Placeholders are filled on every call, but the event is built and sent only while
        // eventSent is false.
        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            eventSent = true;
        }
    }

}
