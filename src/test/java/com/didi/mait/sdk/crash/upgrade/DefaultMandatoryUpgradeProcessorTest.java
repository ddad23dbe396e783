/*
 * Checks that a mandatory upgrade with status 1 posts a local-install stat naming the package,
 * then relaunches the app's launcher activity in a fresh task and kills the current process. With
 * status 2 the processor still returns true but posts no stat. The launcher activity is registered
 * with the shadow package manager first, so the relaunch has an activity to resolve.
 */
package com.didi.mait.sdk.crash.upgrade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Process;

import com.didi.mait.sdk.MaitTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DefaultMandatoryUpgradeProcessorTest {

    @Test
    public void recordsInstallOnStatusOneAndRelaunches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app, "com.peltelin.driver.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity and its MAIN/LAUNCHER filter are added to the shadow package manager so a
        // launch intent for the app resolves to this component.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        MockWebServer server = MaitTestSupport.statServer();
        MaitTestSupport.initMait(app, "7.1.0");

        assertTrue(new DefaultMandatoryUpgradeProcessor().process("com.example.pkg", 1));

        String body = MaitTestSupport.nextBody(server);
        assertTrue(body, body.contains("tech_mait_sdk_local_install") && body.contains("com.example.pkg"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        // Masking with both flags checks that each one is set while ignoring any other flags the
        // intent carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);
        // Under Robolectric the kill is only recorded by ShadowProcess, so the test JVM keeps
        // running and can check it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // A second processor with status 2 still reports success.
        assertTrue(new DefaultMandatoryUpgradeProcessor().process("com.example.pkg", 2));
        assertNull(MaitTestSupport.nextBody(server)); // no install record for other statuses
        server.shutdown();
    }
}
