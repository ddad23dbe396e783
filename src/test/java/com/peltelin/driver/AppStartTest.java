/*
 * Checks the settings that the application's start leaves in the remote config, log upload and map
 * SDK singletons. Each section prints the values it reads before asserting on them.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.ApolloClient;
import com.didi.sdk.business.api.LogConfig;
import com.didi.sdk.business.api.LogManager;
import com.didi.sdk.business.api.MapSdk;
import com.didi.sdk.foundation.protobuf.SourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its manifest (Robolectric is the host) and shows what its start handed on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartRunsTheThreeInitHelpers() {
        // Confirms the running application is DriverApplication, so the singletons read below were
        // set up by its start.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApplication);

        ApolloClient apollo = ApolloClient.instance();
        System.out.println("remote config: namespace=" + apollo.getConfig().getNamespace()
                + " baseUrl=" + apollo.getConfig().getBaseUrl() + " params=" + apollo.getParams());
        assertEquals("gulf_driver", apollo.getConfig().getNamespace());
        assertTrue(apollo.getParams().containsKey("app_id"));

        LogConfig log = LogManager.instance().getConfig();
        System.out.println("log: baseUrl=" + log.getBaseUrl() + " appKey=" + log.getAppKey());
        assertEquals("https://logs.upload-service.example/", log.getBaseUrl());
        // The crash formatter's text for a thrown exception must include com.peltelin.driver.
        assertTrue(log.getCrashFormatter().format(new IllegalStateException("boom")).contains("com.peltelin.driver"));

        SugDriverInfo driver = MapSdk.instance().getDriverInfo();
        System.out.println("map: sourceType=" + MapSdk.instance().getConfig().sourceType + " driverInfo=" + driver);
        assertEquals(SourceType.SourceTypeHonghu, MapSdk.instance().getConfig().sourceType);
        // The driver info handed to the map SDK carries product id 598.
        assertEquals(598, driver.productId);
    }
}
