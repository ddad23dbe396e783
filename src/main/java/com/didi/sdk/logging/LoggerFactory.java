package com.didi.sdk.logging;

/**
 * Static form of {@link com.didi.sdk.logging.factory.LoggerFactory}.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger2 getLogger(String tag) {
        return com.didi.sdk.logging.factory.LoggerFactory.getInstance().getLogger(tag);
    }

    public static Logger2 getLogger(String tag, String fileName) {
        return com.didi.sdk.logging.factory.LoggerFactory.getInstance().getLogger(tag, fileName);
    }
}
