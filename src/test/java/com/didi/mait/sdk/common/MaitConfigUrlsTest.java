/*
 * Checks how config URLs are built from a bundle name, an environment and a mode number, and how
 * the public-URLs endpoint switches from the default upload host to the host given in the
 * mait.star.host system property.
 */
package com.didi.mait.sdk.common;

import static org.junit.Assert.*;

import com.didi.mait.sdk.config.BundleEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaitConfigUrlsTest {

    @Test
    public void configUrlsAndEndpoints() {
        String base = "https://config-cdn.example/mait/config/";
        // Mode 2 with env beta adds the platform, the env and a stable suffix; mode 3 gives the
        // preview file even with env beta; mode 1 with a null env adds only the platform.
        assertEquals(base + "mait_home_android_beta_stable.json", MaitConfigUrls.buildConfigUrl("home", "beta", 2, 0));
        assertEquals(base + "mait_home_preview.json", MaitConfigUrls.buildConfigUrl("home", "beta", 3, 0));
        assertEquals(base + "mait_home_android.json", MaitConfigUrls.buildConfigUrl("home", null, 1, 0));

        // Cleared first so the default upload host applies whatever an earlier test left set.
        System.clearProperty("mait.star.host");
        assertEquals("https://upload-host.example/upload/getPublicUrls.node", BundleEnv.getPublicUrlsEndpoint(1));
        System.setProperty("mait.star.host", "http://localhost:8080");
        // With the property set, the endpoint is that host followed by the same path as the
        // default.
        assertEquals("http://localhost:8080/upload/getPublicUrls.node", MaitConfigUrls.getPublicUrlsEndpoint(1));
        // Cleared again so later tests in the same JVM see the default host.
        System.clearProperty("mait.star.host");
    }
}
