/*
 * Shared log tag and default endpoint for posting launch results.
 */
package com.didi.tools.performance.scheme;

public class SchemeConstants {
    public static final String TAG = "start_time";
    public static final String UPDATE_URL = "http://mcloud.intra.example/ct/launch_time/update_result";
}
