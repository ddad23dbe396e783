/*
 * Checks that a login-state change makes ApolloClient re-read its parameters. A car model set
 * after startup is missing from the params until DriverInfo reports a login change. After that the
 * params carry the model and the config namespace reads gulf_driver.
 */
package com.peltelin.driver.app.third.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.didi.sdk.business.api.ApolloClient;
import com.didi.sdk.business.api.CarInfo;
import com.didi.sdk.business.api.DriverInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApolloInitHelperTest {

    @Test
    public void loginChangeRefreshReReadsTheParamsOfApolloInitHelper() {
        // DriverApplication's start ran ApolloInitHelper.init.
        CarInfo.instance().setModel("h3-model");
        // The model was set after the params were built, so they must not hold it yet; this proves
        // the later match comes from a re-read.
        assertNotEquals("h3-model", ApolloClient.instance().getParams().get("model"));

        DriverInfo.instance().notifyLoginStateChanged(false);

        assertEquals("h3-model", ApolloClient.instance().getParams().get("model"));
        assertEquals("gulf_driver", ApolloClient.instance().getConfig().getNamespace());
    }
}
