/*
 * Static entry points that pass launch data, single named timings and extra fields straight to
 * LaunchRecorder's matching methods, adding no logic of their own.
 */
package com.didi.tools.performance;

import java.util.Map;

public class PerformanceReporter {

    public static void reportLaunch(Map<String, Object> data) {
        com.didi.tools.performance.launch.LaunchRecorder.reportLaunch(data);
    }

    public static void reportTime(String key, long time) {
        com.didi.tools.performance.launch.LaunchRecorder.reportTime(key, time);
    }

    public static void reportExtra(Map<String, Object> extras) {
        com.didi.tools.performance.launch.LaunchRecorder.reportExtra(extras);
    }

}
