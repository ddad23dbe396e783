/*
 * Writes a fixed version string and app type to the assistant logger under the V_INFO tag.
 */
package com.didi.map.sdk.assistant;

public class VersionInfoReporter {

    public static void reportVersionInfo() {
        String version = "0.0.511.1";
        String app = "driver";
        AssistantLog.INSTANCE.getLogger().log("V_INFO", "v1:" + version + " build_app_type:" + app);
    }
}
