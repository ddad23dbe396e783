package com.didi.mait.sdk.core.crash;

import static org.junit.Assert.*;

import android.app.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchCrashDetectorTest {

    @Test
    public void lastRunCrashedWhileAnActivityWasAlive() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(new LaunchCrashDetector(app).isLastCrashed()); // first run: no flag

        ActivityController<Activity> run1 = Robolectric.buildActivity(Activity.class).create();
        // a launch now, with run1 still alive, is one after a crash
        assertTrue(new LaunchCrashDetector(app).isLastCrashed());

        run1.destroy(); // the last activity goes: a clean exit
        assertFalse(new LaunchCrashDetector(app).isLastCrashed());
    }
}
