package com.didi.sdk.business.api;

/**
 * Untagged log lines, written under the tag "LogApi" through {@link LogService}.
 */
public final class LogApi {

    private static final LogApi INSTANCE = new LogApi();

    private LogApi() {
    }

    public static LogApi getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        LogService.getInstance().info("LogApi", message);
    }
}
