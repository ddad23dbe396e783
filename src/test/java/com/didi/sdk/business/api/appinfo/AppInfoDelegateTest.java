/*
 * Checks that AppInfoDelegate forwards to the AppInfoProvider found through ServiceLoader, and
 * that it falls back to defaults when no provider is registered. With the app's provider, the
 * current activity is the resumed one and turns null once that activity pauses. The top activity
 * is the most recently created one that is still alive.
 */
package com.didi.sdk.business.api.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.didichuxing.foundation.service.ServiceLoader;
import com.peltelin.driver.DriverAppInfoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class AppInfoDelegateTest {

    @Test
    public void forwardsToTheAppProvider() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoDelegate delegate = AppInfoDelegate.getInstance();
        assertSame(app, delegate.getContext());
        assertEquals("Driver", delegate.getAppName());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), delegate.getCurrentActivity());
        // create alone, without setup, leaves second created but not resumed, yet it still counts
        // as the top activity.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertSame(second.get(), delegate.getTopActivity());
        first.pause();
        assertNull(delegate.getCurrentActivity());
        second.destroy();
        // Once second is destroyed, first is the top activity again.
        assertSame(first.get(), delegate.getTopActivity());
    }

    @Test
    public void givesDefaultsWithNoProviderRegistered() throws Exception {
        // The shared instance already holds a provider, so a new instance is built through the
        // private constructor to see the defaults with none registered.
        ServiceLoader.register(AppInfoProvider.class, null);
        try {
            Constructor<AppInfoDelegate> ctor = AppInfoDelegate.class.getDeclaredConstructor();
            ctor.setAccessible(true);
            AppInfoDelegate none = ctor.newInstance();
            assertNull(none.getContext());
            assertEquals(0.0d, none.getLatitude(), 0.0d);
            assertFalse(none.isDebug());
        } finally {
            // Reinstalls the app's provider so that later tests do not see the null registration.
            DriverAppInfoProvider.install(RuntimeEnvironment.getApplication());
        }
    }
}
