/*
 * Helpers for point-of-interest selection. They match points by exact coordinates and display
 * name, find the recommended item that corresponds to a chosen point, and convert a model to
 * LatLng. Other helpers read environment details: an app type code from the package name, whether
 * the active map type equals the default one, screen density, a drag range taken from the current
 * zoom level index, and the connected Wi-Fi entry as JSON. captureViewBitmap renders a detached
 * view into a bitmap by measuring and laying it out itself.
 */
package com.didi.sdk.map.mappoiselect.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.config.MapTypeManager;
import com.didi.sdk.map.mappoiselect.PoiSelectManager;
import com.didi.sdk.map.mappoiselect.model.BestViewModel;
import com.didi.sdk.map.mappoiselect.recommend.model.RecommendItem;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.WifiInfoProvider;
import com.didichuxing.security.safecollector.AppInfoCollector;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Poi相关工具类
 */
public class PoiUtils {

    /**
     * Gate for logDebug; while it is false, logDebug prints nothing.
     */
    private static boolean sDebugEnabled = false;

    /**
     * 比较两个poi是否是相同的位置
     */
    public static boolean isSamePoiLocation(RpcPoi poi1, RpcPoi poi2) {
        // Coordinates are compared with exact double equality, so two points a tiny distance apart
        // count as different. GeoUtils.isApproxEqual is the tolerant form.
        return poi1 != null && poi2 != null &&
                poi1.base_info.lat == poi2.base_info.lat &&
                poi1.base_info.lng == poi2.base_info.lng;
    }

    /**
     * 集合中是否包含与指定Poi位置相同的点
     */
    public static boolean containsPoiLocation(List<RpcPoi> rpcPoiList, RpcPoi rpcPoi) {
        // An empty or null list, or a null target, gives false. Otherwise the loop returns true at
        // the first element with the same coordinates.
        if (CollectionUtil.isEmpty(rpcPoiList)) {
            return false;
        }

        if (rpcPoi == null) {
            return false;
        }

        for (RpcPoi poi : rpcPoiList) {
            if (isSamePoiLocation(poi, rpcPoi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Poi集合中是否包含相同Poi
     */
    public static boolean containsSamePoi(List<RpcPoi> rpcPoiList, RpcPoi curRpcPoi) {
        if (CollectionUtil.isEmpty(rpcPoiList)) {
            return false;
        }

        if (curRpcPoi == null) {
            return false;
        }

        for (RpcPoi rpcPoi : rpcPoiList) {
            // Both the coordinates and the display name must match, so two points at the same spot
            // with different names are not counted as the same point.
            if (isSamePoiLocation(rpcPoi, curRpcPoi) && isSameDisplayName(rpcPoi, curRpcPoi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 两个RpcPoi的displayName是否相同
     */
    private static boolean isSameDisplayName(RpcPoi rpcPoi1, RpcPoi rpcPoi2) {
        return rpcPoi1 != null && rpcPoi1.base_info != null &&
                rpcPoi2 != null && rpcPoi2.base_info != null &&
                !TextUtils.isEmpty(rpcPoi1.base_info.displayname) &&
                !TextUtils.isEmpty(rpcPoi2.base_info.displayname) &&
                rpcPoi1.base_info.displayname.equals(rpcPoi2.base_info.displayname);
    }

    /**
     * 在列表中查找与指定Poi实体相同的RecommendItem，如果存在，则返回，否则返回null
     */
    public static RecommendItem findMatchingItem(List<RecommendItem> list,
                                                 RpcPoi selectedRecommendPoi) {
        if (CollectionUtil.isEmpty(list) || selectedRecommendPoi == null) {
            return null;
        }
        for (RecommendItem item : list) {
            // Null entries are skipped, and the first item whose point has the same coordinates is
            // returned; names are not compared.
            if (item != null && isSamePoiLocation(item.getPoi(), selectedRecommendPoi)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 将模型中的经纬度转换为LatLng
     */
    public static LatLng toLatLng(BestViewModel bestViewModel) {
        // Altitude is carried over along with latitude and longitude; a null model yields null.
        return null == bestViewModel ? null :
                new LatLng(bestViewModel.lat, bestViewModel.lng, bestViewModel.altitude);
    }

    /**
     * 获取appType
     */
    public static String getAppType(final Context ctx) {
        final String packageName = AppInfoCollector.getPackageName(ctx.getApplicationContext());
        // Any package name other than the two listed keeps the default code "1".
        String type = "1";
        switch (packageName) {
            case "com.sdu.didi.gsui":
                type = "2";
                break;
            case "com.didi.es.psngr":
                type = "3";
                break;
        }
        return type;
    }

    /**
     * 是否是默认的地图类型，及图商地图类型
     */
    public static boolean isDefaultMapType() {
        String mapType = MapTypeManager.getInstance().getDefaultMapType();
        String realGMapType = PoiSelectManager.getInstance().getMapType();
        // True only when the configured default map type equals the type the selection manager is
        // currently using.
        return mapType.equals(realGMapType);
    }

    /**
     * 获取屏幕像素与Density的倍数信息
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 拖拽监控参数
     */
    public static float getDragRangeFromConfig() {
        // The current zoom level index selects the drag range from MapLevelConfig.
        int maxLevel = PoiSelectManager.getInstance().getZoomLevelIndex();
        return MapLevelConfig.getDragRange(maxLevel);
    }

    /**
     * 调试开关打开时打印Log
     */
    public static void logDebug(String logTag, String logText) {
        if (sDebugEnabled) {
            // Each message gets a fixed prefix so that debug lines can be filtered out of the log.
            Log.d(logTag, "--test223344---" + logText);
        }
    }

    /**
     * 获取当前WIFI信息
     */
    public static String getConnectedWifiJson() {
        // Only the first entry marked as connected is used; if there is none, an empty string is
        // returned.
        String json = "";
        List<LocDataDef.LocWifiInfo> wifiList = WifiInfoProvider.getInstance().getWifiInfoList();
        for (LocDataDef.LocWifiInfo wifiInfo : wifiList) {
            if (wifiInfo != null && wifiInfo.connect) {
                json = wifiInfoToJson(wifiInfo);
                break;
            }
        }

        return json;
    }

    /**
     * 将location信息中connected wifi信息放入json中
     */
    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject object = new JSONObject();
        // A JSONException is swallowed, so the returned string holds whichever fields were put
        // before the failure. The access point's mac field is sent under the key bssid.
        try {
            object.put("bssid", wifiInfo.mac);
            object.put("ssid", wifiInfo.ssid);
            object.put("level", wifiInfo.level);
            object.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException ignore) {
        }

        return object.toString();
    }

    /**
     * 将view转换为bitmap
     *
     * @param customView 自定义view
     * @return bitmap
     */
    public static Bitmap captureViewBitmap(View customView) {
        if (customView == null) {
            return null;
        }
        // Drawing-cache mode is enabled before the cache is built so that getDrawingCache can
        // return it.
        customView.setDrawingCacheEnabled(true);
        // WRAP_CONTENT parameters together with UNSPECIFIED measure specs let the view size itself
        // to its own content.
        customView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        customView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout has to come after measure, and the cache is built only after layout. Otherwise
        // the view would have no size to draw into.
        customView.layout(0, 0, customView.getMeasuredWidth(), customView.getMeasuredHeight());
        //开始生成cache
        customView.buildDrawingCache();
        return customView.getDrawingCache();
    }
}
