/*
 * Checks that MapTypeResolver picks a map vendor from the running process name, the vendor it is
 * given and remote toggles set through ApolloSdk. It also checks that the toggle readers return
 * off or empty until a toggle is set. A toggle set inside a test method stays set for the
 * assertions after it, so the assertions in vendorFollowsProcessAndToggles depend on their order.
 */
package com.didi.common.maptype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapTypeResolverTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private MapVendor resolveIn(String process, MapVendor vendor) {
        // Makes the shadowed ActivityManager list a single process under the given name with this
        // test's pid, so the resolver sees that name as the current process; each call replaces
        // the previous list.
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(process, Process.myPid(), null)));
        return MapTypeResolver.resolveVendor(vendor, ctx);
    }

    @Test
    public void vendorFollowsProcessAndToggles() {
        // With no vendor and no context the resolver still returns a vendor instead of failing.
        assertEquals(MapVendor.DIDI, MapTypeResolver.resolveVendor(null, null));
        assertEquals(MapVendor.GOOGLE, resolveIn("com.sdu.didi.psnger", MapVendor.GOOGLE));
        assertEquals(MapVendor.DIDI, resolveIn("com.sdu.didi.psnger", MapVendor.DMAP_ONLY));
        assertTrue(MapTypeResolver.shouldShowGoogleTile(ctx)); // unset toggle: on here
        ApolloSdk.setToggle("hawaii_show_google_tile_toggle", false, null);
        // Setting the tile toggle off turns the tile check off.
        assertFalse(MapTypeResolver.shouldShowGoogleTile(ctx));

        // Under this process name the given vendor is replaced until the new-map-type toggle is
        // switched on.
        assertEquals(MapVendor.DIDI, resolveIn("com.sdu.didi.gsui", MapVendor.GOOGLE));
        ApolloSdk.setToggle("didimap_android_new_map_type_toggle", true, null);
        assertEquals(MapVendor.TENCENT, resolveIn("com.sdu.didi.gsui", MapVendor.GOOGLE));
        // The tile check is still off because the toggle set above carries over.
        assertFalse(MapTypeResolver.shouldShowGoogleTile(ctx));

        assertEquals(MapVendor.TENCENT, resolveIn("com.didichuxing.provider", MapVendor.TENCENT));
        ApolloSdk.setToggle("sofa_driver_didi_map", true, null);
        // For this process name a toggle moves the result away from the vendor passed in.
        assertEquals(MapVendor.DIDI, resolveIn("com.didichuxing.provider", MapVendor.TENCENT));
        // The ':push' sub-process name also resolves to a vendor other than the one passed.
        assertEquals(MapVendor.GOOGLE, resolveIn("com.didiglobal.driver.mx:push", MapVendor.DIDI));
        // An unknown process name keeps the given vendor.
        assertEquals(MapVendor.TENCENT, resolveIn("com.example.other", MapVendor.TENCENT));
    }

    @Test
    public void togglesAndNaviFeature() {
        // Expects every toggle to start unset in this test, even though the other test sets
        // several.
        assertFalse(MapTypeResolver.isMapTypeToggleOn());
        assertEquals("", MapTypeResolver.getNaviFeature());
        ApolloSdk.setToggle("didimap_android_map_type_toggle", true, null);
        assertTrue(MapTypeResolver.isMapTypeToggleOn());
        ApolloSdk.setToggle("didimap_android_hwi_navi_feature_toggle", true, Collections.singletonMap("NAVI_FEATURE", "lane"));
        assertEquals("lane", MapTypeResolver.getNaviFeature());
    }
}
