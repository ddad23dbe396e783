/*
 * Robolectric tests of the poi-selection helpers. They cover CameraHelper's immediate and deferred
 * camera moves and its delayed marker display, config reads that depend on Apollo toggles and on
 * PoiSelectManager state, and PoiUtils' poi matching, map type, Wi-Fi JSON and view capture.
 * Deferred work runs on the main looper, so idle(ms) advances its clock. Tests that change the
 * PoiSelectManager singleton set it back before they end.
 */
package com.didi.sdk.map.mappoiselect.util;

import static com.didi.sdk.map.common.base.util.MapBaseUtilTest.poi;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.PoiSelectManager;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.model.BestViewModel;
import com.didi.sdk.map.mappoiselect.recommend.model.RecommendItem;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.sdk.poibase.model.RpcPoi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PoiSelectHelpersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by ms and runs every task that comes due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void cameraMovesAndDelayedMarker() {
        Map map = new Map();
        LatLng p = new LatLng(39.9, 116.3);
        // With these flags the camera target changes at once.
        CameraHelper.moveCameraWithOptions(map, p, false, true);
        assertEquals(p, map.getCameraPosition().target);
        // moveCameraTo is deferred: the target is unchanged until the looper advances 100 ms.
        CameraHelper.moveCameraTo(map, new LatLng(40, 116));
        assertEquals(p, map.getCameraPosition().target);
        idle(100);
        assertEquals(new LatLng(40, 116), map.getCameraPosition().target);
        CameraHelper.moveCameraTo(map, p); // stopped by the next move
        // The immediate move cancels the pending move to p, so after 200 ms the target is still
        // 1,2.
        CameraHelper.moveCameraWithOptions(map, new LatLng(1, 2), false, false);
        idle(200);
        assertEquals(new LatLng(1, 2), map.getCameraPosition().target);

        HpDepartureMarker pin = new HpDepartureMarker(new DepartureMarkerView(ctx));
        RecommendItem here = new RecommendItem(map, poi(1, 2, "Gate A"));
        RecommendItem away = new RecommendItem(map, poi(3, 4, "Gate B"));
        // Two markers are scheduled 500 ms out. Before that delay ends, here still reports
        // shouldShow; once the later one fires, away is shown and here is not.
        CameraHelper.showMarkerAfterDelay(map, pin, here, 500);
        CameraHelper.showMarkerAfterDelay(map, pin, away, 500);
        idle(400);
        assertTrue(here.shouldShow());
        idle(1000);
        assertFalse(here.shouldShow());
        assertTrue(away.shouldShow());
    }

    @Test
    public void levelConfigAndDragRange() {
        // Without the drag experiment, the drag range defaults to 0.05.
        assertEquals(0.05f, PoiUtils.getDragRangeFromConfig(), 0f);
        assertFalse(MapLevelConfig.isSugUncommonSafeEnabled());
        ApolloSdk.setToggle("sug_uncommon_safe", true, null);
        assertTrue(MapLevelConfig.isSugUncommonSafeEnabled());
        ApolloSdk.setToggle("map_homepage_bestview_maplevel_android", true, Collections.singletonMap("min_maplevel_widget", 11));
        // With the second argument true, the best-view level comes from the homepage experiment's
        // min_maplevel_widget value.
        assertEquals(11f, MapLevelConfig.getBestViewLevel("homepage", true), 0f);

        ApolloSdk.setToggle("drag_map_5-1-0", true, Collections.singletonMap("middle_range", "0.2"));
        PoiSelectManager.getInstance().setZoomLevelIndex(1);
        // middle_range applies when the zoom level index is 1. The index is set back to 0 because
        // the manager is a singleton shared by every test.
        assertEquals(0.2f, PoiUtils.getDragRangeFromConfig(), 0f);
        PoiSelectManager.getInstance().setZoomLevelIndex(0);
    }

    @Test
    public void poiUtils() throws Exception {
        RpcPoi a = poi(1, 2, "A");
        // containsPoiLocation matches on coordinates alone, while containsSamePoi also needs the
        // name to match.
        assertTrue(PoiUtils.containsPoiLocation(Arrays.asList(poi(5, 5, "A"), poi(1, 2, "B")), a));
        assertFalse(PoiUtils.containsSamePoi(Arrays.asList(poi(1, 2, "B")), a));
        assertTrue(PoiUtils.containsSamePoi(Arrays.asList(poi(1, 2, "B"), poi(1, 2, "A")), a));
        RecommendItem item = new RecommendItem(null, poi(1, 2, "B"));
        // findMatchingItem returns the item instance whose poi has the same coordinates, even
        // though its name differs.
        assertSame(item, PoiUtils.findMatchingItem(Arrays.asList(new RecommendItem(null, poi(0, 1, "")), item), a));

        BestViewModel best = new BestViewModel();
        best.altitude = 30;
        // Latitude and longitude default to 0, and the altitude passes through as the third
        // coordinate.
        assertEquals(new LatLng(0, 0, 30), PoiUtils.toLatLng(best));
        // The map type counts as default until set to "google"; setting "didi" restores the
        // default for later tests.
        assertTrue(PoiUtils.isDefaultMapType());
        PoiSelectManager.getInstance().setMapType("google");
        assertFalse(PoiUtils.isDefaultMapType());
        PoiSelectManager.getInstance().setMapType("didi");

        // With no connection info, the result is an empty string rather than JSON.
        assertEquals("", PoiUtils.getConnectedWifiJson());
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Home", "aa:bb", "", -50, 2412),
                ShadowScanResult.newInstance("Cafe", "cc:dd", "", -70, 2437)));
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setBSSID("cc:dd");
        shadowOf(wifi).setConnectionInfo(connection);
        // The connected BSSID selects its scan result, so ssid and level come from "Cafe" at -70.
        JSONObject json = new JSONObject(PoiUtils.getConnectedWifiJson());
        assertEquals("cc:dd", json.getString("bssid"));
        assertEquals("Cafe", json.getString("ssid"));
        assertEquals(-70, json.getInt("level"));

        DepartureMarkerView view = new DepartureMarkerView(ctx);
        // Capturing a detached view gives a bitmap as wide as the view's minimum width.
        assertEquals(view.getMinimumWidth(), PoiUtils.captureViewBitmap(view).getWidth());
        FrameLayout map = new FrameLayout(ctx);
        map.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        map.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1168, View.MeasureSpec.EXACTLY));
        // Inside a 720x1168 parent with WRAP_CONTENT, the marker view measures to its minimum
        // width and height.
        assertEquals(Arrays.asList(view.getMinimumWidth(), view.getMinimumHeight()), Arrays.asList(view.getMeasuredWidth(), view.getMeasuredHeight()));
    }
}
