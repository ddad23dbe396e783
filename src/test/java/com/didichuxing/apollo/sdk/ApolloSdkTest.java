package com.didichuxing.apollo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.ApolloClient;
import com.didi.sdk.business.api.CarInfo;
import com.didi.sdk.business.api.DriverInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApolloSdkTest {

    @Test
    public void storeGivesBackTogglesAndParamsTypedByTheDefault() {
        assertFalse(ApolloSdk.getToggle("h3_never_set").isOn());

        Map<String, Object> params = new HashMap<>();
        params.put("min_level", "15");
        params.put("feature", "lane");
        ApolloSdk.setToggle("h3_toggle", true, params);

        ApolloToggle toggle = ApolloSdk.getToggle("h3_toggle");
        assertTrue(toggle.isOn() && toggle.allow() && toggle.isAllowed());
        assertEquals(15f, toggle.getExperiment().getParam("min_level", 14f), 0f);
        assertEquals("lane", toggle.getParams().get("feature", ""));
        assertEquals("0.05", toggle.getExperiment().getParam("max_range", "0.05"));

        ApolloSdk.setToggle("h3_toggle", false, null);
        assertFalse(ApolloSdk.getToggle("h3_toggle").allow());
    }

    @Test
    public void loginChangeRefreshReReadsTheParamsOfApolloInitHelper() {
        // DriverApplication's start ran ApolloInitHelper.init.
        CarInfo.instance().setModel("h3-model");
        assertNotEquals("h3-model", ApolloClient.instance().getParams().get("model"));

        DriverInfo.instance().notifyLoginStateChanged(false);

        assertEquals("h3-model", ApolloClient.instance().getParams().get("model"));
        assertEquals("gulf_driver", ApolloClient.instance().getConfig().getNamespace());
    }
}
