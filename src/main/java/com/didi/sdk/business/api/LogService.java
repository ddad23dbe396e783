/*
 * Writes an info line under the given tag through the logger that LoggerFactory returns for that
 * tag. The private constructor leaves one shared instance for all callers.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.logging.factory.LoggerFactory;

/**
 * Tagged log lines through the app's Logger2 loggers.
 */
public final class LogService {

    private static final LogService INSTANCE = new LogService();

    private LogService() {
    }

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        LoggerFactory.getInstance().getLogger(tag).info(message);
    }
}
