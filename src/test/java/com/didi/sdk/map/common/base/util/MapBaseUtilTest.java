/*
 * Robolectric tests of map utilities. They cover coordinate comparison and distance, map levels
 * that MapLevelConfig takes from Apollo experiment toggles, and SensingConfig's range check, which
 * depends on the sensing type and its experiment. The poi builder is public and static so other
 * tests reuse it.
 */
package com.didi.sdk.map.common.base.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapBaseUtilTest {

    /**
     * Builds an RpcPoi with only the base-info coordinates and display name set.
     */
    public static RpcPoi poi(double lat, double lng, String name) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        poi.base_info.displayname = name;
        return poi;
    }

    @Test
    public void geoUtils() {
        LatLng a = new LatLng(39.9, 116.3);
        // A difference of 0.000005 degrees counts as nearly equal; 0.0001 degrees in latitude does
        // not.
        assertTrue(GeoUtils.isNearlyEqual(a, new LatLng(39.900005, 116.300005)));
        assertFalse(GeoUtils.isNearlyEqual(a, new LatLng(39.9001, 116.3)));
        assertTrue(GeoUtils.isSamePoi(poi(39.9, 116.3, ""), poi(39.9, 116.3, "")));
        // Two identical pois at 0,0 are not the same poi, so a zero location never matches.
        assertFalse(GeoUtils.isSamePoi(poi(0, 0, ""), poi(0, 0, "")));
        // Arguments are longitude, then latitude. A 0.001-degree latitude step at about 111195 m
        // per degree gives roughly 111.19 m.
        assertEquals(111.19, GeoUtils.calculateDistance(116.3, 39.9, 116.3, 39.901), 0.05);
        assertEquals(0, GeoUtils.calculateDistance(116.3, 39.9, 116.3, 39.9), 0.5);
        assertEquals("wgs84", GeoUtils.getCoordSystem(MapVendor.GOOGLE));
    }

    @Test
    public void levelsFollowTheExperiments() {
        // A null key gives 17 and an unknown key gives 14. The unknown key still gives 14 after
        // the toggles below.
        assertEquals(17f, MapLevelConfig.getLevel(null), 0f);
        assertEquals(14f, MapLevelConfig.getLevel("unknown_key"), 0f);
        // Level values are read both from the string "16.5" and from the integer 13.
        ApolloSdk.setToggle("map_dropoff_confirm_bestview_maplevel_Android", true, Map.of("normal_maplevel", "16.5"));
        ApolloSdk.setToggle("map_dropoff_confirm_overlay_maplevel_Android", true, Map.of("show_poi_maplevel", 13));
        assertEquals(16.5f, MapLevelConfig.getLevel("normal_maplevel"), 0f);
        assertEquals(14f, MapLevelConfig.getLevel("unknown_key"), 0f);
        assertEquals(13f, MapLevelConfig.getOverlayLevel(), 0f);
        assertFalse(MapLevelConfig.isFoldStrategyEnabled());
        ApolloSdk.setToggle("roam_mapPickUpTitle_foldStrategy", true, null);
        assertTrue(MapLevelConfig.isFoldStrategyEnabled());
    }

    @Test
    public void sensingRangeUsesTheRateOfItsType() {
        Context ctx = RuntimeEnvironment.getApplication();
        int w = ctx.getResources().getDisplayMetrics().widthPixels;
        String dest = SensingConfig.DESTINATION_SENSING_TYPE;
        String sync = SensingConfig.SYNC_DEPARTURE_SENSING_TYPE;
        // A null context or a null sensing type always yields false.
        assertFalse(SensingConfig.isWithinSensingRange(1, 0, null, dest));
        assertFalse(SensingConfig.isWithinSensingRange(0.06 * w, 5, ctx, null));
        // destination: the drop-off drag experiment, through MapUtil.getAdsorbRate
        ApolloSdk.setToggle("map_dropoff_confirm_dragmap", true, Map.of("max_range", "0.1", "middle_range", "0.02"));
        // With the drop-off drag experiment set, 0.06 of the screen width is in range when the
        // second argument is 0. With it at 1, even 0.03 of the width is outside.
        assertTrue(SensingConfig.isWithinSensingRange(0.06 * w, 0, ctx, dest));
        assertFalse(SensingConfig.isWithinSensingRange(0.03 * w, 1, ctx, dest));
        // The sync-departure type ignores the drop-off experiment and stays out of range until its
        // own experiment sets max_range.
        assertFalse(SensingConfig.isWithinSensingRange(0.06 * w, 0, ctx, sync));
        ApolloSdk.setToggle("map_alter_pickup_point_510", true, Map.of("max_range", "0.2"));
        assertTrue(SensingConfig.isWithinSensingRange(0.15 * w, 0, ctx, sync));
        // With 3 as the second argument, only a distance of 0 is in range, and 1 pixel already
        // falls outside.
        assertTrue(SensingConfig.isWithinSensingRange(0, 3, ctx, sync));
        assertFalse(SensingConfig.isWithinSensingRange(1, 3, ctx, sync));
    }
}
