/*
 * Guesses whether the previous process ended abruptly by keeping a launch flag in private
 * SharedPreferences. When the first activity is created, the flag is set to started. When the
 * count of live activities falls back to zero, it is set to stopped. If a run ends before that
 * last destroy, the next construction reads started and reports a crash. The constructor reads the
 * old flag before it registers callbacks, so it must be built before any activity of the new run
 * is created.
 */
package com.didi.mait.sdk.core.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.didi.mait.sdk.util.MaitLog;

public class LaunchCrashDetector implements CrashDetectStrategy {
    private static final String logTag = "CrashDetectStrategy";
    private static final String prefsName = "mait_sdk";
    private static final String launchFlagKey = "app_launch_flag";
    // 记录冷启动时的状态, 1: started, 2: stop
    private static final int stateStarted = 1;
    private static final int stateStopped = 2;
    private SharedPreferences prefs;
    private boolean lastCrashed;
    /**
     * Counts activities created but not yet destroyed; only the lifecycle callbacks below change
     * it.
     */
    private int activityCount = 0;

    public LaunchCrashDetector(Application app) {
        prefs = app.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The flag is read before any callback can overwrite it. A missing key defaults to
        // stopped, so a fresh install never counts as a crash.
        lastCrashed = (loadLaunchState() == stateStarted);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activityCount == 0) {
                    // Only the first activity of a run writes started; later activities just raise
                    // the count.
                    saveLaunchState(stateStarted);
                }
                ++activityCount;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                --activityCount;
                if (activityCount == 0) {
                    saveLaunchState(stateStopped);
                    // A clean close within this process clears the result, so isLastCrashed turns
                    // false once the last activity is destroyed.
                    lastCrashed = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onActivityStarted(Activity activity) {}
            @Override
            public void onActivityStopped(Activity activity) {}
        });
    }

    private void saveLaunchState(int state) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(launchFlagKey, state);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int loadLaunchState() {
        int defState = stateStopped;
        try {
            return prefs.getInt(launchFlagKey, defState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defState;
    }

    @Override
    public boolean isLastCrashed() {
        MaitLog.log(logTag, "#### isLastCrashed: " + lastCrashed);
        return lastCrashed;
    }
}
